/*
 * Gives typed access to the views of the activity_ai_face_manage layout and holds the
 * AiFaceManageViewModel bound to it. Each exposed view becomes a final field, and a concrete
 * subclass fills in the model. The static inflate and bind methods hand the layout ID to
 * ViewDataBinding, which inflates or attaches the layout and returns the subclass instance. The
 * overloads that take no component pass DataBindingUtil's default component to the deprecated
 * variants.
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
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.tabs.TabLayout;
import com.milevo.toastcambiz.R;
import com.milevo.toastcambiz.activity.ai.face.manage.AiFaceManageViewModel;

public abstract class ActivityAiFaceManageBinding extends ViewDataBinding {
  @NonNull
  public final FloatingActionButton fab;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final ImageView ivShare;

  @NonNull
  public final TabLayout lyTab;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final ViewPager viewPager;

  /**
   * Written by the subclass's setViewModel and read when rebinding and handling clicks; it stays
   * null until a model is set.
   */
  @Bindable
  protected AiFaceManageViewModel mViewModel;

  /**
   * The subclass finds these views in the inflated hierarchy and passes them in. _localFieldCount
   * tells the base class how many observable fields it will track.
   */
  protected ActivityAiFaceManageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FloatingActionButton fab, ImageView ivArrow, ImageView ivShare, TabLayout lyTab,
      TextView tvTitle, ViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.fab = fab;
    this.ivArrow = ivArrow;
    this.ivShare = ivShare;
    this.lyTab = lyTab;
    this.tvTitle = tvTitle;
    this.viewPager = viewPager;
  }

  public abstract void setViewModel(@Nullable AiFaceManageViewModel viewModel);

  @Nullable
  public AiFaceManageViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityAiFaceManageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true, the inflated layout is added to root; with false, root only supplies
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityAiFaceManageBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the caller must attach the returned root
    // view itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityAiFaceManageBinding bind(@NonNull View view) {
    // The view must have been inflated from activity_ai_face_manage, because the layout ID selects
    // this binding class.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAiFaceManageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityAiFaceManageBinding>inflateInternal(inflater, R.layout.activity_ai_face_manage, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityAiFaceManageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityAiFaceManageBinding>inflateInternal(inflater, R.layout.activity_ai_face_manage, null, false, component);
  }

  @NonNull
  @Deprecated
  public static ActivityAiFaceManageBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityAiFaceManageBinding)bind(component, view, R.layout.activity_ai_face_manage);
  }
}
