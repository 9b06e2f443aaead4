/*
 * Binds the AI chart screen's layout to an AIChartViewModel. It watches five LiveData values on
 * the view model (an end-day flag, a today flag, a count summary, a date string and a weekly flag)
 * and copies them into the arrow icons, texts and click states. Each LiveData change, view model
 * swap or full refresh sets a bit in mDirtyFlags. executeBindings then takes and clears those bits
 * under the lock and re-reads only the values whose masks match. Taps on five views arrive through
 * ClickListener objects tagged with source ids 1 to 5, and _internalCallbackOnClick routes them
 * either to finishing the Activity or to view model actions.
 */
package com.milevo.toastcambiz.databinding;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.lifecycle.LiveData;

import com.milevo.toastcambiz.R;
import com.milevo.toastcambiz.activity.ai.chart.AIChartViewModel;
import com.milevo.toastcambiz.api.model.AICountSummary;
import com.milevo.toastcambiz.callback.ClickListener;

import androidx.appcompat.content.res.AppCompatResources;

import java.text.SimpleDateFormat;

public class ActivityAiChartBindingImpl extends ActivityAiChartBinding implements ClickListener.Callback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps the toolbar and view pager resource ids to slots 11 and 12 of the 13-slot array that
     * mapBindings fills. Neither view receives a bound value in this class; both are only passed
     * on to the base class.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.ly_toolbar, 11);
        sViewsWithIds.put(R.id.viewPager, 12);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * Views without a public name are kept under their slot number. Slots 1 and 6 are clickable
     * images, 10 shows the range text and also opens the date change, 2, 4 and 5 show summary
     * texts, and 3 holds a fixed label.
     */
    @NonNull
    private final android.widget.ImageView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView10;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    private final android.widget.TextView mboundView5;
    @NonNull
    private final android.widget.ImageView mboundView6;
    // listeners
    @NonNull
    private final View.OnClickListener mCallback87;
    /**
     * Each listener carries a source id: mCallback85 is 1 (back), mCallback86 is 2 (scale toggle),
     * mCallback87 is 3 (previous), mCallback88 is 4 (next) and mCallback89 is 5 (date change). The
     * id, not the field name, selects the branch in _internalCallbackOnClick.
     */
    @NonNull
    private final View.OnClickListener mCallback86;
    @NonNull
    private final View.OnClickListener mCallback88;
    @NonNull
    private final View.OnClickListener mCallback89;
    @NonNull
    private final View.OnClickListener mCallback85;

    /**
     * Collects the 13 binding slots of the inflated view tree with mapBindings and hands the array
     * to the private constructor.
     */
    public ActivityAiChartBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private ActivityAiChartBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 5 as the local field count, one slot per observed LiveData, matching ids 0 to 4
        // used by updateLiveDataRegistration and onFieldChange. The remaining arguments are the
        // views the base class exposes, including the toolbar from slot 11 and the view pager from
        // slot 12.
        super(bindingComponent, root, 5
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.FrameLayout) bindings[11]
            , (android.widget.TextView) bindings[8]
            , (androidx.viewpager.widget.ViewPager) bindings[12]
            );
        // Each captured view has its tag reset to null, and then the root is tagged so the binding
        // can later be found from its root view.
        this.ivNext.setTag(null);
        this.ivPrev.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView10 = (android.widget.TextView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.ImageView) bindings[6];
        this.mboundView6.setTag(null);
        this.tvDate.setTag(null);
        setRootTag(root);
        // listeners
        mCallback87 = new ClickListener(this, 3);
        mCallback86 = new ClickListener(this, 2);
        mCallback88 = new ClickListener(this, 4);
        mCallback89 = new ClickListener(this, 5);
        mCallback85 = new ClickListener(this, 1);
        // Schedules the first binding pass with every view marked for setting.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Replaces the flags rather than ORing them, setting 0x40. That bit is part of every mask
        // in executeBindings, so the next pass re-reads all values and also attaches the click
        // listeners and the fixed label, which only 0x40 covers.
        synchronized(this) {
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // A set bit means a change was recorded that executeBindings has not yet consumed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 4 is accepted, the same id passed to notifyPropertyChanged for the view
        // model; any other id returns false and changes nothing.
        if (4 == variableId) {
            setViewModel((com.milevo.toastcambiz.activity.ai.chart.AIChartViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.milevo.toastcambiz.activity.ai.chart.AIChartViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x20 is in every mask tested in executeBindings, so assigning a new or null view
            // model re-reads and re-registers all five LiveData slots.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration: 0 is isEndDay, 1 isToday,
        // 2 aiCountSummary, 3 dateString and 4 isWeekly. An unknown slot returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelIsEndDay((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelIsToday((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeViewModelAiCountSummary((androidx.lifecycle.MutableLiveData<com.milevo.toastcambiz.api.model.AICountSummary>) object, fieldId);
            case 3 :
                return onChangeViewModelDateString((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeViewModelIsWeekly((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelIsEndDay(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelIsEndDay, int fieldId) {
        // Only fieldId 0, a change of the LiveData value itself, sets the bit. All five handlers
        // follow this pattern, each with its own bit from 0x1 to 0x10.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsToday(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelIsToday, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelAiCountSummary(androidx.lifecycle.MutableLiveData<com.milevo.toastcambiz.api.model.AICountSummary> ViewModelAiCountSummary, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelDateString(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelDateString, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsWeekly(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelIsWeekly, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Snapshots and clears the flags in one locked step, so changes that arrive while views
        // are being set are kept for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        AIChartViewModel viewModel = mViewModel;
        Drawable prevDrawable;
        String rangeText;
        String dateString;
        boolean prevEnabled;
        Drawable nextDrawable;
        boolean summaryMissing;
        AICountSummary countSummary;
        boolean nextEnabled;

        // 0x7f covers all seven tracked bits. Each LiveData below is read when its own bit, 0x20
        // (view model) or 0x40 (full refresh) is set: isEndDay uses 0x61, isToday 0x62, the
        // summary 0x64, the date 0x68 and weekly 0x70. For example, a change to isToday alone sets
        // 0x2, which matches only 0x62, so only the next arrow is rebound.
        if ((dirtyFlags & 0x7fL) != 0) {
            // Starts as true and is cleared only when the summary LiveData holds a value; if the
            // summary is not re-read, it is reset to false.
            summaryMissing = true;
            if ((dirtyFlags & 0x61L) != 0) {
                // read viewModel.isEndDay
                LiveData viewModelIsEndDay = viewModel != null ? viewModel.getIsEndDay() : null;
                // Registering under slot 0 makes later changes of this LiveData reach
                // onFieldChange with localFieldId 0; with no view model, null is registered.
                updateLiveDataRegistration(0, viewModelIsEndDay);
                // safeUnbox turns a missing LiveData or null value into false, so with no data the
                // previous arrow is enabled and shows the normal drawable.
                boolean isEndDay = ViewDataBinding.safeUnbox(viewModelIsEndDay != null ? (Boolean) viewModelIsEndDay.getValue() : null);
                // Bits from 0x80 upward are set only on the local copy. Of them, only 0x80, 0x800
                // and 0x2000 are tested later, to decide which summary texts are built.
                dirtyFlags |= isEndDay ? 0x400L : 0x200L;
                Context context = ivPrev.getContext();
                prevDrawable = isEndDay ? AppCompatResources.getDrawable(context, R.drawable.btn_date_arrow_normal_dis)
                        : AppCompatResources.getDrawable(context, R.drawable.btn_date_arrow_normal);
                // Feeds the clickable argument of setOnClick: on the end day the previous arrow
                // shows the disabled drawable and cannot be tapped.
                prevEnabled = !isEndDay;
            } else {
                prevEnabled = false;
                prevDrawable = null;
            }
            if ((dirtyFlags & 0x62L) != 0) {
                // read viewModel.isToday
                LiveData viewModelIsToday = viewModel != null ? viewModel.getIsToday() : null;
                updateLiveDataRegistration(1, viewModelIsToday);
                boolean isToday = ViewDataBinding.safeUnbox(viewModelIsToday != null ? (Boolean) viewModelIsToday.getValue() : null);
                dirtyFlags |= isToday ? 0x10000L : 0x8000L;
                // Mirrors the previous arrow: isToday true gives the disabled drawable and
                // nextEnabled false.
                nextEnabled = !isToday;
                nextDrawable = isToday ? AppCompatResources.getDrawable(ivNext.getContext(), R.drawable.btn_date_arrow_normal_dis)
                        : AppCompatResources.getDrawable(ivNext.getContext(), R.drawable.btn_date_arrow_normal);
            } else {
                nextDrawable = null;
                nextEnabled = false;
            }
            if ((dirtyFlags & 0x64L) != 0) {
                // read viewModel.aiCountSummary
                LiveData viewModelAiCountSummary = viewModel != null ? viewModel.getAiCountSummary() : null;
                updateLiveDataRegistration(2, viewModelAiCountSummary);
                countSummary = viewModelAiCountSummary != null ? (AICountSummary) viewModelAiCountSummary.getValue() : null;
                // A non-null summary clears summaryMissing and sets 0x80, 0x800 and 0x2000, so the
                // real table, people and update texts are built; otherwise 0x100, 0x1000 and
                // 0x4000 are set and placeholders apply.
                if (countSummary != null) {
                    summaryMissing = false;
                }
                if (summaryMissing) {
                        dirtyFlags |= 0x100L;
                        dirtyFlags |= 0x1000L;
                        dirtyFlags |= 0x4000L;
                }
                else {
                        dirtyFlags |= 0x80L;
                        dirtyFlags |= 0x800L;
                        dirtyFlags |= 0x2000L;
                }
            } else {
                // When the summary group is not refreshed, its texts are nulled further down and
                // its three views are left untouched.
                countSummary = null;
                summaryMissing = false;
            }
            if ((dirtyFlags & 0x68L) != 0) {
                // read viewModel.dateString
                LiveData viewModelDateString = viewModel != null ? viewModel.getDateString() : null;
                updateLiveDataRegistration(3, viewModelDateString);
                dateString = viewModelDateString != null ? (String) viewModelDateString.getValue() : null;
            } else {
                dateString = null;
            }
            if ((dirtyFlags & 0x70L) != 0) {
                // read viewModel.isWeekly
                LiveData viewModelIsWeekly = viewModel != null ? viewModel.getIsWeekly() : null;
                updateLiveDataRegistration(4, viewModelIsWeekly);
                boolean isWeekly = ViewDataBinding.safeUnbox(viewModelIsWeekly != null ? (Boolean) viewModelIsWeekly.getValue() : null);
                dirtyFlags |= isWeekly ? 0x40000L : 0x20000L;
                // Picks the week text when isWeekly is true and the day text otherwise, including
                // when the value is null.
                rangeText = mboundView10.getResources()
                        .getString(isWeekly ? R.string.msg_sensor_charts_range_week
                        : R.string.msg_sensor_charts_range_day);
            } else {
                rangeText = null;
            }
        } else {
            // No tracked bit is set, so every value stays empty and no view is updated.
            nextDrawable = null;
            prevDrawable = null;
            summaryMissing = false;
            nextEnabled = false;
            prevEnabled = false;
            countSummary = null;
            dateString = null;
            rangeText = null;
        }

        // read countSummary.tableCurrent + "/" + countSummary.tableTotal
        String tableText;
        // For example, tableCurrent "3" and tableTotal "10" give "3/10"; a null part is
        // concatenated as the text null.
        if ((dirtyFlags & 0x80L) != 0) {
            String tableCurrent;
            String tableTotal;
            if (countSummary != null) {
                tableCurrent = countSummary.getTableCurrent();
                tableTotal = countSummary.getTableTotal();
            } else {
                tableCurrent = null;
                tableTotal = null;
            }
            tableText = tableCurrent + "/" + tableTotal;
        } else {
            tableText = null;
        }
        // read countSummary.peopleTotal
        String peopleText = (dirtyFlags & 0x800L) != 0 && countSummary != null ? countSummary.getPeopleTotal() : null;
        // read '(' + viewModel.timeFormat.format(countSummary.getUpdateDate()) + ')'
        String updateText;
        if ((dirtyFlags & 0x2000L) != 0) {
            // A missing summary would use 0 as the date. The date goes to SimpleDateFormat as a
            // Long, which DateFormat.format reads as epoch milliseconds, and the result is wrapped
            // in parentheses; without a format the text between them is null.
            long updateDate = countSummary != null ? countSummary.getUpdateDate() : 0L;
            SimpleDateFormat timeFormat = viewModel != null ? viewModel.getTimeFormat() : null;
            updateText = "(" + (timeFormat != null ? timeFormat.format(Long.valueOf(updateDate)) : null) + ")";
        } else {
            updateText = null;
        }
        // without a summary the placeholders are shown
        if ((dirtyFlags & 0x64L) != 0) {
            // Without a summary, placeholders replace the texts: "-/-" for the table, "-" for
            // people and an empty update time.
            if (summaryMissing) {
                tableText = "-/-";
                peopleText = "-";
                updateText = "";
            }
        } else {
            // Outside the summary group the texts are nulled, matching the skipped setText calls
            // below.
            updateText = null;
            tableText = null;
            peopleText = null;
        }

        if ((dirtyFlags & 0x62L) != 0) {
            // setOnClick attaches the listener and sets clickable from nextEnabled, so a disabled
            // arrow keeps its listener but ignores taps.
            ImageViewBindingAdapter.setImageDrawable(this.ivNext, nextDrawable);
            ViewBindingAdapter.setOnClick(this.ivNext, mCallback88, nextEnabled);
        }
        if ((dirtyFlags & 0x61L) != 0) {
            ImageViewBindingAdapter.setImageDrawable(this.ivPrev, prevDrawable);
            ViewBindingAdapter.setOnClick(this.ivPrev, mCallback87, prevEnabled);
        }
        if ((dirtyFlags & 0x40L) != 0) {
            // The click listeners and the slot 3 label (a comma, a space and a string resource) do
            // not depend on the view model, so they are set only on a full refresh.
            this.mboundView1.setOnClickListener(mCallback85);
            this.mboundView10.setOnClickListener(mCallback89);
            TextViewBindingAdapter.setText(this.mboundView3, ", " + mboundView3.getResources().getString(R.string.ai_setting_basic_7_1));
            this.mboundView6.setOnClickListener(mCallback86);
        }
        if ((dirtyFlags & 0x70L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView10, rangeText);
        }
        if ((dirtyFlags & 0x64L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView2, peopleText);
            TextViewBindingAdapter.setText(this.mboundView4, tableText);
            TextViewBindingAdapter.setText(this.mboundView5, updateText);
        }
        if ((dirtyFlags & 0x68L) != 0) {
            TextViewBindingAdapter.setText(this.tvDate, dateString);
        }
    }

    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // viewModel
        com.milevo.toastcambiz.activity.ai.chart.AIChartViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;

        // The case label is the source id given to each ClickListener in the constructor.
        switch(sourceId) {
            case 1: {
                // Id 1 closes the screen by finishing the Activity that hosts the root view.
                if ((Activity) getRoot().getContext() != null) {
                    ((Activity) getRoot().getContext()).finish();
                }
                break;
            }
            case 2: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                // Ids 2 to 5 forward to the view model only when one is set; with none bound, the
                // tap does nothing.
                if (viewModelJavaLangObjectNull) {
                    viewModel.toggleScaleButton();
                }
                break;
            }
            case 3: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.onPreviousClick();
                }
                break;
            }
            case 4: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.onNextClick();
                }
                break;
            }
            case 5: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.onDateChangeClick();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.isEndDay
        flag 1 (0x2L): viewModel.isToday
        flag 2 (0x4L): viewModel.aiCountSummary
        flag 3 (0x8L): viewModel.dateString
        flag 4 (0x10L): viewModel.isWeekly
        flag 5 (0x20L): viewModel
        flag 6 (0x40L): null
    flag mapping end*/
}
