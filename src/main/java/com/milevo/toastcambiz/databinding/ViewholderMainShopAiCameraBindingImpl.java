/*
 * Fills an AI camera row with the camera's label, a table count and a people count, and turns the
 * whole row into a button that hands the current item to the view model's selectAICamera. setItem
 * and setViewModel store their value, raise a dirty bit and request a rebind. executeBindings
 * later walks the chain item, camera, count summary and writes the texts. A null at any step is
 * tolerated: the label becomes null and the counts show placeholders. Extra bits, set only on a
 * local copy inside executeBindings, record which branch of each placeholder choice applies, so
 * only the needed getters run.
 */
package com.milevo.toastcambiz.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.milevo.toastcambiz.R;
import com.milevo.toastcambiz.activity.main.shop.ShopDetailViewModel;
import com.milevo.toastcambiz.activity.main.shop.model.ShopAICamera;
import com.milevo.toastcambiz.api.model.AICamera;
import com.milevo.toastcambiz.api.model.AICountSummary;
import com.milevo.toastcambiz.callback.ClickListener;

public class ViewholderMainShopAiCameraBindingImpl extends ViewholderMainShopAiCameraBinding implements ClickListener.Callback {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView4;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback2;

    public ViewholderMainShopAiCameraBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five views are mapped. Index 0 is the root, 1 and 4 are private text views, and 2 and 3
        // become tvCount and tvCountEa in the base class.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ViewholderMainShopAiCameraBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (TextView) bindings[2]
            , (TextView) bindings[3]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.tvCount.setTag(null);
        this.tvCountEa.setTag(null);
        setRootTag(root);
        // listeners
        mCallback2 = new ClickListener(this, 1);
        invalidateAll();
    }


    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only the initial-binding bit is set, yet the label and count blocks also run on
                // the first pass because they test 0x5, which contains 0x4.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (3 == variableId) {
            setItem((com.milevo.toastcambiz.activity.main.shop.model.ShopAICamera) variable);
        }
        else if (4 == variableId) {
            setViewModel((com.milevo.toastcambiz.activity.main.shop.ShopDetailViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItem(@Nullable com.milevo.toastcambiz.activity.main.shop.model.ShopAICamera Item) {
        this.mItem = Item;
        synchronized(this) {
            // The 0x1 bit makes the next executeBindings pass re-read the whole item chain and
            // rewrite all three texts.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }
    public void setViewModel(@Nullable com.milevo.toastcambiz.activity.main.shop.ShopDetailViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // executeBindings never tests this bit. The view model is read only when the row is
            // tapped.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // item
        ShopAICamera item = mItem;
        // viewModel
        ShopDetailViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;

        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {
            viewModel.selectAICamera(item);
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Copying and zeroing under the lock means a setter that runs during this pass sets
            // its bit again and triggers another pass.
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // item.getCamera() != null
        boolean itemCameraJavaLangObjectNull = false;
        // item.getCamera()
        AICamera itemCamera = null;
        // item != null
        boolean itemJavaLangObjectNull = false;
        // item.getCamera().getLabelName()
        java.lang.String itemCameraLabelName = null;
        // item.getCamera().getAiCountSummary()
        AICountSummary itemCameraAiCountSummary = null;
        // item.getCamera().getAiCountSummary() == null
        boolean itemCameraAiCountSummaryNull = false;
        // item
        ShopAICamera item = mItem;
        // item.getCamera().getAiCountSummary().getTableCurrent()
        java.lang.String itemCameraAiCountSummaryTableCurrent = null;
        // item.getCamera().getAiCountSummary().getTableTotal()
        java.lang.String itemCameraAiCountSummaryTableTotal = null;
        // "/"
        java.lang.String stringSlash = "/";
        // item.getCamera().getAiCountSummary().getTableCurrent() + "/" + item.getCamera().getAiCountSummary().getTableTotal()
        java.lang.String itemCameraAiCountSummaryTableCount = null;
        // item.getCamera().getAiCountSummary().getPeopleTotal()
        java.lang.String itemCameraAiCountSummaryPeopleTotal = null;
        // item.getCamera().getAiCountSummary() == null ? "-" : item.getCamera().getAiCountSummary().getPeopleTotal()
        java.lang.String peopleCountText = null;
        // item.getCamera().getAiCountSummary() == null ? "-/-" : item.getCamera().getAiCountSummary().getTableCurrent() + "/" + item.getCamera().getAiCountSummary().getTableTotal()
        java.lang.String tableCountText = null;

        // 0x5 covers both a new item (0x1) and the initial binding (0x4).
        if ((dirtyFlags & 0x5L) != 0) {



                // read item != null
                itemJavaLangObjectNull = (item) != (null);
            if (itemJavaLangObjectNull) {


                // read item.getCamera()
                itemCamera = item.getCamera();


                // read item.getCamera() != null
                itemCameraJavaLangObjectNull = (itemCamera) != (null);
            }
            // This stays false when item is null. A null item and an item with no camera therefore
            // both leave the label and summary null.
            if (itemCameraJavaLangObjectNull) {


                // read item.getCamera().getLabelName()
                itemCameraLabelName = itemCamera.getLabelName();
                // read item.getCamera().getAiCountSummary()
                itemCameraAiCountSummary = itemCamera.getAiCountSummary();
            }


            // read item.getCamera().getAiCountSummary() == null
            itemCameraAiCountSummaryNull = (itemCameraAiCountSummary) == (null);
            // These bits go only into the local dirtyFlags and steer the blocks below. Example: a
            // null summary sets 0x10 and 0x40, so neither getter block runs and the texts become
            // "-/-" and "-".
            if(itemCameraAiCountSummaryNull) {
                    dirtyFlags |= 0x10L;
                    dirtyFlags |= 0x40L;
            }
            else {
                    dirtyFlags |= 0x8L;
                    dirtyFlags |= 0x20L;
            }
        }
        // Example: a summary with table current "3" and table total "12" yields "3/12" here.
        if ((dirtyFlags & 0x20L) != 0) {
            if (itemCameraAiCountSummary != null) {
                // read item.getCamera().getAiCountSummary().getTableCurrent()
                itemCameraAiCountSummaryTableCurrent = itemCameraAiCountSummary.getTableCurrent();
                // read item.getCamera().getAiCountSummary().getTableTotal()
                itemCameraAiCountSummaryTableTotal = itemCameraAiCountSummary.getTableTotal();
            }
            // read ((item.getCamera().getAiCountSummary().getTableCurrent()) + ("/")) + (item.getCamera().getAiCountSummary().getTableTotal())
            itemCameraAiCountSummaryTableCount = ((itemCameraAiCountSummaryTableCurrent) + (stringSlash)) + (itemCameraAiCountSummaryTableTotal);
        }
        // The people total is fetched only when the summary-present bit 0x8 was chosen above.
        if ((dirtyFlags & 0x8L) != 0) {
            if (itemCameraAiCountSummary != null) {
                // read item.getCamera().getAiCountSummary().getPeopleTotal()
                itemCameraAiCountSummaryPeopleTotal = itemCameraAiCountSummary.getPeopleTotal();
            }
        }
        // The summary-null test picks each text, so the getter results above are used only when a
        // summary exists.
        if ((dirtyFlags & 0x5L) != 0) {
            // read item.getCamera().getAiCountSummary() == null ? "-/-" : item.getCamera().getAiCountSummary().getTableCurrent() + "/" + item.getCamera().getAiCountSummary().getTableTotal()
            tableCountText = ((itemCameraAiCountSummaryNull) ? ("-/-") : (itemCameraAiCountSummaryTableCount));
            // read item.getCamera().getAiCountSummary() == null ? "-" : item.getCamera().getAiCountSummary().getPeopleTotal()
            peopleCountText = ((itemCameraAiCountSummaryNull) ? ("-") : (itemCameraAiCountSummaryPeopleTotal));
        }
        if ((dirtyFlags & 0x4L) != 0) {
            this.mboundView0.setOnClickListener(mCallback2);
            // The unit text is fixed (the msg_enter_count string followed by a comma and a space),
            // so it is set only on the initial binding.
            TextViewBindingAdapter.setText(tvCountEa, tvCountEa.getResources().getString(R.string.msg_enter_count)+ ", ");
        }
        if ((dirtyFlags & 0x5L) != 0) {
            // Rewritten on every item change, using null for a missing camera.
            TextViewBindingAdapter.setText(this.mboundView1, itemCameraLabelName);
            TextViewBindingAdapter.setText(this.mboundView4, tableCountText);
            TextViewBindingAdapter.setText(this.tvCount, peopleCountText);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): initial binding
        flag 3 (0x8L): item.camera.aiCountSummary != null, people total is read
        flag 4 (0x10L): item.camera.aiCountSummary == null, people count shows "-"
        flag 5 (0x20L): item.camera.aiCountSummary != null, table count is read
        flag 6 (0x40L): item.camera.aiCountSummary == null, table count shows "-/-"
    flag mapping end*/
}
