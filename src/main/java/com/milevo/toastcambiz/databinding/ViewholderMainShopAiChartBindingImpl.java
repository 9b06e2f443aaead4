/*
 * Binds one shop AI chart row to its data item and the shop detail view model: the item's values
 * and axes go to a line chart and a bar chart, and the view model drives the rest. The view
 * model's loading LiveData hides a container, and its isHourly LiveData picks which chart is
 * visible and styles two toggle buttons. Setters and LiveData callbacks only set bits in
 * mDirtyFlags and request a rebind. executeBindings then takes and clears those bits under a lock
 * and recomputes only the groups whose masks match. Taps reach _internalCallbackOnClick through
 * three ClickListener instances, identified by source ids 1–3, and each one calls the view model
 * only when one is set.
 */
package com.milevo.toastcambiz.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.milevo.toastcambiz.R;
import com.milevo.toastcambiz.activity.ai.chart.model.AIChartItem;
import com.milevo.toastcambiz.binding.ChartBindings;
import com.milevo.toastcambiz.callback.ClickListener;

import java.util.List;

/**
 * Implementing ClickListener.Callback lets each listener built in the constructor report back with
 * its own source id.
 */
public class ViewholderMainShopAiChartBindingImpl extends ViewholderMainShopAiChartBinding implements ClickListener.Callback {

    // click listeners
    private final android.view.View.OnClickListener mCallback237;
    /**
     * mCallback235 (id 1) serves chartLayout, mCallback236 (id 2) the left button mboundView5, and
     * mCallback237 (id 3, declared above) the right button mboundView6.
     */
    private final android.view.View.OnClickListener mCallback235;
    private final android.view.View.OnClickListener mCallback236;
    /**
     * With no included layouts and no id map, mapBindings finds every view through its binding tag
     * alone.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * The line chart is visible only while isHourly is true.
     */
    @NonNull
    private final com.milevo.toastcambiz.widget.LineChart mboundView2;
    /**
     * The bar chart is visible only while isHourly is false or unset.
     */
    @NonNull
    private final com.milevo.toastcambiz.widget.BarChart mboundView3;
    /**
     * This container is hidden (GONE) while loading is true.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView4;
    /**
     * Left toggle, which selects hourly mode when tapped.
     */
    @NonNull
    private final android.widget.TextView mboundView5;
    /**
     * Right toggle, which leaves hourly mode when tapped.
     */
    @NonNull
    private final android.widget.TextView mboundView6;

    public ViewholderMainShopAiChartBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots are mapped, indices 0–6, matching the bindings[] casts in the private
        // constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ViewholderMainShopAiChartBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two local fields are the LiveData observation slots: 0 for loading and 1 for isHourly,
        // as used by updateLiveDataRegistration and onFieldChange; bindings[1] becomes the
        // inherited chartLayout.
        super(bindingComponent, root, 2
            , (android.widget.FrameLayout) bindings[1]
            );
        // Clearing each tag removes the binding marker from the view once it is mapped.
        this.chartLayout.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (com.milevo.toastcambiz.widget.LineChart) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (com.milevo.toastcambiz.widget.BarChart) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.LinearLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        // Tying the root to this binding lets a later bind() on the same view return this
        // instance.
        setRootTag(root);
        // listeners
        mCallback237 = new ClickListener(this, 3);
        mCallback235 = new ClickListener(this, 1);
        mCallback236 = new ClickListener(this, 2);
        // The first pass runs with only flag 0x10 set, which forces a full bind.
        invalidateAll();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit, including one the next executeBindings has not yet consumed, counts as
            // pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is contained in every mask that executeBindings tests (0x14, 0x19, 0x1a,
                // 0x10), so this reruns all groups, including the one-time listener and label
                // setup.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable id 3 is the item and id 4 the view model; any other id returns false so the
        // caller knows it was not taken, while a value of the wrong type fails the cast.
        if (3 == variableId) {
            setItem((com.milevo.toastcambiz.activity.main.shop.model.ShopAIChart) variable);
        }
        else if (4 == variableId) {
            setViewModel((com.milevo.toastcambiz.activity.main.shop.ShopDetailViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItem(@Nullable com.milevo.toastcambiz.activity.main.shop.model.ShopAIChart Item) {
        this.mItem = Item;
        synchronized(this) {
            // 0x4 is part of mask 0x14 only, so a new item re-reads chart data and axes without
            // touching loading or hourly state.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }
    public void setViewModel(@Nullable com.milevo.toastcambiz.activity.main.shop.ShopDetailViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x8 is part of 0x19 and 0x1a but not 0x14, so a new view model re-registers both
            // LiveData observers and restyles without re-reading the item.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateLiveDataRegistration; returning true tells the
        // base class a rebind is needed.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelLoading((MutableLiveData<Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelIsHourly((MutableLiveData<Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelLoading(MutableLiveData<Boolean> ViewModelLoading, int fieldId) {
        // fieldId 0 is a change of the LiveData value itself; bit 0x1 falls only in mask 0x19, so
        // only the container visibility is recomputed.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsHourly(MutableLiveData<Boolean> ViewModelIsHourly, int fieldId) {
        // Bit 0x2 falls only in mask 0x1a, so only chart visibility and button styling are
        // recomputed.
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
        // Taking and zeroing the flags under the same lock as the setters means a change arriving
        // mid-pass sets fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Working on local copies keeps this pass consistent even if setItem or setViewModel run
        // meanwhile.
        com.milevo.toastcambiz.activity.main.shop.model.ShopAIChart item = mItem;
        com.milevo.toastcambiz.activity.main.shop.ShopDetailViewModel viewModel = mViewModel;
        int viewModelLoadingVARIABLEGONEVISIBLEViewModelLoadingViewGONEViewVISIBLE = 0;
        List<java.lang.String> valuesnull = null;
        com.milevo.toastcambiz.widget.Chart.Axis xAxis = null;
        com.milevo.toastcambiz.widget.Chart.Axis yAxis = null;
        LiveData<java.lang.Boolean> viewModelIsHourly = null;
        android.graphics.drawable.Drawable mboundView5AndroidDrawableBtnGrayRound2dpLeftFilmboundView5AndroidDrawableBtnGrayRound2dpLeft = null;
        LiveData<java.lang.Boolean> viewModelLoading = null;
        int mboundView5AndroidColorWhitemboundView5AndroidColorLightGray = 0;
        AIChartItem data = null;
        android.graphics.drawable.Drawable mboundView6AndroidDrawableBtnGrayRound2dpRightFilmboundView6AndroidDrawableBtnGrayRound2dpRight = null;
        int coreDataPointTypeHOURLYViewVISIBLEViewGONE = 0;
        int mboundView6AndroidColorWhitemboundView6AndroidColorLightGray = 0;
        int viewModelIsHourlyViewGoneViewVisible = 0;

        // This runs for a new item (0x4) or a full bind (0x10).
        if ((dirtyFlags & 0x14L) != 0) {

                    // read item.data
                    data = item != null ? item.getData() : null;

                    // A null item or null data leaves values and both axes null, and those nulls
                    // are still handed to both charts below.
                    if(data != null) {
                        // read data.values
                        valuesnull = data.getValues();
                        // read yAxis
                        yAxis = data.getYAxis();
                        // read xAxis
                        xAxis = data.getXAxis();
                    }
        }
        // The outer mask 0x1b is the union of 0x19 and 0x1a.
        if ((dirtyFlags & 0x1bL) != 0) {
            if ((dirtyFlags & 0x19L) != 0) {

                    // read viewModel.loading
                    viewModelLoading = viewModel != null ? viewModel.getLoading() : null;
                    // Slot 0 now follows this LiveData in place of whatever it observed before, so
                    // later value changes arrive through onChangeViewModelLoading.
                    updateLiveDataRegistration(0, viewModelLoading);
                    // safeUnbox maps a null view model, LiveData or value to false, so the
                    // container stays visible until loading is explicitly true.
                    boolean loading = ViewDataBinding.safeUnbox(viewModelLoading != null ? viewModelLoading.getValue() : null);
                    if ((dirtyFlags & 0x19L) != 0) {
                        if (loading) {
                            dirtyFlags |= 0x40L;
                        }
                        else {
                            dirtyFlags |= 0x20L;
                        }
                    }
                    // read (viewModel.loading) ? (View.GONE) : (View.VISIBLE)
                    viewModelLoadingVARIABLEGONEVISIBLEViewModelLoadingViewGONEViewVISIBLE = ((loading) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }
            if ((dirtyFlags & 0x1aL) != 0) {

                    // read viewModel.isHourly
                    viewModelIsHourly = viewModel != null ? viewModel.isHourly() : null;
                    updateLiveDataRegistration(1, viewModelIsHourly);
                    // As with loading, a missing value reads as false, which means bar chart
                    // visible and right button filled.
                    boolean isHourly = ViewDataBinding.safeUnbox(viewModelIsHourly != null ? viewModelIsHourly.getValue() : null);
                    if ((dirtyFlags & 0x1aL) != 0) {
                        if (isHourly) {
                            dirtyFlags |= 0x1000L | 0x10000L | 0x40000L;
                        }
                        else {
                            dirtyFlags |= 0x800L | 0x8000L | 0x20000L;
                        }
                    }
                    // left button is filled while hourly is selected
                    mboundView5AndroidDrawableBtnGrayRound2dpLeftFilmboundView5AndroidDrawableBtnGrayRound2dpLeft = AppCompatResources.getDrawable(this.mboundView5.getContext(), isHourly ? R.drawable.btn_gray_round_2dp_left_fill : R.drawable.btn_gray_round_2dp_left);
                    // notHourly drives the right button and the line chart, so the two buttons and
                    // the two charts are always in opposite states.
                    boolean notHourly = !isHourly;
                    mboundView5AndroidColorWhitemboundView5AndroidColorLightGray = isHourly ? getColorFromResource(mboundView5, android.R.color.white) : getColorFromResource(mboundView5, R.color.lightGray);
                    // read (viewModel.isHourly) ? (View.GONE) : (View.VISIBLE)
                    viewModelIsHourlyViewGoneViewVisible = ((isHourly) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                    if ((dirtyFlags & 0x1aL) != 0) {
                        if (notHourly) {
                            dirtyFlags |= 0x100L | 0x400L | 0x4000L;
                        }
                        else {
                            dirtyFlags |= 0x80L | 0x200L | 0x2000L;
                        }
                    }
                    // right button is filled while hourly is not selected
                    mboundView6AndroidColorWhitemboundView6AndroidColorLightGray = notHourly ? getColorFromResource(mboundView6, android.R.color.white) : getColorFromResource(mboundView6, R.color.lightGray);
                    mboundView6AndroidDrawableBtnGrayRound2dpRightFilmboundView6AndroidDrawableBtnGrayRound2dpRight = AppCompatResources.getDrawable(this.mboundView6.getContext(), notHourly ? R.drawable.btn_gray_round_2dp_right_fill : R.drawable.btn_gray_round_2dp_right);
                    // read (!viewModel.isHourly) ? (View.GONE) : (View.VISIBLE)
                    coreDataPointTypeHOURLYViewVISIBLEViewGONE = ((notHourly) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }
        }
        // Only invalidateAll sets 0x10, so listeners and fixed axis labels are applied on the
        // first pass and after any invalidateAll call.
        if ((dirtyFlags & 0x10L) != 0) {

            this.chartLayout.setOnClickListener(mCallback235);
            // The two charts use different x-axis label strings but share the same y-axis label.
            ChartBindings.bindXAxisLabel(this.mboundView2, this.mboundView2.getResources().getString(R.string.msg_hour_per_2));
            ChartBindings.bindYAxisLabel(this.mboundView2, this.mboundView2.getResources().getString(R.string.msg_people));
            ChartBindings.bindXAxisLabel(this.mboundView3, this.mboundView3.getResources().getString(R.string.msg_hour_per));
            ChartBindings.bindYAxisLabel(this.mboundView3, this.mboundView3.getResources().getString(R.string.msg_people));
            this.mboundView5.setOnClickListener(mCallback236);
            this.mboundView6.setOnClickListener(mCallback237);
        }
        // Every value applied here was computed above under the same 0x1a mask, so none of them is
        // still at its zero default.
        if ((dirtyFlags & 0x1aL) != 0) {

            this.mboundView2.setVisibility(coreDataPointTypeHOURLYViewVISIBLEViewGONE);
            this.mboundView3.setVisibility(viewModelIsHourlyViewGoneViewVisible);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView5, mboundView5AndroidDrawableBtnGrayRound2dpLeftFilmboundView5AndroidDrawableBtnGrayRound2dpLeft);
            this.mboundView5.setTextColor(mboundView5AndroidColorWhitemboundView5AndroidColorLightGray);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView6, mboundView6AndroidDrawableBtnGrayRound2dpRightFilmboundView6AndroidDrawableBtnGrayRound2dpRight);
            this.mboundView6.setTextColor(mboundView6AndroidColorWhitemboundView6AndroidColorLightGray);
        }
        // Both charts receive the same values and axes, so switching between hourly and non-hourly
        // only changes visibility and needs no new data.
        if ((dirtyFlags & 0x14L) != 0) {

            ChartBindings.bindData(this.mboundView2, valuesnull);
            ChartBindings.bindXAxis(this.mboundView2, xAxis);
            ChartBindings.bindYAxis(this.mboundView2, yAxis);
            ChartBindings.bindData(this.mboundView3, valuesnull);
            ChartBindings.bindXAxis(this.mboundView3, xAxis);
            ChartBindings.bindYAxis(this.mboundView3, yAxis);
        }
        // The value applied here was computed under the same 0x19 mask.
        if ((dirtyFlags & 0x19L) != 0) {

            this.mboundView4.setVisibility(viewModelLoadingVARIABLEGONEVISIBLEViewModelLoadingViewGONEViewVISIBLE);
        }
    }

    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // sourceId is the id given to each ClickListener in the constructor; every case returns
        // without effect while no view model is set.
        switch(sourceId) {
            case 1: {
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel != null
                com.milevo.toastcambiz.activity.main.shop.ShopDetailViewModel viewModel = mViewModel;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    // Chart area tap (id 1).
                    viewModel.onChartClick();
                }
                break;
            }
            case 2: {
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel != null
                com.milevo.toastcambiz.activity.main.shop.ShopDetailViewModel viewModel = mViewModel;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    // Left button (id 2) requests hourly mode; any resulting change to isHourly
                    // reaches this binding through observation slot 1.
                    viewModel.setHourlyMode(true);
                }
                break;
            }
            case 3: {
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel != null
                com.milevo.toastcambiz.activity.main.shop.ShopDetailViewModel viewModel = mViewModel;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    // Right button (id 3) requests non-hourly mode.
                    viewModel.setHourlyMode(false);
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.loading
        flag 1 (0x2L): viewModel.isHourly
        flag 2 (0x4L): item
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): null
    flag mapping end*/
}
