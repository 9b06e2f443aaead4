/*
 * Binds a ShopCamera item and a ShopDetailViewModel to a camera card with a thumbnail, an error
 * text, an AI marker text and two click targets. Each setter stores its variable, sets a dirty bit
 * under the object lock and requests a rebind. executeBindings later takes and clears those bits,
 * derives texts and visibilities from the item, and pushes them into the views. Clicks on the card
 * root and the play button go through ClickListener instances to _internalCallbackOnClick, which
 * reads the current item and view model at click time. Bit 0x1 tracks the item, 0x2 the view model
 * and 0x4 a full invalidation.
 */
package com.milevo.toastcambiz.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.milevo.toastcambiz.R;

public class ViewholderMainShopCameraBindingImpl extends ViewholderMainShopCameraBinding implements com.milevo.toastcambiz.callback.ClickListener.Callback {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.videoView, 5);
        sViewsWithIds.put(R.id.progress, 6);
        sViewsWithIds.put(R.id.playAni, 7);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;
    // listeners
    private final android.view.View.OnClickListener mCallback259;
    private final android.view.View.OnClickListener mCallback258;

    public ViewholderMainShopCameraBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 8 sizes the bindings array for slots 0 to 7.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ViewholderMainShopCameraBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of zero means no observable fields are watched, which is why
        // onFieldChange always returns false. The slots are passed in the order the base
        // constructor takes them.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[1]
            , (com.airbnb.lottie.LottieAnimationView) bindings[7]
            , (android.widget.ProgressBar) bindings[6]
            , (com.milevo.toastcamui.player.view.ToastCamUriVideoView) bindings[5]
            );
        // Each view keeps the tag used to find it during mapping until it is held in a field, and
        // then the tag is cleared.
        this.btnPlay.setTag(null);
        this.ivThumbnail.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        setRootTag(root);
        // listeners
        mCallback259 = new com.milevo.toastcambiz.callback.ClickListener(this, 2);
        mCallback258 = new com.milevo.toastcambiz.callback.ClickListener(this, 1);
        // Only bit 0x4 is set, so the first executeBindings attaches the listeners. Because 0x4
        // lies inside the 0x5 mask, that same pass also fills every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Overwriting the flags instead of ORing them loses nothing, because 0x4 alone triggers
        // every binding step.
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any leftover bit counts as pending, including the all-ones starting value before the
            // constructor replaces it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Id 3 is the item and id 4 the view model. Any other id returns false, so the caller knows
     * nothing was applied.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (3 == variableId) {
            setItem((com.milevo.toastcambiz.activity.main.shop.model.ShopCamera) variable);
        }
        else if (4 == variableId) {
            setViewModel((com.milevo.toastcambiz.activity.main.shop.ShopDetailViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * The lock guards only the flag update; the field write, the notification and the rebind
     * request happen outside it.
     */
    public void setItem(@Nullable com.milevo.toastcambiz.activity.main.shop.model.ShopCamera Item) {
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }
    /**
     * This sets bit 0x2, but executeBindings never tests that bit, so a new view model changes
     * nothing on screen. The view model is read only when a click arrives.
     */
    public void setViewModel(@Nullable com.milevo.toastcambiz.activity.main.shop.ShopDetailViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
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
        // The flags are copied and zeroed under the lock, so a setter called during this pass sets
        // fresh bits for the next rebind instead of having them cleared here.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean item = false;
        java.lang.String stateHasError1UrlFileControllerEmpty = null;
        com.milevo.toastcambiz.activity.main.shop.model.ShopCamera item1 = mItem;
        boolean androidxDatabindingSafeUnboxErrorMessage = false;
        com.milevo.toastcamcore.net.model.CameraError cameraError = null;
        int androidViewViewVISIBLEViewGONE = 0;
        int cameraErrorHasErrorViewVISIBLEViewGONE = 0;
        java.lang.String itemThumbnailPath = null;
        int androidDatabindingSafeUnboxErrorMessageId = 0;
        java.lang.String stateHasError1UrlFileControllerImpl = null;
        int androidDatabindingSafeUnboxErrorMessage = 0;

        // The 0x5 mask means the item changed or everything was invalidated. A null item gives a
        // null thumbnail path, no camera error and isAI false.
        if ((dirtyFlags & 0x5L) != 0) {
                // read item
                // read com.milevo.toastcamcore.net.model.CameraError
                cameraError = item1 != null ? item1.getCameraError() : null;
                // read item.thumbnailPath
                itemThumbnailPath = item1 != null ? item1.getThumbnailPath() : null;
                // read item.isAI()
                item = item1 != null ? item1.isAI() : false;
            // Bits 0x8 and 0x10 only record which side of isAI was taken; nothing below reads
            // them.
            if((dirtyFlags & 0x5L) != 0) {
                if(item) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }


                // read item.isAI() ? View.VISIBLE : View.GONE
                androidViewViewVISIBLEViewGONE = ((item) ? (android.view.View.VISIBLE) : (android.view.View.GONE));


                // read (com.milevo.toastcamcore.net.model.CameraError != null) ? com.milevo.toastcamcore.net.model.CameraError.HasError : false
                androidxDatabindingSafeUnboxErrorMessage = ((cameraError) != (null)) ? (cameraError.getHasError()) : (false);
            // Bit 0x100 is set only when the camera reports an error, and it gates the string
            // lookup below. Bits 0x20, 0x40 and 0x80 are not read afterwards.
            if((dirtyFlags & 0x5L) != 0) {
                if(androidxDatabindingSafeUnboxErrorMessage) {
                        dirtyFlags |= 0x40L;
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x80L;
                }
            }

                // read com.milevo.toastcamcore.net.model.CameraError.HasError ? View.VISIBLE : View.GONE
                cameraErrorHasErrorViewVISIBLEViewGONE = ((androidxDatabindingSafeUnboxErrorMessage) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // The resource lookup runs only when hasError is true. On the no-error path, a missing
        // message that safeUnbox would turn into 0 is never passed to getString as a string id.
        if ((dirtyFlags & 0x100L) != 0) {


                // read safeUnbox(item.ErrorMessage)
                androidDatabindingSafeUnboxErrorMessage = androidx.databinding.ViewDataBinding.safeUnbox(item1 != null ? item1.getErrorMessage() : null);
                androidDatabindingSafeUnboxErrorMessageId = androidDatabindingSafeUnboxErrorMessage;


                // read getRoot().getContext().getString(safeUnbox(item.ErrorMessage))
                stateHasError1UrlFileControllerImpl = getRoot().getContext().getString(androidDatabindingSafeUnboxErrorMessageId);
        }

        // With hasError true, mboundView3 shows the looked-up message and is VISIBLE. With
        // hasError false or no error object, it shows "" and is GONE.
        if ((dirtyFlags & 0x5L) != 0) {

                // read com.milevo.toastcamcore.net.model.CameraError.HasError ? getString(item.ErrorMessage) : ""
                stateHasError1UrlFileControllerEmpty = androidxDatabindingSafeUnboxErrorMessage ? stateHasError1UrlFileControllerImpl : "";
        }
        // The listeners never depend on the item, so they are attached only on a full
        // invalidation.
        if ((dirtyFlags & 0x4L) != 0) {
            this.btnPlay.setOnClickListener(mCallback259);
            this.mboundView0.setOnClickListener(mCallback258);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            // The cam_main_thumbnail drawable is passed along with the path on every item change,
            // including when the path is null.
            com.milevo.toastcamui.binding.ImageViewBindingAdapterKt.loadImageUrl(this.ivThumbnail, itemThumbnailPath, androidx.appcompat.content.res.AppCompatResources.getDrawable(this.ivThumbnail.getContext(), R.drawable.cam_main_thumbnail), null);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, stateHasError1UrlFileControllerEmpty);
            this.mboundView3.setVisibility(cameraErrorHasErrorViewVISIBLEViewGONE);
            // mboundView4 is VISIBLE only when isAI is true; a null item hides it.
            this.mboundView4.setVisibility(androidViewViewVISIBLEViewGONE);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // item
        com.milevo.toastcambiz.activity.main.shop.model.ShopCamera item = mItem;
        // viewModel
        com.milevo.toastcambiz.activity.main.shop.ShopDetailViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        // The view model and item are read as they stand at click time, so the click acts on
        // whatever item was bound last. A null view model makes the click do nothing, while a null
        // item is still passed on.
        switch(sourceId) {
            case 2: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.onCamera(item);
                }
                break;
            }
            case 1: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.onCameraChanged(item);
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
