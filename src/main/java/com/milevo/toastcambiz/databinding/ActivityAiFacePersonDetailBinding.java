/*
 * Gives typed access to the views of the activity_ai_face_person_detail layout and holds the
 * AiFacePersonDetailViewModel bound to it. The layout's app bar, contents container, tab layout,
 * toolbar, three text views and ViewPager2 become final fields set once in the constructor. The
 * model lives in a bindable field that a concrete subclass writes through setViewModel. The static
 * inflate and bind methods pass the layout ID to ViewDataBinding, which inflates or attaches the
 * layout and returns the subclass instance. The overloads that take no component forward
 * DataBindingUtil's default component to the deprecated variants.
 */
package com.milevo.toastcambiz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.milevo.toastcambiz.R;
import com.milevo.toastcambiz.activity.ai.face.person.detail.AiFacePersonDetailViewModel;

public abstract class ActivityAiFacePersonDetailBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout lyAppbar;

  @NonNull
  public final LinearLayout lyContents;

  @NonNull
  public final TabLayout lyTab;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvRecent;

  @NonNull
  public final TextView tvReg;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Written by the subclass's setViewModel; getViewModel returns it unchanged, so it is null until
   * a model is set.
   */
  @Bindable
  protected AiFacePersonDetailViewModel mViewModel;

  /**
   * The subclass finds these views in the inflated hierarchy and passes them in. _localFieldCount
   * tells the base class how many observable fields it will track.
   */
  protected ActivityAiFacePersonDetailBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppBarLayout lyAppbar, LinearLayout lyContents, TabLayout lyTab,
      Toolbar toolbar, TextView tvName, TextView tvRecent, TextView tvReg, ViewPager2 viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.lyAppbar = lyAppbar;
    this.lyContents = lyContents;
    this.lyTab = lyTab;
    this.toolbar = toolbar;
    this.tvName = tvName;
    this.tvRecent = tvRecent;
    this.tvReg = tvReg;
    this.viewPager = viewPager;
  }

  public abstract void setViewModel(@Nullable AiFacePersonDetailViewModel viewModel);

  @Nullable
  public AiFacePersonDetailViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityAiFacePersonDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout parameters and the caller attaches the
    // result.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityAiFacePersonDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the caller must attach the returned root
    // view itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityAiFacePersonDetailBinding bind(@NonNull View view) {
    // The view must have been inflated from activity_ai_face_person_detail, since the layout ID
    // selects this binding class.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAiFacePersonDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityAiFacePersonDetailBinding>inflateInternal(inflater, R.layout.activity_ai_face_person_detail, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityAiFacePersonDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityAiFacePersonDetailBinding>inflateInternal(inflater, R.layout.activity_ai_face_person_detail, null, false, component);
  }

  @NonNull
  @Deprecated
  public static ActivityAiFacePersonDetailBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ActivityAiFacePersonDetailBinding)bind(component, view, R.layout.activity_ai_face_person_detail);
  }
}
