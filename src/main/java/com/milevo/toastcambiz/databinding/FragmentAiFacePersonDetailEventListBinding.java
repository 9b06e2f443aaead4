/*
 * Declares the typed binding for the fragment_ai_face_person_detail_event_list layout. It exposes
 * no view fields, only the bound AiFacePersonDetailEventListViewModel. The static inflate and bind
 * methods all end in ViewDataBinding.inflateInternal or bind with that one layout id, passing
 * DataBindingUtil's default component when none is given. setViewModel is left to the concrete
 * subclass, which stores the model and schedules the list to be rebound.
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
import com.milevo.toastcambiz.activity.ai.face.person.detail.fragment.AiFacePersonDetailEventListViewModel;

public abstract class FragmentAiFacePersonDetailEventListBinding extends ViewDataBinding {

  /**
   * Null until setViewModel is called, and getViewModel returns it as stored.
   */
  @Bindable
  protected AiFacePersonDetailEventListViewModel mViewModel;

  /**
   * The local field count comes from the subclass, which passes 1 for the items LiveData.
   */
  protected FragmentAiFacePersonDetailEventListBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setViewModel(@Nullable AiFacePersonDetailEventListViewModel viewModel);

  @Nullable
  public AiFacePersonDetailEventListViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentAiFacePersonDetailEventListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentAiFacePersonDetailEventListBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates without a parent and does not attach, leaving the caller to place the returned
    // root.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAiFacePersonDetailEventListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object creatorComponent) {
    return (FragmentAiFacePersonDetailEventListBinding)ViewDataBinding.<FragmentAiFacePersonDetailEventListBinding>inflateInternal(inflater, R.layout.fragment_ai_face_person_detail_event_list, null, false, creatorComponent);
  }

  @NonNull
  @Deprecated
  public static FragmentAiFacePersonDetailEventListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object creatorComponent) {
    return (FragmentAiFacePersonDetailEventListBinding)ViewDataBinding.<FragmentAiFacePersonDetailEventListBinding>inflateInternal(inflater, R.layout.fragment_ai_face_person_detail_event_list, root, attachToRoot, creatorComponent);
  }

  @NonNull
  public static FragmentAiFacePersonDetailEventListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentAiFacePersonDetailEventListBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // view should be a root inflated from this layout, since the lookup uses its layout id.
    return (FragmentAiFacePersonDetailEventListBinding)bind(bindingComponent, view, R.layout.fragment_ai_face_person_detail_event_list);
  }
}
