/*
 * Declares the binding type for the group sub-header row layout. It holds the four views found in
 * that layout and two bindable variables: a SubGroupHeader item and a GroupViewModel. Callers get
 * an instance from the static inflate or bind methods, which all end in ViewDataBinding's
 * inflateInternal or bind with the same layout resource. Callers then assign item and viewModel
 * through the abstract setters that the concrete subclass implements.
 */
package com.milevo.toastcambiz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.milevo.toastcambiz.R;
import com.milevo.toastcambiz.activity.main.group.GroupViewModel;
import com.milevo.toastcambiz.activity.main.group.model.SubGroupHeader;

public abstract class ViewholderMainGroupSubHeaderBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvEdit;

  @NonNull
  public final TextView tvTitle;

  /**
   * Read back by getItem. Only the subclass setter writes it, so it holds whatever was last passed
   * to setItem, including null.
   */
  @Bindable
  protected SubGroupHeader mItem;

  @Bindable
  protected GroupViewModel mViewModel;

  /**
   * Receives the views already located and cast by the subclass. _localFieldCount is the number of
   * observable fields the binding tracks.
   */
  protected ViewholderMainGroupSubHeaderBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ivIcon, TextView tvCount, TextView tvEdit, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivIcon = ivIcon;
    this.tvCount = tvCount;
    this.tvEdit = tvEdit;
    this.tvTitle = tvTitle;
  }

  public abstract void setItem(@Nullable SubGroupHeader item);

  @Nullable
  public SubGroupHeader getItem() {
    return mItem;
  }

  public abstract void setViewModel(@Nullable GroupViewModel viewModel);

  @Nullable
  public GroupViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Uses the default binding component. With attachToRoot false, the inflated view is not added to
   * root, which only supplies layout parameters.
   */
  @NonNull
  public static ViewholderMainGroupSubHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewholderMainGroupSubHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ViewholderMainGroupSubHeaderBinding)ViewDataBinding.<ViewholderMainGroupSubHeaderBinding>inflateInternal(inflater, R.layout.viewholder_main_group_sub_header, root, attachToRoot, component);
  }

  @NonNull
  public static ViewholderMainGroupSubHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent, so the new root view gets no layout parameters from a container and
   * is not attached anywhere.
   */
  @Deprecated
  @NonNull
  public static ViewholderMainGroupSubHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (ViewholderMainGroupSubHeaderBinding)ViewDataBinding.<ViewholderMainGroupSubHeaderBinding>inflateInternal(inflater, R.layout.viewholder_main_group_sub_header, null, false, component);
  }

  /**
   * Wraps a view already inflated from this layout instead of inflating a new one, again with the
   * default component.
   */
  public static ViewholderMainGroupSubHeaderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewholderMainGroupSubHeaderBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ViewholderMainGroupSubHeaderBinding)bind(component, view, R.layout.viewholder_main_group_sub_header);
  }
}
