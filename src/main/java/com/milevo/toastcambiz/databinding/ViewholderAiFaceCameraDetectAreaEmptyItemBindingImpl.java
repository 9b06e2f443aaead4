/*
 * Concrete binding for the empty detect-area row. It wraps one TextView root and binds nothing to
 * it, so setting the item or the view model only stores the reference. Dirty flags still follow
 * the usual cycle: the constructor marks everything dirty and requests a rebind. executeBindings
 * then just clears the flags, which turns hasPendingBindings false.
 */
package com.milevo.toastcambiz.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ViewholderAiFaceCameraDetectAreaEmptyItemBindingImpl extends ViewholderAiFaceCameraDetectAreaEmptyItemBinding {

  /**
   * There are no included layouts and no id-only views, so mapBindings finds only the root.
   */
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = null;
  }

  // views
  @NonNull
  private final android.widget.TextView textView;

  /**
   * Starts at -1, with every bit set, until the constructor's invalidateAll replaces it with 0x4.
   */
  private long mDirtyFlags = -1L;
  public ViewholderAiFaceCameraDetectAreaEmptyItemBindingImpl(
      @Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // mapBindings collects 1 view, and index 0 is the root TextView.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
  }
  private ViewholderAiFaceCameraDetectAreaEmptyItemBindingImpl(
      DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        );
    this.textView = (android.widget.TextView) bindings[0];
    // The tag is cleared after mapping, and setRootTag then records this binding on the root.
    this.textView.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x4 is the only flag this class sets. Any non-zero value makes hasPendingBindings return
        // true.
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

  // variable ids: 3 = item, 4 = viewModel
  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // Returns false for an unknown id so the caller can tell that the variable is not part of this
    // layout.
    boolean variableSet = true;
    if (3 == variableId) {
      setItem((com.milevo.toastcambiz.activity.ai.face.manage.setting.fragment.model.AiFaceCameraDetectAreaEmptyItem) variable);
    }
    else if (4 == variableId) {
      setViewModel((com.milevo.toastcambiz.activity.ai.face.manage.setting.fragment.AiFaceSettingInfoFragmentViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setItem(@Nullable com.milevo.toastcambiz.activity.ai.face.manage.setting.fragment.model.AiFaceCameraDetectAreaEmptyItem Item) {
    // Only stores the value: no dirty bit, no notifyPropertyChanged and no rebind, since no view
    // here reads it.
    this.mItem = Item;
  }
  @Override
  public void setViewModel(@Nullable com.milevo.toastcambiz.activity.ai.face.manage.setting.fragment.AiFaceSettingInfoFragmentViewModel ViewModel) {
    this.mViewModel = ViewModel;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are tracked, so every change report is declined.
    switch (localFieldId) {
      default: 
        return false;
    }
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // There are no expressions to evaluate, so clearing the flags is the whole rebind.
      mDirtyFlags = 0;
    }
  }
}
