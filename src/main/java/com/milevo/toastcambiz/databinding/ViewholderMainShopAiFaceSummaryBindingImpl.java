/*
 * Binds a face-count summary item and a shop detail view model to a five-view layout: two
 * TextViews show the registered and unregistered counts, and the two LinearLayout rows around them
 * pass clicks to the view model. Each setter stores its variable, ORs a bit into mDirtyFlags and
 * requests a rebind. executeBindings later takes and clears those flags under the object lock and
 * updates only the views whose inputs changed. The item bit 0x1 and the full-invalidate bit 0x4
 * drive the texts. The view model is read only when a click arrives, through ClickListener source
 * ids 1 and 2 routed to _internalCallbackOnClick.
 */
package com.milevo.toastcambiz.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.milevo.toastcambiz.callback.ClickListener;

public class ViewholderMainShopAiFaceSummaryBindingImpl extends ViewholderMainShopAiFaceSummaryBinding implements ClickListener.Callback {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.LinearLayout mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;

    public ViewholderMainShopAiFaceSummaryBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills an array of five views, indexed 0 to 4, which the private constructor
        // casts to the layout's root, rows and text views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ViewholderMainShopAiFaceSummaryBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Each tag is cleared once its view has been captured, so the view no longer carries the
        // binding marker.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.LinearLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        setRootTag(root);
        // listeners
        mCallback98 = new ClickListener(this, 2);
        // Source id 1 belongs to the registered-count row (mboundView1) and id 2 to the
        // unregistered-count row (mboundView3); the click switch relies on these numbers.
        mCallback97 = new ClickListener(this, 1);
        // The first pass sets 0x4, which falls inside both the 0x4 listener mask and the 0x5 text
        // mask, so the listeners are attached and both texts are written. With no item yet, both
        // texts show "-".
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is an assignment rather than an OR, so it replaces the initial all-ones
                // value with exactly the full-rebind bit.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Returns true while any dirty bit has not yet been consumed by executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    // variable ids: 3 = item, 4 = viewModel
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Ids other than 3 and 4 return false so the caller can tell the variable does not belong
        // to this layout; a value of the wrong type fails at the cast with ClassCastException.
        boolean variableSet = true;
        if (3 == variableId) {
            setItem((com.milevo.toastcambiz.activity.main.shop.model.ShopAIFaceSummary) variable);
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
    public void setItem(@Nullable com.milevo.toastcambiz.activity.main.shop.model.ShopAIFaceSummary Item) {
        this.mItem = Item;
        synchronized(this) {
            // Bit 0x1 lies inside the 0x5 mask, so a new item, including null, recomputes both
            // count texts on the next pass.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable com.milevo.toastcambiz.activity.main.shop.ShopDetailViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // No view depends on the view model while binding, so this bit only makes a pass
            // pending; the click handler reads mViewModel at click time.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The layout observes no fields (its local field count is 0), so nothing is ever reported
        // as changed.
        return false;
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // item
        com.milevo.toastcambiz.activity.main.shop.model.ShopAIFaceSummary item = mItem;
        // viewModel
        com.milevo.toastcambiz.activity.main.shop.ShopDetailViewModel viewModel = mViewModel;

        switch(sourceId) {
            case 1: {
                boolean viewModelRoot = (viewModel) != null;
                if (viewModelRoot) {
                    // A click before any view model has been set does nothing.
                    viewModel.onRegisteredCountClick();
                }
                break;
            }
            case 2: {
                // item.hasConfigPermission()
                boolean itemHasConfigPermission = false;
                boolean itemRoot = (item) != null;
                boolean viewModelRoot = (viewModel) != null;
                if (itemRoot) {
                    itemHasConfigPermission = item.getHasConfigPermission();
                    // The unregistered-count click goes through only when the item is present,
                    // grants config permission and a view model is set. An item whose permission
                    // is false swallows the click, and the item's user id is passed along.
                    if (itemHasConfigPermission && viewModelRoot) {
                        viewModel.onUnregisteredCountClick((item.getUserId()));
                    }
                }
                break;
            }
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the flags under the same lock the setters use means a setter that
        // runs during this pass leaves its bit for a later pass rather than losing it.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.milevo.toastcambiz.activity.main.shop.model.ShopAIFaceSummary item = mItem;
        java.lang.String registCountText = null;
        java.lang.String unRegistCountText = null;
        java.lang.Integer itemDetectRegistCount = null;
        java.lang.Integer itemDetectUnRegistCount = null;
        boolean itemDetectRegistCountJavaLangObjectNull = false;
        boolean itemDetectUnRegistCountJavaLangObjectNull = false;
        java.lang.String javaLangStringValueOfItemDetectUnRegistCount = null;
        java.lang.String javaLangStringValueOfItemDetectRegistCount = null;

        // The mask 0x5 covers an item change or a full invalidate; a change to the view model
        // alone skips all text work.
        if ((dirtyFlags & 0x5L) != 0) {
            if(item != null) {
                // read item.detectRegistCount
                itemDetectRegistCount = item.getDetectRegistCount();
                // read item.detectUnRegistCount
                itemDetectUnRegistCount = item.getDetectUnRegistCount();
            }


            // read ((item.detectRegistCount) == (null))
            itemDetectRegistCountJavaLangObjectNull = (itemDetectRegistCount) == (null);
            // read ((item.detectUnRegistCount) == (null))
            itemDetectUnRegistCountJavaLangObjectNull = (itemDetectUnRegistCount) == (null);
            // Bits 0x8/0x10 for the registered count and 0x20/0x40 for the unregistered count
            // record whether each value is non-null or null, so String.valueOf runs only on counts
            // that exist.
            if((dirtyFlags & 0x5L) != 0) {
                if(itemDetectRegistCountJavaLangObjectNull) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }
            if((dirtyFlags & 0x5L) != 0) {
                if(itemDetectUnRegistCountJavaLangObjectNull) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }
        }
        // 0x20 is set only when the unregistered count is non-null, so the unbox here reads a real
        // value.
        if ((dirtyFlags & 0x20L) != 0) {
                // read String.valueOf(safeUnbox(item.detectUnRegistCount))
                javaLangStringValueOfItemDetectUnRegistCount = String.valueOf(androidx.databinding.ViewDataBinding.safeUnbox(itemDetectUnRegistCount));
        }
        if ((dirtyFlags & 0x8L) != 0) {
                // read String.valueOf(safeUnbox(item.detectRegistCount))
                javaLangStringValueOfItemDetectRegistCount = String.valueOf(androidx.databinding.ViewDataBinding.safeUnbox(itemDetectRegistCount));
        }
        // For example, detectRegistCount 12 with detectUnRegistCount null gives "12" and "-". A
        // null item gives "-" for both.
        if ((dirtyFlags & 0x5L) != 0) {
            // read (itemDetectRegistCountJavaLangObjectNull) ? ("-") : (javaLangStringValueOfItemDetectRegistCount)
            registCountText = ((itemDetectRegistCountJavaLangObjectNull) ? ("-") : (javaLangStringValueOfItemDetectRegistCount));
            // read (itemDetectUnRegistCountJavaLangObjectNull) ? ("-") : (javaLangStringValueOfItemDetectUnRegistCount)
            unRegistCountText = ((itemDetectUnRegistCountJavaLangObjectNull) ? ("-") : (javaLangStringValueOfItemDetectUnRegistCount));
        }

        // The listeners do not depend on data, so they are attached only on a full invalidate.
        if ((dirtyFlags & 0x4L) != 0) {
            this.mboundView1.setOnClickListener(mCallback97);
            this.mboundView3.setOnClickListener(mCallback98);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, registCountText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, unRegistCountText);
        }
    }
    /**
     * Both listeners are created once in the constructor and reused for the life of the binding.
     */
    private final android.view.View.OnClickListener mCallback98;
    private final android.view.View.OnClickListener mCallback97;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
