/*
 * Renders an AI count summary: people total, current tables, table total and table percent, each
 * falling back to "-" when the summary object is missing. The whole row forwards clicks to the
 * view model's onAiSummaryClick. Setters mark dirty bits (0x1 item, 0x2 view model, 0x4 full) and
 * request a rebind. executeBindings takes the bits, records per field whether the summary exists,
 * reads only the fields that are needed, and writes four texts.
 */
package com.milevo.toastcambiz.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.milevo.toastcambiz.R;
import com.milevo.toastcambiz.api.model.AICountSummary;
import com.milevo.toastcambiz.callback.ClickListener;

public class ViewholderMainShopAiSummaryBindingImpl extends ViewholderMainShopAiSummaryBinding implements ClickListener.Callback {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tv_people_title, 5);
        // The two title views carry no expressions, so they are found by id at indexes 5 and 6,
        // after the four text views at 1 to 4.
        sViewsWithIds.put(R.id.tv_table_title, 6);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ViewholderMainShopAiSummaryBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots: the root, four value texts and two titles.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ViewholderMainShopAiSummaryBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Index mapping: 1 tvPeople, 5 tvPeopleTitle, 2 tvTable, 4 tvTablePercent, 6 tvTableTitle,
        // 3 tvTableTotal. Reordering the base constructor parameters would swap views.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[3]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Only the views with bound values have their tags cleared; the titles were found by id.
        this.tvPeople.setTag(null);
        this.tvTable.setTag(null);
        this.tvTablePercent.setTag(null);
        this.tvTableTotal.setTag(null);
        setRootTag(root);
        // listeners
        mCallback229 = new ClickListener(this, 1);
        // The first full pass attaches the row listener and shows "-" in every value, because no
        // item is set yet.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the initial all-ones value with only the full-rebind bit, which
                // overlaps both the 0x4 and 0x5 masks.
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
        if (3 == variableId) {
            setItem((com.milevo.toastcambiz.activity.main.shop.model.ShopAISummary) variable);
        }
        else if (4 == variableId) {
            setViewModel((com.milevo.toastcambiz.activity.main.shop.ShopDetailViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable com.milevo.toastcambiz.activity.main.shop.model.ShopAISummary Item) {
        this.mItem = Item;
        synchronized(this) {
            // Bit 0x1 lies inside the 0x5 mask, so any new item, including null, rewrites all four
            // texts.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable com.milevo.toastcambiz.activity.main.shop.ShopDetailViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // No text depends on the view model, so this bit only leaves a pass pending; the click
            // handler reads mViewModel directly.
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
        // viewModel
        com.milevo.toastcambiz.activity.main.shop.ShopDetailViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;


        // viewModel != null
        viewModelJavaLangObjectNull = (viewModel) != (null);
        // A click with no view model set does nothing.
        if (viewModelJavaLangObjectNull) {

            viewModel.onAiSummaryClick();
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.milevo.toastcambiz.activity.main.shop.model.ShopAISummary item = mItem;
        AICountSummary itemAiCountSummary = null;
        boolean itemAiCountSummaryJavaLangObjectNull = false;
        java.lang.String itemAiCountSummaryTableCurrent = null;
        java.lang.String itemAiCountSummaryPeopleTotal = null;
        java.lang.String itemAiCountSummaryTableTotal = null;
        java.lang.String itemAiCountSummaryTablePercent = null;
        java.lang.String peopleText = null;
        java.lang.String tableText = null;
        java.lang.String tablePercentText = null;
        java.lang.String tableTotalText = null;

        // Values are recomputed only for an item change or full pass.
        if ((dirtyFlags & 0x5L) != 0) {

                if (item != null) {
                    // read item.aiCountSummary
                    itemAiCountSummary = item.getAiCountSummary();
                }


                // read (item.aiCountSummary) == (null)
                itemAiCountSummaryJavaLangObjectNull = (itemAiCountSummary) == (null);
            // Each of the four fields gets a bit pair: 0x8/0x10 table total, 0x20/0x40 people
            // total, 0x80/0x100 table current, 0x200/0x400 table percent. The higher bit of a pair
            // is set when the summary is null and the lower when it is present.
            if((dirtyFlags & 0x5L) != 0) {
                if(itemAiCountSummaryJavaLangObjectNull) {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x40L;
                        dirtyFlags |= 0x100L;
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x80L;
                        dirtyFlags |= 0x200L;
                }
            }
        }
        // Each field is read only when its present-bit is set and the summary is non-null, so a
        // missing summary never reaches a getter.
        if ((dirtyFlags & 0x80L) != 0 && itemAiCountSummary != null) {
            // read item.aiCountSummary.tableCurrent
            itemAiCountSummaryTableCurrent = itemAiCountSummary.getTableCurrent();
        }
        if ((dirtyFlags & 0x20L) != 0 && itemAiCountSummary != null) {
            // read item.aiCountSummary.peopleTotal
            itemAiCountSummaryPeopleTotal = itemAiCountSummary.getPeopleTotal();
        }
        if ((dirtyFlags & 0x8L) != 0 && itemAiCountSummary != null) {
            // read item.aiCountSummary.tableTotal
            itemAiCountSummaryTableTotal = itemAiCountSummary.getTableTotal();
        }
        if ((dirtyFlags & 0x200L) != 0 && itemAiCountSummary != null) {
            // read item.aiCountSummary.tablePercent
            itemAiCountSummaryTablePercent = itemAiCountSummary.getTablePercent();
        }
        // For example, peopleTotal "8", tableCurrent "3", tableTotal "10" and tablePercent "30"
        // give "8", "3", "/10" and " (30%)". A null summary gives "-", "-", "/-" and " (-%)".
        if ((dirtyFlags & 0x5L) != 0) {
            peopleText = ((itemAiCountSummaryJavaLangObjectNull) ? ("-") : (itemAiCountSummaryPeopleTotal));
            tableText = ((itemAiCountSummaryJavaLangObjectNull) ? ("-") : (itemAiCountSummaryTableCurrent));
            java.lang.String tablePercent = ((itemAiCountSummaryJavaLangObjectNull) ? ("-") : (itemAiCountSummaryTablePercent));
            tableTotalText = "/" + ((itemAiCountSummaryJavaLangObjectNull) ? ("-") : (itemAiCountSummaryTableTotal));
            tablePercentText = " (" + tablePercent + "%)";
        }

        // The whole root row is the click target, and it is wired only on a full pass.
        if ((dirtyFlags & 0x4L) != 0) {
            this.mboundView0.setOnClickListener(mCallback229);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            // All four texts are written together because they share the single 0x5 condition.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvPeople, peopleText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTable, tableText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTablePercent, tablePercentText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTableTotal, tableTotalText);
        }
    }
    private final android.view.View.OnClickListener mCallback229;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
