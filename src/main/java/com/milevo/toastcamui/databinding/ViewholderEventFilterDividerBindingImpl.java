/*
 * Implements the divider row binding, whose single view, the root, has no bound values. The
 * setters only store the item and view model. As a result, the only dirty bit ever set is the
 * full-rebind bit from invalidateAll, and executeBindings just clears it.
 */
package com.milevo.toastcamui.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.milevo.toastcamui.BindingVariables;

public class ViewholderEventFilterDividerBindingImpl extends ViewholderEventFilterDividerBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.view.View mboundView0;

    public ViewholderEventFilterDividerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings finds one tagged view, the root, at index 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private ViewholderEventFilterDividerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (android.view.View) bindings[0];
        // The root's binding tag is cleared, and setRootTag then gives the root its own tag for
        // this binding.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Replaces the all-ones initial flags with 0x4 and requests a first pass, which only
        // clears them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True only from construction or invalidateAll until the next executeBindings; setItem
            // and setViewModel never make it true.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Item and view model ids are routed to the setters; any other id returns false.
        if (BindingVariables.itemId == variableId) {
            setItem((com.milevo.toastcamui.event.filter.model.EventFilterDivider) variable);
        }
        else if (BindingVariables.viewModelId == variableId) {
            setViewModel((com.milevo.toastcamui.event.filter.EventFilterViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItem(@Nullable com.milevo.toastcamui.event.filter.model.EventFilterDivider Item) {
        // Stores the divider without a dirty bit, property notification or rebind request, because
        // executeBindings reads neither variable.
        this.mItem = Item;
    }
    public void setViewModel(@Nullable com.milevo.toastcamui.event.filter.EventFilterViewModel ViewModel) {
        this.mViewModel = ViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing observable is registered, so field changes never mark this binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        // nothing is bound in this layout; only the pending flags are cleared
        synchronized(this) {
            // Clearing the bits ends the pending state reported by hasPendingBindings.
            mDirtyFlags = 0;
        }
    }

    private  long mDirtyFlags = 0xffffffffffffffffL;
}
