/*
 * A RelativeLayout list row that is Checkable. It shows its state by making the child with id
 * shop_select VISIBLE when checked and INVISIBLE (still taking its space) when not; toggle goes
 * through setChecked, so the icon always follows the state.
 */
package com.milevo.toastcambiz.common;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Checkable;
import android.widget.RelativeLayout;

import com.milevo.toastcambiz.R;

public class ListItemSingleChoice extends RelativeLayout implements Checkable {
    private boolean checkedState;
    private View selectIcon;

    public ListItemSingleChoice(final Context context, final AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        selectIcon = this.findViewById(R.id.shop_select);
    }

    @Override
    public boolean isChecked() {
        return checkedState;
    }

    @Override
    public void setChecked(final boolean checked) {
        // selectIcon is looked up only in onFinishInflate, so this must run after inflation.
        checkedState =checked;
        if(checkedState) {
            selectIcon.setVisibility(VISIBLE);
        } else {
            selectIcon.setVisibility(INVISIBLE);
        }
    }

    @Override
    public void toggle() {
        setChecked(!checkedState);
    }
}
