/*
 * Declares the typed binding for the fragment_ai_face_person_detail_event layout. It holds
 * references to the two arrow images, the date text and the ViewPager2, plus the bound event view
 * model. Callers get an instance through the static inflate or bind methods, each of which ends in
 * ViewDataBinding.inflateInternal or bind with that same layout id. The concrete subclass picked
 * there fills the view fields. The view model must then be supplied through setViewModel before
 * any layout expressions take effect.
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
import androidx.viewpager2.widget.ViewPager2;

import com.milevo.toastcambiz.R;
import com.milevo.toastcambiz.activity.ai.face.person.detail.fragment.AiFacePersonDetailEventViewModel;

public abstract class FragmentAiFacePersonDetailEventBinding extends ViewDataBinding {

  @NonNull
  public final ImageView ivNext;

  @NonNull
  public final ImageView ivPrev;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Written only by the subclass's setViewModel, and getViewModel returns it as stored, so it
   * stays null until a view model is set.
   */
  @Bindable
  protected AiFacePersonDetailEventViewModel mViewModel;

  protected FragmentAiFacePersonDetailEventBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ivNext, ImageView ivPrev, TextView tvDate,
      ViewPager2 viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivNext = ivNext;
    this.ivPrev = ivPrev;
    this.tvDate = tvDate;
    this.viewPager = viewPager;
  }

  public abstract void setViewModel(@Nullable AiFacePersonDetailEventViewModel viewModel);

  @Nullable
  public AiFacePersonDetailEventViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentAiFacePersonDetailEventBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes DataBindingUtil's default component, so these shorter overloads behave like the
    // deprecated ones called with that component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentAiFacePersonDetailEventBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and attachToRoot false, so the caller must add the returned root
    // view to a container itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAiFacePersonDetailEventBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object creatorComponent) {
    return (FragmentAiFacePersonDetailEventBinding)ViewDataBinding.<FragmentAiFacePersonDetailEventBinding>inflateInternal(inflater, R.layout.fragment_ai_face_person_detail_event, null, false, creatorComponent);
  }

  @NonNull
  @Deprecated
  public static FragmentAiFacePersonDetailEventBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object creatorComponent) {
    return (FragmentAiFacePersonDetailEventBinding)ViewDataBinding.<FragmentAiFacePersonDetailEventBinding>inflateInternal(inflater, R.layout.fragment_ai_face_person_detail_event, root, attachToRoot, creatorComponent);
  }

  @NonNull
  public static FragmentAiFacePersonDetailEventBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentAiFacePersonDetailEventBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    // Looks the binding up by this layout id, so view should be the root of a view inflated from
    // this layout.
    return (FragmentAiFacePersonDetailEventBinding)bind(bindingComponent, view, R.layout.fragment_ai_face_person_detail_event);
  }
}
