/*
 * Abstract binding for the face-event time-table row. It holds the item and view-model variables,
 * exposes the TimeTable view, and offers static inflate and bind helpers for layout
 * viewholder_ai_face_event_time_table_item. The helpers without a component pass DataBindingUtil's
 * default component to the deprecated overloads, which do the actual inflation or binding. The
 * concrete setters live in the Impl subclass.
 */
package com.milevo.toastcambiz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.milevo.toastcambiz.R;
import com.milevo.toastcambiz.activity.ai.face.event.time_table.fragment.AiFaceEventTimeTableFragmentViewModel;
import com.milevo.toastcambiz.activity.ai.face.event.time_table.fragment.AiFaceEventTimeTableItem;
import com.milevo.toastcambiz.widget.TimeTable;

public abstract class ViewholderAiFaceEventTimeTableItemBinding extends ViewDataBinding {
  /**
   * Written only through the abstract setters; the getters return whatever was last set, possibly
   * null.
   */
  @Bindable
  protected AiFaceEventTimeTableItem mItem;

  @Bindable
  protected AiFaceEventTimeTableFragmentViewModel mViewModel;

  @NonNull
  public final TimeTable timetable;

  protected ViewholderAiFaceEventTimeTableItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TimeTable timetable) {
    super(_bindingComponent, _root, _localFieldCount);
    this.timetable = timetable;
  }

  public abstract void setItem(@Nullable AiFaceEventTimeTableItem Item);

  @Nullable
  public AiFaceEventTimeTableItem getItem() {
    return mItem;
  }

  public abstract void setViewModel(@Nullable AiFaceEventTimeTableFragmentViewModel ViewModel);

  @Nullable
  public AiFaceEventTimeTableFragmentViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ViewholderAiFaceEventTimeTableItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ViewholderAiFaceEventTimeTableItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ViewholderAiFaceEventTimeTableItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewholderAiFaceEventTimeTableItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // inflateInternal inflates the layout and returns its binding; attachToRoot decides whether
    // the view is added to root.
    return ViewDataBinding.<ViewholderAiFaceEventTimeTableItemBinding>inflateInternal(inflater, R.layout.viewholder_ai_face_event_time_table_item, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ViewholderAiFaceEventTimeTableItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null root with no attach leaves the caller to add the returned root view itself.
    return ViewDataBinding.<ViewholderAiFaceEventTimeTableItemBinding>inflateInternal(inflater, R.layout.viewholder_ai_face_event_time_table_item, null, false, component);
  }

  @NonNull
  @Deprecated
  public static ViewholderAiFaceEventTimeTableItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The binding that bind returns for this layout is cast to this type.
    return (ViewholderAiFaceEventTimeTableItemBinding)bind(component, view, R.layout.viewholder_ai_face_event_time_table_item);
  }
}
