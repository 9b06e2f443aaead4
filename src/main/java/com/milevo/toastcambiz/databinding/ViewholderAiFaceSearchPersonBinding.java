/*
 * Declares the binding for a single-person search row. It holds only the item and view model
 * variables, because the layout exposes no view by id. The inflate and bind overloads without a
 * component use DataBindingUtil's default component and delegate to the ViewDataBinding helpers
 * with the viewholder_ai_face_search_person layout id. The subclass supplies the setters that
 * store a variable and schedule a rebind.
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
import com.milevo.toastcambiz.activity.ai.face.manage.search.AiFaceSearchViewModel;
import com.milevo.toastcambiz.activity.ai.face.manage.search.model.AiFaceSearchPerson;

public abstract class ViewholderAiFaceSearchPersonBinding extends ViewDataBinding {
  /**
   * Read by the subclass both when binding views and when handling a tap; null until setItem runs.
   */
  @Bindable
  protected AiFaceSearchPerson mItem;

  @Bindable
  protected AiFaceSearchViewModel mViewModel;

  /**
   * There are no view fields, so the constructor only forwards the root and the observable field
   * count.
   */
  protected ViewholderAiFaceSearchPersonBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setItem(@Nullable AiFaceSearchPerson item);

  @Nullable
  public AiFaceSearchPerson getItem() {
    return mItem;
  }

  public abstract void setViewModel(@Nullable AiFaceSearchViewModel viewModel);

  @Nullable
  public AiFaceSearchViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * With attachToRoot false, root only supplies layout parameters and the inflated view is not
   * added to it.
   */
  @NonNull
  public static ViewholderAiFaceSearchPersonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ViewholderAiFaceSearchPersonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ViewholderAiFaceSearchPersonBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewholderAiFaceSearchPersonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewholderAiFaceSearchPersonBinding>inflateInternal(inflater, R.layout.viewholder_ai_face_search_person, root, attachToRoot, component);
  }

  /**
   * Passes a null parent and false, so the inflated root gets no layout parameters from a
   * container.
   */
  @NonNull
  @Deprecated
  public static ViewholderAiFaceSearchPersonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ViewholderAiFaceSearchPersonBinding>inflateInternal(inflater, R.layout.viewholder_ai_face_search_person, null, false, component);
  }

  @NonNull
  @Deprecated
  public static ViewholderAiFaceSearchPersonBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ViewholderAiFaceSearchPersonBinding)bind(component, view, R.layout.viewholder_ai_face_search_person);
  }
}
