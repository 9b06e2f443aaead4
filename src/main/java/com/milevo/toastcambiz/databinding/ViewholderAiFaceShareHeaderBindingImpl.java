/*
 * Implements the face share header binding for a layout that has no binding expressions and no
 * listeners. The constructor maps the single root view, tags it and marks everything dirty. A
 * later executeBindings then only clears those flags. The item and view model setters store their
 * references and do nothing else, so the getters return them while the screen is left unchanged.
 */
package com.milevo.toastcambiz.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ViewholderAiFaceShareHeaderBindingImpl extends ViewholderAiFaceShareHeaderBinding {

  /**
   * Null because the layout includes no other binding layouts.
   */
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  /**
   * Null because the root is the only view the binding needs to know about.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = null;
  }
  // views
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

  /**
   * mapBindings walks the inflated tree into an array of one slot, and slot 0 is the root.
   */
  public ViewholderAiFaceShareHeaderBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
  }
  private ViewholderAiFaceShareHeaderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        );
    // Slot 0 is the root ConstraintLayout, so this cast depends on the layout's root element type.
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    // Clears the binding tag put on the view in the layout so it does not keep marking the view as
    // bound.
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Sets the full-invalidate flag so the first frame runs executeBindings once.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x4 is the flag used to redraw everything; it replaces any partial flags rather than
        // adding to them.
        mDirtyFlags = 0x4L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Id 3 is the item variable and id 4 the view model, the same ids the item binding passes to
    // notifyPropertyChanged; any other id returns false so the caller knows this layout lacks it.
    if (3 == variableId) {
      setItem((com.milevo.toastcambiz.activity.ai.face.manage.setting.fragment.model.AiFaceShareHeader) variable);
    }
    else if (4 == variableId) {
      setViewModel((com.milevo.toastcambiz.activity.ai.face.manage.setting.fragment.AiFaceSettingShareFragmentViewModel) variable);
    }
    else {
      variableSet = false;
    }
        return variableSet;
  }

  @Override
  public void setItem(@Nullable com.milevo.toastcambiz.activity.ai.face.manage.setting.fragment.model.AiFaceShareHeader Item) {
    // Only the field is written, since no view in this layout reads the item.
    this.mItem = Item;
  }
  @Override
  public void setViewModel(@Nullable com.milevo.toastcambiz.activity.ai.face.manage.setting.fragment.AiFaceSettingShareFragmentViewModel ViewModel) {
    this.mViewModel = ViewModel;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // Nothing in the layout is bound, so a rebind just resets the pending state reported by
      // hasPendingBindings.
      mDirtyFlags = 0;
    }
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are registered, so no change is ever accepted as a reason to rebind.
    return false;
  }

  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): item
      flag 1 (0x2L): viewModel
      flag 2 (0x4L): null
    flag mapping end*/
}
