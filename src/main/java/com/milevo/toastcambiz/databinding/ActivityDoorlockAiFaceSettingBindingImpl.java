/*
 * Binds the doorlock AI face setting screen: a RecyclerView is driven by a
 * DoorlockAiFaceSettingViewModel's items and checked positions, and an image finishes the hosting
 * activity when clicked. Model changes and emissions from either observed LiveData only set bits
 * in mDirtyFlags. executeBindings clears them and, on any data bit, re-reads both LiveData and
 * hands items, model and positions to one adapter call.
 */
package com.milevo.toastcambiz.databinding;

import android.app.Activity;
import android.view.View;

import com.milevo.toastcambiz.activity.sensor.doorlock.aiface.DoorlockAiFaceSettingViewModel;
import com.milevo.toastcambiz.callback.ClickListener;

public class ActivityDoorlockAiFaceSettingBindingImpl extends ActivityDoorlockAiFaceSettingBinding implements ClickListener.Callback {

  private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
  private static final android.util.SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // No view is mapped by id here; the three slots hold the root, the image and the RecyclerView.
    sViewsWithIds = null;
  }
  // views
  private final android.widget.LinearLayout mboundView0;
  private final android.widget.ImageView mboundView1;
  // listeners
  private final android.view.View.OnClickListener mCallback59;

  public ActivityDoorlockAiFaceSettingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent,
      View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }
  private ActivityDoorlockAiFaceSettingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent,
      View root, Object[] bindings) {
    // Two local fields: slot 0 for the checked-positions LiveData and slot 1 for items.
    super(bindingComponent, root, 2
        , (androidx.recyclerview.widget.RecyclerView) bindings[2]
        );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView1 = (android.widget.ImageView) bindings[1];
    this.mboundView1.setTag(null);
    this.recyclerView.setTag(null);
    setRootTag(root);
    // listeners
    mCallback59 = new ClickListener(this, 1);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // 0x8 alone makes the next pass attach the listener and, since 0xf contains it, re-read both
      // LiveData.
      mDirtyFlags = 0x8L;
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
  public boolean setVariable(int variableId, Object variable)  {
    boolean variableSet = true;
    if (4 == variableId) {
      setViewModel((com.milevo.toastcambiz.activity.sensor.doorlock.aiface.DoorlockAiFaceSettingViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(DoorlockAiFaceSettingViewModel ViewModel) {
    this.mViewModel = ViewModel;
    synchronized(this) {
      // 0x4 falls inside 0xf, so a new model re-reads both LiveData and rebinds the list.
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(4);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        // Slot 0 holds the LiveData returned by getCheckedPositions.
        return onChangeViewModelChangedItemsPosition((androidx.lifecycle.MutableLiveData<java.util.List<java.lang.Integer>>) object, fieldId);
      case 1 :
        return onChangeViewModelItems((androidx.lifecycle.LiveData<java.util.List<java.lang.Object>>) object, fieldId);
    }
    return false;
  }
  private boolean onChangeViewModelChangedItemsPosition(
      androidx.lifecycle.MutableLiveData<java.util.List<java.lang.Integer>> ViewModelChangedItemsPosition,
      int fieldId) {
    // Only fieldId 0 counts; it sets 0x1 here and 0x2 for items below, and either bit triggers the
    // whole 0xf block.
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelItems(
      androidx.lifecycle.LiveData<java.util.List<java.lang.Object>> ViewModelItems,
      int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    androidx.lifecycle.LiveData<java.util.List<java.lang.Integer>> viewModelChangedItemsPosition = null;
    androidx.lifecycle.LiveData<java.util.List<java.lang.Object>> viewModelItems = null;
    java.util.List<java.lang.Integer> androidxDatabindingViewDataBindingSafeUnboxViewModelChangedItemsPosition = null;
    java.util.List<java.lang.Object> androidxDatabindingViewDataBindingSafeUnboxViewModelItems = null;
    DoorlockAiFaceSettingViewModel viewModel = mViewModel;

    // 0xf covers every data bit, so an items emission also re-reads the positions, and the
    // reverse.
    if ((dirtyFlags & 0xfL) != 0) {

        // With no model both LiveData stay null, and the registrations below are updated with null
        // and the adapter receives null lists.
        if (viewModel != null) {
          // read viewModel.changedItemsPosition
          viewModelChangedItemsPosition = viewModel.getCheckedPositions();
          // read viewModel.items
          viewModelItems = viewModel.getItems();
        }
        updateLiveDataRegistration(0, viewModelChangedItemsPosition);
        updateLiveDataRegistration(1, viewModelItems);


        if (viewModelChangedItemsPosition != null) {
          // read viewModel.changedItemsPosition.getValue()
          androidxDatabindingViewDataBindingSafeUnboxViewModelChangedItemsPosition = viewModelChangedItemsPosition.getValue();
        }
        if (viewModelItems != null) {
          // read viewModel.items.getValue()
          androidxDatabindingViewDataBindingSafeUnboxViewModelItems = viewModelItems.getValue();
        }
    }
    if ((dirtyFlags & 0x8L) != 0) {

      this.mboundView1.setOnClickListener(mCallback59);
    }
    // Items, model, a null third argument and the position list go to one adapter call on every
    // data change.
    if ((dirtyFlags & 0xfL) != 0) {

      com.eltelin.bdapter.BdapterBindingAdapters.bindBdapter(this.recyclerView, androidxDatabindingViewDataBindingSafeUnboxViewModelItems, viewModel, null, androidxDatabindingViewDataBindingSafeUnboxViewModelChangedItemsPosition);
    }
  }
  // callback impls
  @Override
  public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
    // (Activity) getRoot().getContext()
    android.app.Activity viewGroupGetRootGetContext = ((android.app.Activity) getRoot().getContext());
    // (Activity) getRoot().getContext() != null
    boolean viewGroupGetRootGetContextJavaLangObjectNull = (viewGroupGetRootGetContext) != (null);
    // Any click finishes the activity; the cast above requires the root's context to be an
    // Activity.
    if (viewGroupGetRootGetContextJavaLangObjectNull) {

      ((Activity) getRoot().getContext()).finish();
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): viewModel.changedItemsPosition
      flag 1 (0x2L): viewModel.items
      flag 2 (0x4L): viewModel
      flag 3 (0x8L): null
    flag mapping end*/
}
