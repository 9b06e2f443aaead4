/*
 * Concrete binding for the detect-area header row: a FrameLayout root holding an ImageView action
 * icon. A click on the icon calls postError on the view model when one is set. The click listener
 * is built once in the constructor and attached in the first executeBindings, which the 0x4 flag
 * from invalidateAll triggers. setViewModel marks 0x2 and requests a rebind, but executeBindings
 * tests only 0x4, so the view model is read at click time and not bound into any view.
 */
package com.milevo.toastcambiz.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ViewholderAiFaceCameraDetectAreaHeaderItemBindingImpl extends ViewholderAiFaceCameraDetectAreaHeaderItemBinding implements com.milevo.toastcambiz.callback.ClickListener.Callback {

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
  private final android.widget.FrameLayout rootLayout;
    @NonNull
    private final android.widget.ImageView actionView;
  // listeners
    @Nullable
    private final android.view.View.OnClickListener clickCallback;

  /**
   * setViewModel ORs in 0x2, and invalidateAll writes 0x4. The value is -1 only until the
   * constructor's invalidateAll runs.
   */
  private long mDirtyFlags = -1L;
  public ViewholderAiFaceCameraDetectAreaHeaderItemBindingImpl(
      @Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // mapBindings collects 2 views: index 0 is the FrameLayout root and index 1 is the ImageView.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }
  private ViewholderAiFaceCameraDetectAreaHeaderItemBindingImpl(DataBindingComponent bindingComponent,
      View root, Object[] bindings) {
    super(bindingComponent, root, 0
        );
    this.rootLayout = (android.widget.FrameLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.actionView = (android.widget.ImageView) bindings[1];
    this.actionView.setTag(null);
    setRootTag(root);
    // listeners
    clickCallback = new com.milevo.toastcambiz.callback.ClickListener(this, 1);
    // Runs after clickCallback is created, so the first rebind, flagged 0x4, has a listener to
    // attach.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assigns rather than ORs, because 0x4 is the bit that makes executeBindings attach the
        // listener.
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
    // Assumes that true means handled. Any id other than 3 or 4 returns false and stores nothing.
    boolean variableSet = true;
    if (3 == variableId) {
      setItem((com.milevo.toastcambiz.activity.ai.face.manage.setting.fragment.model.AiFaceCameraDetectAreaHeaderItem) variable);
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
  public void setItem(@Nullable com.milevo.toastcambiz.activity.ai.face.manage.setting.fragment.model.AiFaceCameraDetectAreaHeaderItem Item) {
    // Stores the item without marking dirty or notifying, because no binding expression here reads
    // it.
    this.mItem = Item;
  }
  @Override
  public void setViewModel(@Nullable com.milevo.toastcambiz.activity.ai.face.manage.setting.fragment.AiFaceSettingInfoFragmentViewModel ViewModel) {
    this.mViewModel = ViewModel;
    // The bit is set under the lock, so a concurrent executeBindings either clears it or runs
    // again afterwards.
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    // Tells observers that property 4 changed, then schedules a rebind. That rebind changes no
    // view, since only 0x4 is acted on.
    notifyPropertyChanged(4);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      default: 
        return false;
    }
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // The flags are copied and cleared together under the lock, so changes made while binding
      // set fresh bits for the next pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
      // Only a full rebind attaches the listener. For example, flags of 0x2 from setViewModel give
      // 0x2 & 0x4 == 0, so nothing runs.
      if ((dirtyFlags & 0x4L) != 0) {
          this.actionView.setOnClickListener(clickCallback);
      }
  }
  // Listener Stub Implementations
  @Override
  public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
    // localize variables for thread safety
    // viewModel
    com.milevo.toastcambiz.activity.ai.face.manage.setting.fragment.AiFaceSettingInfoFragmentViewModel viewModel = mViewModel;
    // viewModel != null
    boolean viewModelJavaLangObjectNull = false;



    // The check uses the local copy taken above, so a concurrent setViewModel cannot swap the view
    // model between this check and the call. sourceId and the view argument are not used.
    viewModelJavaLangObjectNull = (viewModel) != (null);
    if (viewModelJavaLangObjectNull) {


      // A click made before any view model is set does nothing.
      viewModel.postError();
    }
  }
}
