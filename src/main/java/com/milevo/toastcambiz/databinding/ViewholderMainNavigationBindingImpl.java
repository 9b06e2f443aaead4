/*
 * Binds a NavigationItem to a single Button that forms the whole row. The label resource becomes
 * the button text and an optional icon resource becomes its start drawable; start padding is
 * smaller when an icon is present. The setters flag changes in mDirtyFlags and request a rebind,
 * and executeBindings applies the item on the initial pass or after setItem. One ClickListener
 * sends clicks to the view model's onItemClicked with the current item.
 */
package com.milevo.toastcambiz.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.milevo.toastcambiz.R;
import com.milevo.toastcambiz.activity.main.navigation.NavigationViewModel;
import com.milevo.toastcambiz.activity.main.navigation.model.NavigationItem;
import com.milevo.toastcambiz.callback.ClickListener;

public class ViewholderMainNavigationBindingImpl extends ViewholderMainNavigationBinding implements ClickListener.Callback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    // 0x1: item, 0x2: viewModel, 0x4: initial binding
    private long mDirtyFlags = -1L;

    @NonNull
    private final Button mboundView0;

    @Nullable
    private final View.OnClickListener mCallback142;

    public ViewholderMainNavigationBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The layout maps to a single view, so the bindings array holds only the root Button at
        // index 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private ViewholderMainNavigationBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (Button) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback142 = new ClickListener(this, 1);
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (3 == variableId) {
            setItem((NavigationItem) variable);
        }
        else if (4 == variableId) {
            setViewModel((NavigationViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable NavigationItem Item) {
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable NavigationViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Only bit 0x2 is set, which executeBindings never tests, so a new view model changes
            // no view. The click handler reads mViewModel when clicked.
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Drawable drawableStart = null;
        float mboundView0DimenDp14Dp20 = 0;
        NavigationItem item = mItem;
        Integer icon = null;
        String itemLabelText = null;
        int itemLabel = 0;
        boolean hasIcon = false;
        Drawable iconDrawable = null;

        // Runs when the item changed (0x1) or on the initial pass (0x4). With a null item the
        // label id stays 0 and the icon stays null.
        if ((dirtyFlags & 0x5L) != 0) {

                if (item != null) {
                    // read item.label
                    itemLabel = item.getLabel();
                    // read item.icon
                    icon = item.getIcon();
                }

                        itemLabelText = getRoot().getContext().getString(itemLabel);
                    // read icon != null
                    hasIcon = (icon) != (null);
            if((dirtyFlags & 0x5L) != 0) {
                // An item with an icon sets bits 0x10 and 0x40 and gets the dp14 start padding;
                // one without sets 0x8 and 0x20 and gets dp20. Only 0x40 is read later, to gate
                // loading the drawable.
                if(hasIcon) {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x20L;
                }
            }

                        // read hasIcon ? @dimen/dp14 : @dimen/dp20
                        mboundView0DimenDp14Dp20 = (mboundView0.getResources().getDimension(hasIcon ? R.dimen.dp14 : R.dimen.dp20));
        }
        // the icon drawable is only loaded when an icon is set
        if ((dirtyFlags & 0x40L) != 0) {

                    // safeUnbox turns the Integer icon into an int. This block runs only when
                    // hasIcon is true, so icon is non-null here.
                    int iconId = ViewDataBinding.safeUnbox(icon);

                iconDrawable = AppCompatResources.getDrawable(getRoot().getContext(), iconId);
        }

        if ((dirtyFlags & 0x5L) != 0) {

                // Without an icon, drawableStart stays null, so a row rebound from an item with an
                // icon to one without has its old drawable cleared.
                if(hasIcon) {
                        drawableStart = iconDrawable;
                }
        }
        if ((dirtyFlags & 0x5L) != 0) {
            TextViewBindingAdapter.setDrawableStart(this.mboundView0, drawableStart);
            // The padding comes from getDimension in pixels, so dp14 and dp20 already scale with
            // screen density.
            ViewBindingAdapter.setPaddingStart(this.mboundView0, mboundView0DimenDp14Dp20);
            TextViewBindingAdapter.setText(this.mboundView0, itemLabelText);
        }
        if ((dirtyFlags & 0x4L) != 0) {
            // Attached once on the initial pass. It reads the fields at click time, so it needs no
            // update when the item changes.
            this.mboundView0.setOnClickListener(mCallback142);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // item
        NavigationItem item = mItem;
        // viewModel
        NavigationViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;

        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {
            viewModel.onItemClicked(item);
        }
    }
}
