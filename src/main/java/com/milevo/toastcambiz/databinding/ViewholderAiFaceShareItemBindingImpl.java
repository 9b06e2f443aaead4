/*
 * Fills a face share row from an AiFaceShareItem and the share-settings view model and routes long
 * presses on the row back to that view model. The two setters store a value, set a dirty bit and
 * schedule a rebind. executeBindings takes those bits and writes only the views whose inputs
 * changed: name, account and the visibility of one text view follow the item, while the date text
 * follows both item and view model. A LongClickListener made in the constructor calls
 * _internalCallbackOnLongClick, which reads the current fields at press time.
 */
package com.milevo.toastcambiz.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.milevo.toastcambiz.R;
import com.milevo.toastcambiz.callback.LongClickListener;

public class ViewholderAiFaceShareItemBindingImpl extends ViewholderAiFaceShareItemBinding implements LongClickListener.Callback {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // Lists views that have an id but no binding expression, so mapBindings can still place them
    // in the array.
    sViewsWithIds = new SparseIntArray();
    // Puts tv_date_title in slot 5, after the four views with binding expressions (slots 1 to 4)
    // and the root (slot 0).
    sViewsWithIds.put(R.id.tv_date_title, 5);
  }
  // views
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
  @NonNull
  private final android.widget.TextView mboundView2;
  @NonNull
  private final android.widget.TextView mboundView4;
  // listeners
  @Nullable
  private final android.view.View.OnLongClickListener mCallback100;

  public ViewholderAiFaceShareItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // Six slots: 0 root, 1 name, 2 account text, 3 date message, 4 the view whose visibility
    // depends on registration, 5 date title.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }
  private ViewholderAiFaceShareItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slots 3, 5 and 1 map to the superclass's tvDateMsg, tvDateTitle and tvName parameters, in
    // that order.
    super(bindingComponent, root, 0
        , (android.widget.TextView) bindings[3]
        , (android.widget.TextView) bindings[5]
        , (android.widget.TextView) bindings[1]
        );
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView2 = (android.widget.TextView) bindings[2];
    this.mboundView2.setTag(null);
    this.mboundView4 = (android.widget.TextView) bindings[4];
    this.mboundView4.setTag(null);
    // tvDateTitle is not cleared here because it carries no binding tag.
    this.tvDateMsg.setTag(null);
    this.tvName.setTag(null);
    setRootTag(root);
    // listeners
    mCallback100 = new LongClickListener(this, 1);
    // Runs last so that every view field and the listener exist before the first executeBindings
    // can run.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Replaces the constructor's all-ones initial value, leaving only the redraw-everything
        // bit.
        mDirtyFlags = 0x4L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    if (3 == variableId) {
      setItem((com.milevo.toastcambiz.activity.ai.face.manage.setting.fragment.model.AiFaceShareItem) variable);
    }
    else if (4 == variableId) {
      setViewModel((com.milevo.toastcambiz.activity.ai.face.manage.setting.fragment.AiFaceSettingShareFragmentViewModel) variable);
    }
    else {
      variableSet = false;
    }
        return variableSet;
  }

  @Override
  public void setItem(@Nullable com.milevo.toastcambiz.activity.ai.face.manage.setting.fragment.model.AiFaceShareItem Item) {
    this.mItem = Item;
    synchronized(this) {
      // Bit 0x1 marks the item dirty; the write is synchronized because executeBindings reads and
      // clears the flags under the same lock.
      mDirtyFlags |= 0x1L;
    }
    // Lets observers of property id 3 on this binding know that the item changed.
    notifyPropertyChanged(3);
    super.requestRebind();
  }
  @Override
  public void setViewModel(@Nullable com.milevo.toastcambiz.activity.ai.face.manage.setting.fragment.AiFaceSettingShareFragmentViewModel ViewModel) {
    this.mViewModel = ViewModel;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    // Property id 4 is the view model, the id setVariable also maps to setViewModel.
    notifyPropertyChanged(4);
    super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    // The flags are copied and cleared under the lock, so a setter called during this pass
    // schedules another rebind instead of being lost.
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    com.milevo.toastcambiz.activity.ai.face.manage.setting.fragment.model.AiFaceShareItem item = mItem;
    com.milevo.toastcambiz.activity.ai.face.manage.setting.fragment.AiFaceSettingShareFragmentViewModel viewModel = mViewModel;
    java.lang.String itemName = null;
    boolean itemRegistered = false;
    long date = 0;
    java.lang.String dateFormatedString = null;
    java.lang.String itemAccount = null;
    java.text.SimpleDateFormat dateFormat = null;
    int tvAccountVisibility = 0;

    // 0x7 covers item, view model and full refresh, since the date text needs both inputs; if only
    // setViewModel ran, the flags are 0x2 and just the date text is rewritten.
    if ((dirtyFlags & 0x7L) != 0) {



            // With a null item the date stays 0, so a present format still produces text for epoch
            // millisecond 0.
            if (item != null) {
                    // read item.date
                  date = item.getDate();
            }
            // read viewModel.dateFormat
            dateFormat = (viewModel != null) ? viewModel.getDateFormat() : null;


            // read dateFormat != null ? dateFormat.format(date) : null
        dateFormatedString = (dateFormat != null) ? dateFormat.format(date) : null;

        // 0x5 is item or full refresh; a view model change alone leaves the name and account text
        // untouched.
        if ((dirtyFlags & 0x5L) != 0) {
            // With a null item the text fields get null and registered stays false, so the account
            // view shows as VISIBLE.
            if (item != null) {
                    // read item.registered
                  itemRegistered = item.getRegistered();
                    // read item.name
                  itemName = item.getName();
                    // read item.account
                  itemAccount = item.getAccount();
            }

            // read item.registered ? View.GONE : View.VISIBLE
            tvAccountVisibility = ((itemRegistered) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
    }
    // The listener object never changes, so it is attached only on a full refresh and not on every
    // item update.
    if ((dirtyFlags & 0x4L) != 0) {

            this.mboundView0.setOnLongClickListener(mCallback100);
    }
    if ((dirtyFlags & 0x5L) != 0) {

            // Account text, registration visibility and name depend only on the item, hence the
            // 0x5 guard.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, itemAccount);
            this.mboundView4.setVisibility(tvAccountVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvName, itemName);
    }
    if ((dirtyFlags & 0x7L) != 0) {

            // Null text results when the view model or its format is absent; the date is boxed to
            // Long, which DateFormat.format(Object) treats as epoch milliseconds.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvDateMsg, dateFormatedString);
    }
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  // callback impls
  @Override
  public final boolean _internalCallbackOnLongClick(int sourceId, android.view.View callbackArg_0) {
    // viewModel != null
    boolean viewModelJavaLangObjectNull = false;
    // viewModel
    com.milevo.toastcambiz.activity.ai.face.manage.setting.fragment.AiFaceSettingShareFragmentViewModel viewModel = mViewModel;
    // item
    com.milevo.toastcambiz.activity.ai.face.manage.setting.fragment.model.AiFaceShareItem item = mItem;



    // Fields are read at press time, so the handler uses whatever item and view model are current,
    // even if no rebind has happened yet.
    viewModelJavaLangObjectNull = (viewModel) != (null);
    if (viewModelJavaLangObjectNull) {


        boolean result = false;

            // The item may be null here; selectItem's result decides whether the long press counts
            // as consumed.
            result = viewModel.selectItem(item);
          return result;
    }
    // Without a view model the press is not consumed, so the view's default long-press handling
    // still applies.
    return false;
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): item
      flag 1 (0x2L): viewModel
      flag 2 (0x4L): null
    flag mapping end*/
}
