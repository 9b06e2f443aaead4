/*
 * Gives typed access to the viewholder_ai_face_share_item layout: three public TextViews for the
 * name, date title and date message, plus bindable item and view model variables. Its static
 * factories either inflate the layout or bind an existing view. The plain overloads forward the
 * default binding component to the deprecated ones, which pass the layout id to ViewDataBinding.
 * The returned subclass fills in the text views from the item and view model.
 */
package com.milevo.toastcambiz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.milevo.toastcambiz.R;
import com.milevo.toastcambiz.activity.ai.face.manage.setting.fragment.AiFaceSettingShareFragmentViewModel;
import com.milevo.toastcambiz.activity.ai.face.manage.setting.fragment.model.AiFaceShareItem;

public abstract class ViewholderAiFaceShareItemBinding extends ViewDataBinding {
  /**
   * Shows the item's date as formatted by the view model; the subclass writes it whenever the item
   * or view model changes.
   */
  @NonNull
  public final TextView tvDateMsg;

  /**
   * Has an id but no bound expression, so it is exposed for direct access only and the binding
   * never writes to it.
   */
  @NonNull
  public final TextView tvDateTitle;

  /**
   * Shows the item's name, refreshed when the item changes.
   */
  @NonNull
  public final TextView tvName;

  /**
   * The share entry shown by this row; it supplies name, account, registration state and date.
   */
  @Bindable
  protected AiFaceShareItem mItem;

  /**
   * Supplies the date format and handles long presses on the row.
   */
  @Bindable
  protected AiFaceSettingShareFragmentViewModel mViewModel;

  /**
   * The three TextViews arrive already looked up from the mapped bindings array, in the order date
   * message, date title, name.
   */
  protected ViewholderAiFaceShareItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView tvDateMsg, TextView tvDateTitle, TextView tvName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvDateMsg = tvDateMsg;
    this.tvDateTitle = tvDateTitle;
    this.tvName = tvName;
  }

  public abstract void setItem(@Nullable AiFaceShareItem item);

  public AiFaceShareItem getItem() {
    return mItem;
  }

  public abstract void setViewModel(@Nullable AiFaceSettingShareFragmentViewModel viewModel);

  public AiFaceSettingShareFragmentViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Forwards the default component; the row is sized by root's layout params but only attached
   * when attachToRoot is true.
   */
  @NonNull
  public static ViewholderAiFaceShareItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ViewholderAiFaceShareItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewholderAiFaceShareItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates and binds in one step through the library's internal helper, keyed by the layout
    // id.
    return ViewDataBinding.<ViewholderAiFaceShareItemBinding>inflateInternal(inflater, R.layout.viewholder_ai_face_share_item, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ViewholderAiFaceShareItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ViewholderAiFaceShareItemBinding>inflateInternal(inflater, R.layout.viewholder_ai_face_share_item, null, false, component);
  }

  /**
   * Attaches a binding to a row view that is already inflated.
   */
  public static ViewholderAiFaceShareItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewholderAiFaceShareItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Valid only for views inflated from viewholder_ai_face_share_item, since the layout id
    // chooses the binding class.
    return (ViewholderAiFaceShareItemBinding)bind(component, view, R.layout.viewholder_ai_face_share_item);
  }
}
