/*
 * Concrete binding for a selectable detect-area row. It shows the item's thumbnail, label,
 * optional shop name and a count badge, and clicking the row passes the item to the view model's
 * selectDetectArea. setItem sets bit 0x1 and setViewModel sets bit 0x2, and each requests a
 * rebind; invalidateAll sets 0x4. executeBindings refreshes all content views when 0x1 or 0x4 is
 * set, but attaches the row click listener only on 0x4. As a result, a view-model change alone
 * updates no view, and the view model is read only when a click arrives.
 */
package com.milevo.toastcambiz.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.milevo.toastcambiz.R;

public class ViewholderAiFaceCameraDetectAreaItemBindingImpl extends ViewholderAiFaceCameraDetectAreaItemBinding implements com.milevo.toastcambiz.callback.ClickListener.Callback {

  /**
   * There are no included layouts and no id-only views, so every mapped view is one this class
   * binds.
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
  private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @NonNull
    private final android.widget.ImageView thumbnailView;
    @NonNull
    private final android.widget.TextView countView;
  // listeners
    @Nullable
    private final android.view.View.OnClickListener clickCallback;

  /**
   * Starts at -1 until the constructor's invalidateAll sets it to 0x4. Only 0x1, 0x2 and 0x4 are
   * ever stored here; higher bits exist only in the local copy inside executeBindings.
   */
  private long mDirtyFlags = -1L;
  public ViewholderAiFaceCameraDetectAreaItemBindingImpl(
      @Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // mapBindings collects 5 views: 0 is the root ConstraintLayout, 1 the thumbnail ImageView, 2
    // tvName, 3 tvShop and 4 the count TextView.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }
  private ViewholderAiFaceCameraDetectAreaItemBindingImpl(DataBindingComponent bindingComponent,
      View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.TextView) bindings[2]
        , (android.widget.TextView) bindings[3]
        );
    this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.thumbnailView = (android.widget.ImageView) bindings[1];
    this.thumbnailView.setTag(null);
    this.countView = (android.widget.TextView) bindings[4];
    this.countView.setTag(null);
    // The base class has already stored tvName and tvShop, so their tags can be cleared here like
    // the others.
    this.tvName.setTag(null);
    this.tvShop.setTag(null);
    setRootTag(root);
    // listeners
    clickCallback = new com.milevo.toastcambiz.callback.ClickListener(this, 1);
    // Called last, so clickCallback exists when the first rebind attaches it.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x4 & 0x5 is non-zero, so a full rebind both refreshes the content and re-attaches the
        // click listener.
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
    // Assumes that true means handled. Any id other than 3 or 4 is rejected with false.
    boolean variableSet = true;
    if (3 == variableId) {
      setItem((com.milevo.toastcambiz.activity.ai.face.manage.setting.fragment.model.AiFaceCameraDetectAreaItem) variable);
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
  public void setItem(@Nullable com.milevo.toastcambiz.activity.ai.face.manage.setting.fragment.model.AiFaceCameraDetectAreaItem Item) {
    this.mItem = Item;
    // Setting 0x1 makes the next executeBindings rebuild every content view from the new item.
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(3);
    super.requestRebind();
  }
  @Override
  public void setViewModel(@Nullable com.milevo.toastcambiz.activity.ai.face.manage.setting.fragment.AiFaceSettingInfoFragmentViewModel ViewModel) {
    this.mViewModel = ViewModel;
    // executeBindings never tests 0x2, so this rebind changes no view. The new value is used on
    // the next click.
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(4);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are watched, so every change report is declined.
    switch (localFieldId) {
      default: 
        return false;
    }
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // The flags are copied and cleared under the lock, so a setter that runs during binding
      // leaves its bit set for the next pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
        // These locals keep their defaults when item is null: null strings, count 0, color 0 and
        // false for every condition.
        java.lang.String itemLabel = null;
        java.lang.String countViewAndroidStringMsgAllViewHolderAiFaceCameraDetectAreaItemCountView = null;
        java.lang.String itemShopName = null;
        com.milevo.toastcambiz.activity.ai.face.manage.setting.fragment.model.AiFaceCameraDetectAreaItem item = mItem;
        java.lang.String itemCountStringValueOf = null;
        boolean itemShopNameJavaLangObjectNull = false;
        int countViewAndroidColorN_col_8CountViewAndroidColorN_col_f = 0;
        boolean itemCountEqualsIntegerValueOfAll = false;
        int tvShopViewVISIBLEViewGONE = 0;
        int itemCount = 0;
        java.lang.String itemThumbnail = null;
        boolean itemThumbnailJavaLangObjectNull = false;
        android.graphics.drawable.Drawable thumbnailViewAndroidDrawableThumbnailViewGetContextAndroidDrawableImgThumbnailThumbnailViewGetContextAndroidDrawableThumbCameraAll = null;

        // 0x5 matches an item change (0x1) or a full rebind (0x4). For example, a new item gives
        // 0x1 & 0x5 = 0x1, so every value below is recomputed.
        if ((dirtyFlags & 0x5L) != 0) {



                // With a null item, label, shop name and thumbnail stay null and count stays 0.
                // The row then hides the shop line, uses thumb_camera_all and shows msg_all in
                // n_col_8.
                if (item != null) {
                    // read item.label
                    itemLabel = item.getLabel();
                    // read item.shopName
                    itemShopName = item.getShopName();
                    // read item.thumbnail
                    itemThumbnail = item.getThumbnail();
                    // read item.count
                    itemCount = item.getCount();
                }
                // read item.shopName == null
                itemShopNameJavaLangObjectNull = (itemShopName) == (null);
                // read item.thumbnail == null
                itemThumbnailJavaLangObjectNull = (itemThumbnail) == (null);
                // read item.count == Integer.valueOf(0)
                itemCountEqualsIntegerValueOfAll = (itemCount) == (java.lang.Integer.valueOf(0));
            // Bits 0x8 and above record which branch each condition took. They live only in this
            // local copy and are not written back.
            if((dirtyFlags & 0x5L) != 0) {
                if(itemShopNameJavaLangObjectNull) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }
            // A null thumbnail sets 0x100 and a non-null one sets 0x80. The drawable choice below
            // follows the same null test.
            if((dirtyFlags & 0x5L) != 0) {
                if(itemThumbnailJavaLangObjectNull) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }
            if((dirtyFlags & 0x5L) != 0) {
                // The int count is compared with Integer.valueOf(0) after unboxing, so this is a
                // plain test for zero. Zero sets 0x40 and 0x400; any other count sets 0x20 and
                // 0x200.
                if(itemCountEqualsIntegerValueOfAll) {
                        dirtyFlags |= 0x40L;
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x200L;
                }
            }
                // read item.shopName == null ? View.GONE : View.VISIBLE
                tvShopViewVISIBLEViewGONE = (itemShopNameJavaLangObjectNull) ? (android.view.View.GONE) : (android.view.View.VISIBLE);

                    // read item.thumbnail == null ? @drawable/thumb_camera_all : @drawable/img_thumbnail
                    thumbnailViewAndroidDrawableThumbnailViewGetContextAndroidDrawableImgThumbnailThumbnailViewGetContextAndroidDrawableThumbCameraAll = itemThumbnailJavaLangObjectNull ? androidx.appcompat.content.res.AppCompatResources.getDrawable(thumbnailView.getContext(), R.drawable.thumb_camera_all) : androidx.appcompat.content.res.AppCompatResources.getDrawable(thumbnailView.getContext(), R.drawable.img_thumbnail);
                // read item.count == Integer.valueOf(0) ? @color/n_col_8 : @color/n_col_f
                countViewAndroidColorN_col_8CountViewAndroidColorN_col_f = itemCountEqualsIntegerValueOfAll ? androidx.databinding.ViewDataBinding.getColorFromResource(countView, R.color.n_col_8) : androidx.databinding.ViewDataBinding.getColorFromResource(countView, R.color.n_col_f);
        }
        // Only for a count that is not zero; for example, count 3 sets 0x20 and yields "3". For
        // count 0 this is skipped, and the null result is never used.
        if ((dirtyFlags & 0x20L) != 0) {

                // read String.valueOf(item.count)
                itemCountStringValueOf = java.lang.String.valueOf(itemCount);
        }

        if ((dirtyFlags & 0x5L) != 0) {

                // Count 0 shows the msg_all resource text. Any other count shows its decimal
                // string, so 12 shows "12".
                if (itemCountEqualsIntegerValueOfAll) {
                    // read @string/msg_all
                    countViewAndroidStringMsgAllViewHolderAiFaceCameraDetectAreaItemCountView = countView.getResources().getString(R.string.msg_all);
                } else {
                    // read String.valueOf(item.count)
                    countViewAndroidStringMsgAllViewHolderAiFaceCameraDetectAreaItemCountView = itemCountStringValueOf;
                }
        }
        // Only a full rebind attaches the row listener; an item change (0x1) alone leaves the
        // existing one in place.
        if ((dirtyFlags & 0x4L) != 0) {

            this.rootLayout.setOnClickListener(this.clickCallback);
        }
        // A single test guards every content write, so a rebind either updates all these views or
        // none of them.
        if ((dirtyFlags & 0x5L) != 0) {

            // Passes the thumbnail string with the drawable picked above: thumb_camera_all when
            // the thumbnail is null, img_thumbnail otherwise. The last argument is null.
            com.milevo.toastcamui.binding.ImageViewBindingAdapterKt.loadImageUrl(this.thumbnailView, itemThumbnail, thumbnailViewAndroidDrawableThumbnailViewGetContextAndroidDrawableImgThumbnailThumbnailViewGetContextAndroidDrawableThumbCameraAll, null);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.countView, countViewAndroidStringMsgAllViewHolderAiFaceCameraDetectAreaItemCountView);
            // One color goes to both the text and the background tint of the count badge: n_col_8
            // when the count is 0, n_col_f otherwise.
            this.countView.setTextColor(countViewAndroidColorN_col_8CountViewAndroidColorN_col_f);
            com.milevo.toastcambiz.binding.ViewBindings.bindBackgroundTint(this.countView, countViewAndroidColorN_col_8CountViewAndroidColorN_col_f);
            // The label is written as read, so a null label yields an empty name line.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvName, itemLabel);
            // The shop text is set even when it is null. The next line then sets the view to GONE,
            // which removes it from the layout.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvShop, itemShopName);
            this.tvShop.setVisibility(tvShopViewVISIBLEViewGONE);
        }
  }
  // Listener Stub Implementations
  @Override
  public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
    // localize variables for thread safety
    // viewModel
    com.milevo.toastcambiz.activity.ai.face.manage.setting.fragment.AiFaceSettingInfoFragmentViewModel viewModel = mViewModel;
    // item
    com.milevo.toastcambiz.activity.ai.face.manage.setting.fragment.model.AiFaceCameraDetectAreaItem item = mItem;
    // viewModel != null
    boolean viewModelJavaLangObjectNull = false;



    // The view model and the item were both copied to locals first. The item may be null and is
    // passed on as it is.
    viewModelJavaLangObjectNull = (viewModel) != (null);
    if (viewModelJavaLangObjectNull) {




        // A click made before a view model is set is dropped.
        viewModel.selectDetectArea(item);
    }
  }
}
