/*
 * Fills one camera list row from a CameraListItem and from the date and time formats of the
 * CameraListViewModel. The row shows a thumbnail, error message, label, registration date, AI
 * count summary texts, and handles taps. Setters mark bit 0x1 for the item or 0x2 for the view
 * model and request a rebind; invalidateAll sets 0x4. executeBindings copies and clears those
 * bits, then adds branch bits above 0x4 to its local copy depending on whether the summary is
 * null. Item-derived views are written under 0x5, date views under 0x7, and the click listener and
 * fixed text under 0x4. Taps call selectCamera through a ClickListener.
 */
package com.milevo.toastcambiz.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.milevo.toastcambiz.R;
import com.milevo.toastcambiz.activity.camera.list.CameraListViewModel;
import com.milevo.toastcambiz.activity.camera.list.model.CameraListItem;
import com.milevo.toastcambiz.api.model.AICountSummary;
import com.milevo.toastcambiz.api.model.CameraList;
import com.milevo.toastcamcore.net.model.CameraError;
import com.milevo.toastcamui.binding.ImageViewBindingAdapterKt;

import java.text.SimpleDateFormat;

public class ViewholderCameraListItemBindingImpl extends ViewholderCameraListItemBinding implements com.milevo.toastcambiz.callback.ClickListener.Callback {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView10;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    private final android.widget.TextView mboundView6;
    @NonNull
    private final android.widget.TextView mboundView7;
    @NonNull
    private final android.widget.TextView mboundView8;
    @NonNull
    private final android.widget.TextView mboundView9;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback2;

    public ViewholderCameraListItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Eleven slots: the root at 0, ivThumb at 1, lyAi at 5, and TextViews at 2 to 4 and 6 to
        // 10.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ViewholderCameraListItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // ivThumb and lyAi are handed to the superclass so they become its public fields; the
        // other views stay private to this class.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.LinearLayout) bindings[5]
            );
        this.ivThumb.setTag(null);
        this.lyAi.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView10 = (android.widget.TextView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.widget.TextView) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (android.widget.TextView) bindings[9];
        this.mboundView9.setTag(null);
        setRootTag(root);
        // listeners
        mCallback2 = new com.milevo.toastcambiz.callback.ClickListener(this, 1);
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

    // variable ids: 3 = item, 4 = viewModel
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (4 == variableId) {
            setViewModel((com.milevo.toastcambiz.activity.camera.list.CameraListViewModel) variable);
        }
        else if (3 == variableId) {
            setItem((com.milevo.toastcambiz.activity.camera.list.model.CameraListItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.milevo.toastcambiz.activity.camera.list.CameraListViewModel ViewModel) {
        // Unlike the zone row, the view model bit matters here. It makes the 0x7 tests pass, so
        // the registration and update dates are reformatted with the new view model's formats.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }
    @Override
    public void setItem(@Nullable com.milevo.toastcambiz.activity.camera.list.model.CameraListItem Item) {
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Reading the fields into locals once lets the whole pass work from a single item and a
        // single view model.
        CameraListItem item = mItem;
        CameraListViewModel viewModel = mViewModel;
        boolean aiCountSummaryNull = false;
        int aiLayoutVisibility;
        AICountSummary aiCountSummary;
        String enterCountText;
        String receiveDateText;
        String cameraThumbnailPath;
        int cameraErrorMessage;
        int errorVisibility;
        String labelName;

        // 0x7 means the item, the view model, or a full rebind changed. The date texts depend on
        // both objects, so everything they need is read inside this block.
        if ((dirtyFlags & 0x7L) != 0) {
            CameraList.Camera camera;
            // A null item leaves both the summary and the camera null, which later counts as
            // having no summary.
            if (item != null) {
                // read item.aiCountSummary
                aiCountSummary = item.getAiCountSummary();
                // read item.camera
                camera = item.getCamera();
            } else {
                aiCountSummary = null;
                camera = null;
            }
            SimpleDateFormat viewModelDateFormat;
            if (viewModel != null) {
                viewModelDateFormat = viewModel.getDateFormat();
            } else {
                viewModelDateFormat = null;
            }

            // read item.aiCountSummary == null
            aiCountSummaryNull = aiCountSummary == null;
            // These local bits record which summary branches are needed. 0x2000 later gates the
            // table text and 0x20 gates the people total.
            if ((dirtyFlags & 0x5L) != 0) {
                if (aiCountSummaryNull) {
                    dirtyFlags |= 0x40L | 0x100L | 0x4000L;
                } else {
                    dirtyFlags |= 0x20L | 0x80L | 0x2000L;
                }
            }
            // 0x800 decides whether the update time gets formatted. It is set under 0x7 because
            // the time format comes from the view model.
            if ((dirtyFlags & 0x7L) != 0) {
                if (aiCountSummaryNull) {
                    dirtyFlags |= 0x1000L;
                } else {
                    dirtyFlags |= 0x800L;
                }
            }

            // With no camera, the registration date falls back to 0L, which the date format
            // renders as the epoch instant.
            long cameraRegDate = camera != null ? camera.getRegDate() : 0L;
            long itemChanged = dirtyFlags & 0x5L;
            // Without a summary, an empty string replaces the entry text. When the item did not
            // change, the value is null and is not written.
            enterCountText = itemChanged != 0
                    ? (aiCountSummaryNull ? "" : mboundView8.getResources().getString(R.string.msg_enter_count))
                    : null;
            String regDateText = viewModelDateFormat != null ? viewModelDateFormat.format(Long.valueOf(cameraRegDate)) : null;
            receiveDateText = mboundView4.getResources().getString(R.string.msg_camera_receve) + regDateText;

            if (itemChanged != 0) {
                CameraError cameraError;
                if (camera != null) {
                    cameraThumbnailPath = camera.getThumbnailPath();
                    cameraErrorMessage = camera.getCameraErrorMessage();
                    labelName = camera.getLabelName();
                    cameraError = camera.getCameraError();
                } else {
                    cameraError = null;
                    cameraThumbnailPath = null;
                    cameraErrorMessage = 0;
                    labelName = null;
                }
                // read item.camera.cameraError != null && item.camera.cameraError.hasError
                boolean hasError = cameraError != null && cameraError.getHasError();
                // A missing error object and one whose flag is false both count as no error, which
                // gives GONE for the error text.
                dirtyFlags |= hasError ? 0x10L : 0x8L;
                errorVisibility = hasError ? View.VISIBLE : View.GONE;
            } else {
                errorVisibility = 0;
                cameraThumbnailPath = null;
                cameraErrorMessage = 0;
                labelName = null;
            }

            if ((dirtyFlags & 0x5L) != 0) {
                boolean peopleCount;
                if (item != null) {
                    // read item.peopleCount
                    peopleCount = item.isPeopleCount();
                } else {
                    peopleCount = false;
                }
                // peopleCount alone decides whether the AI layout shows. For example, false gives
                // GONE even when a summary is present.
                dirtyFlags |= peopleCount ? 0x400L : 0x200L;
                aiLayoutVisibility = peopleCount ? View.VISIBLE : View.GONE;
            } else {
                aiLayoutVisibility = 0;
            }
        } else {
            aiLayoutVisibility = 0;
            enterCountText = null;
            receiveDateText = null;
            aiCountSummary = null;
            errorVisibility = 0;
            labelName = null;
            cameraThumbnailPath = null;
            cameraErrorMessage = 0;
        }

        String tableText;
        // For example, a summary with current "3" and total "10" yields "3/10". This bit is set
        // only when the item changed and the summary is not null.
        if ((dirtyFlags & 0x2000L) != 0) {
            String tableCurrent;
            String tableTotal;
            if (aiCountSummary != null) {
                tableCurrent = aiCountSummary.getTableCurrent();
                tableTotal = aiCountSummary.getTableTotal();
            } else {
                tableCurrent = null;
                tableTotal = null;
            }
            tableText = tableCurrent + "/" + tableTotal;
        } else {
            tableText = null;
        }

        String updateDateText;
        if ((dirtyFlags & 0x800L) != 0) {
            // A null time format, which follows from a missing view model, leaves the update text
            // null.
            long updateDate = aiCountSummary != null ? aiCountSummary.getUpdateDate() : 0L;
            SimpleDateFormat viewModelTimeFormat;
            if (viewModel != null) {
                viewModelTimeFormat = viewModel.getTimeFormat();
            } else {
                viewModelTimeFormat = null;
            }
            if (viewModelTimeFormat != null) {
                updateDateText = viewModelTimeFormat.format(Long.valueOf(updateDate));
            } else {
                updateDateText = null;
            }
        } else {
            updateDateText = null;
        }

        // The people total is read only when bit 0x20 marks an item change with a summary present.
        String peopleTotal = (dirtyFlags & 0x20L) != 0 && aiCountSummary != null ? aiCountSummary.getPeopleTotal() : null;

        long itemDirtyFlags = dirtyFlags & 0x5L;
        // Without a summary, the row shows an empty people total and "-/-" for the table. When the
        // item did not change, both values are nulled because their views are not written on this
        // pass.
        if (itemDirtyFlags != 0) {
            if (aiCountSummaryNull) {
                peopleTotal = "";
                tableText = "-/-";
            }
        } else {
            tableText = null;
            peopleTotal = null;
        }
        long anyDirtyFlags = dirtyFlags & 0x7L;
        // The update time is blanked when there is no summary, so a row that loses its summary
        // drops the earlier time.
        if (anyDirtyFlags != 0) {
            if (aiCountSummaryNull) {
                updateDateText = "";
            }
        } else {
            updateDateText = null;
        }

        // Item-derived views are rewritten only under 0x5, so a view-model change alone leaves
        // them as they are.
        if (itemDirtyFlags != 0) {
            ImageViewBindingAdapterKt.loadImageUrl(this.ivThumb, cameraThumbnailPath,
                    AppCompatResources.getDrawable(ivThumb.getContext(), R.drawable.common_thumb_main_placeholder), null);
            this.lyAi.setVisibility(aiLayoutVisibility);
            TextViewBindingAdapter.setText(this.mboundView10, tableText);
            // setText with an int looks up a string resource, so cameraErrorMessage is used here
            // as a resource id, not as text.
            this.mboundView2.setText(cameraErrorMessage);
            this.mboundView2.setVisibility(errorVisibility);
            TextViewBindingAdapter.setText(this.mboundView3, labelName);
            TextViewBindingAdapter.setText(this.mboundView7, peopleTotal);
            TextViewBindingAdapter.setText(this.mboundView8, enterCountText);
        }
        // The listener and the fixed suffix text never change, so they are set only on a full
        // rebind such as the first pass.
        if ((dirtyFlags & 0x4L) != 0) {

            this.mboundView0.setOnClickListener(mCallback2);
            TextViewBindingAdapter.setText(this.mboundView9,
                    ", " + mboundView9.getResources().getString(R.string.ai_setting_basic_7_1));
        }
        if (anyDirtyFlags != 0) {

            // These dates are written under 0x7 because they use the view model's formats as well
            // as item data, so a new view model reformats them.
            TextViewBindingAdapter.setText(this.mboundView4, receiveDateText);
            TextViewBindingAdapter.setText(this.mboundView6, updateDateText);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // item
        com.milevo.toastcambiz.activity.camera.list.model.CameraListItem item = mItem;
        // viewModel
        com.milevo.toastcambiz.activity.camera.list.CameraListViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel.selectCamera(item)

        viewModelJavaLangObjectNull = (viewModel) != (null);
        // The item is passed as it is, null included; the tap does nothing only when no view model
        // is set.
        if (viewModelJavaLangObjectNull) {


            viewModel.selectCamera(item);
        }
    }
    // dirty flag bits: 0x1 item, 0x2 viewModel, 0x4 rebind all; higher bits mark the branches taken for item fields
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
