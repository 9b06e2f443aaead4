/*
 * Connects the face-pool screen's views to an AiFacePoolViewModel. When a LiveData changes or a
 * new view model is set, a bit is marked in mDirtyFlags and requestRebind schedules
 * executeBindings. That pass recomputes only the texts and list that depend on the marked bits and
 * pushes them to the views. Eight ClickListener instances send taps back through
 * _internalCallbackOnClick by source id, which either forwards to the current view model or
 * finishes the hosting activity. The flag word is shared by the change callbacks and the rebind
 * pass, guarded by synchronized(this), and taken and cleared in one step.
 */
package com.milevo.toastcambiz.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.milevo.toastcambiz.R;
import com.milevo.toastcambiz.activity.ai.face.person.pool.AiFacePoolViewModel;
import com.milevo.toastcambiz.callback.ClickListener;

/**
 * Implements ClickListener.Callback, so each ClickListener built with this binding and a numeric
 * id calls _internalCallbackOnClick with that id.
 */
public class ActivityAiFacePoolBindingImpl extends ActivityAiFacePoolBinding implements ClickListener.Callback {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that have an id but no binding expression; each number is the view's slot in the
        // bindings array, after the bound views at slots 0 to 11, and the constructor hands slots
        // 12 to 15 to the superclass.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ly_date_and_select, 12);
        sViewsWithIds.put(R.id.ly_date, 13);
        sViewsWithIds.put(R.id.viewPager, 14);
        sViewsWithIds.put(R.id.vi_line, 15);
    }
    // views
    private final android.widget.LinearLayout mboundView0;
    /**
     * The number in each mboundView name is that view's slot in the bindings array.
     */
    private final android.widget.ImageView mboundView1;
    private final android.widget.TextView mboundView11;
    private final android.widget.TextView mboundView2;
    private final android.widget.ImageView mboundView3;
    private final android.widget.ImageButton mboundView4;
    private final android.widget.ImageButton mboundView5;
    private final android.widget.TextView mboundView6;
    private final android.widget.ImageButton mboundView7;
    private final android.widget.TextView mboundView8;
    // listeners
    private final android.view.View.OnClickListener mCallback176;
    /**
     * Each listener wraps this binding with a source id from 1 to 8, set in the constructor; the
     * number in the field name is not the id (mCallback170 has id 1, mCallback177 has id 8).
     */
    private final android.view.View.OnClickListener mCallback174;
    private final android.view.View.OnClickListener mCallback172;
    private final android.view.View.OnClickListener mCallback170;
    private final android.view.View.OnClickListener mCallback177;
    private final android.view.View.OnClickListener mCallback175;
    private final android.view.View.OnClickListener mCallback173;
    private final android.view.View.OnClickListener mCallback171;

    /**
     * Bits of pending work: 0x1 timestamp, 0x2 camera item, 0x4 selected items, 0x8 view model,
     * 0x10 full refresh including click listeners; 0x20 and 0x40 appear only in the local copy
     * inside executeBindings. Starts with every bit set until the constructor's invalidateAll
     * narrows it to 0x10.
     */
    private long mDirtyFlags = -1L;

    public ActivityAiFacePoolBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the inflated tree and returns 16 views in slots 0 to 15: bound views
        // by their tag index, id-only views by the table above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private ActivityAiFacePoolBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the number of LiveData slots that onFieldChange dispatches on: 0 timestamp, 1
        // camera item, 2 selected items.
        super(bindingComponent, root, 3
            , (android.widget.LinearLayout) bindings[13]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[12]
            , (android.widget.FrameLayout) bindings[10]
            , (androidx.recyclerview.widget.RecyclerView) bindings[9]
            , (android.view.View) bindings[15]
            , (androidx.viewpager.widget.ViewPager) bindings[14]
            );
        // Each setTag(null) clears the tag mapBindings used to locate that view.
        this.lyEnter.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView11 = (android.widget.TextView) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.ImageView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.ImageButton) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.ImageButton) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.ImageButton) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.widget.TextView) bindings[8];
        this.mboundView8.setTag(null);
        this.recyclerView.setTag(null);
        // Stores this binding on the root view so a later lookup on the same view returns it.
        setRootTag(root);
        // listeners
        mCallback176 = new ClickListener(this, 7);
        mCallback174 = new ClickListener(this, 5);
        mCallback172 = new ClickListener(this, 3);
        mCallback170 = new ClickListener(this, 1);
        mCallback177 = new ClickListener(this, 8);
        mCallback175 = new ClickListener(this, 6);
        mCallback173 = new ClickListener(this, 4);
        mCallback171 = new ClickListener(this, 2);
        // Sets the full-refresh bit and schedules the first executeBindings, which is also the
        // pass that attaches the click listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of ORing: 0x10 is part of every mask tested in executeBindings,
                // so this one bit already recomputes everything any other pending bit would.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit, the full-refresh bit included, means executeBindings still has
            // work.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only variable id 4, the view model, is accepted; any other id returns false to say this
        // layout does not declare it.
        if (4 == variableId) {
            setViewModel((AiFacePoolViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(AiFacePoolViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x8 belongs to the timestamp, camera and items masks, so a new view model re-reads
            // all three LiveData fields and moves the observers onto them.
            mDirtyFlags |= 0x8L;
        }
        // 4 is the same id setVariable accepts; this tells observers of the binding that the
        // viewModel property changed.
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot number passed to updateLiveDataRegistration in executeBindings;
        // true asks for a rebind, and an unknown slot returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelTimestamp((androidx.lifecycle.MutableLiveData<java.lang.Long>) object, fieldId);
            case 1 :
                return onChangeViewModelSelectedCamera((androidx.lifecycle.MutableLiveData<com.milevo.toastcambiz.activity.ai.face.person.pool.camera.AiFacePoolCameraItem>) object, fieldId);
            case 2 :
                return onChangeViewModelItems((androidx.lifecycle.MutableLiveData<java.util.List<com.milevo.toastcambiz.activity.ai.face.person.pool.AiFaceSelectedItem>>) object, fieldId);
        }
        return false;
    }
    // field id 0 means the whole observed object changed
    private boolean onChangeViewModelTimestamp(androidx.lifecycle.MutableLiveData<java.lang.Long> ViewModelTimestamp, int fieldId) {
        // Marks 0x1, which only the date text depends on.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSelectedCamera(androidx.lifecycle.MutableLiveData<com.milevo.toastcambiz.activity.ai.face.person.pool.camera.AiFacePoolCameraItem> ViewModelSelectedCamera, int fieldId) {
        // Marks 0x2, which only the camera label text depends on.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelItems(androidx.lifecycle.MutableLiveData<java.util.List<com.milevo.toastcambiz.activity.ai.face.person.pool.AiFaceSelectedItem>> ViewModelItems, int fieldId) {
        // Marks 0x4, which drives both the next-button text and the RecyclerView.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and zeroing under the lock means a change flagged while views are being
            // updated stays set and starts another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelSelectedCameraItemLabel = null;
        java.util.List<com.milevo.toastcambiz.activity.ai.face.person.pool.AiFaceSelectedItem> viewModelItems = null;
        com.milevo.toastcambiz.activity.ai.face.person.pool.AiFacePoolViewModel viewModel = mViewModel;
        com.milevo.toastcambiz.activity.ai.face.person.pool.camera.AiFacePoolCameraItem viewModelSelectedCameraItem = null;
        androidx.lifecycle.LiveData<com.milevo.toastcambiz.activity.ai.face.person.pool.camera.AiFacePoolCameraItem> viewModelSelectedCamera = null;
        androidx.lifecycle.LiveData<java.lang.Long> viewModelTimestamp = null;
        java.lang.Long viewModelTimestampValue = null;
        java.text.SimpleDateFormat viewModelDateFormat = null;
        java.lang.String viewModelDateFormatFormatViewModelTimestampE = null;
        boolean viewModelSelectedCameraItemEqualsNull = false;
        java.lang.String viewModelSelectedItemsCount = null;
        java.lang.String viewModelSelectedItemsLivemutablelistJavaLangStringResourcesGetStringRStringMsgButtonNext = null;
        java.lang.String viewModelSelectedCameraItemLabel1 = null;
        androidx.lifecycle.LiveData<java.util.List<com.milevo.toastcambiz.activity.ai.face.person.pool.AiFaceSelectedItem>> viewModelSelectedItemsLivemutablelist = null;

        // 0x1f covers the five input bits; each inner block checks its own mask, so only the
        // values that changed are read.
        if ((dirtyFlags & 0x1fL) != 0) {


            // Example: a timestamp change sets only 0x1. 0x1 & 0x19 is nonzero, but 0x1 & 0x1a and
            // 0x1 & 0x1c are zero, so only the date text in mboundView6 is recomputed.
            if ((dirtyFlags & 0x19L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.timestamp
                        viewModelTimestamp = viewModel.getTimestamp();
                        // read viewModel.getDateFormat()
                        viewModelDateFormat = viewModel.getDateFormat();
                    }
                    // Registers slot 0 on the LiveData just read, so after a view model swap the
                    // observer follows the new timestamp LiveData; with no view model this passes
                    // null.
                    updateLiveDataRegistration(0, viewModelTimestamp);

                    // read viewModel.timestamp.getValue()
                    viewModelTimestampValue = viewModelTimestamp != null ? viewModelTimestamp.getValue() : null;
                    // read viewModel.getDateFormat().format(viewModel.timestamp.getValue())
                    viewModelDateFormatFormatViewModelTimestampE = ((viewModelDateFormat) != (null)) ? (viewModelDateFormat.format(viewModelTimestampValue)) : (null);
            }
            if ((dirtyFlags & 0x1aL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.cameraItem
                        viewModelSelectedCamera = viewModel.getCameraItem();
                    }
                    updateLiveDataRegistration(1, viewModelSelectedCamera);

                    if (viewModelSelectedCamera != null) {
                        // read viewModel.cameraItem.getValue()
                        viewModelSelectedCameraItem = viewModelSelectedCamera.getValue();
                    }

                    // read (viewModel.cameraItem.getValue())==(null)
                    viewModelSelectedCameraItemEqualsNull = (viewModelSelectedCameraItem) == (null);
                    // 0x20 or 0x40 records the chosen branch in the local copy only; 0x20 later
                    // gates the getLabel call, so it runs only on a non-null item.
                    if((dirtyFlags & 0x1aL) != 0) {
                        if(viewModelSelectedCameraItemEqualsNull) {
                                dirtyFlags |= 0x40L;
                        }
                        else {
                                dirtyFlags |= 0x20L;
                        }
                    }
            }
            if ((dirtyFlags & 0x1cL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.selectedItems
                        viewModelSelectedItemsLivemutablelist = viewModel.getSelectedItems();
                    }
                    updateLiveDataRegistration(2, viewModelSelectedItemsLivemutablelist);

                    if (viewModelSelectedItemsLivemutablelist != null) {
                        // read viewModel.selectedItems.getValue()
                        viewModelItems = viewModelSelectedItemsLivemutablelist.getValue();
                    }

                    // read String.valueOf(viewModel.selectedItems.getValue().size())
                    viewModelSelectedItemsCount = java.lang.String.valueOf(viewModelItems != null ? viewModelItems.size() : 0);
                    // read mboundView11.getResources().getString(R.string.msg_button_next) + " " + count
                    viewModelSelectedItemsLivemutablelistJavaLangStringResourcesGetStringRStringMsgButtonNext = mboundView11.getResources().getString(R.string.msg_button_next) + " " + viewModelSelectedItemsCount;
            }
        }
        // Set only when this pass found a non-null camera item.
        if ((dirtyFlags & 0x20L) != 0) {

                if (viewModelSelectedCameraItem != null) {
                    // read viewModel.cameraItem.label
                    viewModelSelectedCameraItemLabel1 = viewModelSelectedCameraItem.getLabel();
                }
        }
        if ((dirtyFlags & 0x1aL) != 0) {
            // read (viewModel.cameraItem)==(null) ? @string/ai_face_person_create_all_camera : viewModel.cameraItem.label
            viewModelSelectedCameraItemLabel = ((viewModelSelectedCameraItemEqualsNull) ? (mboundView2.getResources().getString(R.string.ai_face_person_create_all_camera)) : (viewModelSelectedCameraItemLabel1));
        }
        if ((dirtyFlags & 0x10L) != 0) {

            // Listeners are attached only on a full refresh, not on a view model change; each
            // handler reads mViewModel when tapped, so a later view model still gets the taps.
            // lyEnter gets id 8, and mboundView1, 2, 3, 4, 5, 7 and 8 get ids 1 to 7 in that
            // order; mboundView6 and mboundView11 get none.
            this.lyEnter.setOnClickListener(mCallback177);
            this.mboundView1.setOnClickListener(mCallback170);
            this.mboundView2.setOnClickListener(mCallback171);
            this.mboundView3.setOnClickListener(mCallback172);
            this.mboundView4.setOnClickListener(mCallback173);
            this.mboundView5.setOnClickListener(mCallback174);
            this.mboundView7.setOnClickListener(mCallback175);
            this.mboundView8.setOnClickListener(mCallback176);
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView11, viewModelSelectedItemsLivemutablelistJavaLangStringResourcesGetStringRStringMsgButtonNext);
            // The list and the view model go to bindBdapter together with the next-button text
            // under 0x1c; the last two arguments are null.
            com.eltelin.bdapter.BdapterBindingAdapters.bindBdapter(this.recyclerView, viewModelItems, viewModel, null, null);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, viewModelSelectedCameraItemLabel);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            // mboundView6 shows the timestamp formatted by the view model's date format.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, viewModelDateFormatFormatViewModelTimestampE);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // sourceId is the id given to each ClickListener in the constructor; any id outside 1 to 8
        // does nothing.
        switch(sourceId) {
            case 1: {
                // finish the hosting activity
                if ((android.app.Activity) getRoot().getContext() != null) {
                    ((android.app.Activity) getRoot().getContext()).finish();
                }
                break;
            }
            case 2: {
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                com.milevo.toastcambiz.activity.ai.face.person.pool.AiFacePoolViewModel viewModel = mViewModel;



                // Every view model case re-reads mViewModel at tap time and does nothing while no
                // view model is set.
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    // Tapped on mboundView2, the text view that also shows the camera label.
                    viewModel.onPick();
                }
                break;
            }
            case 3: {
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                com.milevo.toastcambiz.activity.ai.face.person.pool.AiFacePoolViewModel viewModel = mViewModel;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    // Tapped on mboundView3; this is the only handler that receives the tapped
                    // view.
                    viewModel.onViewAll(callbackArg_0);
                }
                break;
            }
            case 4: {
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                com.milevo.toastcambiz.activity.ai.face.person.pool.AiFacePoolViewModel viewModel = mViewModel;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    // Tapped on mboundView4.
                    viewModel.onMoveCalendarPrevious();
                }
                break;
            }
            case 5: {
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                com.milevo.toastcambiz.activity.ai.face.person.pool.AiFacePoolViewModel viewModel = mViewModel;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    // Tapped on mboundView5.
                    viewModel.onMoveCalendarNext();
                }
                break;
            }
            case 6: {
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                com.milevo.toastcambiz.activity.ai.face.person.pool.AiFacePoolViewModel viewModel = mViewModel;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    // Tapped on mboundView7.
                    viewModel.onMoveCalendarCurrent();
                }
                break;
            }
            case 7: {
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                com.milevo.toastcambiz.activity.ai.face.person.pool.AiFacePoolViewModel viewModel = mViewModel;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    // Tapped on mboundView8.
                    viewModel.onToggleCalendar();
                }
                break;
            }
            case 8: {
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                com.milevo.toastcambiz.activity.ai.face.person.pool.AiFacePoolViewModel viewModel = mViewModel;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    // Tapped on lyEnter.
                    viewModel.onDone();
                }
                break;
            }
        }
    }
}
