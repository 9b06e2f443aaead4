/*
 * Keeps the cloud settings screen in step with a SettingCloudViewModel. Eight LiveData values are
 * observed through numbered slots, and each change sets a bit in mDirtyFlags. requestRebind later
 * runs executeBindings, which copies and clears the flags and rewrites only the views whose inputs
 * changed. The view model setter and invalidateAll feed the same flags, and bit 8 or bit 9 forces
 * every value to be recomputed. Two ClickListener instances send taps on the buy button and the
 * period text back through _internalCallbackOnClick to the view model.
 */
package com.milevo.toastcambiz.databinding;

import android.graphics.drawable.Drawable;
import android.text.Html;
import android.text.Spanned;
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
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;

import com.milevo.toastcambiz.R;
import com.milevo.toastcambiz.activity.setting.cloud.SettingCloudViewModel;
import com.milevo.toastcambiz.callback.ClickListener;
import com.milevo.toastcamcore.net.model.CameraSaveEndDateInfo;
import com.milevo.toastcamui.binding.ImageViewBindingAdapterKt;

/**
 * Implements ClickListener.Callback so the listeners created in the constructor can call back with
 * their numeric source id.
 */
public class FragmentSettingCloudBindingImpl extends FragmentSettingCloudBinding implements ClickListener.Callback {

  /**
   * Both tables are null, meaning the layout has no included layouts and no views collected only
   * by id, so mapBindings finds all eleven views by their binding tags.
   */
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = null;
  }
  // views
  @NonNull
  private final LinearLayout mboundView0;
  @NonNull
  private final ImageView mboundView1;
  @NonNull
  private final TextView mboundView10;
  @NonNull
  private final TextView mboundView8;
  /**
   * Source id 1, attached to btBuyCloud on a full rebind.
   */
  @Nullable
  private final View.OnClickListener mCallback198;
  /**
   * Source id 2, attached to mboundView10 on a full rebind.
   */
  @Nullable
  private final View.OnClickListener mCallback199;

  // bits 0-7: observed LiveData fields, bit 8: viewModel, bit 9: full rebind
  private long mDirtyFlags = -1L;
  /**
   * The base class calls this when the LiveData in slot localFieldId changes, and a true result
   * marks the binding dirty so a rebind is scheduled. Slot numbers here must match the indexes
   * passed to updateLiveDataRegistration in executeBindings, and unknown slots return false.
   */
  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeViewModelCameraSaveEndDateInfo((LiveData<CameraSaveEndDateInfo>) object, fieldId);
      case 1 :
        return onChangeViewModelMessage((LiveData<String>) object, fieldId);
      case 2 :
        return onChangeViewModelIsNotCloud((LiveData<Boolean>) object, fieldId);
      case 3 :
        return onChangeViewModelIsDVR((LiveData<Boolean>) object, fieldId);
      case 4 :
        return onChangeViewModelIsJapan((LiveData<Boolean>) object, fieldId);
      case 5 :
        return onChangeViewModelIsCloud((LiveData<Boolean>) object, fieldId);
      case 6 :
        return onChangeViewModelIsCloud1((LiveData<Boolean>) object, fieldId);
      case 7 :
        return onChangeViewModelLeftSaveDate((LiveData<String>) object, fieldId);
    }
    return false;
  }
  // field id 0 means every property changed
  private boolean onChangeViewModelCameraSaveEndDateInfo(LiveData<CameraSaveEndDateInfo> ViewModelCameraSaveEndDateInfo, int fieldId) {
    // Example: slot 0 sets bit 0x1, which the 0x301 mask in executeBindings picks up to refresh
    // tvCloudUseDate.
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelMessage(LiveData<String> ViewModelMessage, int fieldId) {
    // Bit 0x2 feeds the 0x302 mask that rebuilds tvCloudeTitle's text.
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelIsNotCloud(LiveData<Boolean> ViewModelIsNotCloud, int fieldId) {
    // Bit 0x4 drives viewNotCloud and, together with the DVR value, the left-date rows.
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelIsDVR(LiveData<Boolean> ViewModelIsDVR, int fieldId) {
    // Bit 0x8 touches the icon, the left-date rows and viewCloud, because the DVR value feeds all
    // three.
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x8L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelIsJapan(LiveData<Boolean> ViewModelIsJapan, int fieldId) {
    // Slot 4 is filled with getCloudEnabled, so bit 0x10 affects both the period text and
    // viewCloud.
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x10L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelIsCloud(LiveData<Boolean> ViewModelIsCloud, int fieldId) {
    // Slot 5 holds getCloudV3Active for the viewCloud rule.
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x20L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelIsCloud1(LiveData<Boolean> ViewModelIsCloud1, int fieldId) {
    // Slot 6 also holds getCloudV3Active, but its bit 0x40 drives only the period text visibility.
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x40L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelLeftSaveDate(LiveData<String> ViewModelLeftSaveDate, int fieldId) {
    // Bit 0x80 refreshes only the left-date text in mboundView8.
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x80L;
      }
      return true;
    }
    return false;
  }

  public FragmentSettingCloudBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // mapBindings walks the inflated tree and returns 11 views indexed by binding tag, which the
    // private constructor unpacks.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
  }
  private FragmentSettingCloudBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // 8 is the LiveData slot count, and the array indexes choose which view becomes each public
    // field, so they must follow the layout's tag numbering.
    super(bindingComponent, root, 8
        , (LinearLayout) bindings[7]
        , (TextView) bindings[6]
        , (TextView) bindings[5]
        , (TextView) bindings[3]
        , (TextView) bindings[2]
        , (TextView) bindings[9]
        , (LinearLayout) bindings[4]
        );
    // The binding tags are cleared once mapping is done, and setRootTag then links the root view
    // to this binding.
    this.btBuyCloud.setTag(null);
    this.mboundView0 = (LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView1 = (ImageView) bindings[1];
    this.mboundView1.setTag(null);
    this.mboundView10 = (TextView) bindings[10];
    this.mboundView10.setTag(null);
    this.mboundView8 = (TextView) bindings[8];
    this.mboundView8.setTag(null);
    this.tvCloud30Title.setTag(null);
    this.tvCloud7Title.setTag(null);
    this.tvCloudUseDate.setTag(null);
    this.tvCloudeTitle.setTag(null);
    this.viewCloud.setTag(null);
    this.viewNotCloud.setTag(null);
    setRootTag(root);
    // listeners
    mCallback198 = new ClickListener(this, 1);
    mCallback199 = new ClickListener(this, 2);
    // Marks everything dirty so the first executeBindings sets the listeners, the static titles
    // and every derived view.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assigning instead of OR-ing is enough, because every compute mask in executeBindings
        // includes 0x200.
        mDirtyFlags = 0x200L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // Any set bit, including one left by a LiveData change not yet bound, counts as pending.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // 4 is the id of the viewModel variable
    if (4 == variableId) {
      // Other variable ids are reported as not set by returning false.
      setViewModel((SettingCloudViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(@Nullable SettingCloudViewModel viewModel) {
    this.mViewModel = viewModel;
    synchronized(this) {
      // Bit 0x100 makes every value be read again from the new model, which also moves each
      // LiveData registration onto that model's objects.
      mDirtyFlags |= 0x100L;
    }
    // Property id 4 matches setVariable's id, so observers of this binding see that the view model
    // changed.
    notifyPropertyChanged(4);
    super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // The flags are copied and cleared under the lock, so changes that arrive while binding runs
    // set fresh bits for another pass instead of being lost.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // Bits from 0x400 upward exist only in this local copy. They record which way each boolean
    // went so later steps know which extra LiveData to read.
    SettingCloudViewModel viewModel = mViewModel;
    LiveData<CameraSaveEndDateInfo> viewModelCameraSaveEndDateInfo = null;
    CameraSaveEndDateInfo viewModelCameraSaveEndDateInfoGetValue = null;
    String saveEndDateText = null;
    LiveData<String> viewModelMessage = null;
    String viewModelMessageGetValue = null;
    Spanned messageSpan = null;
    LiveData<Boolean> viewModelCloudV3Unusable = null;
    Boolean viewModelCloudV3UnusableGetValue = null;
    boolean notCloud = false;
    int notCloudVisibility = 0;
    LiveData<Boolean> viewModelIsDvR = null;
    Boolean viewModelIsDvRGetValue = null;
    boolean dvrMode = false;
    Drawable cloudMarkDrawable = null;
    LiveData<Boolean> viewModelIsCloudV3Active1 = null;
    Boolean viewModelIsCloudV3Active1GetValue = null;
    boolean cloudV3Active1 = false;
    LiveData<String> viewModelLeftSaveDate = null;
    String viewModelLeftSaveDateGetValue = null;
    Spanned leftDateSpan = null;
    LiveData<Boolean> viewModelIsCloudEnabled = null;
    Boolean viewModelIsCloudEnabledGetValue = null;
    boolean cloudEnabled = false;
    LiveData<Boolean> viewModelIsCloudV3Active = null;
    boolean cloudV3Active = false;
    int leftDateVisibility = 0;
    int periodVisibility = 0;
    boolean showCloud = false;
    int viewCloudVisibility = 0;

    // 0x3ff covers the eight slot bits, the view model bit and the full-rebind bit.
    if ((dirtyFlags & 0x3ffL) != 0) {

        // Each block re-reads one LiveData when its own bit, bit 8 or bit 9 is set. With a null
        // view model, null is registered and the derived value stays at its default.
        if ((dirtyFlags & 0x301L) != 0) {
            if (viewModel != null) {
                viewModelCameraSaveEndDateInfo = viewModel.getSaveEndDateInfo();
            }
            updateLiveDataRegistration(0, viewModelCameraSaveEndDateInfo);

            if (viewModelCameraSaveEndDateInfo != null) {
                viewModelCameraSaveEndDateInfoGetValue = viewModelCameraSaveEndDateInfo.getValue();
            }

            if (viewModelCameraSaveEndDateInfoGetValue != null) {
                // With no value yet, saveEndDateText stays null and tvCloudUseDate gets null text.
                saveEndDateText = viewModelCameraSaveEndDateInfoGetValue.getSaveEndDateText();
            }
        }
        if ((dirtyFlags & 0x302L) != 0) {
            if (viewModel != null) {
                viewModelMessage = viewModel.getMessage();
            }
            updateLiveDataRegistration(1, viewModelMessage);

            if (viewModelMessage != null) {
                viewModelMessageGetValue = viewModelMessage.getValue();
            }
            // The message is parsed as HTML markup before it reaches tvCloudeTitle.
            messageSpan = Html.fromHtml(viewModelMessageGetValue);
        }
        if ((dirtyFlags & 0x304L) != 0) {
            if (viewModel != null) {
                viewModelCloudV3Unusable = viewModel.getCloudV3Unusable();
            }
            updateLiveDataRegistration(2, viewModelCloudV3Unusable);

            if (viewModelCloudV3Unusable != null) {
                viewModelCloudV3UnusableGetValue = viewModelCloudV3Unusable.getValue();
            }

            // safeUnbox turns a missing value into false, so viewNotCloud stays GONE until the
            // LiveData holds true.
            notCloud = ViewDataBinding.safeUnbox(viewModelCloudV3UnusableGetValue);
            if ((dirtyFlags & 0x304L) != 0) {
                if (notCloud) {
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x400L;
                }
            }

            notCloudVisibility = notCloud ? View.VISIBLE : View.GONE;
        }
        // A change in slot 2, 3, 4 or 5, the model or a full rebind recomputes dvrMode, because
        // the icon and the three visibility rules below depend on it.
        if ((dirtyFlags & 0x33cL) != 0) {
            if (viewModel != null) {
                viewModelIsDvR = viewModel.getDvrMode();
            }
            updateLiveDataRegistration(3, viewModelIsDvR);

            if (viewModelIsDvR != null) {
                viewModelIsDvRGetValue = viewModelIsDvR.getValue();
            }

            dvrMode = ViewDataBinding.safeUnbox(viewModelIsDvRGetValue);
            if ((dirtyFlags & 0x308L) != 0) {
                if (dvrMode) {
                        dirtyFlags |= 0x80000L;
                }
                else {
                        dirtyFlags |= 0x40000L;
                }
            }
            if ((dirtyFlags & 0x30cL) != 0) {
                if (dvrMode) {
                        dirtyFlags |= 0x200000L;
                }
                else {
                        dirtyFlags |= 0x100000L;
                }
            }
            if ((dirtyFlags & 0x338L) != 0) {
                if (dvrMode) {
                        dirtyFlags |= 0x8000000L;
                }
                else {
                        dirtyFlags |= 0x4000000L;
                }
            }

            if ((dirtyFlags & 0x308L) != 0) {
                // Example: dvrMode true puts ic_used_dvr in mboundView1, and false puts
                // ic_buy_cloud.
                cloudMarkDrawable = dvrMode ? AppCompatResources.getDrawable(mboundView1.getContext(), R.drawable.ic_used_dvr) : AppCompatResources.getDrawable(mboundView1.getContext(), R.drawable.ic_buy_cloud);
            }
        }
        if ((dirtyFlags & 0x350L) != 0) {
            if (viewModel != null) {
                viewModelIsCloudV3Active1 = viewModel.getCloudV3Active();
            }
            updateLiveDataRegistration(6, viewModelIsCloudV3Active1);

            if (viewModelIsCloudV3Active1 != null) {
                viewModelIsCloudV3Active1GetValue = viewModelIsCloudV3Active1.getValue();
            }

            // Bit 0x2000000 is set only when the active flag is true, so the enabled flag is read
            // only in that case.
            cloudV3Active1 = ViewDataBinding.safeUnbox(viewModelIsCloudV3Active1GetValue);
            if ((dirtyFlags & 0x350L) != 0) {
                if (cloudV3Active1) {
                        dirtyFlags |= 0x2000000L;
                }
                else {
                        dirtyFlags |= 0x1000000L;
                }
            }
        }
        if ((dirtyFlags & 0x380L) != 0) {
            if (viewModel != null) {
                viewModelLeftSaveDate = viewModel.getLeftDate();
            }
            updateLiveDataRegistration(7, viewModelLeftSaveDate);

            if (viewModelLeftSaveDate != null) {
                viewModelLeftSaveDateGetValue = viewModelLeftSaveDate.getValue();
            }

            // The left-date value is inserted into the setting_cloud_left_date string, and the
            // result is parsed as HTML.
            leftDateSpan = Html.fromHtml(mboundView8.getResources().getString(R.string.setting_cloud_left_date, viewModelLeftSaveDateGetValue));
        }
    }
    // A second pass reads the values that only some of the branch outcomes recorded above need.
    if ((dirtyFlags & 0x6100000L) != 0) {

        // 0x100000 means the left-date rows are dirty and not in DVR mode, so the unusable flag
        // decides them. The value read earlier is the fallback if the LiveData is now null.
        if ((dirtyFlags & 0x100000L) != 0) {
            if (viewModel != null) {
                viewModelCloudV3Unusable = viewModel.getCloudV3Unusable();
            }
            updateLiveDataRegistration(2, viewModelCloudV3Unusable);

            notCloud = ViewDataBinding.safeUnbox(viewModelCloudV3Unusable != null ? viewModelCloudV3Unusable.getValue() : viewModelCloudV3UnusableGetValue);
            if ((dirtyFlags & 0x304L) != 0) {
                if (notCloud) {
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x400L;
                }
            }
        }
        if ((dirtyFlags & 0x2000000L) != 0) {
            if (viewModel != null) {
                viewModelIsCloudEnabled = viewModel.getCloudEnabled();
            }
            updateLiveDataRegistration(4, viewModelIsCloudEnabled);

            if (viewModelIsCloudEnabled != null) {
                viewModelIsCloudEnabledGetValue = viewModelIsCloudEnabled.getValue();
            }

            cloudEnabled = ViewDataBinding.safeUnbox(viewModelIsCloudEnabledGetValue);
        }
        // 0x4000000 means viewCloud is dirty and not in DVR mode, and in that case the active flag
        // is read from slot 5.
        if ((dirtyFlags & 0x4000000L) != 0) {
            if (viewModel != null) {
                viewModelIsCloudV3Active = viewModel.getCloudV3Active();
            }
            updateLiveDataRegistration(5, viewModelIsCloudV3Active);

            cloudV3Active = ViewDataBinding.safeUnbox(viewModelIsCloudV3Active != null ? viewModelIsCloudV3Active.getValue() : null);
            if ((dirtyFlags & 0x4000000L) != 0) {
                if (cloudV3Active) {
                        dirtyFlags |= 0x800000L;
                }
                else {
                        dirtyFlags |= 0x400000L;
                }
            }
        }
    }
    // the remaining date rows are hidden in DVR mode or without cloud
    if ((dirtyFlags & 0x30cL) != 0) {
        if (dvrMode) {
            notCloud = true;
        }
        if ((dirtyFlags & 0x30cL) != 0) {
            if (notCloud) {
                    dirtyFlags |= 0x20000L;
            }
            else {
                    dirtyFlags |= 0x10000L;
            }
        }
        // Example: DVR false and unusable false make mboundView8 and tvCloudUseDate VISIBLE, while
        // either flag true makes them GONE.
        leftDateVisibility = notCloud ? View.GONE : View.VISIBLE;
    }
    if ((dirtyFlags & 0x350L) != 0) {
        // A false active flag forces cloudEnabled to false even though the enabled LiveData was
        // not read, so the period text is VISIBLE only when both flags are true.
        if (!cloudV3Active1) {
            cloudEnabled = false;
        }
        if ((dirtyFlags & 0x350L) != 0) {
            if (cloudEnabled) {
                    dirtyFlags |= 0x2000L;
            }
            else {
                    dirtyFlags |= 0x1000L;
            }
        }
        periodVisibility = cloudEnabled ? View.VISIBLE : View.GONE;
    }
    // Outside DVR mode, with the active flag true, viewCloud shows only when cloud is not enabled.
    if ((dirtyFlags & 0x800000L) != 0) {
        LiveData<Boolean> cloudEnabledData = viewModel != null ? viewModel.getCloudEnabled() : viewModelIsCloudEnabled;
        updateLiveDataRegistration(4, cloudEnabledData);
        showCloud = !ViewDataBinding.safeUnbox(cloudEnabledData != null ? cloudEnabledData.getValue() : viewModelIsCloudEnabledGetValue);
    }
    // In every other case showCloud starts out false, and DVR mode then overrides it to true.
    if ((dirtyFlags & 0x4000000L) == 0 || !cloudV3Active) {
        showCloud = false;
    }
    if ((dirtyFlags & 0x338L) != 0) {
        if (dvrMode) {
            showCloud = true;
        }
        if ((dirtyFlags & 0x338L) != 0) {
            if (showCloud) {
                    dirtyFlags |= 0x8000L;
            }
            else {
                    dirtyFlags |= 0x4000L;
            }
        }
        // Example: not DVR, active true and enabled false give VISIBLE; enabled true gives GONE;
        // DVR mode gives VISIBLE.
        viewCloudVisibility = showCloud ? View.VISIBLE : View.GONE;
    }
    // batch finished

    if ((dirtyFlags & 0x200L) != 0) {

        // The listeners and the two fixed HTML titles depend on no data, so they are set only on a
        // full rebind, either after construction or after invalidateAll.
        this.btBuyCloud.setOnClickListener(mCallback198);
        this.mboundView10.setOnClickListener(mCallback199);
        TextViewBindingAdapter.setText(this.tvCloud30Title, Html.fromHtml(this.tvCloud30Title.getResources().getString(R.string.msg_cloud_v3_30_1)));
        TextViewBindingAdapter.setText(this.tvCloud7Title, Html.fromHtml(this.tvCloud7Title.getResources().getString(R.string.msg_cloud_v3_7_1)));
    }
    // Views are written only after all values are computed, and each write uses the same mask that
    // computed its value, so views whose inputs did not change keep their state.
    if ((dirtyFlags & 0x308L) != 0) {

        ImageViewBindingAdapterKt.setSrcDrawable(this.mboundView1, cloudMarkDrawable);
    }
    if ((dirtyFlags & 0x350L) != 0) {

        this.mboundView10.setVisibility(periodVisibility);
    }
    if ((dirtyFlags & 0x30cL) != 0) {

        this.mboundView8.setVisibility(leftDateVisibility);
        this.tvCloudUseDate.setVisibility(leftDateVisibility);
    }
    if ((dirtyFlags & 0x380L) != 0) {

        TextViewBindingAdapter.setText(this.mboundView8, leftDateSpan);
    }
    if ((dirtyFlags & 0x301L) != 0) {

        TextViewBindingAdapter.setText(this.tvCloudUseDate, saveEndDateText);
    }
    if ((dirtyFlags & 0x302L) != 0) {

        TextViewBindingAdapter.setText(this.tvCloudeTitle, messageSpan);
    }
    if ((dirtyFlags & 0x338L) != 0) {

        this.viewCloud.setVisibility(viewCloudVisibility);
    }
    if ((dirtyFlags & 0x304L) != 0) {

        this.viewNotCloud.setVisibility(notCloudVisibility);
    }
  }

  // Callback Functions
  @Override
  public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
    boolean viewModelJavaLangObjectNull = false;

    // Source 1 comes from btBuyCloud and calls firePeriodClick, and source 2 comes from
    // mboundView10 and calls fireAging.
    switch(sourceId) {
      case 1: {
        SettingCloudViewModel viewModel = mViewModel;
        // A tap that arrives before a view model is set does nothing.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {
            viewModel.firePeriodClick();
        }
        break;
      }
      case 2: {
        SettingCloudViewModel viewModel = mViewModel;
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {
            viewModel.fireAging();
        }
        break;
      }
    }
  }
}
