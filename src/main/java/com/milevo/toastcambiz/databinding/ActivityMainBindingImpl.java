/*
 * Binds the main screen's layout to a MainViewModel by caching the views found in the inflated
 * layout, observing the view model's LiveData fields, and writing their values into visibility,
 * text, icon, click and list state of those views. Every input change sets a bit in mDirtyFlags
 * and asks for a rebind; the change can come from setViewModel, invalidateAll or onFieldChange,
 * which an observed LiveData reaches. executeBindings later takes and clears those bits and
 * updates only the views whose inputs changed. Eight ClickListener objects are built with ids 1 to
 * 8 and this class as their callback, and _internalCallbackOnClick switches on the same ids to
 * call the matching view model action. The low thirteen flag bits are lasting inputs, while higher
 * bits exist only inside one executeBindings pass to record which branch a derived value took.
 */
package com.milevo.toastcambiz.databinding;

import android.graphics.drawable.Drawable;
import android.text.Html;
import android.text.Spanned;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.lifecycle.LiveData;

import com.milevo.toastcambiz.R;
import com.milevo.toastcambiz.activity.main.MainViewModel;
import com.milevo.toastcambiz.activity.main.navigation.NavigationBindingAdapter;
import com.milevo.toastcambiz.api.model.MainShop;
import com.milevo.toastcambiz.api.model.ShopEvent;
import com.milevo.toastcambiz.callback.ClickListener;
import com.milevo.toastcamui.adapter.BindingAdapters;

import java.util.List;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Implements ClickListener.Callback so that the listeners built in the constructor can be handed
 * this object and tapped views can be routed back to _internalCallbackOnClick.
 */
public class ActivityMainBindingImpl extends ActivityMainBinding implements ClickListener.Callback {

    /**
     * Null because the layout is mapped without any included sub-layouts that would need bindings
     * of their own.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Views that carry an id but no binding expression; they are mapped to slots 20 to 23 of the
     * bindings array so that mapBindings can place them by id.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each put pairs a resource id with a bindings index; for example, the fragment container
        // lands in slot 20, which the private constructor passes to the superclass as a
        // FrameLayout.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.fragment_container, 20);
        sViewsWithIds.put(R.id.ly_collapsing, 21);
        sViewsWithIds.put(R.id.toolbar, 22);
        sViewsWithIds.put(R.id.ly_toolbar, 23);
    }
    // bit flags of the bindings that still have to be evaluated
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final android.widget.ImageView mboundView10;
    /**
     * Each mboundViewN field holds a view that has binding expressions but no public field, where
     * N is its index in the bindings array; for example, mboundView17 is bindings[17] and shows
     * the sensor status text.
     */
    @NonNull
    private final android.widget.TextView mboundView17;
    @NonNull
    private final android.widget.ImageView mboundView18;
    @NonNull
    private final android.widget.ImageView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    private final android.widget.ImageButton mboundView5;
    @NonNull
    private final android.widget.LinearLayout mboundView7;
    @NonNull
    private final android.widget.TextView mboundView8;
    @NonNull
    private final android.widget.ImageView mboundView9;
    // listeners
    private final android.view.View.OnClickListener mCallback124;
    /**
     * Each listener is created once in the constructor and reused across every rebind; the numeric
     * suffix is not the id it carries, so mCallback122 carries id 1 and mCallback129 carries id 8.
     */
    private final android.view.View.OnClickListener mCallback125;
    private final android.view.View.OnClickListener mCallback122;
    private final android.view.View.OnClickListener mCallback123;
    private final android.view.View.OnClickListener mCallback128;
    private final android.view.View.OnClickListener mCallback129;
    private final android.view.View.OnClickListener mCallback126;
    private final android.view.View.OnClickListener mCallback127;

    /**
     * Entry point for a view that is already inflated; the root's tree is mapped into the array
     * the private constructor then reads.
     */
    public ActivityMainBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 24 is the size of the bindings array, covering indices 0 to 19 for bound views and
        // 20 to 23 for the id-only views in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds));
    }
    /**
     * The 11 given to the superclass is the number of observed local fields, which matches slots 0
     * to 10 used by updateLiveDataRegistration and the cases of onFieldChange.
     */
    private ActivityMainBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 11
            , (android.widget.ImageButton) bindings[11]
            , (android.widget.ImageButton) bindings[15]
            , (android.widget.ImageButton) bindings[13]
            , (android.widget.ImageButton) bindings[14]
            , (androidx.drawerlayout.widget.DrawerLayout) bindings[0]
            , (android.widget.FrameLayout) bindings[20]
            , (com.google.android.material.appbar.CollapsingToolbarLayout) bindings[21]
            , (android.widget.LinearLayout) bindings[16]
            , (android.widget.FrameLayout) bindings[19]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[23]
            , (android.widget.LinearLayout) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (androidx.appcompat.widget.Toolbar) bindings[22]
            , (android.widget.TextView) bindings[12]
            );
        // Setting each tag to null removes the layout tag that mapping used to find the view, so
        // the tag is free once the view is held in a field.
        this.btnEvent.setTag(null);
        this.btnSearch.setTag(null);
        this.btnSetting.setTag(null);
        this.btnSort.setTag(null);
        this.drawer.setTag(null);
        this.lyControllerError.setTag(null);
        this.lyNavigation.setTag(null);
        this.lyWarningEvent.setTag(null);
        this.mboundView10 = (android.widget.ImageView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView17 = (android.widget.TextView) bindings[17];
        this.mboundView17.setTag(null);
        this.mboundView18 = (android.widget.ImageView) bindings[18];
        this.mboundView18.setTag(null);
        this.mboundView2 = (android.widget.ImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.ImageButton) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView7 = (android.widget.LinearLayout) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.widget.TextView) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (android.widget.ImageView) bindings[9];
        this.mboundView9.setTag(null);
        this.recyclerView.setTag(null);
        this.tvEventCount.setTag(null);
        // Links the root view to this binding so that the binding can be looked up again from the
        // root.
        setRootTag(root);
        // listeners
        mCallback124 = new ClickListener(this, 3);
        mCallback125 = new ClickListener(this, 4);
        mCallback122 = new ClickListener(this, 1);
        mCallback123 = new ClickListener(this, 2);
        mCallback128 = new ClickListener(this, 7);
        mCallback129 = new ClickListener(this, 8);
        mCallback126 = new ClickListener(this, 5);
        mCallback127 = new ClickListener(this, 6);
        // Runs last so that every view and listener field is assigned before the first pass reads
        // them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of ORing, replacing any pending bits; this loses nothing because
                // bit 0x1000 is part of every mask the first stage of executeBindings tests, such
                // as 0x1809 and 0x1c00, and it alone also attaches the fixed click listeners.
                mDirtyFlags = 0x1000L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts, whether it comes from a LiveData change, a new view model or a
            // full invalidation.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (4 == variableId) {
            setViewModel((com.milevo.toastcambiz.activity.main.MainViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.milevo.toastcambiz.activity.main.MainViewModel ViewModel) {
        // The reference is stored before bit 0x800 is marked; because 0x800 is in every
        // first-stage mask, the next pass re-reads each LiveData from the new model and moves each
        // registration slot over to it.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x800L;
        }
        // Tells listeners of this binding that variable id 4 changed, separately from the view
        // rebind requested next.
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelCurrrentShopItem((androidx.lifecycle.MutableLiveData<com.milevo.toastcambiz.api.model.MainShop.Item>) object, fieldId);
            case 1 :
                return onChangeViewModelPagerScrollPosition((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 2 :
                return onChangeViewModelEventCountAndAnimation((androidx.lifecycle.MutableLiveData<kotlin.Pair<java.lang.String, java.lang.Boolean>>) object, fieldId);
            case 3 :
                return onChangeViewModelTitle((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            // Slot 3 holds the LiveData from getMessageText, and slot 4 the one from
            // getWarningEvent, whatever the handler names say.
            case 4 :
                return onChangeViewModelWarningEvent((androidx.lifecycle.MutableLiveData<com.milevo.toastcambiz.api.model.ShopEvent>) object, fieldId);
            case 5 :
                return onChangeViewModelIsShopMode((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            // Slots 5 and 6 are both registered with the LiveData returned by isMenuSelected; when
            // both calls return the same object, one change reaches both cases and marks 0x20 and
            // 0x40 together.
            case 6 :
                return onChangeViewModelIsShopMode1((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 7 :
                return onChangeViewModelControllerStatusMessage((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 8 :
                return onChangeViewModelIsLogoVisible((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 9 :
                return onChangeViewModelGroupEmpty((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 10 :
                return onChangeViewModelPagerItems((androidx.lifecycle.MutableLiveData<java.util.List<com.milevo.toastcambiz.activity.main.shop.model.ShopPager>>) object, fieldId);
        }
        // An unknown slot reports no change, so no rebind follows from it.
        return false;
    }
    /**
     * Slot 0 is filled from getCurrentShopItem. Only fieldId 0, a change of the LiveData value
     * itself, marks the bit; any other field id returns false and is ignored. The remaining
     * handlers follow the same pattern, each with its own bit.
     */
    private boolean onChangeViewModelCurrrentShopItem(androidx.lifecycle.MutableLiveData<com.milevo.toastcambiz.api.model.MainShop.Item> ViewModelCurrrentShopItem, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 1 is filled from getSelectedPageIndex, and its bit 0x2 drives setScrollPosition on the
     * list.
     */
    private boolean onChangeViewModelPagerScrollPosition(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelPagerScrollPosition, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 2 is filled from getEventCountState; bit 0x4 refreshes the event count text.
     */
    private boolean onChangeViewModelEventCountAndAnimation(androidx.lifecycle.MutableLiveData<kotlin.Pair<java.lang.String, java.lang.Boolean>> ViewModelEventCountAndAnimation, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTitle(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelWarningEvent(androidx.lifecycle.MutableLiveData<com.milevo.toastcambiz.api.model.ShopEvent> ViewModelWarningEvent, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsShopMode(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelIsShopMode, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsShopMode1(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelIsShopMode1, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 7 is filled from getSensorStatus; bit 0x80 updates the status text and, together with
     * the current shop, the controller error row.
     */
    private boolean onChangeViewModelControllerStatusMessage(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelControllerStatusMessage, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 8 is filled from isShopOpen; bit 0x100 drives logo, title, event and setting button
     * visibility.
     */
    private boolean onChangeViewModelIsLogoVisible(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelIsLogoVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 9 is filled from isReady; bit 0x200 drives the enabled state and alpha of the search
     * and sort buttons.
     */
    private boolean onChangeViewModelGroupEmpty(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelGroupEmpty, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 10 is filled from getShopPagers; bit 0x400 replaces the list items.
     */
    private boolean onChangeViewModelPagerItems(androidx.lifecycle.MutableLiveData<java.util.List<com.milevo.toastcambiz.activity.main.shop.model.ShopPager>> ViewModelPagerItems, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the flags under the lock means a change that arrives while the views
        // are being updated marks fresh bits for the next pass instead of being wiped out.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        MainViewModel viewModel = mViewModel;
        List viewModelShopPagersValue;
        Function1<Integer, Unit> viewModelNavigationDrawerCallback;
        LiveData viewModelCurrentShopItem;
        String viewModelSensorStatusValue;
        int recyclerViewVisibility;
        boolean shopOpenEqualsMenuSelected;
        boolean hasCurrentShopItem;
        boolean hasSensorStatus;
        float searchSortAlpha;
        int selectedPageIndex;
        boolean searchSortEnabled;
        boolean menuSelected;
        int eventVisibility;
        boolean hasWarningEvent;
        ShopEvent warningEvent;
        String eventCountText;
        int searchSortVisibility;
        boolean shopTitleClickable;
        int shopTitleVisibility;
        MainShop.Item currentShopItem;
        LiveData viewModelMessageText;
        LiveData viewModelWarningEvent;
        int logoVisibility;
        String warningEventPrettyTime;
        String messageText;

        // 0x1fff covers all thirteen input bits; if none is set, the else branch gives every value
        // a default and the first stage is skipped.
        if ((dirtyFlags & 0x1fffL) != 0) {
            // 0x1809 joins the full, view model, message text and current item bits; the item is
            // read even when only the message text changed, because the shop icon visibility
            // depends on both.
            if ((dirtyFlags & 0x1809L) != 0) {
                // read viewModel.getCurrentShopItem()
                viewModelCurrentShopItem = viewModel != null ? viewModel.getCurrentShopItem() : null;
                updateLiveDataRegistration(0, viewModelCurrentShopItem);
                currentShopItem = viewModelCurrentShopItem != null ? (MainShop.Item) viewModelCurrentShopItem.getValue() : null;
                hasCurrentShopItem = currentShopItem != null;
                if (hasCurrentShopItem) {
                    // Bits 0x400000 and 0x200000 record whether a shop item is present, so the
                    // second stage knows whether to read its myShop flag.
                    dirtyFlags |= 0x400000L;
                } else {
                    dirtyFlags |= 0x200000L;
                }
                // Narrowed to 0x1801 so that a message text change alone does not recompute title
                // clickability or list visibility.
                if ((dirtyFlags & 0x1801L) != 0) {
                    boolean currentShopItemMissing = currentShopItem == null;
                    if (currentShopItemMissing) {
                        dirtyFlags |= 0x100000L;
                        dirtyFlags |= 0x40000000L;
                    } else {
                        dirtyFlags |= 0x80000L;
                        dirtyFlags |= 0x20000000L;
                    }
                    shopTitleClickable = !currentShopItemMissing;
                    // For example, with no current item, the title row is not clickable and the
                    // list is GONE; with an item, the title row is clickable and the list is
                    // VISIBLE.
                    recyclerViewVisibility = currentShopItemMissing ? View.GONE : View.VISIBLE;
                } else {
                    // These fallbacks are not applied, because the views that use them are only
                    // written when 0x1801 is set.
                    shopTitleClickable = false;
                    recyclerViewVisibility = 0;
                }
            } else {
                viewModelCurrentShopItem = null;
                currentShopItem = null;
                shopTitleClickable = false;
                hasCurrentShopItem = false;
                recyclerViewVisibility = 0;
            }
            if ((dirtyFlags & 0x1802L) != 0) {
                // read viewModel.getSelectedPageIndex()
                LiveData viewModelSelectedPageIndex = viewModel != null ? viewModel.getSelectedPageIndex() : null;
                updateLiveDataRegistration(1, viewModelSelectedPageIndex);
                // safeUnbox turns a missing index into 0, so a null value scrolls the list to
                // position 0.
                selectedPageIndex = ViewDataBinding.safeUnbox(viewModelSelectedPageIndex != null ? (Integer) viewModelSelectedPageIndex.getValue() : null);
            } else {
                selectedPageIndex = 0;
            }
            if ((dirtyFlags & 0x1804L) != 0) {
                // read viewModel.getEventCountState()
                LiveData viewModelEventCountState = viewModel != null ? viewModel.getEventCountState() : null;
                updateLiveDataRegistration(2, viewModelEventCountState);
                Pair eventCountState = viewModelEventCountState != null ? (Pair) viewModelEventCountState.getValue() : null;
                // Only the first element of the pair, the count text, is used here; a null pair or
                // a null view model leaves the text null.
                eventCountText = eventCountState != null ? (String) eventCountState.getFirst() : null;
            } else {
                eventCountText = null;
            }
            if ((dirtyFlags & 0x1808L) != 0) {
                // read viewModel.getMessageText()
                viewModelMessageText = viewModel != null ? viewModel.getMessageText() : null;
                updateLiveDataRegistration(3, viewModelMessageText);
                messageText = viewModelMessageText != null ? (String) viewModelMessageText.getValue() : null;
            } else {
                viewModelMessageText = null;
                messageText = null;
            }
            if ((dirtyFlags & 0x1810L) != 0) {
                // read viewModel.getWarningEvent()
                viewModelWarningEvent = viewModel != null ? viewModel.getWarningEvent() : null;
                updateLiveDataRegistration(4, viewModelWarningEvent);
                warningEvent = viewModelWarningEvent != null ? (ShopEvent) viewModelWarningEvent.getValue() : null;
                // The pretty time is null when no event is present, which clears mboundView4 in
                // the view update below.
                warningEventPrettyTime = warningEvent != null ? warningEvent.getPrettyTime() : null;
                hasWarningEvent = warningEvent != null;
                if (hasWarningEvent) {
                    // These two bits make the second stage read the event's message and gas flag;
                    // with no event, neither is read.
                    dirtyFlags |= 0x1000000000L;
                    dirtyFlags |= 0x40000000000L;
                } else {
                    dirtyFlags |= 0x800000000L;
                    dirtyFlags |= 0x20000000000L;
                }
            } else {
                viewModelWarningEvent = null;
                warningEvent = null;
                warningEventPrettyTime = null;
                hasWarningEvent = false;
            }
            // 0x1921 covers the menu-selected bit of slot 5, the shop-open bit of slot 8 and the
            // current item bit, because the setting button depends on all three.
            if ((dirtyFlags & 0x1921L) != 0) {
                LiveData viewModelIsMenuSelected;
                LiveData viewModelIsShopOpen;
                if (viewModel != null) {
                    // read viewModel.isMenuSelected()
                    viewModelIsMenuSelected = viewModel.isMenuSelected();
                    // read viewModel.isShopOpen()
                    viewModelIsShopOpen = viewModel.isShopOpen();
                } else {
                    viewModelIsMenuSelected = null;
                    viewModelIsShopOpen = null;
                }
                // Both LiveData objects are registered every time this block runs, so a new view
                // model moves slots 5 and 8 even when its values are unchanged.
                updateLiveDataRegistration(5, viewModelIsMenuSelected);
                updateLiveDataRegistration(8, viewModelIsShopOpen);
                Boolean isMenuSelectedValue = viewModelIsMenuSelected != null ? (Boolean) viewModelIsMenuSelected.getValue() : null;
                Boolean isShopOpenValue = viewModelIsShopOpen != null ? (Boolean) viewModelIsShopOpen.getValue() : null;
                if ((dirtyFlags & 0x1820L) != 0) {
                    boolean menuSelectedForSearch = ViewDataBinding.safeUnbox(isMenuSelectedValue);
                    if (menuSelectedForSearch) {
                        dirtyFlags |= 0x4000000000L;
                    } else {
                        dirtyFlags |= 0x2000000000L;
                    }
                    // With the menu selected, search and sort are hidden; otherwise they are
                    // shown.
                    searchSortVisibility = menuSelectedForSearch ? View.GONE : View.VISIBLE;
                } else {
                    searchSortVisibility = 0;
                }
                if ((dirtyFlags & 0x1900L) != 0) {
                    boolean shopOpen = ViewDataBinding.safeUnbox(isShopOpenValue);
                    if (shopOpen) {
                        dirtyFlags |= 0x4000L;
                        dirtyFlags |= 0x4000000000000L;
                    } else {
                        dirtyFlags |= 0x2000L;
                        dirtyFlags |= 0x2000000000000L;
                    }
                    // The two are opposite: an open shop shows the logo button and hides the title
                    // row, and a closed shop does the reverse; a null value unboxes to false.
                    shopTitleVisibility = shopOpen ? View.GONE : View.VISIBLE;
                    logoVisibility = shopOpen ? View.VISIBLE : View.GONE;
                } else {
                    logoVisibility = 0;
                    shopTitleVisibility = 0;
                }
                // compares the two observed Boolean values by reference
                shopOpenEqualsMenuSelected = isShopOpenValue == isMenuSelectedValue;
                if ((dirtyFlags & 0x1921L) != 0) {
                    if (shopOpenEqualsMenuSelected) {
                        dirtyFlags |= 0x1000000L;
                    } else {
                        // Bit 0x800000 records that the two values differ, which is the only case
                        // in which the second stage reads the item's config permission for the
                        // setting button.
                        dirtyFlags |= 0x800000L;
                    }
                }
                if ((dirtyFlags & 0x1920L) != 0) {
                    if (shopOpenEqualsMenuSelected) {
                        dirtyFlags |= 0x4000000L;
                    } else {
                        dirtyFlags |= 0x2000000L;
                    }
                }
                // Example: if both Boolean values are null, as with no view model, the references
                // are equal and the event button and count are GONE; if only one of them is null,
                // they differ and both views are VISIBLE.
                eventVisibility = ((dirtyFlags & 0x1920L) != 0 && shopOpenEqualsMenuSelected) ? View.GONE : View.VISIBLE;
            } else {
                shopOpenEqualsMenuSelected = false;
                eventVisibility = 0;
                searchSortVisibility = 0;
                logoVisibility = 0;
                shopTitleVisibility = 0;
            }
            if ((dirtyFlags & 0x1848L) != 0) {
                // read viewModel.isMenuSelected()
                LiveData viewModelIsMenuSelected1 = viewModel != null ? viewModel.isMenuSelected() : null;
                updateLiveDataRegistration(6, viewModelIsMenuSelected1);
                // The same isMenuSelected value is read again through slot 6 for the message icon;
                // a null value counts as not selected.
                menuSelected = ViewDataBinding.safeUnbox(viewModelIsMenuSelected1 != null ? (Boolean) viewModelIsMenuSelected1.getValue() : null);
                if (menuSelected) {
                    // Bit 0x10000000 makes the second stage read the message text to decide the
                    // message icon.
                    dirtyFlags |= 0x10000000L;
                } else {
                    dirtyFlags |= 0x8000000L;
                }
            } else {
                menuSelected = false;
            }
            if ((dirtyFlags & 0x1881L) != 0) {
                // read viewModel.getSensorStatus()
                LiveData viewModelSensorStatus = viewModel != null ? viewModel.getSensorStatus() : null;
                updateLiveDataRegistration(7, viewModelSensorStatus);
                viewModelSensorStatusValue = viewModelSensorStatus != null ? (String) viewModelSensorStatus.getValue() : null;
                // A non-null status sets bit 0x400000000000, which makes the second stage read the
                // current item's myShop flag for the controller error row.
                hasSensorStatus = viewModelSensorStatusValue != null;
                if (hasSensorStatus) {
                    dirtyFlags |= 0x400000000000L;
                } else {
                    dirtyFlags |= 0x200000000000L;
                }
            } else {
                viewModelSensorStatusValue = null;
                hasSensorStatus = false;
            }
            // The drawer callback is a plain value rather than a LiveData, so it is re-read only
            // when the view model is replaced or everything is invalidated.
            if ((dirtyFlags & 0x1800L) != 0 && viewModel != null) {
                viewModelNavigationDrawerCallback = viewModel.getNavigationDrawerCallback();
            } else {
                viewModelNavigationDrawerCallback = null;
            }
            if ((dirtyFlags & 0x1a00L) != 0) {
                // read viewModel.isReady()
                LiveData viewModelIsReady = viewModel != null ? viewModel.isReady() : null;
                updateLiveDataRegistration(9, viewModelIsReady);
                boolean ready = ViewDataBinding.safeUnbox(viewModelIsReady != null ? (Boolean) viewModelIsReady.getValue() : null);
                // Ready disables the search and sort clicks and dims the buttons: ready true gives
                // enabled false and alpha 0.5f, while ready false or null gives enabled true and
                // alpha 1.0f.
                searchSortEnabled = !ready;
                if (ready) {
                    dirtyFlags |= 0x10000000000L;
                } else {
                    dirtyFlags |= 0x8000000000L;
                }
                searchSortAlpha = ready ? 0.5f : 1.0f;
            } else {
                searchSortAlpha = 0f;
                searchSortEnabled = false;
            }
            if ((dirtyFlags & 0x1c00L) != 0) {
                // read viewModel.getShopPagers()
                LiveData viewModelShopPagers = viewModel != null ? viewModel.getShopPagers() : null;
                updateLiveDataRegistration(10, viewModelShopPagers);
                // The raw list is passed on as it is; a null view model or value hands setItems a
                // null list.
                viewModelShopPagersValue = viewModelShopPagers != null ? (List) viewModelShopPagers.getValue() : null;
            } else {
                viewModelShopPagersValue = null;
            }
        } else {
            // Defaults for a pass with no input bits, for example when only branch bits are set;
            // no view is written with them because every view update below needs an input bit.
            viewModelNavigationDrawerCallback = null;
            viewModelSensorStatusValue = null;
            warningEventPrettyTime = null;
            viewModelWarningEvent = null;
            viewModelCurrentShopItem = null;
            currentShopItem = null;
            viewModelMessageText = null;
            eventCountText = null;
            messageText = null;
            warningEvent = null;
            viewModelShopPagersValue = null;
            searchSortAlpha = 0f;
            logoVisibility = 0;
            hasSensorStatus = false;
            searchSortEnabled = false;
            searchSortVisibility = 0;
            shopTitleVisibility = 0;
            shopOpenEqualsMenuSelected = false;
            eventVisibility = 0;
            shopTitleClickable = false;
            menuSelected = false;
            hasCurrentShopItem = false;
            selectedPageIndex = 0;
            hasWarningEvent = false;
            recyclerViewVisibility = 0;
        }

        boolean myShop;
        boolean notMyShop;
        int settingVisibility;
        boolean warningEventGas;
        String warningEventAosMessage;
        boolean hasMessageText;
        // The second stage mask joins the branch bits for a sensor status, a warning event, a
        // selected menu, differing open and menu values, and a present shop item, which are the
        // only branches that need extra reads.
        if ((dirtyFlags & 0x441010c00000L) != 0) {
            if ((dirtyFlags & 0x400000c00000L) != 0) {
                // With no view model, this falls back to the value from the first stage; slot 0 is
                // registered again so that the observation stays on the current LiveData.
                LiveData viewModelCurrentShopItem1 = viewModel != null ? viewModel.getCurrentShopItem() : viewModelCurrentShopItem;
                updateLiveDataRegistration(0, viewModelCurrentShopItem1);
                if (viewModelCurrentShopItem1 != null) {
                    currentShopItem = (MainShop.Item) viewModelCurrentShopItem1.getValue();
                }
                if ((dirtyFlags & 0x400000400000L) != 0) {
                    myShop = ViewDataBinding.safeUnbox(currentShopItem != null ? currentShopItem.getMyShop() : null);
                    // notMyShop is true only when an item is present and its myShop flag is false;
                    // a null myShop unboxes to false, so such an item counts as not the user's
                    // shop.
                    notMyShop = (dirtyFlags & 0x400000L) != 0 ? !myShop : false;
                } else {
                    myShop = false;
                    notMyShop = false;
                }
                if ((dirtyFlags & 0x800000L) != 0) {
                    // A null permission unboxes to false, so the setting button stays GONE unless
                    // the item explicitly grants config permission.
                    boolean hasConfigPermission = ViewDataBinding.safeUnbox(currentShopItem != null ? currentShopItem.getHasConfigPermission() : null);
                    if (hasConfigPermission) {
                        dirtyFlags |= 0x100000000L;
                    } else {
                        dirtyFlags |= 0x80000000L;
                    }
                    settingVisibility = hasConfigPermission ? View.VISIBLE : View.GONE;
                } else {
                    settingVisibility = 0;
                }
            } else {
                settingVisibility = 0;
                myShop = false;
                notMyShop = false;
            }
            if ((dirtyFlags & 0x10000000L) != 0) {
                if (viewModel != null) {
                    viewModelMessageText = viewModel.getMessageText();
                }
                updateLiveDataRegistration(3, viewModelMessageText);
                if (viewModelMessageText != null) {
                    messageText = (String) viewModelMessageText.getValue();
                }
                // Message presence is only computed here when the menu is selected; the branch at
                // 704 computes it for the shop icon case.
                hasMessageText = messageText != null;
            } else {
                hasMessageText = false;
            }
            if ((dirtyFlags & 0x41000000000L) != 0) {
                if (viewModel != null) {
                    viewModelWarningEvent = viewModel.getWarningEvent();
                }
                updateLiveDataRegistration(4, viewModelWarningEvent);
                if (viewModelWarningEvent != null) {
                    warningEvent = (ShopEvent) viewModelWarningEvent.getValue();
                }
                // The message and gas flag are read only when the first stage recorded an event,
                // so a null event never reaches these getters.
                if ((dirtyFlags & 0x40000000000L) != 0 && warningEvent != null) {
                    warningEventAosMessage = warningEvent.getAosMessage();
                } else {
                    warningEventAosMessage = null;
                }
                if ((dirtyFlags & 0x1000000000L) != 0) {
                    warningEventGas = warningEvent != null ? warningEvent.isGas() : false;
                    if (warningEventGas) {
                        // Bit 0x200000000 records that the event is not gas, which is the only
                        // case in which the smoke flag is checked below.
                        dirtyFlags |= 0x400000000L;
                    } else {
                        dirtyFlags |= 0x200000000L;
                    }
                } else {
                    warningEventGas = false;
                }
            } else {
                warningEventAosMessage = null;
                warningEventGas = false;
            }
        } else {
            warningEventAosMessage = null;
            hasMessageText = false;
            settingVisibility = 0;
            warningEventGas = false;
            myShop = false;
            notMyShop = false;
        }

        if ((dirtyFlags & 0x1809L) != 0) {
            // A missing shop clears notMyShop, and bit 0x100000000000 then records whether message
            // text must be checked for the shop icon.
            if (!hasCurrentShopItem) {
                notMyShop = false;
            }
            if (notMyShop) {
                dirtyFlags |= 0x100000000000L;
            } else {
                dirtyFlags |= 0x80000000000L;
            }
        } else {
            notMyShop = false;
        }
        // Example: shop open true, menu selected false and an item with config permission give
        // differing values, so the button is VISIBLE; equal values always hide it.
        int settingButtonVisibility = (dirtyFlags & 0x1921L) != 0 ? (shopOpenEqualsMenuSelected ? View.GONE : settingVisibility) : 0;
        int messageIconVisibility;
        if ((dirtyFlags & 0x1848L) != 0) {
            // The message icon shows only with a selected menu and non-null message text; either
            // missing hides it.
            boolean showMessageIcon = menuSelected && hasMessageText;
            if (showMessageIcon) {
                dirtyFlags |= 0x1000000000000L;
            } else {
                dirtyFlags |= 0x800000000000L;
            }
            messageIconVisibility = showMessageIcon ? View.VISIBLE : View.GONE;
        } else {
            messageIconVisibility = 0;
        }
        Spanned warningMessage;
        if ((dirtyFlags & 0x1810L) != 0) {
            // With no event, an empty string is parsed instead, so the text view shows nothing
            // rather than stale markup.
            warningMessage = Html.fromHtml(hasWarningEvent ? warningEventAosMessage : "");
        } else {
            warningMessage = null;
        }
        int controllerErrorVisibility;
        if ((dirtyFlags & 0x1881L) != 0) {
            // The controller error row needs both a non-null sensor status and a current item
            // whose myShop flag is true; for example, a status with no item unboxes myShop to
            // false and hides the row.
            if (!hasSensorStatus) {
                myShop = false;
            }
            if (myShop) {
                dirtyFlags |= 0x10000L;
            } else {
                dirtyFlags |= 0x8000L;
            }
            controllerErrorVisibility = myShop ? View.VISIBLE : View.GONE;
        } else {
            controllerErrorVisibility = 0;
        }
        if ((dirtyFlags & 0x100000000000L) != 0) {
            // Runs when the shop is not the user's, because the shop icon needs message presence
            // even if the menu is not selected; slot 3 is registered again for the same reason.
            LiveData viewModelMessageText1 = viewModel != null ? viewModel.getMessageText() : viewModelMessageText;
            updateLiveDataRegistration(3, viewModelMessageText1);
            if (viewModelMessageText1 != null) {
                messageText = (String) viewModelMessageText1.getValue();
            }
            hasMessageText = messageText != null;
        }
        Drawable warningIcon;
        if ((dirtyFlags & 0x200000000L) != 0) {
            // The smoke icon is considered only when the event is not gas, so the two icons never
            // compete.
            boolean smoke = warningEvent != null ? warningEvent.isSmoke() : false;
            if (smoke) {
                dirtyFlags |= 0x10000000000000L;
            } else {
                dirtyFlags |= 0x8000000000000L;
            }
            warningIcon = smoke ? AppCompatResources.getDrawable(mboundView2.getContext(), R.drawable.ic_warning_msg_smoke) : null;
        } else {
            warningIcon = null;
        }
        // A gas event takes the gas icon, a smoke event takes the smoke icon, and an event with
        // neither flag or no event at all yields null.
        if ((dirtyFlags & 0x1000000000L) != 0) {
            if (warningEventGas) {
                warningIcon = AppCompatResources.getDrawable(mboundView2.getContext(), R.drawable.ic_warning_msg_gas);
            }
        } else {
            warningIcon = null;
        }
        int shopIconVisibility;
        if ((dirtyFlags & 0x1809L) != 0) {
            // The shop icon shows only for a shop that is not the user's and has non-null message
            // text; for example, an item with myShop false and message text present makes it
            // VISIBLE.
            if (!notMyShop) {
                hasMessageText = false;
            }
            if (hasMessageText) {
                dirtyFlags |= 0x40000L;
            } else {
                dirtyFlags |= 0x20000L;
            }
            shopIconVisibility = hasMessageText ? View.VISIBLE : View.GONE;
        } else {
            shopIconVisibility = 0;
        }
        boolean warningEventChanged = (dirtyFlags & 0x1810L) != 0;
        // The icon is applied only when the warning event input changed and an event exists;
        // otherwise the image is cleared to null.
        Drawable warningDrawable = warningEventChanged && hasWarningEvent ? warningIcon : null;

        // These listeners never change, so they are attached only on a full invalidation, which is
        // the constructor's first pass.
        if ((dirtyFlags & 0x1000L) != 0) {
            btnEvent.setOnClickListener(mCallback125);
            btnSetting.setOnClickListener(mCallback126);
            lyWarningEvent.setOnClickListener(mCallback122);
            mboundView18.setOnClickListener(mCallback129);
            mboundView5.setOnClickListener(mCallback123);
        }
        if ((dirtyFlags & 0x1920L) != 0) {
            btnEvent.setVisibility(eventVisibility);
            tvEventCount.setVisibility(eventVisibility);
        }
        if ((dirtyFlags & 0x1a00L) != 0) {
            // Alpha is set only when the build SDK level is at least 11, because View.setAlpha
            // needs that level.
            if (getBuildSdkInt() >= 11) {
                btnSearch.setAlpha(searchSortAlpha);
                btnSort.setAlpha(searchSortAlpha);
            }
            // setOnClick takes the clickable state along with the listener, so a ready model
            // leaves search and sort unclickable while still holding their listeners.
            ViewBindingAdapter.setOnClick(btnSearch, mCallback128, searchSortEnabled);
            ViewBindingAdapter.setOnClick(btnSort, mCallback127, searchSortEnabled);
        }
        if ((dirtyFlags & 0x1820L) != 0) {
            btnSearch.setVisibility(searchSortVisibility);
            btnSort.setVisibility(searchSortVisibility);
        }
        if ((dirtyFlags & 0x1921L) != 0) {
            btnSetting.setVisibility(settingButtonVisibility);
        }
        if ((dirtyFlags & 0x1881L) != 0) {
            lyControllerError.setVisibility(controllerErrorVisibility);
        }
        // Both calls depend only on the view model reference, so they run on a new model or a full
        // invalidation.
        if ((dirtyFlags & 0x1800L) != 0) {
            NavigationBindingAdapter.bindNavigationListener(lyNavigation, viewModelNavigationDrawerCallback);
            BindingAdapters.bindViewModel(recyclerView, viewModel);
        }
        if ((dirtyFlags & 0x1848L) != 0) {
            mboundView10.setVisibility(messageIconVisibility);
        }
        if ((dirtyFlags & 0x1880L) != 0) {
            TextViewBindingAdapter.setText(mboundView17, viewModelSensorStatusValue);
        }
        // Icon, message and time of the warning row are written together, so they always come from
        // the same event value.
        if (warningEventChanged) {
            ImageViewBindingAdapter.setImageDrawable(mboundView2, warningDrawable);
            TextViewBindingAdapter.setText(mboundView3, warningMessage);
            TextViewBindingAdapter.setText(mboundView4, warningEventPrettyTime);
        }
        if ((dirtyFlags & 0x1900L) != 0) {
            mboundView5.setVisibility(logoVisibility);
            mboundView7.setVisibility(shopTitleVisibility);
        }
        if ((dirtyFlags & 0x1801L) != 0) {
            // The title row keeps its listener, but its clickable state follows whether a current
            // shop exists.
            ViewBindingAdapter.setOnClick(mboundView7, mCallback124, shopTitleClickable);
            recyclerView.setVisibility(recyclerViewVisibility);
        }
        if ((dirtyFlags & 0x1808L) != 0) {
            TextViewBindingAdapter.setText(mboundView8, messageText);
        }
        if ((dirtyFlags & 0x1809L) != 0) {
            mboundView9.setVisibility(shopIconVisibility);
        }
        if ((dirtyFlags & 0x1c00L) != 0) {
            // Items are set before the scroll position below, so on a full pass the list already
            // holds the new pages when it is scrolled.
            BindingAdapters.setItems(recyclerView, viewModelShopPagersValue);
        }
        if ((dirtyFlags & 0x1802L) != 0) {
            BindingAdapters.setScrollPosition(recyclerView, selectedPageIndex);
        }
        if ((dirtyFlags & 0x1804L) != 0) {
            TextViewBindingAdapter.setText(tvEventCount, eventCountText);
        }
    }
    // Listener Stub Implementations

    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {

        // The view model is read at tap time, so taps follow the latest setViewModel, and a null
        // model makes every case a no-op. Ids 1 and 4 both request shop events with true and
        // false, id 2 refreshes, id 3 refreshes only with a current shop, and ids 5 to 8 open
        // settings, load the sort type, reload and clear the sensor status.
        switch(sourceId)
        {
            case 1: {
                com.milevo.toastcambiz.activity.main.MainViewModel viewModel1 = mViewModel;
                // is viewModel != null
                if (viewModel1 != null) {
                    viewModel1.requestShopEvent(true);
                }
                break;
            }
            case 2: {
                com.milevo.toastcambiz.activity.main.MainViewModel viewModel1 = mViewModel;
                // is viewModel != null
                if (viewModel1 != null) {
                    viewModel1.emitRefreshEvent();
                }
                break;
            }
            case 3: {
                com.milevo.toastcambiz.activity.main.MainViewModel viewModel1 = mViewModel;
                // is viewModel != null
                if (viewModel1 != null) {
                    LiveData viewModelCurrentShopItem = viewModel1.getCurrentShopItem();
                    // only when a shop is currently selected
                    if (viewModelCurrentShopItem != null && (MainShop.Item) viewModelCurrentShopItem.getValue() != null) {
                        viewModel1.emitRefreshEvent();
                    }
                }
                break;
            }
            case 4: {
                com.milevo.toastcambiz.activity.main.MainViewModel viewModel1 = mViewModel;
                // is viewModel != null
                if (viewModel1 != null) {
                    viewModel1.requestShopEvent(false);
                }
                break;
            }
            case 5: {
                com.milevo.toastcambiz.activity.main.MainViewModel viewModel1 = mViewModel;
                // is viewModel != null
                if (viewModel1 != null) {
                    viewModel1.openShopSettings();
                }
                break;
            }
            case 6: {
                com.milevo.toastcambiz.activity.main.MainViewModel viewModel1 = mViewModel;
                // is viewModel != null
                if (viewModel1 != null) {
                    viewModel1.loadSortType();
                }
                break;
            }
            case 7: {
                com.milevo.toastcambiz.activity.main.MainViewModel viewModel1 = mViewModel;
                // is viewModel != null
                if (viewModel1 != null) {
                    viewModel1.emitReloadEvent();
                }
                break;
            }
            case 8: {
                com.milevo.toastcambiz.activity.main.MainViewModel viewModel1 = mViewModel;
                // is viewModel != null
                if (viewModel1 != null) {
                    viewModel1.clearSensorStatus();
                }
                break;
            }
            // Ids outside 1 to 8 are ignored.
            default:
                break;
        }
    }
}
