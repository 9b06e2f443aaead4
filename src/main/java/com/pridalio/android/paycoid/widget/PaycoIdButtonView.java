/*
 * A single button inflated from its own layout. Its text can come from the XML attribute set or
 * from setText, and its clicks are forwarded to an optional ButtonClickListener. initView must
 * find the button before applyAttributes runs, because the attribute pass writes the text into it.
 */
package com.pridalio.android.paycoid.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;

import com.pridalio.android.paycoid.LayoutIds;
import com.pridalio.android.paycoid.StyleIds;
import com.pridalio.android.paycoid.ViewIds;
import com.pridalio.android.paycoid.log.Logger;

public class PaycoIdButtonView extends RelativeLayout {
    private static final String logTag = PaycoIdButtonView.class.getSimpleName();
    private Button button;
    private ButtonClickListener clickListener;

    public interface ButtonClickListener {
        void onButtonClick();
    }

    public PaycoIdButtonView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        if (!isInEditMode()) {
            initView(attributeSet);
        }
    }

    /**
     * A null attribute set, as when the view is built without XML, leaves the layout's own text.
     */
    private void applyAttributes(AttributeSet attributeSet) {
        if (attributeSet != null) {
            try {
                TypedArray attributes = getContext().obtainStyledAttributes(attributeSet, StyleIds.BUTTON_VIEW_ATTRS);
                int indexCount = attributes.getIndexCount();
                // Only attributes actually set in XML are visited, and of those only BUTTON_TEXT
                // is applied; the rest are ignored.
                for (int i = 0; i < indexCount; i++) {
                    int index = attributes.getIndex(i);
                    if (index == StyleIds.BUTTON_TEXT) {
                        String text = attributes.getString(index);
                        this.button.setText(text);
                    }
                }
                attributes.recycle();
            } catch (Exception e) {
                // A failure while reading attributes is logged, and the button keeps its layout
                // text.
                Logger.errorWithException(logTag, e.getMessage(), e);
            }
        }
    }

    private void initView(AttributeSet attributeSet) {
        this.button = (Button) inflate(getContext(), LayoutIds.buttonView, this).findViewById(ViewIds.button);
        this.button.setOnClickListener(new OnClickListener() {
            public void onClick(View view) {
                // A click with no listener set does nothing.
                if (PaycoIdButtonView.this.clickListener != null) {
                    PaycoIdButtonView.this.clickListener.onButtonClick();
                }
            }
        });
        applyAttributes(attributeSet);
    }

    public void setButtonClickListener(ButtonClickListener buttonClickListener) {
        this.clickListener = buttonClickListener;
    }

    /**
     * Replaces any text applied from XML. The button is assigned only outside edit mode.
     */
    public void setText(String text) {
        this.button.setText(text);
    }
}
