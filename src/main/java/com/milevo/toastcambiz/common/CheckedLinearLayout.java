/*
 * A LinearLayout that is itself Checkable and passes its checked state to every Checkable view
 * nested inside it, at any depth. When inflation finishes it walks its children once and records
 * each Checkable it finds. setChecked and toggle then write the same state to all recorded views.
 * Views added after inflation are not recorded, so they don't follow the layout's state.
 */
package com.milevo.toastcambiz.common;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Checkable;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

public class CheckedLinearLayout extends LinearLayout implements Checkable {
    private boolean checkedState;
    private List<Checkable> checkables;


    public CheckedLinearLayout(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        initState(attrs);
    }

    private void initState(final AttributeSet attrs) {
        checkedState = false;
        checkables = new ArrayList<>(5);
    }



    /**
     * Until this has run the list is empty, so setChecked only changes checkedState.
     */
    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();

        final int childCount = getChildCount();
        for (int i = 0; i < childCount; ++i) {
            addCheckableChildren(getChildAt(i));
        }
    }

    /**
     * Depth-first. A view that is both Checkable and a ViewGroup is recorded and its children are
     * searched too, so every nested Checkable is driven.
     */
    private void addCheckableChildren(final View child) {
        if (child instanceof Checkable)
            checkables.add(((Checkable) child));

        if (child instanceof ViewGroup) {
            ViewGroup parent = (ViewGroup) child;
            final int grandChildCount = parent.getChildCount();
            for (int i = 0; i < grandChildCount; ++i) {
                addCheckableChildren(parent.getChildAt(i));
            }
        }
    }

    @Override
    public boolean isChecked() {
        return checkedState;
    }

    @Override
    public void setChecked(final boolean checked) {
        // The layout's own flag is set first, then each recorded child gets the same value,
        // whatever its previous state.
        checkedState = checked;

        for (Checkable child : checkables) {
            child.setChecked(checked);
        }
    }

    @Override
    public void toggle() {
        // Each child is set to the new checkedState, so a child changed elsewhere is brought back
        // in step.
        checkedState = !checkedState;

        for (Checkable child : checkables) {
            child.setChecked(checkedState);
        }
    }
}
