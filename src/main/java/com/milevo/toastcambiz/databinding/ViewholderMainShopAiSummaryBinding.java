/*
 * Declares the binding for the AI summary row: six public TextViews for the people count, table
 * counts and titles, plus the bindable item and view model that a subclass renders. The static
 * inflate and bind helpers all resolve to R.layout.viewholder_main_shop_ai_summary. The short
 * overloads forward DataBindingUtil's default component to the deprecated full versions.
 */
package com.milevo.toastcambiz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.milevo.toastcambiz.R;
import com.milevo.toastcambiz.activity.main.shop.ShopDetailViewModel;
import com.milevo.toastcambiz.activity.main.shop.model.ShopAISummary;

public abstract class ViewholderMainShopAiSummaryBinding extends ViewDataBinding {

    /**
     * The view fields are final and set once in the constructor, so they keep pointing at the same
     * views for the binding's lifetime.
     */
    @NonNull
    public final TextView tvPeople;
    @NonNull
    public final TextView tvPeopleTitle;
    @NonNull
    public final TextView tvTable;
    @NonNull
    public final TextView tvTablePercent;
    @NonNull
    public final TextView tvTableTitle;
    @NonNull
    public final TextView tvTableTotal;

    @Bindable
    protected ShopDetailViewModel mViewModel;
    @Bindable
    protected ShopAISummary mItem;

    /**
     * The parameter order must match the order in which the implementation passes the entries of
     * its mapped view array.
     */
    protected ViewholderMainShopAiSummaryBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView tvPeople, TextView tvPeopleTitle, TextView tvTable, TextView tvTablePercent
        , TextView tvTableTitle, TextView tvTableTotal) {
        // _localFieldCount sizes the slots for observed fields; the implementation passes 0.
        super(_bindingComponent, _root, _localFieldCount);
        this.tvPeople = tvPeople;
        this.tvPeopleTitle = tvPeopleTitle;
        this.tvTable = tvTable;
        this.tvTablePercent = tvTablePercent;
        this.tvTableTitle = tvTableTitle;
        this.tvTableTotal = tvTableTotal;
    }


    public ShopDetailViewModel getViewModel() {
        return mViewModel;
    }

    public abstract void setViewModel(@Nullable ShopDetailViewModel viewModel);

    public ShopAISummary getItem() {
        return mItem;
    }

    public abstract void setItem(@Nullable ShopAISummary item);

    //[START] binding/get

    @NonNull
    public static ViewholderMainShopAiSummaryBinding inflate(@NonNull LayoutInflater inflater
        , @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component so callers can inflate with only an inflater and
        // parent.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ViewholderMainShopAiSummaryBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ViewholderMainShopAiSummaryBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ViewholderMainShopAiSummaryBinding inflate(@NonNull LayoutInflater inflater
        , @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // Inflates the summary layout and returns its binding; following LayoutInflater, a
        // non-null root with attachToRoot false only supplies layout parameters.
        return (ViewholderMainShopAiSummaryBinding) ViewDataBinding.inflateInternal(inflater,
            R.layout.viewholder_main_shop_ai_summary, root, attachToRoot, bindingComponent);
    }

    @NonNull
    @Deprecated
    public static ViewholderMainShopAiSummaryBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object bindingComponent) {
        // A null parent gives a detached view, whose layout parameters are left to the caller.
        return (ViewholderMainShopAiSummaryBinding) ViewDataBinding.inflateInternal(inflater,
            R.layout.viewholder_main_shop_ai_summary, null, false, bindingComponent);
    }

    @NonNull
    @Deprecated
    public static ViewholderMainShopAiSummaryBinding bind(@NonNull View view,
        @Nullable Object bindingComponent) {
        // Binds an already inflated view; it must come from the summary layout for the cast to
        // succeed.
        return (ViewholderMainShopAiSummaryBinding) ViewDataBinding.bind(bindingComponent, view, R.layout.viewholder_main_shop_ai_summary);
    }
    //[END] binding/get

}
