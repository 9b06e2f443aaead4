/*
 * Binds one row of the face-event player list. The item supplies the thumbnail, shop name, time,
 * selection state, names and groups, while the view model's type decides which views show and
 * which name and group list appear. Setters record a dirty bit and request a rebind;
 * executeBindings later snapshots and clears the bits, adds derived bits from the current type and
 * selection, reads only the item fields those bits call for, and pushes the values into the eight
 * views. A tap on the root row goes through ClickListener into _internalCallbackOnClick, which
 * hands the current item to the view model.
 */
package com.milevo.toastcambiz.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;

import com.bumptech.glide.request.RequestOptions;
import com.milevo.toastcambiz.R;
import com.milevo.toastcambiz.activity.ai.face.event.player.AiFaceEventPlayerActivity;
import com.milevo.toastcambiz.callback.ClickListener;
import com.milevo.toastcambiz.widget.AiFaceGroupsView;

import java.util.List;

/**
 * Dirty bits: 0x1 means the item was set, 0x2 means the view model was set and 0x4 means a full
 * rebind. Bits 0x8 to 0x1000 exist only inside executeBindings and record which branch of a
 * condition was taken, such as 0x40 and 0x1000 when the type is SHOP.
 */
public class ViewholderAiFaceEventPlayerItemBindingImpl extends ViewholderAiFaceEventPlayerItemBinding implements ClickListener.Callback {

    /**
     * Null include and id tables are passed to mapBindings, which then collects only the eight
     * bound views.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final ImageView mboundView1;
    @NonNull
    private final TextView mboundView2;
    @NonNull
    private final TextView mboundView3;
    @NonNull
    private final TextView mboundView4;
    @NonNull
    private final TextView mboundView5;
    @NonNull
    private final AiFaceGroupsView mboundView6;
    @NonNull
    private final TextView mboundView7;
    // listeners
    @NonNull
    private final View.OnClickListener mCallback230;

    public ViewholderAiFaceEventPlayerItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 8 is the size of the array mapBindings fills; indices 0 to 7 match the mboundView
        // fields below.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ViewholderAiFaceEventPlayerItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields: nothing here is observed, so onFieldChange has no case to handle.
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        // Each view's tag is cleared once the view has been captured in its field.
        this.mboundView0.setTag(null);
        this.mboundView1 = (ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (AiFaceGroupsView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (TextView) bindings[7];
        this.mboundView7.setTag(null);
        setRootTag(root);
        // listeners
        mCallback230 = new ClickListener(this, 1);
        // Sets only the 0x4 bit, which every block in executeBindings tests, so the first bind
        // fills all views and attaches the click listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, because 0x4 already covers what the item and view-model
                // bits would trigger.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from any setter or invalidateAll until the next executeBindings zeroes the
            // field.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Ids 3 and 4 are the binding ids of item and viewModel. Any other id returns false so the
        // caller knows the variable is not part of this layout. A value of the wrong class for id
        // 3 or 4 fails the cast with ClassCastException.
        boolean variableSet = true;
        // 3: item, 4: viewModel
        if (3 == variableId) {
            setItem((com.milevo.toastcambiz.activity.ai.face.event.player.AiFaceEventPlayerItem) variable);
        }
        else if (4 == variableId) {
            setViewModel((com.milevo.toastcambiz.activity.ai.face.event.player.AiFaceEventPlayerViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable com.milevo.toastcambiz.activity.ai.face.event.player.AiFaceEventPlayerItem Item) {
        this.mItem = Item;
        synchronized(this) {
            // Bit 0x1 marks the item fields stale; the rebind is requested even when the same item
            // is set again.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable com.milevo.toastcambiz.activity.ai.face.event.player.AiFaceEventPlayerViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x2 alone refreshes the type-dependent visibility; under mask 0x7 it also
            // refreshes the name text and groups.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so every change notification is ignored.
        switch (localFieldId) {
            default :
                return false;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Read and reset under the lock, so a setter that runs during binding leaves its bit
            // for the next pass instead of losing it.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.milevo.toastcambiz.activity.ai.face.event.player.AiFaceEventPlayerItem Item = mItem;
        java.lang.String itemGetDeviceName = null;
        java.lang.String itemTime = null;
        java.lang.String itemGetShopName = null;
        int itemSelectedViewColorF0f0f0ViewColorFfffffffM1 = 0;
        AiFaceEventPlayerActivity.Type viewModel1Type = null;
        android.graphics.drawable.Drawable colorDrawableViewColorF0f0f0ColorDrawableViewColorFfffffff = null;
        int viewModel1TypePeopleViewVISIBLEViewGONE = 0;
        boolean itemSelected = false;
        com.milevo.toastcambiz.activity.ai.face.event.player.AiFaceEventPlayerViewModel viewModel = mViewModel;
        boolean viewModel1TypeShop = false;
        java.lang.String personThumbnail = null;
        boolean viewModel1TypePeople = false;
        java.lang.String itemGetPersonName = null;
        List ItemGroups = null;
        int viewModel1TypeShopViewVISIBLE = 0;
        java.lang.String viewModel1TypeShopItemPersonNameItemDeviceName = null;
        List viewModel1TypeShopItemGroupsNull = null;

        // Mask 0x5 means the item changed or a full rebind is due. A null item leaves the strings
        // null and selected false, so the row gets the white background and empty texts.
        if ((dirtyFlags & 0x5L) != 0) {



                if (Item != null) {
                    // read item.time
                    itemTime = Item.getTime();
                    // read item.shopName
                    itemGetShopName = Item.getShopName();
                    // read item.selected
                    itemSelected = Item.getSelected();
                    // read item.personThumbnail
                    personThumbnail = Item.getPersonThumbnail();
                }
            // Always true here; 0x100 or 0x80 only records which color branch was chosen.
            if((dirtyFlags & 0x5L) != 0) {
                if(itemSelected) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }


                // read item.selected ? @color/n_col_f0f0f0 : @android:color/white
                itemSelectedViewColorF0f0f0ViewColorFfffffffM1 = ((itemSelected) ? (getColorFromResource(mboundView0, R.color.n_col_f0f0f0)) : (getColorFromResource(mboundView0, android.R.color.white)));
                // convert the background color to a drawable
                colorDrawableViewColorF0f0f0ColorDrawableViewColorFfffffff = Converters.convertColorToDrawable(itemSelectedViewColorF0f0f0ViewColorFfffffffM1);
        }
        // Mask 0x7: the type is read whenever either variable changes, because the shop choice
        // decides which item fields to read. A null view model leaves the type null, so both the
        // PEOPLE and SHOP comparisons are false.
        if ((dirtyFlags & 0x7L) != 0) {



                if (viewModel != null) {
                    // read viewModel.type
                    viewModel1Type = viewModel.getType();
                }
            // People visibility is recomputed only when the view model changed or on a full
            // rebind; a change to the item alone skips it.
            if((dirtyFlags & 0x6L) != 0) {
                    // read viewModel.type.people
                    viewModel1TypePeople = AiFaceEventPlayerActivity.Type.PEOPLE == viewModel1Type;
                if((dirtyFlags & 0x6L) != 0) {
                    if(viewModel1TypePeople) {
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                    }
                }


                    // read viewModel.type.people ? View.VISIBLE : View.GONE
                    viewModel1TypePeopleViewVISIBLEViewGONE = ((viewModel1TypePeople) ? (View.VISIBLE) : (View.GONE));
            }
                // read viewModel.type.shop
                viewModel1TypeShop = AiFaceEventPlayerActivity.Type.SHOP == viewModel1Type;
            // SHOP sets 0x40 (read personName) and 0x1000 (read groups). Otherwise 0x20 (read
            // deviceName) and 0x800 are set, so the next block reads only the fields the chosen
            // branch will display.
            if((dirtyFlags & 0x7L) != 0) {
                if(viewModel1TypeShop) {
                        dirtyFlags |= 0x40L;
                    dirtyFlags |= 0x1000L;
                }
                else {
                        dirtyFlags |= 0x20L;
                    dirtyFlags |= 0x800L;
                }
            }
            if((dirtyFlags & 0x6L) != 0) {
                if(viewModel1TypeShop) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }


                // read viewModel.type.shop ? View.VISIBLE : View.GONE
                viewModel1TypeShopViewVISIBLE = ((viewModel1TypeShop) ? (View.VISIBLE) : (View.GONE));
        }
        // Mask 0x1060 covers 0x20, 0x40 and 0x1000. Example: type PEOPLE with a new item (dirty
        // 0x3) adds 0x20 and 0x800, so only deviceName is read and personName and groups stay
        // null.
        if ((dirtyFlags & 0x1060L) != 0) {



                if ((dirtyFlags & 0x20L) != 0) {
                    if (Item != null) {
                        // read item.deviceName
                        itemGetDeviceName = Item.getDeviceName();
                    }
                }
                if ((dirtyFlags & 0x40L) != 0) {
                    if (Item != null) {
                        // read item.personName
                        itemGetPersonName = Item.getPersonName();
                    }
                }
                if ((dirtyFlags & 0x1000L) != 0) {
                    if (Item != null) {
                        // read item.groups
                        ItemGroups = Item.getGroups();
                    }
                }
        }

        // Example: SHOP shows item.personName in mboundView5 and passes item.groups to
        // mboundView6; any other type shows item.deviceName and passes null groups.
        if ((dirtyFlags & 0x7L) != 0) {
                // read viewModel.type.shop ? item.personName : item.deviceName
                viewModel1TypeShopItemPersonNameItemDeviceName = ((viewModel1TypeShop) ? (itemGetPersonName) : (itemGetDeviceName));
                // read viewModel.type.shop ? item.groups : null
                viewModel1TypeShopItemGroupsNull = ((viewModel1TypeShop) ? (ItemGroups) : (null));
        }

        if ((dirtyFlags & 0x5L) != 0) {

            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView0, colorDrawableViewColorF0f0f0ColorDrawableViewColorFfffffff);
            // Passes the thumbnail URL, the ic_people_thumbnail drawable and a Glide circle-crop
            // option to loadImageUrl.
            com.milevo.toastcamui.binding.ImageViewBindingAdapterKt.loadImageUrl(this.mboundView1, personThumbnail, AppCompatResources.getDrawable(this.mboundView1.getContext(), R.drawable.ic_people_thumbnail),
                        RequestOptions.circleCropTransform());
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, itemGetShopName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView7, itemTime);
        }
        // The listener object never changes, so it is attached only on a full rebind (bit 0x4),
        // first through the constructor's invalidateAll.
        if ((dirtyFlags & 0x4L) != 0) {

            this.mboundView0.setOnClickListener(mCallback230);
        }
        // Example: SHOP shows the image and hides views 2 to 4, PEOPLE does the reverse, and a
        // null or other type hides all four.
        if ((dirtyFlags & 0x6L) != 0) {

            this.mboundView1.setVisibility(viewModel1TypeShopViewVISIBLE);
            this.mboundView2.setVisibility(viewModel1TypePeopleViewVISIBLEViewGONE);
            this.mboundView3.setVisibility(viewModel1TypePeopleViewVISIBLEViewGONE);
            this.mboundView4.setVisibility(viewModel1TypePeopleViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, viewModel1TypeShopItemPersonNameItemDeviceName);
            com.milevo.toastcambiz.widget.GroupsBindingAdapter.bindGroups(this.mboundView6, viewModel1TypeShopItemGroupsNull);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Fields are read at click time, so the item and view model current at the tap are used.
        // Without a view model the tap does nothing, while a null item is still passed to
        // selectItem.
        boolean viewModelNotNull = false;
        com.milevo.toastcambiz.activity.ai.face.event.player.AiFaceEventPlayerItem Item = mItem;
        com.milevo.toastcambiz.activity.ai.face.event.player.AiFaceEventPlayerViewModel viewModel = mViewModel;
        // viewModel != null

        viewModelNotNull = (viewModel) != (null);
        if (viewModelNotNull) {

            viewModel.selectItem(Item);

        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
