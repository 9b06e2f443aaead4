/*
 * Keeps the views of the AI chart fragment layout in step with two view models. The fragment model
 * supplies a loading flag and a chart item, and the activity model supplies weekly and hourly
 * flags, all as LiveData. Setters and LiveData change callbacks only OR bits into mDirtyFlags and
 * request a rebind. executeBindings later takes and clears those bits under the lock, reads only
 * the values whose bits are set, and pushes them to a bar chart, a line chart, a progress bar and
 * a message text. Low bits name inputs (0x1 loading, 0x2 item, 0x4 isWeekly, 0x8 isHourly, 0x10
 * activity model, 0x20 fragment model, 0x40 full refresh); higher bits record which branch of a
 * condition was taken.
 */
package com.milevo.toastcambiz.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;

import com.milevo.toastcambiz.BR;
import com.milevo.toastcambiz.R;
import com.milevo.toastcambiz.activity.ai.chart.AIChartFragmentViewModel;
import com.milevo.toastcambiz.activity.ai.chart.AIChartViewModel;
import com.milevo.toastcambiz.activity.ai.chart.model.AIChartItem;
import com.milevo.toastcambiz.binding.ChartBindings;
import com.milevo.toastcambiz.widget.Chart;

import java.util.List;

public class FragmentAiChartBindingImpl extends FragmentAiChartBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Only ly_chart is collected by id alone: it lands in slot 5 of the mapped array and is
        // handed to the superclass as a FrameLayout, while slots 0 to 4 hold the views that carry
        // bound expressions.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ly_chart, 5);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final com.milevo.toastcambiz.widget.BarChart mboundView1;
    @NonNull
    private final com.milevo.toastcambiz.widget.LineChart mboundView2;
    @NonNull
    private final android.widget.ProgressBar mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;

    public FragmentAiChartBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Maps the six views under root into slots 0 to 5 and passes that array to the private
        // constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FragmentAiChartBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 is the number of LiveData slots used by updateLiveDataRegistration: 0 loading, 1
        // item, 2 isWeekly, 3 isHourly.
        super(bindingComponent, root, 4
            , (android.widget.FrameLayout) bindings[5]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the tag that mapBindings used to locate this view.
        this.mboundView0.setTag(null);
        this.mboundView1 = (com.milevo.toastcambiz.widget.BarChart) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (com.milevo.toastcambiz.widget.LineChart) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.ProgressBar) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        setRootTag(root);
        // Schedules the first full bind; bit 0x40 also triggers the fixed axis label setup at the
        // end of executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces rather than ORs the flags, so pending bits collapse into 0x40, which
                // every input mask used in executeBindings contains.
                mDirtyFlags = 0x40L;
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
        if (1 == variableId) {
            setActivityViewModel((com.milevo.toastcambiz.activity.ai.chart.AIChartViewModel) variable);
        }
        else if (4 == variableId) {
            setViewModel((com.milevo.toastcambiz.activity.ai.chart.AIChartFragmentViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setActivityViewModel(@Nullable com.milevo.toastcambiz.activity.ai.chart.AIChartViewModel ActivityViewModel) {
        this.mActivityViewModel = ActivityViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable com.milevo.toastcambiz.activity.ai.chart.AIChartFragmentViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelLoading((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelItem((androidx.lifecycle.MutableLiveData<com.milevo.toastcambiz.activity.ai.chart.model.AIChartItem>) object, fieldId);
            case 2 :
                return onChangeActivityViewModelIsWeekly((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangeActivityViewModelIsHourly((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    /**
     * A loading change marks 0x1, which rebinds the progress bar (0x61) and chart visibility
     * (0x7d) but not the chart data.
     */
    private boolean onChangeViewModelLoading(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelLoading, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * An item change marks 0x2, which lies only in mask 0x62, so it reloads chart values and axes
     * without touching visibility.
     */
    private boolean onChangeViewModelItem(androidx.lifecycle.MutableLiveData<com.milevo.toastcambiz.activity.ai.chart.model.AIChartItem> ViewModelItem, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * An isWeekly change marks 0x4, which is covered by 0x54 (label and message) and 0x7d
     * (visibility).
     */
    private boolean onChangeActivityViewModelIsWeekly(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ActivityViewModelIsWeekly, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * An isHourly change marks 0x8, which is covered only by the visibility mask 0x7d.
     */
    private boolean onChangeActivityViewModelIsHourly(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ActivityViewModelIsHourly, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and zeroing the flags inside the lock means a change arriving during this pass
        // sets fresh bits that are kept for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        AIChartViewModel activityViewModel = mActivityViewModel;
        AIChartFragmentViewModel viewModel = mViewModel;
        LiveData<Boolean> activityViewModelIsWeekly = null;
        Boolean activityViewModelIsWeeklyGetValue = null;
        boolean isWeekly = false;
        String chartMessage = null;
        String barChartXAxisLabel = null;

        // The weekly inputs are the activity model, its isWeekly LiveData, or a full refresh; a
        // null model or a null value unboxes to false.
        long weeklyDirtyFlags = dirtyFlags & 0x54L;
        if (weeklyDirtyFlags != 0) {
            if (activityViewModel != null) {
                // read activityViewModel.isWeekly
                activityViewModelIsWeekly = activityViewModel.isWeekly();
            }
            // Re-registers slot 2 on each such pass, so the observer follows whichever LiveData
            // the current activity model returns, including none.
            updateLiveDataRegistration(2, activityViewModelIsWeekly);
            if (activityViewModelIsWeekly != null) {
                // read activityViewModel.isWeekly.getValue()
                activityViewModelIsWeeklyGetValue = activityViewModelIsWeekly.getValue();
            }
            isWeekly = ViewDataBinding.safeUnbox(activityViewModelIsWeeklyGetValue);
            if (weeklyDirtyFlags != 0) {
                if (isWeekly) {
                        dirtyFlags |= 0x1000L;
                        dirtyFlags |= 0x100000L;
                }
                else {
                        dirtyFlags |= 0x800L;
                        dirtyFlags |= 0x80000L;
                }
            }
            // When isWeekly is true, the message uses ai_chart_daily_message and the bar chart
            // x-axis label is empty; otherwise the message uses ai_chart_weekly_message and the
            // label is msg_hour_per.
            chartMessage = mboundView4.getResources().getString(isWeekly ? R.string.ai_chart_daily_message : R.string.ai_chart_weekly_message);
            barChartXAxisLabel = isWeekly ? "" : mboundView1.getResources().getString(R.string.msg_hour_per);
        }

        boolean viewModelLoadingGetValue = false;
        int progressVisibility = 0;
        Chart.Axis viewModelItemNullableXAxis = null;
        List<String> viewModelItemNullableValues = null;
        Chart.Axis viewModelItemNullableYAxis = null;
        // 0x7f is any input bit; within it, 0x7d (every input except item) needs the loading flag,
        // and 0x62 needs the chart item.
        if ((dirtyFlags & 0x7fL) != 0) {
            long loadingDirtyFlags = dirtyFlags & 0x7dL;
            if (loadingDirtyFlags != 0) {
                LiveData<Boolean> viewModelLoading = null;
                if (viewModel != null) {
                    // read viewModel.loading
                    viewModelLoading = viewModel.getLoading();
                }
                updateLiveDataRegistration(0, viewModelLoading);
                // read viewModel.loading.getValue()
                viewModelLoadingGetValue = ViewDataBinding.safeUnbox(viewModelLoading != null ? viewModelLoading.getValue() : null);
                if (loadingDirtyFlags != 0) {
                    if (viewModelLoadingGetValue) {
                            dirtyFlags |= 0x100L;
                            dirtyFlags |= 0x4000L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                            dirtyFlags |= 0x2000L;
                    }
                }
                // Records which loading branch was taken: 0x40000 when loading, 0x20000 when not.
                if ((dirtyFlags & 0x61L) != 0) {
                    dirtyFlags |= viewModelLoadingGetValue ? 0x40000L : 0x20000L;
                }
                // the progress bar is shown only while loading
                if ((dirtyFlags & 0x61L) != 0 && !viewModelLoadingGetValue) {
                    progressVisibility = View.GONE;
                }
                else {
                    progressVisibility = View.VISIBLE;
                }
            }
            if ((dirtyFlags & 0x62L) != 0) {
                LiveData<AIChartItem> viewModelItem = null;
                if (viewModel != null) {
                    // read viewModel.item
                    viewModelItem = viewModel.getItem();
                }
                updateLiveDataRegistration(1, viewModelItem);
                // read viewModel.item.getValue()
                AIChartItem viewModelItemNullable = viewModelItem != null ? viewModelItem.getValue() : null;
                // With no model, no LiveData or a null item, the values and axes stay null and are
                // still passed to both charts below.
                if (viewModelItemNullable != null) {
                    viewModelItemNullableValues = viewModelItemNullable.getValues();
                    viewModelItemNullableYAxis = viewModelItemNullable.getYAxis();
                    viewModelItemNullableXAxis = viewModelItemNullable.getXAxis();
                }
            }
        }

        boolean notWeekly = false;
        // Runs when the not-loading branch (0x80 or 0x2000) was taken and rereads isWeekly; this
        // supplies isWeekly when the weekly section above was skipped, for example after a
        // loading-only change, where dirtyFlags holds just 0x1.
        if ((dirtyFlags & 0x2080L) != 0) {
            if (activityViewModel != null) {
                // read activityViewModel.isWeekly
                activityViewModelIsWeekly = activityViewModel.isWeekly();
            }
            updateLiveDataRegistration(2, activityViewModelIsWeekly);
            // Falls back to the earlier value only when there is no LiveData, in which case that
            // value is also null, so the result is false.
            isWeekly = ViewDataBinding.safeUnbox(activityViewModelIsWeekly != null ? activityViewModelIsWeekly.getValue() : activityViewModelIsWeeklyGetValue);
            if ((dirtyFlags & 0x54L) != 0) {
                if (isWeekly) {
                        dirtyFlags |= 0x1000L;
                        dirtyFlags |= 0x100000L;
                }
                else {
                        dirtyFlags |= 0x800L;
                        dirtyFlags |= 0x80000L;
                }
            }
            // notWeekly is set only on the not-loading path; its branch bit 0x400000 later decides
            // whether isHourly must be read.
            long notLoadingDirtyFlags = dirtyFlags & 0x80L;
            if (notLoadingDirtyFlags != 0) {
                notWeekly = !isWeekly;
                if (notLoadingDirtyFlags != 0) {
                    if (notWeekly) {
                            dirtyFlags |= 0x400000L;
                    }
                    else {
                            dirtyFlags |= 0x200000L;
                    }
                }
            }
        }

        boolean loadingOrWeekly = false;
        // loadingOrWeekly is the part of the line chart's hide condition that does not involve
        // isHourly; bit 0x800000 marks it false.
        long visibilityDirtyFlags = dirtyFlags & 0x7dL;
        if (visibilityDirtyFlags != 0) {
            loadingOrWeekly = viewModelLoadingGetValue || isWeekly;
            if (visibilityDirtyFlags != 0) {
                dirtyFlags |= loadingOrWeekly ? 0x1000000L : 0x800000L;
            }
        }

        boolean isHourly = false;
        boolean notWeeklyAndNotHourly = false;
        // isHourly is read only when not loading and not weekly (0x400000) or when loadingOrWeekly
        // is false (0x800000); otherwise it stays false, which changes no result because the line
        // chart is already hidden and notWeeklyAndNotHourly is forced false.
        if ((dirtyFlags & 0xc00000L) != 0) {
            LiveData<Boolean> activityViewModelIsHourly = null;
            if (activityViewModel != null) {
                // read activityViewModel.isHourly
                activityViewModelIsHourly = activityViewModel.isHourly();
            }
            updateLiveDataRegistration(3, activityViewModelIsHourly);
            // read activityViewModel.isHourly.getValue()
            isHourly = ViewDataBinding.safeUnbox(activityViewModelIsHourly != null ? activityViewModelIsHourly.getValue() : null);
            if ((dirtyFlags & 0x400000L) != 0) {
                notWeeklyAndNotHourly = !isHourly;
            }
        }
        // Forces false unless the not-loading branch ran with isWeekly false, so
        // notWeeklyAndNotHourly is true only when not loading, not weekly and not hourly.
        if ((dirtyFlags & 0x80L) == 0 || !notWeekly) {
            notWeeklyAndNotHourly = false;
        }

        int lineChartVisibility = 0;
        long lineChartDirtyFlags = dirtyFlags & 0x7dL;
        if (lineChartDirtyFlags != 0) {
            // Example: not loading, not weekly and hourly false give hideLineChart false, so the
            // line chart shows; with hourly true it is hidden.
            boolean hideLineChart = loadingOrWeekly || isHourly;
            if (lineChartDirtyFlags != 0) {
                dirtyFlags |= hideLineChart ? 0x400L : 0x200L;
            }
            lineChartVisibility = hideLineChart ? View.GONE : View.VISIBLE;
        }

        int barChartVisibility = 0;
        long barChartDirtyFlags = dirtyFlags & 0x7dL;
        if (barChartDirtyFlags != 0) {
            // When not loading, weekly or hourly shows the bar chart, and neither hides it in
            // favour of the line chart; loading hides both charts.
            boolean hideBarChart = viewModelLoadingGetValue || notWeeklyAndNotHourly;
            if (barChartDirtyFlags != 0) {
                dirtyFlags |= hideBarChart ? 0x10000L : 0x8000L;
            }
            barChartVisibility = hideBarChart ? View.GONE : View.VISIBLE;
        }

        if ((dirtyFlags & 0x7dL) != 0) {
            this.mboundView1.setVisibility(barChartVisibility);
            this.mboundView2.setVisibility(lineChartVisibility);
        }
        // Both charts receive the same values and axes; only their axis labels differ.
        if ((dirtyFlags & 0x62L) != 0) {
            ChartBindings.bindData(this.mboundView1, viewModelItemNullableValues);
            ChartBindings.bindXAxis(this.mboundView1, viewModelItemNullableXAxis);
            ChartBindings.bindYAxis(this.mboundView1, viewModelItemNullableYAxis);
            ChartBindings.bindData(this.mboundView2, viewModelItemNullableValues);
            ChartBindings.bindXAxis(this.mboundView2, viewModelItemNullableXAxis);
            ChartBindings.bindYAxis(this.mboundView2, viewModelItemNullableYAxis);
        }
        // The bar chart x-axis label and the message change only with the weekly inputs.
        if ((dirtyFlags & 0x54L) != 0) {
            ChartBindings.bindXAxisLabel(this.mboundView1, barChartXAxisLabel);
            TextViewBindingAdapter.setText(this.mboundView4, chartMessage);
        }
        // These labels depend on no variable, so they are set only on a full refresh.
        if ((dirtyFlags & 0x40L) != 0) {
            ChartBindings.bindYAxisLabel(this.mboundView1, this.mboundView1.getResources().getString(R.string.msg_people));
            ChartBindings.bindXAxisLabel(this.mboundView2, this.mboundView2.getResources().getString(R.string.msg_hour_per));
            ChartBindings.bindYAxisLabel(this.mboundView2, this.mboundView2.getResources().getString(R.string.msg_people));
        }
        if ((dirtyFlags & 0x61L) != 0) {
            this.mboundView3.setVisibility(progressVisibility);
        }
    }
    /**
     * Starts with every bit set; the constructor's invalidateAll replaces this with 0x40 before
     * the first pass.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
