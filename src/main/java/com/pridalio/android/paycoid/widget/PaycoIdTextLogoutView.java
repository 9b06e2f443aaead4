/*
 * Shows an ID string in a row with a check area and forwards taps on that area to an optional
 * CheckClickListener. Only the check layout gets a click handler here. setIdText and the click
 * wiring both need the view to have been built outside edit mode.
 */
package com.pridalio.android.paycoid.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.pridalio.android.paycoid.LayoutIds;
import com.pridalio.android.paycoid.ViewIds;

public class PaycoIdTextLogoutView extends RelativeLayout {
    private RelativeLayout checkLayout;
    private TextView idTextView;
    private CheckClickListener checkClickListener;

    public interface CheckClickListener {
        void onCheckClick();
    }

    public PaycoIdTextLogoutView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        if (!isInEditMode()) {
            initView(attributeSet);
        }
    }

    private void initView(AttributeSet attributeSet) {
        View root = inflate(getContext(), LayoutIds.textLogoutView, this);
        this.idTextView = (TextView) root.findViewById(ViewIds.logoutIdText);
        this.checkLayout = (RelativeLayout) root.findViewById(ViewIds.logoutCheckLayout);
        RelativeLayout relativeLayout = (RelativeLayout) root.findViewById(ViewIds.logoutLayout);
        // The listener is read again on each tap, so one set or replaced after inflation takes
        // effect; with none set, the tap is ignored.
        this.checkLayout.setOnClickListener(new OnClickListener() {
            public void onClick(View view) {
                if (PaycoIdTextLogoutView.this.checkClickListener != null) {
                    PaycoIdTextLogoutView.this.checkClickListener.onCheckClick();
                }
            }
        });
    }

    public void setCheckClickListener(CheckClickListener checkClickListener) {
        this.checkClickListener = checkClickListener;
    }

    public void setIdText(String id) {
        this.idTextView.setText(id);
    }
}
