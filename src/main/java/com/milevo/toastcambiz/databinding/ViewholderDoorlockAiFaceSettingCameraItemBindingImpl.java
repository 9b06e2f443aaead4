/*
 * Binds one camera row, a single TextView. It shows a placeholder string when the item is empty,
 * or otherwise the first camera's name followed by a count of the remaining cameras, and the text
 * color also depends on emptiness. Setters set three tracked bits (item, view model, full
 * refresh). While executeBindings runs it adds derived bits to its local copy of the flags, so
 * that each later step runs only on the branch that needs it. Clicking the row asks the view model
 * to refresh.
 */
package com.milevo.toastcambiz.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.milevo.toastcambiz.R;
import com.milevo.toastcambiz.activity.sensor.doorlock.aiface.DoorlockAiFaceSettingViewModel;
import com.milevo.toastcambiz.activity.sensor.doorlock.aiface.model.DoorlockAiFaceSettingCameraItem;
import com.milevo.toastcambiz.callback.ClickListener;

import java.util.List;

public class ViewholderDoorlockAiFaceSettingCameraItemBindingImpl extends ViewholderDoorlockAiFaceSettingCameraItemBinding implements ClickListener.Callback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final TextView mboundView0;
    // listeners
    @Nullable
    private final View.OnClickListener mCallback18;
    // dirty flag
    private  long mDirtyFlags = -1L;

    public ViewholderDoorlockAiFaceSettingCameraItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The layout has one view, the TextView root, so the array holds a single entry.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private ViewholderDoorlockAiFaceSettingCameraItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (TextView) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback18 = new ClickListener(this, 1);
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
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 3: item, 4: viewModel
        if (3 == variableId) {
            setItem((DoorlockAiFaceSettingCameraItem) variable);
        }
        else if (4 == variableId) {
            setViewModel((DoorlockAiFaceSettingViewModel) variable);
        }
        else {
            // Unknown ids return false so the caller can tell this layout has no such variable.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable DoorlockAiFaceSettingCameraItem Item) {
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable DoorlockAiFaceSettingViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(4);
        // No block in executeBindings tests bit 0x2, so a new view model redraws nothing; the
        // click handler reads the field at click time.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshots and clears the flags under the lock; the local copy is then extended with
            // bits that never reach mDirtyFlags.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        DoorlockAiFaceSettingCameraItem item = mItem;
        boolean itemIsEmpty = false;
        int itemTextColor = 0;
        String itemFirstCameraName = null;
        boolean itemHasOne = false;
        List<String> itemCameras = null;
        String otherCamerasText = null;
        String cameraNameText = null;
        String displayText = null;

        if ((dirtyFlags & 0x5L) != 0) {



                if (item != null) {
                    // read item.empty
                    itemIsEmpty = item.isEmpty();
                }
            if((dirtyFlags & 0x5L) != 0) {
                // An empty item sets 0x10 and 0x40 and a non-empty one sets 0x8 and 0x20; only 0x8
                // is tested below, so the camera-name work is skipped for an empty item.
                if(itemIsEmpty) {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x20L;
                }
            }


            // read item.empty ? @color/n_col_11 : @color/n_col_10
            itemTextColor = getColorFromResource(mboundView0, itemIsEmpty ? R.color.n_col_11 : R.color.n_col_10);
        }
        if ((dirtyFlags & 0x8L) != 0) {



                if (item != null) {
                    // read item.firstCameraName
                    itemFirstCameraName = item.getFirstCameraName();
                    // read item.hasOne
                    itemHasOne = item.getHasOne();
                }
            if((dirtyFlags & 0x8L) != 0) {
                // When hasOne is true, bit 0x100 is set and no count text is built; otherwise 0x80
                // requests it in the next block.
                if(itemHasOne) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }
        }
        if ((dirtyFlags & 0x80L) != 0) {

                if (item != null) {
                    // read item.cameras
                    itemCameras = item.getCameras();
                }


                // number of cameras besides the first one
                otherCamerasText = mboundView0.getResources().getString(R.string.xgxxyjpg_01960, ((itemCameras != null) ? itemCameras.size() : 0) - 1);
        }
        if ((dirtyFlags & 0x8L) != 0) {

                // read item.firstCameraName + (item.hasOne ? "" : other cameras text)
                cameraNameText = itemFirstCameraName + (itemHasOne ? "" : otherCamerasText);
        }
        if ((dirtyFlags & 0x5L) != 0) {

                    // read item.empty ? @string/xgxxyjpg_01957 : camera name text
                    displayText = (itemIsEmpty) ? (mboundView0.getResources().getString(R.string.xgxxyjpg_01957)) : (cameraNameText);
        }
        // batch finished
        if ((dirtyFlags & 0x4L) != 0) {

            // The click listener is attached only on a full refresh, such as the one the
            // constructor requests.
            this.mboundView0.setOnClickListener(mCallback18);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            TextViewBindingAdapter.setText(this.mboundView0, displayText);
            this.mboundView0.setTextColor(itemTextColor);
        }
    }
    // Listener Stub Implementations
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        DoorlockAiFaceSettingViewModel viewModel = mViewModel;



        // The field is read once into a local; a click before any view model is set does nothing,
        // and the item is not passed along.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {




            viewModel.requestRefresh();
        }
    }
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
