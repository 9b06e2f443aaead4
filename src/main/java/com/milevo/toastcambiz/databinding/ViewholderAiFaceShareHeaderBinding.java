/*
 * Gives typed access to the viewholder_ai_face_share_header layout and its two bindable variables,
 * an AiFaceShareHeader item and the share-settings view model. Its static factories either inflate
 * that layout or attach to a view already inflated from it. The plain overloads pass the library's
 * default binding component to the deprecated overloads, which hand the layout id to
 * ViewDataBinding. The subclass that comes back implements setItem and setViewModel.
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
import com.milevo.toastcambiz.activity.ai.face.manage.setting.fragment.AiFaceSettingShareFragmentViewModel;
import com.milevo.toastcambiz.activity.ai.face.manage.setting.fragment.model.AiFaceShareHeader;

public abstract class ViewholderAiFaceShareHeaderBinding extends ViewDataBinding {
  /**
   * The row's header model, written by the subclass's setItem and read back through getItem.
   */
  @Bindable
  protected AiFaceShareHeader mItem;

  /**
   * The fragment view model shared by the header row, written by setViewModel.
   */
  @Bindable
  protected AiFaceSettingShareFragmentViewModel mViewModel;

  /**
   * _localFieldCount is the number of observable fields the subclass tracks; the header subclass
   * passes 0.
   */
  protected ViewholderAiFaceShareHeaderBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setItem(@Nullable AiFaceShareHeader item);

  public AiFaceShareHeader getItem() {
    return mItem;
  }

  public abstract void setViewModel(@Nullable AiFaceSettingShareFragmentViewModel viewModel);

  public AiFaceSettingShareFragmentViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ViewholderAiFaceShareHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component is whatever DataBindingUtil currently has registered, which may be
    // null; passing it keeps behaviour the same as the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ViewholderAiFaceShareHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the caller must attach the returned root view itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewholderAiFaceShareHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Passing a parent with attachToRoot false lets the parent's layout params apply without
    // adding the view, which is the usual case for list rows.
    return ViewDataBinding.<ViewholderAiFaceShareHeaderBinding>inflateInternal(inflater, R.layout.viewholder_ai_face_share_header, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ViewholderAiFaceShareHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and attachToRoot false mean the root gets no layout params from a container.
    return ViewDataBinding.<ViewholderAiFaceShareHeaderBinding>inflateInternal(inflater, R.layout.viewholder_ai_face_share_header, null, false, component);
  }

  /**
   * Use this when the view was inflated from viewholder_ai_face_share_header elsewhere; the layout
   * id selects which binding class is created.
   */
  public static ViewholderAiFaceShareHeaderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewholderAiFaceShareHeaderBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only if the view really came from this layout, because the layout id picks
    // the binding class.
    return (ViewholderAiFaceShareHeaderBinding)bind(component, view, R.layout.viewholder_ai_face_share_header);
  }
}
