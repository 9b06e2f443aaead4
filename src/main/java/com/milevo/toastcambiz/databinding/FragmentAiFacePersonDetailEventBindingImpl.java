/*
 * Keeps the date label and the prev, next and today controls in step with
 * AiFacePersonDetailEventViewModel, and forwards their clicks to it. Setting the view model, or a
 * change in its isToday or timestamp LiveData, sets bits in mDirtyFlags and asks for a rebind.
 * executeBindings then takes and clears those bits under the object's lock and refreshes only the
 * views whose inputs changed. isToday drives the next-arrow drawable, the today label's colour and
 * whether next and today are clickable, while timestamp and dateFormat produce the date text.
 * Clicks arrive through four ClickListener instances that call _internalCallbackOnClick with ids 1
 * to 4.
 */
package com.milevo.toastcambiz.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.milevo.toastcambiz.R;

/**
 * Implements ClickListener.Callback so each ClickListener built in the constructor can call back
 * into _internalCallbackOnClick with its own id.
 */
public class FragmentAiFacePersonDetailEventBindingImpl extends FragmentAiFacePersonDetailEventBinding implements com.milevo.toastcambiz.callback.ClickListener.Callback {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // The ViewPager2 has an id but no expressions, so it is found by id and placed in slot 6,
        // after slots 0 to 5 read by the constructor.
        sViewsWithIds.put(R.id.viewPager, 6);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * ImageView in slot 1, whose click calls onClickIcon through callback id 1.
     */
    @NonNull
    private final android.widget.ImageView mboundView1;
    /**
     * TextView in slot 5 whose text colour and clickability follow isToday, and whose click calls
     * onClickToday through callback id 4.
     */
    @NonNull
    private final android.widget.TextView mboundView5;
    // listeners
    @NonNull
    private final android.view.View.OnClickListener mCallback188;
    /**
     * Listeners are created once in the constructor and reused on every rebind. The number passed
     * to each ClickListener is the sourceId seen by _internalCallbackOnClick: 185 is 1, 186 is 2,
     * 187 is 3 and 188 is 4.
     */
    @NonNull
    private final android.view.View.OnClickListener mCallback186;
    @NonNull
    private final android.view.View.OnClickListener mCallback187;
    @NonNull
    private final android.view.View.OnClickListener mCallback185;

    public FragmentAiFacePersonDetailEventBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree and returns 7 slots, filled from the views' tags and
        // from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private FragmentAiFacePersonDetailEventBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two local fields are observed: slot 0 for isToday and slot 1 for timestamp, matching the
        // ids used in updateLiveDataRegistration and onFieldChange.
        super(bindingComponent, root, 2
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (androidx.viewpager2.widget.ViewPager2) bindings[6]
            );
        // Clears the tags mapBindings used to find these views; setRootTag then marks the root so
        // this binding can be found from it.
        this.ivNext.setTag(null);
        this.ivPrev.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.tvDate.setTag(null);
        setRootTag(root);
        // listeners
        mCallback188 = new com.milevo.toastcambiz.callback.ClickListener(this, 4);
        mCallback186 = new com.milevo.toastcambiz.callback.ClickListener(this, 2);
        mCallback187 = new com.milevo.toastcambiz.callback.ClickListener(this, 3);
        mCallback185 = new com.milevo.toastcambiz.callback.ClickListener(this, 1);
        // Marks everything dirty so the first executeBindings fills every view and attaches the
        // listeners created just above.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces rather than ORs the flags; bit 0x8 alone is enough because both the 0xd
                // and 0xe masks in executeBindings include it, so every view is refreshed.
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
        // Only variable id 4 is accepted, and it goes to setViewModel; any other id returns false
        // so the caller knows it was not set here.
        if (4 == variableId) {
            setViewModel((com.milevo.toastcambiz.activity.ai.face.person.detail.fragment.AiFacePersonDetailEventViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.milevo.toastcambiz.activity.ai.face.person.detail.fragment.AiFacePersonDetailEventViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x4 is in both the 0xd and 0xe masks, so the next pass re-reads isToday and
            // timestamp from the new model and moves both observers to it.
            mDirtyFlags |= 0x4L;
        }
        // Id 4 matches the one setVariable accepts, so observers of this binding's viewModel
        // property are told it changed.
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Called by the base class when a LiveData registered through updateLiveDataRegistration
        // changes; returning true makes the base class request a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelIsToday((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelTimestamp((androidx.lifecycle.MutableLiveData<java.lang.Long>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelIsToday(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelIsToday, int fieldId) {
        // Field id 0 means the LiveData value itself changed; any other id is ignored and returns
        // false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTimestamp(androidx.lifecycle.MutableLiveData<java.lang.Long> ViewModelTimestamp, int fieldId) {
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
            // Copies and clears the flags under the lock, so changes arriving during this pass set
            // fresh bits and schedule another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelIsTodayGetValueInt0 = false;
        android.graphics.drawable.Drawable ivNextAndroidAppCompatResourcesGetDrawableIvNextContextBtnDateArrowNormalDisIvNextContextBtnDateArrowNormal = null;
        java.lang.Long viewModelTimestampGetValue = null;
        com.milevo.toastcambiz.activity.ai.face.person.detail.fragment.AiFacePersonDetailEventViewModel viewModel = mViewModel;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelIsToday = null;
        boolean notViewModelIsToday = false;
        java.lang.String viewModelDateFormatFormatViewModelTimestampGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.Long> viewModelTimestamp = null;
        int androidxDatabindingViewDataBindingSafeUnboxViewModelIsTodayGetValueInt0Int8HavingIvNextColorN_col_6Int11HavingIvNextColorN_col_8 = 0;
        java.text.SimpleDateFormat viewModelDateFormat = null;

        // 0xf covers isToday, timestamp, viewModel and full invalidation; the inner masks split
        // this into 0xd for the isToday views and 0xe for the date text.
        if ((dirtyFlags & 0xfL) != 0) {

            if ((dirtyFlags & 0xdL) != 0) {

                if (viewModel != null) {
                    // read viewModel.isToday
                    viewModelIsToday = viewModel.isToday();
                }
                // Registers slot 0 on the current isToday LiveData, replacing any earlier one;
                // with no view model it is given null, which leaves slot 0 unobserved.
                updateLiveDataRegistration(0, viewModelIsToday);


                // safeUnbox turns a null value into false, so a missing view model or an unset
                // isToday counts as not today.
                if (viewModelIsToday != null) {
                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isToday.getValue())
                    androidxDatabindingViewDataBindingSafeUnboxViewModelIsTodayGetValueInt0 = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsToday.getValue());
                }
                if((dirtyFlags & 0xdL) != 0) {
                    if(androidxDatabindingViewDataBindingSafeUnboxViewModelIsTodayGetValueInt0) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }

                // read !androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isToday.getValue())
                notViewModelIsToday = !androidxDatabindingViewDataBindingSafeUnboxViewModelIsTodayGetValueInt0;
                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isToday.getValue()) ? @drawable/btn_date_arrow_normal_dis : @drawable/btn_date_arrow_normal
                ivNextAndroidAppCompatResourcesGetDrawableIvNextContextBtnDateArrowNormalDisIvNextContextBtnDateArrowNormal = androidx.appcompat.content.res.AppCompatResources.getDrawable(this.ivNext.getContext(), androidxDatabindingViewDataBindingSafeUnboxViewModelIsTodayGetValueInt0 ? R.drawable.btn_date_arrow_normal_dis : R.drawable.btn_date_arrow_normal);
                if((dirtyFlags & 0xdL) != 0) {
                    if(notViewModelIsToday) {
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                    }
                }

                // read !androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isToday.getValue()) ? @color/n_col_8 : @color/n_col_6
                androidxDatabindingViewDataBindingSafeUnboxViewModelIsTodayGetValueInt0Int8HavingIvNextColorN_col_6Int11HavingIvNextColorN_col_8 = getColorFromResource(mboundView5, notViewModelIsToday ? R.color.n_col_8 : R.color.n_col_6);
            }
            // dateFormat is read only here and is not observed, so replacing it takes effect only
            // the next time timestamp or the view model changes.
            if ((dirtyFlags & 0xeL) != 0) {

                if (viewModel != null) {
                    // read viewModel.timestamp
                    viewModelTimestamp = viewModel.getTimestamp();
                    // read viewModel.dateFormat
                    viewModelDateFormat = viewModel.getDateFormat();
                }
                // Registers slot 1 on timestamp, so a new value reaches onChangeViewModelTimestamp
                // and sets bit 0x2.
                updateLiveDataRegistration(1, viewModelTimestamp);

                if (viewModelTimestamp != null) {
                    // read viewModel.timestamp.getValue()
                    viewModelTimestampGetValue = viewModelTimestamp.getValue();
                }

                // DateFormat.format takes the Long as milliseconds since the epoch; with no view
                // model or no format, the text stays null.
                if (viewModelDateFormat != null) {
                    // read viewModel.dateFormat.format(viewModel.timestamp.getValue())
                    viewModelDateFormatFormatViewModelTimestampGetValue = viewModelDateFormat.format(viewModelTimestampGetValue);
                }
            }
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // Example: isToday true gives the btn_date_arrow_normal_dis drawable, colour n_col_6
            // and clickable false for ivNext and the today label. False or null gives the normal
            // arrow, n_col_8 and both clickable.
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.ivNext, ivNextAndroidAppCompatResourcesGetDrawableIvNextContextBtnDateArrowNormalDisIvNextContextBtnDateArrowNormal);
            // setOnClick attaches the listener and sets clickable to its third argument, so next
            // can be tapped only when the value is not today.
            androidx.databinding.adapters.ViewBindingAdapter.setOnClick(this.ivNext, mCallback187, notViewModelIsToday);
            this.mboundView5.setTextColor(androidxDatabindingViewDataBindingSafeUnboxViewModelIsTodayGetValueInt0Int8HavingIvNextColorN_col_6Int11HavingIvNextColorN_col_8);
            androidx.databinding.adapters.ViewBindingAdapter.setOnClick(this.mboundView5, mCallback188, notViewModelIsToday);
        }
        // The prev and icon listeners depend on no value, so they are set only on full
        // invalidation, bit 0x8.
        if ((dirtyFlags & 0x8L) != 0) {

            this.ivPrev.setOnClickListener(mCallback186);
            this.mboundView1.setOnClickListener(mCallback185);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvDate, viewModelDateFormatFormatViewModelTimestampGetValue);
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // sourceId is the number given to each ClickListener in the constructor; if no view model
        // is set, the click is ignored.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                com.milevo.toastcambiz.activity.ai.face.person.detail.fragment.AiFacePersonDetailEventViewModel viewModel = mViewModel;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    // Id 1 comes from mboundView1, the image in slot 1.
                    viewModel.onClickIcon();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                com.milevo.toastcambiz.activity.ai.face.person.detail.fragment.AiFacePersonDetailEventViewModel viewModel = mViewModel;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    // Id 2 comes from ivPrev.
                    viewModel.onClickPrev();
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                com.milevo.toastcambiz.activity.ai.face.person.detail.fragment.AiFacePersonDetailEventViewModel viewModel = mViewModel;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    // Id 3 comes from ivNext, which is clickable only while isToday is false.
                    viewModel.onClickNext();
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                com.milevo.toastcambiz.activity.ai.face.person.detail.fragment.AiFacePersonDetailEventViewModel viewModel = mViewModel;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    // Id 4 comes from the today label mboundView5, which is also clickable only
                    // while isToday is false.
                    viewModel.onClickToday();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.isToday
        flag 1 (0x2L): viewModel.timestamp
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
        flag 4 (0x10L): !androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isToday.getValue()) ? @color/n_col_8 : @color/n_col_6
        flag 5 (0x20L): !androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isToday.getValue()) ? @color/n_col_8 : @color/n_col_6
        flag 6 (0x40L): androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isToday.getValue()) ? @drawable/btn_date_arrow_normal_dis : @drawable/btn_date_arrow_normal
        flag 7 (0x80L): androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isToday.getValue()) ? @drawable/btn_date_arrow_normal_dis : @drawable/btn_date_arrow_normal
    flag mapping end*/
}
