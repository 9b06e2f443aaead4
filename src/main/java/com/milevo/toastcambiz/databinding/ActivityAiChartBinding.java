/*
 * Declares the binding type for activity_ai_chart: it holds the next and previous arrows, the
 * toolbar frame, the date text and the ViewPager as public final fields. It keeps the bound
 * AIChartViewModel for getViewModel and leaves setViewModel to a subclass. The static inflate and
 * bind overloads all target that layout, and the shorter ones supply
 * DataBindingUtil.getDefaultComponent().
 */
package com.milevo.toastcambiz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.milevo.toastcambiz.R;
import com.milevo.toastcambiz.activity.ai.chart.AIChartViewModel;

public abstract class ActivityAiChartBinding extends ViewDataBinding {

    public final ImageView ivNext;
    public final ImageView ivPrev;
    public final FrameLayout lyToolbar;
    public final TextView tvDate;
    public final ViewPager viewPager;
    /**
     * Starts null until a view model is set; getViewModel returns it as it is.
     */
    @Bindable
    protected AIChartViewModel mViewModel;



    /**
     * The views arrive already located by the subclass and are stored as given. _localFieldCount
     * is the number of observed slots that subclass tracks.
     */
    protected ActivityAiChartBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView ivNext, ImageView ivPrev, FrameLayout lyToolbar, TextView tvDate, ViewPager viewPager
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivNext = ivNext;
        this.ivPrev = ivPrev;
        this.lyToolbar = lyToolbar;
        this.tvDate = tvDate;
        this.viewPager = viewPager;

    }

    public abstract void setViewModel(AIChartViewModel viewModel);

    public AIChartViewModel getViewModel() {
        return mViewModel;
    }

    public static ActivityAiChartBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityAiChartBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        return (ActivityAiChartBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_ai_chart, root, attachToRoot, bindingComponent);
    }
    /**
     * Inflates with no parent, so the root view stays detached for the caller to add.
     */
    public static ActivityAiChartBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityAiChartBinding inflate(LayoutInflater inflater, Object bindingComponent) {
        return (ActivityAiChartBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_ai_chart, null, false, bindingComponent);
    }
    /**
     * The view must be the root of an inflated activity_ai_chart layout.
     */
    public static ActivityAiChartBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityAiChartBinding bind(View view, Object bindingComponent) {
        return (ActivityAiChartBinding)bind(bindingComponent, view, R.layout.activity_ai_chart);
    }
}
