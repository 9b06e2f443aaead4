/*
 * Declares the typed binding for the alarm-zone cell layout. It holds a bindable EventAlarmZone
 * item and an EventAlarmZoneViewModel, and leaves their setters to a concrete subclass. Static
 * factories inflate or bind the layout identified by LayoutIds.VIEWHOLDER_EVENT_ALARM_ZONE. The
 * shorter overloads supply DataBindingUtil's default component and delegate to the versions that
 * take a component, which cast ViewDataBinding's generic result to this type.
 */
package com.milevo.toastcamui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.milevo.toastcamui.event.alarmzone.EventAlarmZoneViewModel;
import com.milevo.toastcamui.LayoutIds;

public abstract class ViewholderEventAlarmZoneBinding extends androidx.databinding.ViewDataBinding {
  @Nullable
  @Bindable
  protected com.milevo.toastcamui.event.alarmzone.model.EventAlarmZone mItem;
  @Nullable
  @Bindable
  protected com.milevo.toastcamui.event.alarmzone.EventAlarmZoneViewModel mViewModel;

  /**
   * _localFieldCount is the number of observable fields the subclass tracks; the Impl in this
   * package passes 0.
   */
  protected ViewholderEventAlarmZoneBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * The Impl stores the item, marks it dirty and requests a rebind.
   */
  public abstract void setItem(@Nullable com.milevo.toastcamui.event.alarmzone.model.EventAlarmZone item);

  @Nullable
  public com.milevo.toastcamui.event.alarmzone.model.EventAlarmZone getItem() {
    return mItem;
  }

  /**
   * The Impl stores the view model, which its click callback reads when a click arrives.
   */
  public abstract void setViewModel(@Nullable EventAlarmZoneViewModel viewModel);

  @Nullable
  public com.milevo.toastcamui.event.alarmzone.EventAlarmZoneViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  @Deprecated
  public static ViewholderEventAlarmZoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given and attachToRoot is false, so the inflated view comes back unattached.
    return (ViewholderEventAlarmZoneBinding) ViewDataBinding.inflateInternal(inflater, LayoutIds.VIEWHOLDER_EVENT_ALARM_ZONE, null, false, component);
  }

  @NonNull
  @Deprecated
  public static ViewholderEventAlarmZoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ViewholderEventAlarmZoneBinding) ViewDataBinding.inflateInternal(inflater, LayoutIds.VIEWHOLDER_EVENT_ALARM_ZONE, root, attachToRoot, component);
  }

  @NonNull
  public static ViewholderEventAlarmZoneBinding bind(@NonNull View view) {
    // Uses DataBindingUtil's default component, then casts in the two-argument overload.
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewholderEventAlarmZoneBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast expects the view to come from the alarm-zone layout id passed here.
    return (ViewholderEventAlarmZoneBinding) ViewDataBinding.bind(component, view, LayoutIds.VIEWHOLDER_EVENT_ALARM_ZONE);
  }
  @NonNull
  public static ViewholderEventAlarmZoneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static ViewholderEventAlarmZoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
}
