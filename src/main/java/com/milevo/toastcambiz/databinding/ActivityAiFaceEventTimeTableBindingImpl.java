/*
 * Binds the layout's views to an AiFaceEventTimeTableViewModel. It shows the selected date as
 * formatted text, dims and disables the next-day arrow and recolors a text view while the view
 * model reports today, and turns five clicks into close, refresh, previous-day, next-day and today
 * actions. Each change sets a bit in mDirtyFlags: 0x1 for isToday, 0x2 for selectedDate, 0x4 for a
 * new view model and 0x8 for a full invalidation. requestRebind later leads to executeBindings,
 * which reads and clears those bits and updates only the views whose inputs changed. The two
 * LiveData values are observed in local field slots 0 and 1, and their changes come back through
 * onFieldChange.
 */
package com.milevo.toastcambiz.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.milevo.toastcambiz.R;
import com.milevo.toastcambiz.callback.ClickListener;

import androidx.appcompat.content.res.AppCompatResources;

public class ActivityAiFaceEventTimeTableBindingImpl extends ActivityAiFaceEventTimeTableBinding implements ClickListener.Callback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The layout has no included layouts. sViewsWithIds lists views that are found by id
        // instead of by binding tag; here it places the ViewPager2 into slot 7 of the bindings
        // array.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.viewPager, 7);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView1;
    @NonNull
    private final android.widget.ImageView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView6;
    // listeners
    private final android.view.View.OnClickListener nextDayListener;
    private final android.view.View.OnClickListener refreshListener;
    private final android.view.View.OnClickListener todayListener;
    private final android.view.View.OnClickListener prevDayListener;
    private final android.view.View.OnClickListener closeListener;

    public ActivityAiFaceEventTimeTableBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root hierarchy into an array of 8 slots, indexes 0 to 6 for tagged
        // views and 7 for the view pager, and the private constructor then unpacks that array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ActivityAiFaceEventTimeTableBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observable local field slots: slot 0 for isToday and slot 1 for
        // selectedDate, matching the cases in onFieldChange. Slots 5, 3, 4 and 7 become the
        // inherited ivNext, ivPrev, tvDate and viewPager fields.
        super(bindingComponent, root, 2
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (androidx.viewpager2.widget.ViewPager2) bindings[7]
            );
        // Each view's tag is cleared once its slot has been resolved, which leaves the tag free
        // for other uses.
        this.ivNext.setTag(null);
        this.ivPrev.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.ImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.tvDate.setTag(null);
        // setRootTag links the root to this binding, so a later DataBindingUtil lookup on the root
        // returns it. The five ClickListeners below carry source ids that _internalCallbackOnClick
        // switches on: 1 close, 2 refresh, 3 previous day, 4 next day, 5 today.
        setRootTag(root);
        // listeners
        nextDayListener = new ClickListener(this, 4);
        refreshListener = new ClickListener(this, 2);
        todayListener = new ClickListener(this, 5);
        prevDayListener = new ClickListener(this, 3);
        closeListener = new ClickListener(this, 1);
        // This runs after the listeners are created because the 0x8 pass of executeBindings
        // attaches them, and at that point they must not be null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning instead of OR-ing replaces the initial all-ones value with the single
                // full-invalidate bit 0x8. That bit falls inside every mask in executeBindings
                // (0xe, 0xd and 0x8), so every view is refreshed.
                mDirtyFlags = 8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including one left by a change that arrived after the
            // last executeBindings pass.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable id 4 is the only one this binding accepts, and it is the same id that
        // setViewModel notifies. Any other id returns false, so the caller knows the value was not
        // applied.
        if (4 == variableId) {
            setViewModel((com.milevo.toastcambiz.activity.ai.face.event.time_table.AiFaceEventTimeTableViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable com.milevo.toastcambiz.activity.ai.face.event.time_table.AiFaceEventTimeTableViewModel ViewModel) {
        // The field is assigned before bit 0x4 is set, so the rebind that follows reads the new
        // view model. 0x4 lies in both the 0xe and the 0xd masks, so the date text, arrow state
        // and color are all recomputed.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot numbers match the updateLiveDataRegistration calls in executeBindings: 0
                // for isToday and 1 for selectedDate.
                return onChangeViewModelIsToday((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelTimestamp((androidx.lifecycle.MutableLiveData<java.lang.Long>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelIsToday(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelIsToday, int fieldId) {
        // Only fieldId 0, the whole-value change that a LiveData observer reports, sets the
        // isToday bit and asks for a rebind. Any other id returns false and is ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTimestamp(androidx.lifecycle.MutableLiveData<java.lang.Long> ViewModelTimestamp, int fieldId) {
        // selectedDate follows the same rule with bit 0x2. That bit reaches only the date-text
        // branch (0xe), not the arrow and color branch (0xd).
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
        synchronized(this) {
            // The flags are copied and cleared under the lock. A change that arrives mid-pass then
            // sets its bit again and schedules another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelIsToday = null;
        androidx.lifecycle.MutableLiveData<java.lang.Long> viewModelTimestamp = null;
        java.lang.String viewModelSelectedDateText = null;
        java.lang.Boolean viewModelIsTodayBoxed = null;
        boolean viewModelIsTodayGetValue = false;
        boolean viewModelIsTodayNot = false;
        int colorFromResourceNColCol6ColorCol8ViewModelIsTodayViewModelIsTodayCol8ColCol6 = 0;
        android.graphics.drawable.Drawable viewModelIsTodayDrawable = null;
        java.text.SimpleDateFormat viewModelDateFormat = null;
        // The view model is read once into a local, so every read in this pass uses the same
        // instance even if setViewModel runs meanwhile.
        com.milevo.toastcambiz.activity.ai.face.event.time_table.AiFaceEventTimeTableViewModel viewModel = mViewModel;
        java.lang.Long viewModelSelectedDateGetValue = null;

        // 0xe covers selectedDate (0x2), a new view model (0x4) and full invalidation (0x8).
        // Example: a selectedDate change leaves dirtyFlags at 0x2, and 0x2 & 0xd is 0, so only
        // this branch and the tvDate update run while the isToday branch is skipped.
        if ((dirtyFlags & 0xeL) != 0) {



                if (viewModel != null) {
                    // read viewModel.selectedDate
                    viewModelTimestamp = viewModel.getSelectedDate();
                    // read viewModel.dateFormat
                    viewModelDateFormat = viewModel.getDateFormat();
                }
                // Re-registering on every pass keeps slot 1 observing whichever LiveData the
                // current view model returns. With no view model, null is passed, which drops the
                // observer.
                updateLiveDataRegistration(1, viewModelTimestamp);


                if (viewModelTimestamp != null) {
                    // read viewModel.selectedDate.getValue()
                    viewModelSelectedDateGetValue = viewModelTimestamp.getValue();
                }
                // DateFormat.format(Object) takes the boxed Long as epoch milliseconds. With no
                // view model or no date format, the text stays null.
                if (viewModelDateFormat != null) {
                    // read viewModel.dateFormat.format(viewModel.selectedDate.getValue())
                    viewModelSelectedDateText = viewModelDateFormat.format(viewModelSelectedDateGetValue);
                }
        }
        // 0xd covers isToday (0x1), a new view model (0x4) and full invalidation (0x8).
        if ((dirtyFlags & 0xdL) != 0) {



                if (viewModel != null) {
                    // read viewModel.isToday()
                    viewModelIsToday = viewModel.isToday();
                }
                updateLiveDataRegistration(0, viewModelIsToday);


                if (viewModelIsToday != null) {
                    // read viewModel.isToday().getValue()
                    viewModelIsTodayBoxed = viewModelIsToday.getValue();
                }
                // safeUnbox turns a missing LiveData or a null value into false. An unknown state
                // is therefore treated as not today, and the next-day arrow stays active.
                viewModelIsTodayGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsTodayBoxed);
                if((dirtyFlags & 0xdL) != 0) {
                    if(viewModelIsTodayGetValue) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }

                // The negated flag drives both the arrow's clickability and the text color. When
                // the day is not today, mboundView6, the view that carries the today listener,
                // gets n_col_8; when it is today, it gets n_col_6.
                viewModelIsTodayNot = !viewModelIsTodayGetValue;
                // read viewModel.isToday() ? btn_date_arrow_normal_dis : btn_date_arrow_normal
                viewModelIsTodayDrawable = AppCompatResources.getDrawable(viewModelIsTodayGetValue ? ivNext.getContext() : ivNext.getContext(), viewModelIsTodayGetValue ? R.drawable.btn_date_arrow_normal_dis : R.drawable.btn_date_arrow_normal);
                if((dirtyFlags & 0xdL) != 0) {
                    if(viewModelIsTodayNot) {
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                    }
                }


                // read !viewModel.isToday() ? n_col_8 : n_col_6
                colorFromResourceNColCol6ColorCol8ViewModelIsTodayViewModelIsTodayCol8ColCol6 = viewModelIsTodayNot ? getColorFromResource(mboundView6, R.color.n_col_8) : getColorFromResource(mboundView6, R.color.n_col_6);
        }
        // batch finished
        if ((dirtyFlags & 0xdL) != 0) {

            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.ivNext, viewModelIsTodayDrawable);
            // setOnClick attaches nextDayListener and sets clickability from viewModelIsTodayNot.
            // Example: isToday true gives clickable false together with the _dis drawable, so the
            // next-day arrow cannot be tapped past today.
            androidx.databinding.adapters.ViewBindingAdapter.setOnClick(this.ivNext, nextDayListener, viewModelIsTodayNot);
            this.mboundView6.setTextColor(colorFromResourceNColCol6ColorCol8ViewModelIsTodayViewModelIsTodayCol8ColCol6);
        }
        // Listeners that never depend on data are attached only on a full invalidation (0x8), so a
        // plain data change does not re-attach them.
        if ((dirtyFlags & 0x8L) != 0) {

            this.ivPrev.setOnClickListener(prevDayListener);
            this.mboundView1.setOnClickListener(closeListener);
            this.mboundView2.setOnClickListener(refreshListener);
            this.mboundView6.setOnClickListener(todayListener);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            // tvDate is updated only when an input in 0xe changed. TextViewBindingAdapter.setText
            // leaves the view untouched when the text is unchanged.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvDate, viewModelSelectedDateText);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
            // The root view's context is cast to Activity before anything else, so this close
            // action requires the layout to be hosted with an Activity context.
            case 1: {
                // context != null
                if (((android.app.Activity) getRoot().getContext()) != null) {
                    ((android.app.Activity) getRoot().getContext()).finish();
                }
                break;
            }
            // Sources 2 to 5 each read mViewModel once and forward the click to it. When no view
            // model is set, the click does nothing.
            case 2: {
                // viewModel != null
                java.lang.Boolean viewModelBoolean = false;
                // viewModel
                com.milevo.toastcambiz.activity.ai.face.event.time_table.AiFaceEventTimeTableViewModel viewModel = mViewModel;
                // viewModel != null
                viewModelBoolean = (viewModel) != (null);
                if (viewModelBoolean) {
                    viewModel.onRefreshClick();
                }
                break;
            }
            // The previous-day arrow, ivPrev, which stays clickable on every day.
            case 3: {
                // viewModel != null
                java.lang.Boolean viewModelBoolean = false;
                // viewModel
                com.milevo.toastcambiz.activity.ai.face.event.time_table.AiFaceEventTimeTableViewModel viewModel = mViewModel;
                // viewModel != null
                viewModelBoolean = (viewModel) != (null);
                if (viewModelBoolean) {
                    viewModel.onPrevDayClick();
                }
                break;
            }
            // The next-day arrow, which can only be reached while ivNext is clickable, that is,
            // while the day is not today.
            case 4: {
                // viewModel != null
                java.lang.Boolean viewModelBoolean = false;
                // viewModel
                com.milevo.toastcambiz.activity.ai.face.event.time_table.AiFaceEventTimeTableViewModel viewModel = mViewModel;
                // viewModel != null
                viewModelBoolean = (viewModel) != (null);
                if (viewModelBoolean) {
                    viewModel.onNextDayClick();
                }
                break;
            }
            // The today action, fired from mboundView6.
            case 5: {
                // viewModel != null
                java.lang.Boolean viewModelBoolean = false;
                // viewModel
                com.milevo.toastcambiz.activity.ai.face.event.time_table.AiFaceEventTimeTableViewModel viewModel = mViewModel;
                // viewModel != null
                viewModelBoolean = (viewModel) != (null);
                if (viewModelBoolean) {
                    viewModel.onTodayClick();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
