/*
 * Abstract binding for the viewholder_ai_face_person_item layout, typed with an AiFacePersonItem
 * and an AiFaceManagePersonFragmentViewModel. Its inflate and bind factories resolve that layout
 * id through ViewDataBinding. The subclass supplies the setters that mark changes and drive
 * rebinding, and the getters return whatever was last stored.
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
import com.milevo.toastcambiz.activity.ai.face.manage.AiFaceManagePersonFragmentViewModel;
import com.milevo.toastcambiz.activity.ai.face.manage.model.AiFacePersonItem;

public abstract class ViewholderAiFacePersonItemBinding extends ViewDataBinding {
  /**
   * Person row data; the subclass reads its thumbnail and label when binding.
   */
  @Bindable
  protected AiFacePersonItem mItem;

  /**
   * Target of row clicks in the subclass, which reads this field at the moment a click arrives.
   */
  @Bindable
  protected AiFaceManagePersonFragmentViewModel mViewModel;

  protected ViewholderAiFacePersonItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setItem(@Nullable AiFacePersonItem item);

  public AiFacePersonItem getItem() {
    return mItem;
  }

  public abstract void setViewModel(@Nullable AiFaceManagePersonFragmentViewModel viewModel);

  public AiFaceManagePersonFragmentViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ViewholderAiFacePersonItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The four-argument overload it calls is deprecated only for its explicit component parameter;
    // this form supplies the default.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ViewholderAiFacePersonItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewholderAiFacePersonItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.viewholder_ai_face_person_item, null, false, component);
  }

  @Nullable
  public static ViewholderAiFacePersonItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Nullable
  @Deprecated
  public static ViewholderAiFacePersonItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast relies on the layout id fixing which binding class comes back.
    return (ViewholderAiFacePersonItemBinding) bind(component, view, R.layout.viewholder_ai_face_person_item);
  }

  @NonNull
  @Deprecated
  public static ViewholderAiFacePersonItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    return ViewDataBinding.<ViewholderAiFacePersonItemBinding>inflateInternal(inflater, R.layout.viewholder_ai_face_person_item, root, attachToRoot, component);
  }
}
