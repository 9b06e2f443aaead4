/*
 * Declares the binding contract for a person row in the face-register list. It holds an item and
 * an edit view model as bindable fields, and its static factories either inflate the row layout or
 * bind a view that is already inflated. Each factory overload without a component forwards to one
 * that passes DataBindingUtil.getDefaultComponent(). The component overloads do the actual inflate
 * or bind against the fixed layout resource. Values are set only through the abstract setters,
 * which the concrete subclass implements to mark state dirty and schedule a rebind.
 */
package com.milevo.toastcambiz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.milevo.toastcambiz.activity.ai.face.person.register.fragment.AiFacePersonRegisterEditViewModel;
import com.milevo.toastcambiz.activity.ai.face.person.register.fragment.model.AiFacePersonRegisterPersonItem;

public abstract class ViewholderAiFacePersonRegisterPersonItemBinding extends ViewDataBinding {
  /**
   * Holds the last item passed to setItem and is null until then; the concrete subclass reads it
   * when refreshing views and again when the row is clicked.
   */
  @Bindable
  protected AiFacePersonRegisterPersonItem mItem;

  @Bindable
  protected AiFacePersonRegisterEditViewModel mViewModel;

  protected ViewholderAiFacePersonRegisterPersonItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public static ViewholderAiFacePersonRegisterPersonItemBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ViewholderAiFacePersonRegisterPersonItemBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Returns whatever the setter last stored, so it is null before setItem runs.
   */
  public AiFacePersonRegisterPersonItem getItem() {
    return mItem;
  }

  public AiFacePersonRegisterEditViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Implementations must store the value and request a rebind; assigning mItem directly would
   * leave the views stale.
   */
  public abstract void setItem(AiFacePersonRegisterPersonItem item);

  public abstract void setViewModel(AiFacePersonRegisterEditViewModel viewModel);

  @Deprecated
  public static ViewholderAiFacePersonRegisterPersonItemBinding bind(View view, Object component) {
    // Casts the binding built for the person-row layout to this type, so the view passed in must
    // have been inflated from that layout.
    return (ViewholderAiFacePersonRegisterPersonItemBinding)bind(component, view, com.milevo.toastcambiz.R.layout.viewholder_ai_face_person_register_person_item);
  }

  @Deprecated
  public static ViewholderAiFacePersonRegisterPersonItemBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return (ViewholderAiFacePersonRegisterPersonItemBinding)inflateInternal(inflater, com.milevo.toastcambiz.R.layout.viewholder_ai_face_person_register_person_item, root, attachToRoot, component);
  }

  /**
   * Passes a null parent with attachToRoot false, so the returned row is not attached to any view
   * group.
   */
  public static ViewholderAiFacePersonRegisterPersonItemBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewholderAiFacePersonRegisterPersonItemBinding inflate(LayoutInflater inflater,
      Object component) {
    return (ViewholderAiFacePersonRegisterPersonItemBinding)inflateInternal(inflater, com.milevo.toastcambiz.R.layout.viewholder_ai_face_person_register_person_item, null, false, component);
  }
}
