/*
 * Drives two TempHumidChart views from a SensorDataViewModel. The first chart gets temperature
 * data and its y-axis, the second gets humidity data and its y-axis, and both share the x-axis
 * range and label. Six LiveData sources, the view model and a full-refresh flag each own one bit
 * of mDirtyFlags, from 0x1 to 0x80. executeBindings snapshots and clears the flags, re-reads only
 * the sources whose masks match, then calls ChartBindings for each affected chart. The y-axis
 * label strings come from resources and are applied only on a full refresh.
 */
package com.milevo.toastcambiz.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.MutableLiveData;

import com.milevo.toastcambiz.R;

public class FragmentSensorChartsBindingImpl extends FragmentSensorChartsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Views with ids but no expressions take slots 3 to 6. Slots 1 and 2 are the two charts,
        // found through layout tags, and slot 0 is the root.
        sViewsWithIds.put(R.id.tv_temperature, 3);
        sViewsWithIds.put(R.id.view_temperature, 4);
        sViewsWithIds.put(R.id.tv_humidity, 5);
        sViewsWithIds.put(R.id.view_humidity, 6);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final com.milevo.toastcambiz.widget.TempHumidChart mboundView1;
    @NonNull
    private final com.milevo.toastcambiz.widget.TempHumidChart mboundView2;

    public FragmentSensorChartsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots are allocated: the root, two charts and four id views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private FragmentSensorChartsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 6 is the number of observed LiveData slots, matching the six cases in onFieldChange. The
        // view arguments are taken in field order to match sViewsWithIds: humidity text 5,
        // temperature text 3, humidity frame 6, temperature frame 4.
        super(bindingComponent, root, 6
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (android.widget.FrameLayout) bindings[6]
            , (android.widget.FrameLayout) bindings[4]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clearing the tags drops the markers used to find these views during mapping.
        this.mboundView0.setTag(null);
        this.mboundView1 = (com.milevo.toastcambiz.widget.TempHumidChart) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (com.milevo.toastcambiz.widget.TempHumidChart) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // Starts with only the full-refresh bit, so the first pass reads every source and sets
        // both y-axis labels.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x80 appears in every mask, and it alone triggers the resource-based y-axis
                // labels.
                mDirtyFlags = 0x80L;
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
        // Variable id 4 is the view model; any other id returns false.
        if (4 == variableId) {
            setViewModel((com.milevo.toastcambiz.activity.sensor.temp_humid.SensorDataViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.milevo.toastcambiz.activity.sensor.temp_humid.SensorDataViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x40 is in every LiveData mask but not in the y-axis label mask. Swapping view
            // models therefore re-registers and re-reads all six sources but leaves the labels as
            // they are.
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot numbers match the indexes passed to updateLiveDataRegistration: 0 x-axis, 1 x-axis
        // label, 2 temperature list, 3 humidity axis, 4 temperature axis, 5 humidity list.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelXAxis((MutableLiveData<com.milevo.toastcambiz.widget.Chart.MinMaxAxis>) object, fieldId);
            case 1 :
                return onChangeViewModelXAxisLabel((MutableLiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelTempData((MutableLiveData<java.util.List<java.lang.String>>) object, fieldId);
            case 3 :
                return onChangeViewModelHumidYAxis((MutableLiveData<com.milevo.toastcambiz.widget.Chart.MinMaxAxis>) object, fieldId);
            case 4 :
                return onChangeViewModelTempYAxis((MutableLiveData<com.milevo.toastcambiz.widget.Chart.MinMaxAxis>) object, fieldId);
            case 5 :
                return onChangeViewModelHumidData((MutableLiveData<java.util.List<java.lang.String>>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelXAxis(MutableLiveData<com.milevo.toastcambiz.widget.Chart.MinMaxAxis> ViewModelXAxis, int fieldId) {
        // Only fieldId 0, the whole-value change a LiveData reports, sets the bit and asks for a
        // rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelXAxisLabel(MutableLiveData<java.lang.String> ViewModelXAxisLabel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTempData(MutableLiveData<java.util.List<java.lang.String>> ViewModelTempData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelHumidYAxis(MutableLiveData<com.milevo.toastcambiz.widget.Chart.MinMaxAxis> ViewModelHumidYAxis, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTempYAxis(MutableLiveData<com.milevo.toastcambiz.widget.Chart.MinMaxAxis> ViewModelTempYAxis, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelHumidData(MutableLiveData<java.util.List<java.lang.String>> ViewModelHumidData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are snapshotted and cleared under the lock. A change arriving during the
            // pass sets a fresh bit and triggers another rebind instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.MutableLiveData<com.milevo.toastcambiz.widget.Chart.MinMaxAxis> viewModelXAxis = null;
        com.milevo.toastcambiz.widget.Chart.MinMaxAxis viewModelXAxisGetValue = null;
        java.util.List<java.lang.String> viewModelTempDataGetValue = null;
        java.util.List<java.lang.String> viewModelHumidDataGetValue = null;
        androidx.lifecycle.MutableLiveData<com.milevo.toastcambiz.widget.Chart.MinMaxAxis> viewModelHumidYAxis = null;
        com.milevo.toastcambiz.widget.Chart.MinMaxAxis viewModelTempYAxisGetValue = null;
        androidx.lifecycle.MutableLiveData<com.milevo.toastcambiz.widget.Chart.MinMaxAxis> viewModelTempYAxis = null;
        java.lang.String viewModelXAxisLabelValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelXAxisLabel = null;
        com.milevo.toastcambiz.widget.Chart.MinMaxAxis viewModelHumidYAxisGetValue = null;
        androidx.lifecycle.MutableLiveData<java.util.List<java.lang.String>> viewModelTempData = null;
        androidx.lifecycle.MutableLiveData<java.util.List<java.lang.String>> viewModelHumidData = null;
        com.milevo.toastcambiz.activity.sensor.temp_humid.SensorDataViewModel viewModel = mViewModel;

        // 0xff covers every bit, so this outer check passes whenever anything is dirty. Each inner
        // mask adds the view-model and full-refresh bits (0xc0) to one source bit.
        if ((dirtyFlags & 0xffL) != 0) {


            if ((dirtyFlags & 0xc1L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.xAxis
                        viewModelXAxis = viewModel.getXAxis();
                    }
                    // Null unregisters slot 0, so a missing view model or LiveData stops further
                    // x-axis callbacks.
                    updateLiveDataRegistration(0, viewModelXAxis);


                    if (viewModelXAxis != null) {
                        // read viewModel.xAxis.getValue()
                        viewModelXAxisGetValue = viewModelXAxis.getValue();
                    }
            }
            if ((dirtyFlags & 0xc2L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.xAxisLabel
                        viewModelXAxisLabel = viewModel.getTitle();
                    }
                    updateLiveDataRegistration(1, viewModelXAxisLabel);


                    if (viewModelXAxisLabel != null) {
                        // read viewModel.xAxisLabel.getValue()
                        viewModelXAxisLabelValue = viewModelXAxisLabel.getValue();
                    }
            }
            if ((dirtyFlags & 0xc4L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.tempData
                        viewModelTempData = viewModel.getTempList();
                    }
                    updateLiveDataRegistration(2, viewModelTempData);


                    if (viewModelTempData != null) {
                        // read viewModel.tempData.getValue()
                        viewModelTempDataGetValue = viewModelTempData.getValue();
                    }
            }
            if ((dirtyFlags & 0xc8L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.humidYAxis
                        viewModelHumidYAxis = viewModel.getHumidAxis();
                    }
                    updateLiveDataRegistration(3, viewModelHumidYAxis);


                    if (viewModelHumidYAxis != null) {
                        // read viewModel.humidYAxis.getValue()
                        viewModelHumidYAxisGetValue = viewModelHumidYAxis.getValue();
                    }
            }
            if ((dirtyFlags & 0xd0L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.tempYAxis
                        viewModelTempYAxis = viewModel.getTempAxis();
                    }
                    updateLiveDataRegistration(4, viewModelTempYAxis);


                    if (viewModelTempYAxis != null) {
                        // read viewModel.tempYAxis.getValue()
                        viewModelTempYAxisGetValue = viewModelTempYAxis.getValue();
                    }
            }
            if ((dirtyFlags & 0xe0L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.humidData
                        viewModelHumidData = viewModel.getHumidList();
                    }
                    updateLiveDataRegistration(5, viewModelHumidData);


                    if (viewModelHumidData != null) {
                        // read viewModel.humidData.getValue()
                        viewModelHumidDataGetValue = viewModelHumidData.getValue();
                    }
            }
        }
        // batch finished
        if ((dirtyFlags & 0xc4L) != 0) {

            // The first chart receives the temperature list; the humidity list goes to the second
            // chart further down.
            com.milevo.toastcambiz.binding.ChartBindings.bindData(this.mboundView1, viewModelTempDataGetValue);
        }
        if ((dirtyFlags & 0xc1L) != 0) {

            // Both charts receive the same x-axis range, and below, the same x-axis label.
            com.milevo.toastcambiz.binding.ChartBindings.bindXAxis(this.mboundView1, viewModelXAxisGetValue);
            com.milevo.toastcambiz.binding.ChartBindings.bindXAxis(this.mboundView2, viewModelXAxisGetValue);
        }
        if ((dirtyFlags & 0xc2L) != 0) {

            com.milevo.toastcambiz.binding.ChartBindings.bindXAxisLabel(this.mboundView1, viewModelXAxisLabelValue);
            com.milevo.toastcambiz.binding.ChartBindings.bindXAxisLabel(this.mboundView2, viewModelXAxisLabelValue);
        }
        if ((dirtyFlags & 0xd0L) != 0) {

            // Only the temperature y-axis reaches the first chart; the humidity y-axis is set on
            // the second chart last.
            com.milevo.toastcambiz.binding.ChartBindings.bindYAxis(this.mboundView1, viewModelTempYAxisGetValue);
        }
        // Bit 0x80 is set only by invalidateAll, which the constructor calls. The labels are
        // therefore applied at start-up and on an explicit full refresh, not when the view model
        // changes.
        if ((dirtyFlags & 0x80L) != 0) {

            com.milevo.toastcambiz.binding.ChartBindings.bindYAxisLabel(this.mboundView1, this.mboundView1.getResources().getString(R.string.msg_temperature_pesr1));
            com.milevo.toastcambiz.binding.ChartBindings.bindYAxisLabel(this.mboundView2, this.mboundView2.getResources().getString(R.string.msg_humidity_per1));
        }
        if ((dirtyFlags & 0xe0L) != 0) {

            // A null list reaches ChartBindings unchanged when the view model or its LiveData is
            // missing.
            com.milevo.toastcambiz.binding.ChartBindings.bindData(this.mboundView2, viewModelHumidDataGetValue);
        }
        if ((dirtyFlags & 0xc8L) != 0) {

            com.milevo.toastcambiz.binding.ChartBindings.bindYAxis(this.mboundView2, viewModelHumidYAxisGetValue);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
