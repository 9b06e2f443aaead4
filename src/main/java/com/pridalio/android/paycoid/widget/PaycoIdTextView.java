/*
 * Shows an ID with a delete area and reports taps through one IdClickListener: a tap on the ID
 * text sends IdEventType.ID and a tap on the delete layout sends IdEventType.DELETE. Views and
 * listeners exist only when the view is built outside edit mode.
 */
package com.pridalio.android.paycoid.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.pridalio.android.paycoid.LayoutIds;
import com.pridalio.android.paycoid.ViewIds;

public class PaycoIdTextView extends RelativeLayout {
    private RelativeLayout deleteLayout;
    private IdClickListener idClickListener;
    private TextView idTextView;

    public interface IdClickListener {
        /**
         * The event type tells the listener which of the two areas was tapped.
         */
        void onIdEvent(IdEventType idEventType);
    }

    public PaycoIdTextView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        if (!isInEditMode()) {
            initView(attributeSet);
        }
    }

    private void initView(AttributeSet attributeSet) {
        View root = inflate(getContext(), LayoutIds.textView, this);
        this.idTextView = (TextView) root.findViewById(ViewIds.idText);
        this.deleteLayout = (RelativeLayout) root.findViewById(ViewIds.deleteLayout);
        this.idTextView.setOnClickListener(new OnClickListener() {
            public void onClick(View view) {
                // Each tap checks the current listener, so one set after inflation is used and a
                // missing one makes the tap a no-op.
                if (PaycoIdTextView.this.idClickListener != null) {
                    PaycoIdTextView.this.idClickListener.onIdEvent(IdEventType.ID);
                }
            }
        });
        this.deleteLayout.setOnClickListener(new OnClickListener() {
            public void onClick(View view) {
                if (PaycoIdTextView.this.idClickListener != null) {
                    PaycoIdTextView.this.idClickListener.onIdEvent(IdEventType.DELETE);
                }
            }
        });
    }

    public void setIdClickListener(IdClickListener idClickListener) {
        this.idClickListener = idClickListener;
    }

    public void setIdText(String id) {
        this.idTextView.setText(id);
    }

    /**
     * ID marks the text itself; DELETE marks the delete area.
     */
    public enum IdEventType {
        ID,
        DELETE
    }
}
