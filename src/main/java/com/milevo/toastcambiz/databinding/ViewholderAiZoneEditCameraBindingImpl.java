/*
 * Fills a camera row in the zone editor from an AIZoneEditCamera and forwards clicks on the row to
 * AIZoneEditViewModel.selectCamera. The setters store a value, set a dirty bit and schedule a
 * rebind. executeBindings writes the thumbnail, the selection marker's visibility and the label,
 * all taken from the item, whenever the item bit or the full-refresh bit is set. The view model is
 * read only in the click callback, at the moment of the click.
 */
package com.milevo.toastcambiz.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.ViewDataBinding;

import com.milevo.toastcambiz.R;
import com.milevo.toastcambiz.callback.ClickListener;
import com.milevo.toastcamui.binding.ImageViewBindingAdapterKt;

public class ViewholderAiZoneEditCameraBindingImpl extends ViewholderAiZoneEditCameraBinding implements ClickListener.Callback {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // No included layouts and no views that have ids without expressions.
    sIncludes = null;
    sViewsWithIds = null;
  }
  // views
  @NonNull
  private final android.widget.LinearLayout mboundView0;
  @NonNull
  private final android.widget.ImageView mboundView1;
  @NonNull
  private final android.widget.ImageView mboundView2;
  @NonNull
  private final android.widget.TextView mboundView3;
  // listeners
  @Nullable
  private final android.view.View.OnClickListener mCallback52;

  public ViewholderAiZoneEditCameraBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // Four slots: 0 root LinearLayout, 1 thumbnail image, 2 selection marker image, 3 label text.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }
  private ViewholderAiZoneEditCameraBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView1 = (android.widget.ImageView) bindings[1];
    this.mboundView1.setTag(null);
    this.mboundView2 = (android.widget.ImageView) bindings[2];
    this.mboundView2.setTag(null);
    this.mboundView3 = (android.widget.TextView) bindings[3];
    this.mboundView3.setTag(null);
    setRootTag(root);
    // listeners
    mCallback52 = new ClickListener(this, 1);
    // Runs after the views and listener are assigned, so the first binding pass can use them all.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Only the full-refresh bit is set, replacing the all-ones start value.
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
    // Id 3 maps to the item and id 4 to the view model; other ids return false.
    if (3 == variableId) {
      setItem((com.milevo.toastcambiz.activity.ai.setting.zone.edit.model.AIZoneEditCamera) variable);
    }
    else if (4 == variableId) {
      setViewModel((com.milevo.toastcambiz.activity.ai.setting.zone.edit.AIZoneEditViewModel) variable);
    }
    else {
      variableSet = false;
    }
        return variableSet;
  }

  @Override
  public void setItem(@Nullable com.milevo.toastcambiz.activity.ai.setting.zone.edit.model.AIZoneEditCamera Item) {
    this.mItem = Item;
    synchronized(this) {
      // Bit 0x1 causes the next pass to reload the label, thumbnail and selected state.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(3);
    super.requestRebind();
  }
  @Override
  public void setViewModel(@Nullable com.milevo.toastcambiz.activity.ai.setting.zone.edit.AIZoneEditViewModel ViewModel) {
    this.mViewModel = ViewModel;
    synchronized(this) {
      // Bit 0x2 is set, but executeBindings tests only 0x5 and 0x4, so a view model change alone
      // redraws nothing; the click callback still picks up the new model.
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(4);
    super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      // Clearing under the lock means a setter that runs during the pass triggers a fresh rebind.
      mDirtyFlags = 0;
    }
    com.milevo.toastcambiz.activity.ai.setting.zone.edit.model.AIZoneEditCamera item = mItem;
    java.lang.String tvLabel = null;
    java.lang.String itemThumbnailPath = null;
    boolean itemSelected = false;
    int tvSelectedVisibility = 0;

    // 0x5 is item or full refresh; all three displayed values come from the item.
    if ((dirtyFlags & 0x5L) != 0) {



            // With a null item the label and path stay null and selected stays false, so the
            // marker is hidden.
            if (item != null) {
                    // read item.label
                  tvLabel = item.getLabel();
                    // read item.selected
                  itemSelected = item.getSelected();
                    // read item.thumbnailPath
                  itemThumbnailPath = item.getThumbnailPath();
            }


            // read item.selected ? View.VISIBLE : View.GONE
        tvSelectedVisibility = ((itemSelected) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
    }
    // The click listener is attached only on a full refresh, because it is the same object for the
    // life of the binding.
    if ((dirtyFlags & 0x4L) != 0) {

            this.mboundView0.setOnClickListener(mCallback52);
    }
    if ((dirtyFlags & 0x5L) != 0) {

            // Passes the item's thumbnail path, the cam_main_thumbnail drawable resolved with the
            // image view's context, and null as the last argument.
            ImageViewBindingAdapterKt.loadImageUrl(this.mboundView1, itemThumbnailPath, AppCompatResources.getDrawable(this.mboundView1.getContext(), R.drawable.cam_main_thumbnail), null);
            // The marker is VISIBLE for a selected camera and GONE otherwise.
            this.mboundView2.setVisibility(tvSelectedVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, tvLabel);
    }
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  // callback impls
  @Override
  public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
    // item
    com.milevo.toastcambiz.activity.ai.setting.zone.edit.model.AIZoneEditCamera item = mItem;
    // viewModel != null
    boolean viewModelJavaLangObjectNull = false;
    // viewModel
    com.milevo.toastcambiz.activity.ai.setting.zone.edit.AIZoneEditViewModel viewModel = mViewModel;



    // The model and item are read at click time; a click with no view model does nothing.
    viewModelJavaLangObjectNull = (viewModel) != (null);
    if (viewModelJavaLangObjectNull) {


      // A null item is passed through when the row has no item.
      viewModel.selectCamera(item);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): item
      flag 1 (0x2L): viewModel
      flag 2 (0x4L): null
    flag mapping end*/
}
