/*
 * Binds one face tile. It loads the image from the item's url, shows the master label for the
 * master face, and switches the tile background and check icon by selection. Depending on the view
 * model's deletedMode LiveData, it also shows either a selected label or a check box. The item and
 * view model setters mark bits 0x2 and 0x4, the observed deletedMode marks 0x1, and invalidateAll
 * sets 0x8. executeBindings takes those bits, works out each value once and updates only the
 * affected views. A long press calls enterSelectMode and a click calls onFaceClick, both with the
 * current item.
 */
package com.milevo.toastcambiz.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.lifecycle.LiveData;

import com.milevo.toastcambiz.R;
import com.milevo.toastcambiz.activity.ai.face.person.detail.fragment.AiFacePersonDetailFaceViewModel;
import com.milevo.toastcambiz.activity.ai.face.person.detail.model.AiFacePersonFaceItem;
import com.milevo.toastcambiz.callback.ClickListener;
import com.milevo.toastcambiz.callback.LongClickListener;
import com.milevo.toastcamui.binding.ImageViewBindingAdapterKt;

import androidx.appcompat.content.res.AppCompatResources;

/**
 * The long-click listener is built with source id 2 and the click listener with id 1; neither
 * handler reads the id.
 */
public class ViewholderAiFacePersonFaceItemBindingImpl extends ViewholderAiFacePersonFaceItemBinding implements LongClickListener.Callback, ClickListener.Callback {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    private final ConstraintLayout mboundView0;
    private final ImageView mboundView1;
    private final TextView mboundView2;
    private final View mboundView3;
    private final TextView mboundView4;
    private final ImageView mboundView5;
    // listeners
    private final View.OnLongClickListener mCallback223;
    private final View.OnClickListener mCallback222;
    /**
     * -1 until the constructor's invalidateAll sets it to 0x8.
     */
    private long mDirtyFlags = -1L;

    public ViewholderAiFacePersonFaceItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ViewholderAiFacePersonFaceItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field slot, index 0, which executeBindings fills with the deletedMode
        // LiveData.
        super(bindingComponent, root, 1
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (View) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (ImageView) bindings[5];
        this.mboundView5.setTag(null);
        setRootTag(root);
        // listeners
        mCallback223 = new LongClickListener(this, 2);
        mCallback222 = new ClickListener(this, 1);
        // Both listeners are created before the first bind, because that bind attaches them under
        // bit 0x8.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 alone passes the 0x8, 0xa and 0xf tests in executeBindings, so a full
                // invalidation rebinds every view.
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (3 == variableId) {
            setItem((com.milevo.toastcambiz.activity.ai.face.person.detail.model.AiFacePersonFaceItem) variable);
        }
        else if (4 == variableId) {
            setViewModel((com.milevo.toastcambiz.activity.ai.face.person.detail.fragment.AiFacePersonDetailFaceViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable com.milevo.toastcambiz.activity.ai.face.person.detail.model.AiFacePersonFaceItem Item) {
        this.mItem = Item;
        synchronized(this) {
            // 0x2 falls within both 0xa and 0xf, so a new item redraws the item-bound views and
            // also recomputes the two deletedMode visibilities.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable com.milevo.toastcambiz.activity.ai.face.person.detail.fragment.AiFacePersonDetailFaceViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x4 falls within 0xf but not 0xa, so a new view model only redoes the deletedMode
            // lookup and the visibility of the selected label and check box.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 holds the deletedMode LiveData; returning true lets the framework schedule a
        // rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelDeletedMode((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelDeletedMode(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelDeletedMode, int fieldId) {
        // For fieldId 0, bit 0x1 is set, which re-runs only the parts of executeBindings guarded
        // by 0xf.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock means changes made during the bind are marked
            // for the next pass and not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        AiFacePersonFaceItem item = mItem;
        AiFacePersonDetailFaceViewModel viewModel = mViewModel;
        // Keeps VISIBLE when no 0xf bit is set, and mboundView4 is then not touched.
        int selectedTextVisibility = View.VISIBLE;
        boolean itemSelected;
        String itemUrl;
        boolean itemMaster;
        Drawable itemBackground;
        Drawable itemCheckDrawable;
        boolean itemClickable;
        int masterLabelVisibility;

        // 0xa covers item changes and full binds; only then are the item values read and the
        // item-bound views updated.
        if ((dirtyFlags & 0xaL) != 0) {
                if (item != null) {
                    // read item.selected
                    itemSelected = item.getSelected();
                    // read item.url
                    itemUrl = item.getUrl();
                    // read item.master
                    itemMaster = item.getMaster();
                } else {
                    // A null item counts as unselected and not master, with no image url.
                    itemSelected = false;
                    itemUrl = null;
                    itemMaster = false;
                }
            if((dirtyFlags & 0xaL) != 0) {
                if(itemSelected) {
                        // 0x20 and 0x2000 record that the selected branch was taken, and 0x10 and
                        // 0x1000 record the unselected branch.
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x2000L;
                }
                else {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x1000L;
                }
            }
            if((dirtyFlags & 0xaL) != 0) {
                if(itemMaster) {
                        dirtyFlags |= 0x20000L;
                }
                else {
                        dirtyFlags |= 0x10000L;
                }
            }

                // read item.selected ? @drawable/bg_ai_face_pool_selected : @drawable/bg_ai_face_pool
                itemBackground = itemSelected ? AppCompatResources.getDrawable(mboundView3.getContext(), R.drawable.bg_ai_face_pool_selected) : AppCompatResources.getDrawable(mboundView3.getContext(), R.drawable.bg_ai_face_pool);
                // read item.selected ? @drawable/btn_select_on : @drawable/btn_select_uncheck
                itemCheckDrawable = AppCompatResources.getDrawable(mboundView5.getContext(), itemSelected ? R.drawable.btn_select_on : R.drawable.btn_select_uncheck);
                // the master face is not clickable
                itemClickable = !itemMaster;
                // read item.master ? View.VISIBLE : View.GONE
                masterLabelVisibility = itemMaster ? View.VISIBLE : View.GONE;
        } else {
            // These defaults apply when only deletedMode or the view model changed; the item-bound
            // views are then skipped, and selected and master are read again from the item below
            // where the visibility rules need them.
            itemSelected = false;
            itemUrl = null;
            itemBackground = null;
            itemCheckDrawable = null;
            itemClickable = false;
            itemMaster = false;
            masterLabelVisibility = View.VISIBLE;
        }

        boolean viewModelDeletedMode;
        boolean notDeletedMode;
        // Any of deletedMode, item, view model or a full bind recomputes the mode.
        if ((dirtyFlags & 0xfL) != 0) {
                LiveData deletedModeData;
                if (viewModel != null) {
                    // read viewModel.deletedMode
                    deletedModeData = viewModel.getDeletedMode();
                } else {
                    deletedModeData = null;
                }
                // Observes the current LiveData in slot 0 and stops observing any earlier one, so
                // a new view model's deletedMode is watched; LiveData changes reach onFieldChange
                // only while a lifecycle owner is set on the binding.
                updateLiveDataRegistration(0, deletedModeData);
                // safeUnbox turns a null value, or a missing LiveData, into false, so an unset
                // deletedMode counts as off.
                viewModelDeletedMode = ViewDataBinding.safeUnbox(deletedModeData != null ? (Boolean) deletedModeData.getValue() : null);
            if((dirtyFlags & 0xfL) != 0) {
                if(viewModelDeletedMode) {
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x400L;
                }
            }
                notDeletedMode = !viewModelDeletedMode;
            if((dirtyFlags & 0xfL) != 0) {
                if(notDeletedMode) {
                        dirtyFlags |= 0x8000L;
                }
                else {
                        dirtyFlags |= 0x4000L;
                }
            }
        } else {
            viewModelDeletedMode = false;
            notDeletedMode = false;
        }

        // Exactly one of 0x8000 (not deleted mode) and 0x800 (deleted mode) is set whenever the
        // mode was computed, so the item field the next step needs is read again even when the 0xa
        // section was skipped.
        if ((dirtyFlags & 0x8800L) != 0) {
            if ((dirtyFlags & 0x8000L) != 0) {
                // Outside deleted mode, the selected label follows the item's own selected value.
                if (item != null) {
                    // read item.selected
                    itemSelected = item.getSelected();
                }
                if((dirtyFlags & 0xaL) != 0) {
                    if(itemSelected) {
                            dirtyFlags |= 0x20L;
                            dirtyFlags |= 0x2000L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                            dirtyFlags |= 0x1000L;
                    }
                }
            }
            if ((dirtyFlags & 0x800L) != 0) {
                // In deleted mode, master is read again so that the check box rule sees a current
                // value.
                if (item != null) {
                    // read item.master
                    itemMaster = item.getMaster();
                }
                if((dirtyFlags & 0xaL) != 0) {
                    if(itemMaster) {
                            dirtyFlags |= 0x20000L;
                    }
                    else {
                            dirtyFlags |= 0x10000L;
                    }
                }
                // Re-derives clickability from the fresh master value, so a master face never gets
                // the check box.
                itemClickable = !itemMaster;
            }
        }

        int selectCheckVisibility;
        if ((dirtyFlags & 0xfL) != 0) {
                // the check box shows only for non-master faces in deleted mode
                boolean showSelectCheck;
                // For example, with deletedMode true on a non-master face, showSelectCheck is true
                // and itemSelected is forced to false, so the check box shows and the label hides;
                // with deletedMode false the check box hides and the label follows item.selected.
                if (viewModelDeletedMode) {
                    showSelectCheck = itemClickable;
                } else {
                    showSelectCheck = false;
                }
                // the selected label is hidden in deleted mode
                if (!notDeletedMode) {
                    // Changes only the local copy used for mboundView4; the background and check
                    // icon were already chosen from the item's real selection.
                    itemSelected = false;
                }
            if((dirtyFlags & 0xfL) != 0) {
                if(showSelectCheck) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }
            if((dirtyFlags & 0xfL) != 0) {
                if(itemSelected) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }
                selectCheckVisibility = showSelectCheck ? View.VISIBLE : View.GONE;
                selectedTextVisibility = itemSelected ? View.VISIBLE : View.GONE;
        } else {
            // With no 0xf bit the visibility lines below are skipped, so this value does not reach
            // the view.
            selectCheckVisibility = View.VISIBLE;
        }

        if ((dirtyFlags & 0x8L) != 0) {
            // Attached only on a full bind; the handler reads mItem and mViewModel when the tile
            // is pressed.
            this.mboundView0.setOnLongClickListener(mCallback223);
        }
        if ((dirtyFlags & 0xaL) != 0) {
            // setOnClick attaches the listener and then sets clickable to itemClickable, so taps
            // on the master face are ignored.
            ViewBindingAdapter.setOnClick(this.mboundView0, mCallback222, itemClickable);
            // For a null item the url passed here is null.
            ImageViewBindingAdapterKt.loadImageUrl(this.mboundView1, itemUrl, null, null);
            this.mboundView2.setVisibility(masterLabelVisibility);
            ViewBindingAdapter.setBackground(this.mboundView3, itemBackground);
            ImageViewBindingAdapter.setImageDrawable(this.mboundView5, itemCheckDrawable);
        }
        if ((dirtyFlags & 0xfL) != 0) {
            // Both visibilities depend on deletedMode, so they update on any 0xf bit, unlike the
            // views above.
            this.mboundView4.setVisibility(selectedTextVisibility);
            this.mboundView5.setVisibility(selectCheckVisibility);
        }
    }
    // Listener Stub Implementations
    @Override
    public final boolean _internalCallbackOnLongClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // item
        com.milevo.toastcambiz.activity.ai.face.person.detail.model.AiFacePersonFaceItem item = mItem;
        // viewModel
        com.milevo.toastcambiz.activity.ai.face.person.detail.fragment.AiFacePersonDetailFaceViewModel viewModel = mViewModel;
        // viewModel.enterSelectMode(item)
        boolean viewModelEnterSelectModeItem = false;

        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {
            // With no view model this returns false, so the long press is not consumed; otherwise
            // the result of enterSelectMode decides.
            viewModelEnterSelectModeItem = viewModel.enterSelectMode(item);
        }
        return viewModelEnterSelectModeItem;
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // item
        com.milevo.toastcambiz.activity.ai.face.person.detail.model.AiFacePersonFaceItem item = mItem;
        // viewModel
        com.milevo.toastcambiz.activity.ai.face.person.detail.fragment.AiFacePersonDetailFaceViewModel viewModel = mViewModel;

        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {
            // A click with no view model does nothing; the item is passed on as it is and may be
            // null.
            viewModel.onFaceClick(item);
        }
    }

    /* flag mapping
        flag 0 (0x1L): viewModel.deletedMode
        flag 1 (0x2L): item
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
        higher flags record which branch of a conditional expression was taken
    flag mapping end*/
}
