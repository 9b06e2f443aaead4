/*
 * Binds a shop entry summary row: enter info and exit info texts, counts of two status lists (ER
 * and ET) whose rows hide when their list is empty, and a text view shown in place of the table
 * when the item reports itself empty. Setters OR bits into mDirtyFlags and request a rebind.
 * executeBindings snapshots and clears those bits, derives every displayed value from mItem in one
 * pass, then writes them out. A click anywhere on the root view calls onEnterClick on the view
 * model, read at click time.
 */
package com.milevo.toastcambiz.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.milevo.toastcambiz.R;
import com.milevo.toastcambiz.api.model.MainShopDetail;
import com.milevo.toastcambiz.callback.ClickListener;

import java.util.List;

public class ViewholderMainShopEnterBindingImpl extends ViewholderMainShopEnterBinding implements ClickListener.Callback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Only tv_title is located by its id, into slot 9; it has no binding expression, so
        // executeBindings never writes to it.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_title, 9);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.TableLayout mboundView1;
    @NonNull
    private final android.widget.TableRow mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    private final android.widget.TextView mboundView6;
    @NonNull
    private final android.widget.TextView mboundView8;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback262;
    // dirty flag: 0x1 item, 0x2 viewModel, 0x4 invalidateAll
    private  long mDirtyFlags = -1L;

    public ViewholderMainShopEnterBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 10 slots: 0 to 8 for the tagged views and 9 for tv_title, which is found by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ViewholderMainShopEnterBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 7, 9 and 5 become the public tvBoardExitName, tvTitle and viewEnterOut fields of
        // the base class, matching its constructor order.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TableRow) bindings[5]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TableLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TableRow) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView8 = (android.widget.TextView) bindings[8];
        this.mboundView8.setTag(null);
        // The public views found by tag are cleared too; tvTitle is left alone because it was
        // located by id.
        this.tvBoardExitName.setTag(null);
        this.viewEnterOut.setTag(null);
        setRootTag(root);
        // listeners
        mCallback262 = new ClickListener(this, 1);
        // A first full pass fills all texts and visibilities and attaches the click listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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

    // variable ids: 3 = item, 4 = viewModel
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Ids 3 and 4 match the notifyPropertyChanged ids used by the setters; any other id
        // returns false.
        if (3 == variableId) {
            setItem((com.milevo.toastcambiz.api.model.MainShopDetail.Enter) variable);
        }
        else if (4 == variableId) {
            setViewModel((com.milevo.toastcambiz.activity.main.shop.ShopDetailViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable com.milevo.toastcambiz.api.model.MainShopDetail.Enter Item) {
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable com.milevo.toastcambiz.activity.main.shop.ShopDetailViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Only bit 0x2 is set; no view depends on it, since the view model is read only when
            // the root is clicked.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing under the lock keeps a concurrent setter's bit for the next pass
            // rather than dropping it.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Every derived value starts at its default, and that default is what is shown when the
        // item or a nested value is null.
        MainShopDetail.Enter item = mItem;
        java.lang.String itemExitInfo = null;
        java.lang.String itemEnterInfo = null;
        boolean itemIsEmpty = false;
        MainShopDetail.Enter.Item itemStatus = null;
        List<String> itemStatusER = null;
        List<String> itemStatusET = null;
        int itemStatusERSize = 0;
        boolean itemStatusERIsEmpty = false;
        int itemStatusETSize = 0;
        boolean itemStatusETIsEmpty = false;
        java.lang.String stringValueOfItemStatusERSize = null;
        java.lang.String stringValueOfItemStatusETSize = null;
        int itemIsEmptyViewVISIBLEViewGONE = 0;
        int itemIsEmptyViewGONEViewVISIBLE = 0;
        int itemStatusERIsEmptyViewGONEViewVISIBLE = 0;
        int itemStatusETIsEmptyViewGONEViewVISIBLE = 0;

        // Runs for an item change or a full invalidate (0x1 or 0x4); a change to the view model
        // alone leaves all views as they are.
        if ((dirtyFlags & 0x5L) != 0) {



                // With a null item, isEmpty stays false, status stays null and both counts stay 0.
                if (item != null) {
                    // read item.exitInfo
                    itemExitInfo = item.getExitInfo();
                    // read item.enterInfo
                    itemEnterInfo = item.getEnterInfo();
                    // read item.isEmpty()
                    itemIsEmpty = item.isEmpty();
                    // read item.status
                    itemStatus = item.getStatus();
                }
            if((dirtyFlags & 0x5L) != 0) {
                if(itemIsEmpty) {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x80L;
                }
            }

                // read item.isEmpty() ? View.VISIBLE : View.GONE
                itemIsEmptyViewVISIBLEViewGONE = itemIsEmpty ? View.VISIBLE : View.GONE;
                // read item.isEmpty() ? View.GONE : View.VISIBLE
                itemIsEmptyViewGONEViewVISIBLE = itemIsEmpty ? View.GONE : View.VISIBLE;
                if (itemStatus != null) {
                    // read item.status.ER
                    itemStatusER = itemStatus.getER();
                    // read item.status.ET
                    itemStatusET = itemStatus.getET();
                }
                // e.g. an ER list of three entries gives size 3 and isEmpty false, so its row is
                // VISIBLE and shows "3"; an empty list gives size 0 and GONE.
                if (itemStatusER != null) {
                    // read item.status.ER.size()
                    itemStatusERSize = itemStatusER.size();
                    // read item.status.ER.isEmpty()
                    itemStatusERIsEmpty = itemStatusER.isEmpty();
                }
            if((dirtyFlags & 0x5L) != 0) {
                if(itemStatusERIsEmpty) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }
                // The ET list is handled the same way and drives viewEnterOut and the count text
                // in slot 6.
                if (itemStatusET != null) {
                    // read item.status.ET.isEmpty()
                    itemStatusETIsEmpty = itemStatusET.isEmpty();
                    // read item.status.ET.size()
                    itemStatusETSize = itemStatusET.size();
                }
            if((dirtyFlags & 0x5L) != 0) {
                if(itemStatusETIsEmpty) {
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x200L;
                }
            }

                // read String.valueOf(item.status.ER.size())
                stringValueOfItemStatusERSize = String.valueOf(itemStatusERSize);
                // read item.status.ER.isEmpty() ? View.GONE : View.VISIBLE
                itemStatusERIsEmptyViewGONEViewVISIBLE = itemStatusERIsEmpty ? View.GONE : View.VISIBLE;
                // read item.status.ET.isEmpty() ? View.GONE : View.VISIBLE
                itemStatusETIsEmptyViewGONEViewVISIBLE = itemStatusETIsEmpty ? View.GONE : View.VISIBLE;
                // read String.valueOf(item.status.ET.size())
                stringValueOfItemStatusETSize = String.valueOf(itemStatusETSize);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            // The table in slot 1 and the text in slot 8 take opposite visibilities from isEmpty:
            // e.g. isEmpty true makes the table GONE and slot 8 VISIBLE, and false does the
            // reverse.
            this.mboundView1.setVisibility(itemIsEmptyViewGONEViewVISIBLE);
            this.mboundView2.setVisibility(itemStatusERIsEmptyViewGONEViewVISIBLE);
            // Counts are turned into strings first, e.g. 3 becomes "3", because an int passed to a
            // TextView would be read as a resource id.
            TextViewBindingAdapter.setText(this.mboundView3, stringValueOfItemStatusERSize);
            TextViewBindingAdapter.setText(this.mboundView4, itemEnterInfo);
            TextViewBindingAdapter.setText(this.mboundView6, stringValueOfItemStatusETSize);
            this.mboundView8.setVisibility(itemIsEmptyViewVISIBLEViewGONE);
            TextViewBindingAdapter.setText(this.tvBoardExitName, itemExitInfo);
            this.viewEnterOut.setVisibility(itemStatusETIsEmptyViewGONEViewVISIBLE);
        }
        // The listener object never changes, so it is set on the root only on a full invalidate.
        if ((dirtyFlags & 0x4L) != 0) {
            this.mboundView0.setOnClickListener(mCallback262);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        com.milevo.toastcambiz.activity.main.shop.ShopDetailViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;

        // A click with no view model set does nothing; sourceId is not checked because this
        // binding creates only one listener.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {


            viewModel.onEnterClick();
        }
    }
}
