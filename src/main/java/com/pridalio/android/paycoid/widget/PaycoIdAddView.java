/*
 * Inflates the add-entry layout into itself, forwards taps on the add row to an optional
 * AddClickListener, and shows a localized label. In the layout editor initView is skipped, so no
 * layout is inflated and titleText stays null.
 */
package com.pridalio.android.paycoid.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.pridalio.android.paycoid.LangType;
import com.pridalio.android.paycoid.LayoutIds;
import com.pridalio.android.paycoid.StringIds;
import com.pridalio.android.paycoid.ViewIds;
import com.pridalio.android.paycoid.util.LocaleUtils;

public class PaycoIdAddView extends RelativeLayout {
    private AddClickListener addClickListener;
    private TextView titleText;

    public interface AddClickListener {
        void onAddClick();
    }

    public PaycoIdAddView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        if (!isInEditMode()) {
            initView(attributeSet);
        }
    }

    private void initView(AttributeSet attributeSet) {
        View root = inflate(getContext(), LayoutIds.addView, this);
        ((LinearLayout) root.findViewById(ViewIds.addLayout)).setOnClickListener(new OnClickListener() {
            public void onClick(View view) {
                // Taps before a listener is set, or after it is set to null, are ignored.
                if (PaycoIdAddView.this.addClickListener != null) {
                    PaycoIdAddView.this.addClickListener.onAddClick();
                }
            }
        });
        this.titleText = (TextView) root.findViewById(ViewIds.addText);
    }

    public void setAddClickListener(AddClickListener addClickListener) {
        this.addClickListener = addClickListener;
    }

    /**
     * Call this after construction. The label is looked up for the given language on each call, so
     * the language can be switched at runtime.
     */
    public void setLangType(LangType langType) {
        this.titleText.setText(LocaleUtils.getLocalizedString(getContext(), langType, StringIds.addLabel));
    }
}
