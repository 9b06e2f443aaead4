/*
 * Declares the typed binding for the viewholder_ai_zone_item layout. It holds the zone item and
 * the list view model as bindable fields and leaves their setters to a concrete subclass. It also
 * offers static inflate and bind entry points. Each overload without a component argument forwards
 * to its deprecated counterpart, using DataBindingUtil's default component. That counterpart calls
 * ViewDataBinding's inflateInternal or bind with this layout's resource id and casts the result.
 */
package com.milevo.toastcambiz.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class ViewholderAiZoneItemBinding extends ViewDataBinding {
    @Bindable
    protected com.milevo.toastcambiz.activity.ai.setting.zone.list.model.AIZoneItem mItem;
    @Bindable
    protected com.milevo.toastcambiz.activity.ai.setting.zone.list.AIZoneListViewModel mViewModel;

    /**
     * The local field count is passed through unchanged; it sizes the table of observable fields
     * the binding can listen to.
     */
    protected ViewholderAiZoneItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        ) {
        super(_bindingComponent, _root, _localFieldCount
        );
    }
    public abstract void setItem(@Nullable com.milevo.toastcambiz.activity.ai.setting.zone.list.model.AIZoneItem Item);

    @Nullable
    public com.milevo.toastcambiz.activity.ai.setting.zone.list.model.AIZoneItem getItem() {
        return mItem;
    }

    public abstract void setViewModel(@Nullable com.milevo.toastcambiz.activity.ai.setting.zone.list.AIZoneListViewModel ViewModel);

    @Nullable
    public com.milevo.toastcambiz.activity.ai.setting.zone.list.AIZoneListViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static ViewholderAiZoneItemBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ViewholderAiZoneItemBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // The cast holds only because the layout id is fixed to viewholder_ai_zone_item. When
        // attachToRoot is true, the inflated view is also added to root.
        return (ViewholderAiZoneItemBinding) ViewDataBinding.inflateInternal(inflater, com.milevo.toastcambiz.R.layout.viewholder_ai_zone_item, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ViewholderAiZoneItemBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ViewholderAiZoneItemBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Inflates with no parent and attachToRoot false, so the view comes back detached and gets
        // no layout params from a parent.
        return (ViewholderAiZoneItemBinding) ViewDataBinding.inflateInternal(inflater, com.milevo.toastcambiz.R.layout.viewholder_ai_zone_item, null, false, bindingComponent);
    }
    @NonNull
    public static ViewholderAiZoneItemBinding bind(@NonNull android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ViewholderAiZoneItemBinding bind(@NonNull android.view.View view, @Nullable Object bindingComponent) {
        // Expects a view inflated from this same layout, since the cast relies on the layout id
        // matching.
        return (ViewholderAiZoneItemBinding) ViewDataBinding.bind(bindingComponent, view, com.milevo.toastcambiz.R.layout.viewholder_ai_zone_item);
    }
}
