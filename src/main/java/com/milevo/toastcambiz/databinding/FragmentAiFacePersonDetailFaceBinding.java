/*
 * Declares the typed binding for the fragment_ai_face_person_detail_face layout. It gives direct
 * references to a content FrameLayout, a control LinearLayout and a RecyclerView, plus the bound
 * AiFacePersonDetailFaceViewModel. The constructor takes those views from the concrete subclass,
 * which also implements setViewModel. Every static inflate and bind method ends in
 * ViewDataBinding.inflateInternal or bind with this layout id, using DataBindingUtil's default
 * component when the caller supplies none.
 */
package com.milevo.toastcambiz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.milevo.toastcambiz.R;
import com.milevo.toastcambiz.activity.ai.face.person.detail.fragment.AiFacePersonDetailFaceViewModel;

public abstract class FragmentAiFacePersonDetailFaceBinding extends ViewDataBinding {

  @NonNull
  public final FrameLayout lyContents;

  @NonNull
  public final LinearLayout lyControl;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Set only through the subclass's setViewModel; it is null until then, and getViewModel returns
   * it unchanged.
   */
  @Bindable
  protected AiFacePersonDetailFaceViewModel mViewModel;

  protected FragmentAiFacePersonDetailFaceBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FrameLayout lyContents, LinearLayout lyControl,
      RecyclerView recyclerView) {
    // The view fields are final and assigned once here, so they keep pointing at the views
    // inflated with this binding.
    super(_bindingComponent, _root, _localFieldCount);
    this.lyContents = lyContents;
    this.lyControl = lyControl;
    this.recyclerView = recyclerView;
  }

  public abstract void setViewModel(@Nullable AiFacePersonDetailFaceViewModel viewModel);

  @Nullable
  public AiFacePersonDetailFaceViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentAiFacePersonDetailFaceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentAiFacePersonDetailFaceBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given and nothing is attached, so the caller must add the returned root view to
    // a container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAiFacePersonDetailFaceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object creatorComponent) {
    return (FragmentAiFacePersonDetailFaceBinding)ViewDataBinding.<FragmentAiFacePersonDetailFaceBinding>inflateInternal(inflater, R.layout.fragment_ai_face_person_detail_face, null, false, creatorComponent);
  }

  @NonNull
  @Deprecated
  public static FragmentAiFacePersonDetailFaceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object creatorComponent) {
    return (FragmentAiFacePersonDetailFaceBinding)ViewDataBinding.<FragmentAiFacePersonDetailFaceBinding>inflateInternal(inflater, R.layout.fragment_ai_face_person_detail_face, root, attachToRoot, creatorComponent);
  }

  @NonNull
  public static FragmentAiFacePersonDetailFaceBinding bind(@NonNull View view) {
    // Uses the default component; view should be the root of a view inflated from this layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentAiFacePersonDetailFaceBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    return (FragmentAiFacePersonDetailFaceBinding)bind(bindingComponent, view, R.layout.fragment_ai_face_person_detail_face);
  }
}
