/*
 * Holds typed references to the four views of the person-at-group row layout, plus the item and
 * view model variables its expressions read. Callers get an instance through inflate or bind. Each
 * overload without a component argument forwards to its component-taking twin with
 * DataBindingUtil's default component. Those twins call the ViewDataBinding helpers with the
 * viewholder_ai_face_search_person_at_group layout id. The setters are abstract, so storing a
 * variable and scheduling a rebind is left to the subclass, while the getters here just return the
 * stored fields.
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
import com.milevo.toastcambiz.activity.ai.face.manage.search.AiFaceSearchViewModel;
import com.milevo.toastcambiz.activity.ai.face.manage.search.model.AiFaceSearchPersonAtGroup;

public abstract class ViewholderAiFaceSearchPersonAtGroupBinding extends ViewDataBinding {
  /**
   * Each view is assigned once in the constructor, taken from the array that the subclass maps out
   * of the inflated layout.
   */
  @NonNull
  public final ImageView ivPath;

  @NonNull
  public final ImageView ivThumb;

  @NonNull
  public final TextView tvGroup;

  @NonNull
  public final TextView tvPerson;

  /**
   * Null until setItem runs; the getter returns whatever was last set, including null.
   */
  @Bindable
  protected AiFaceSearchPersonAtGroup mItem;

  @Bindable
  protected AiFaceSearchViewModel mViewModel;

  /**
   * _localFieldCount is the number of observable fields this binding watches; the subclass passes
   * 0.
   */
  protected ViewholderAiFaceSearchPersonAtGroupBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ivPath, ImageView ivThumb, TextView tvGroup,
      TextView tvPerson) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivPath = ivPath;
    this.ivThumb = ivThumb;
    this.tvGroup = tvGroup;
    this.tvPerson = tvPerson;
  }

  public abstract void setItem(@Nullable AiFaceSearchPersonAtGroup item);

  @Nullable
  public AiFaceSearchPersonAtGroup getItem() {
    return mItem;
  }

  public abstract void setViewModel(@Nullable AiFaceSearchViewModel viewModel);

  @Nullable
  public AiFaceSearchViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * With attachToRoot false, root only supplies layout parameters and the returned root view is
   * not added to it.
   */
  @NonNull
  public static ViewholderAiFaceSearchPersonAtGroupBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ViewholderAiFaceSearchPersonAtGroupBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ViewholderAiFaceSearchPersonAtGroupBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewholderAiFaceSearchPersonAtGroupBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    return ViewDataBinding.<ViewholderAiFaceSearchPersonAtGroupBinding>inflateInternal(inflater, R.layout.viewholder_ai_face_search_person_at_group, root, attachToRoot, component);
  }

  /**
   * Inflates with a null parent and false, so the root view gets no layout parameters from a
   * container.
   */
  @NonNull
  @Deprecated
  public static ViewholderAiFaceSearchPersonAtGroupBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ViewholderAiFaceSearchPersonAtGroupBinding>inflateInternal(inflater, R.layout.viewholder_ai_face_search_person_at_group, null, false, component);
  }

  @NonNull
  @Deprecated
  public static ViewholderAiFaceSearchPersonAtGroupBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ViewholderAiFaceSearchPersonAtGroupBinding)bind(component, view, R.layout.viewholder_ai_face_search_person_at_group);
  }
}
