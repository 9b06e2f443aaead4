/*
 * Hosts a swipeable camera player. Intent extras become one loadCameras request, and the first
 * non-empty camera list builds a pager of PlayerFragment pages, with one page active at a time.
 * Page changes, back clicks and the settings sheet reach the current fragment through
 * pagerAdapter.instantiateItem, while PlayerActivityViewModel holds the selected camera and the
 * orientation flag. A second view model runs the extra-stream flow, whose states open dialogs,
 * Google sign-in or the history screen. Leaving by the home key can hand playback to
 * FloatingService, which is stopped again on resume, and the companion object holds launch helpers
 * and global hooks.
 */
package com.milevo.toastcamui.player

import android.app.Activity
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.database.ContentObserver
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.text.Editable
import android.text.TextWatcher
import android.view.OrientationEventListener
import android.view.View
import android.view.ViewTreeObserver
import android.view.WindowManager
import androidx.activity.viewModels
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.viewpager.widget.ViewPager
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.milevo.toastcamcore.config.UserConfig
import com.milevo.toastcamcore.net.OnOff
import com.milevo.toastcamui.R
import com.milevo.toastcamui.auth.AuthManager
import com.milevo.toastcamui.databinding.ActivityPlayerBinding
import com.milevo.toastcamui.display.registerRotationObserver
import com.milevo.toastcamui.display.unregisterRotationObserver
import com.milevo.toastcamui.display.dpToPx
import com.milevo.toastcamui.player.extrastream.ExtraStreamActivity
import com.milevo.toastcamui.player.extrastream.ExtraStreamState
import com.milevo.toastcamui.player.extrastream.ExtraStreamViewModel
import com.milevo.toastcamui.player.extrastream.handleSignInResult
import com.milevo.toastcamui.player.extrastream.loginForExtraStream
import com.milevo.toastcamui.player.extrastream.showBindConfirmDialog
import com.milevo.toastcamui.player.extrastream.showErrorMessageDialog
import com.milevo.toastcamui.player.extrastream.showPermissionDialog
import com.milevo.toastcamui.player.extrastream.showRenameDialog
import com.milevo.toastcamui.player.extrastream.showRetryDialog
import com.milevo.toastcamui.player.extrastream.showStopDialog
import com.milevo.toastcamui.player.extrastream.showStopUploadDialog
import com.milevo.toastcamui.player.extrastream.showUnbindDialog
import com.milevo.toastcamui.player.floating.FloatingService
import com.milevo.toastcamui.player.model.CameraInfo
import com.milevo.toastcamui.player.util.PlayerPreferences
import com.milevo.toastcamui.util.MessageHelper
import com.milevo.toastcamui.util.MessageHelper.BottomSheetItem
import com.milevo.toastcamui.util.MessageHelper.BottomSheetSwitchItem
import com.milevo.toastcamui.util.TranslucentHelper

/**
 * Open so that a subclass, launched through playerClass, can override initViewModel and
 * onViewPaperInit. The binding, pager adapter and orientation listener are created in onCreate or
 * later, so members that touch them must not run before that.
 */
open class PlayerActivity : AppCompatActivity(), LifecycleOwner {
    protected val viewModel by viewModels<PlayerActivityViewModel>()
    internal val extraStreamViewModel by viewModels<ExtraStreamViewModel>()

    /**
     * Read once on first use. It is null when the launcher passed no shopId, and it is handed
     * unchanged to the pager adapter and the shortcut hook.
     */
    private val shopId by lazy { intent.getStringExtra(EXTRA_SHOP_ID) }

    /**
     * Set by initDataBinding at the start of onCreate; reading it earlier throws.
     */
    private lateinit var binding: ActivityPlayerBinding
    /**
     * Assigned only by initViewPager once the first non-empty camera list arrives, so callers
     * check ::pagerAdapter.isInitialized before reaching the current fragment.
     */
    private lateinit var pagerAdapter: CameraPagerAdapter
    /**
     * Non-null only after watchingScreenOrientationChanged has run in landscape. onResume uses its
     * presence to decide whether to run that check again.
     */
    private var orientationEventListener: OrientationEventListener? = null
    /**
     * Watches the system auto-rotate setting; it is registered in onCreate and released in finish
     * and onDestroy.
     */
    private lateinit var orientationSettingObserver: ContentObserver
    private var hasHomeKeyListener = false

    /**
     * The listener is attached before the adapter, and onPageSelected is then called by hand so
     * the starting page is activated and lastPage is recorded without waiting for a page-change
     * callback. hasSound defaults to true when the extra is absent.
     */
    private fun initViewPager(cameraList: List<CameraInfo>) {
        val hasSoundExtra = intent.getBooleanExtra(EXTRA_HAS_SOUND, true)
        pagerAdapter = CameraPagerAdapter(supportFragmentManager, shopId, hasSoundExtra)
        pagerAdapter.setCameras(cameraList)
        binding.viewPager.addOnPageChangeListener(onPageChangeListener)
        binding.viewPager.adapter = pagerAdapter
        binding.viewPager.currentItem = viewModel.selectedIndex
        onPageChangeListener.onPageSelected(binding.viewPager.currentItem)
        onViewPaperInit(binding.viewPager)
    }

    /**
     * Hook for subclasses, called once after the pager has its adapter and starting page; empty
     * here.
     */
    protected open fun onViewPaperInit(viewPager: ViewPager) { }

    /**
     * Both view models and this activity, as lifecycle owner, are given to the binding so bound
     * LiveData updates the views. The main view model is also added as a lifecycle observer so it
     * receives this activity's lifecycle events.
     */
    private fun initDataBinding() {
        binding = DataBindingUtil.setContentView<ActivityPlayerBinding>(this, R.layout.activity_player).apply {
            this.viewModel = this@PlayerActivity.viewModel
            this.extraStreamViewModel = this@PlayerActivity.extraStreamViewModel
            lifecycleOwner = this@PlayerActivity
            lifecycleOwner!!.lifecycle.addObserver(this@PlayerActivity.viewModel)
        }
    }

    private fun initUI() {
        // Placeholder adapter until initViewPager replaces it with a CameraPagerAdapter.
        binding.viewPager.adapter = PlayerPagerAdapter(supportFragmentManager)

        // Every item animation duration is zeroed, so list changes appear at once; itemAnimator!!
        // throws if the list has no animator.
        binding.recycler.itemAnimator!!.apply {
            changeDuration = 0
            moveDuration = 0
            addDuration = 0
            removeDuration = 0
        }

        // Picks the title constraints from the current camera. With extra-stream permission and a
        // first-line ellipsis start other than 0 (including when the text has no layout yet), the
        // title ends at the extra-stream icon with 56dp/40dp margins; otherwise it ends at the
        // toolbar with 72dp on both sides. Nothing happens while camera is null.
        val titleLayoutInvalidate = {
            extraStreamViewModel.camera.value?.also {
                (binding.tvTitle.layoutParams as? ConstraintLayout.LayoutParams)?.let { layoutParams ->
                    if (it.hasExtraStreamPermission && binding.tvTitle.layout?.getEllipsisStart(
                            0
                        ) != 0
                    ) {
                        layoutParams.endToStart = R.id.iv_extra_stream
                        layoutParams.marginStart = 56f.dpToPx(resources).toInt()
                        layoutParams.marginEnd = 40f.dpToPx(resources).toInt()
                    } else {
                        layoutParams.endToStart = R.id.ly_toolbar
                        layoutParams.marginStart = 72f.dpToPx(resources).toInt()
                        layoutParams.marginEnd = 72f.dpToPx(resources).toInt()
                    }
                    binding.tvTitle.layoutParams = layoutParams
                }
            }
        }

        // One-shot watcher: after the first text change it reruns the layout choice against the
        // new text and then removes itself.
        val titleWatcher = object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                titleLayoutInvalidate()
                binding.tvTitle.removeTextChangedListener(this)
            }
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) { }
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) { }
        }

        binding.tvTitle.also {
            // The camera observer is registered from the first global layout, so the title has
            // been laid out before the choice runs. The listener removes itself, so the observer
            // is added only once.
            it.viewTreeObserver.addOnGlobalLayoutListener(object :
                ViewTreeObserver.OnGlobalLayoutListener {
                override fun onGlobalLayout() {
                    extraStreamViewModel.camera.observe(this@PlayerActivity, Observer {
                        if (it == null)
                            return@Observer
                        // If the title already shows the camera's label, the layout is settled
                        // now; otherwise titleWatcher waits for the title text to change.
                        if (it.labelName == binding.tvTitle.text.toString())
                            titleLayoutInvalidate()
                        else
                            binding.tvTitle.addTextChangedListener(titleWatcher)
                    })
                    binding.tvTitle.viewTreeObserver.removeOnGlobalLayoutListener(
                        this
                    )
                }
            })
        }
    }

    /**
     * True only when the setting equals 1; a missing setting reads as 0 and gives false.
     */
    private fun isAccelerometerRotation(): Boolean {
        return Settings.System.getInt(
            contentResolver,
            Settings.System.ACCELEROMETER_ROTATION, 0
        ) == 1
    }

    /**
     * Registers the receiver for ACTION_CLOSE_SYSTEM_DIALOGS or unregisters it. Exceptions are
     * swallowed, so calls such as unregistering a receiver that is not registered do nothing.
     */
    private fun setHasHomeKeyListener(value: Boolean) {
        hasHomeKeyListener = value
        try {
            if (value) {
                val intentFilter = IntentFilter(Intent.ACTION_CLOSE_SYSTEM_DIALOGS)
                registerReceiver(onHomeKeyListener, intentFilter)
            } else {
                unregisterReceiver(onHomeKeyListener)
            }
        } catch (e: Exception) {
            // nothing
        }
    }

    /**
     * Wires every LiveData observer and then starts loading; an override that skips super loads no
     * cameras. The observers are bound to this activity, so they only fire while it is at least
     * started.
     */
    protected open fun initViewModel() {
        // Each extra-stream state maps to one UI reaction; states that are not listed are ignored.
        extraStreamViewModel.state.observe(this@PlayerActivity, Observer {
            it?.let { state ->
                when (state) {
                    ExtraStreamState.REQUEST_START -> {
                        // The sign-in result returns through onActivityResult under
                        // REQUEST_GOOGLE_LOGIN; the lambda passes the access token to the view
                        // model.
                        loginForExtraStream(
                            PlayerActivity.REQUEST_GOOGLE_LOGIN
                        ) {
                            extraStreamViewModel.updateAccessToken(it)
                        }
                    }

                    ExtraStreamState.CREATE_NEW_ONE -> {
                        showRenameDialog(
                            extraStreamViewModel,
                            viewModel.selectedCamera.value?.info
                        )
                    }

                    ExtraStreamState.SHOW_HISTORY -> {
                        showExtraStreamHistoryAlert()
                    }

                    ExtraStreamState.NO_PERMISSION -> {
                        showPermissionDialog()
                    }

                    // A blocked user gets the same dialog as a user without permission.
                    ExtraStreamState.USER_BLOCKED -> {
                        showPermissionDialog()
                    }

                    ExtraStreamState.BIND_FAILURE -> {
                        MessageHelper.dismissProgressDialog()
                    }

                    // Refreshes the camera and offers the stop dialog for the new broadcast. If
                    // broadcastId is null the observer returns, and no dialog appears.
                    ExtraStreamState.BIND_SUCCESS -> {
                        extraStreamViewModel.fetchCamera()
                        showStopDialog(
                            extraStreamViewModel,
                            extraStreamViewModel.broadcastId.value ?: return@Observer,
                            false
                        )
                    }

                    ExtraStreamState.STOP_UPLOAD -> {
                        extraStreamViewModel.fetchCamera()
                        showRetryDialog(extraStreamViewModel)
                    }

                    ExtraStreamState.UNBIND_SUCCESS -> {
                        extraStreamViewModel.fetchCamera()
                        MessageHelper.dismissProgressDialog()
                        MessageHelper.showToastResource(this@PlayerActivity, R.string.tcui_message_extra_stream_unbind_success)
                    }

                    ExtraStreamState.CHECK_STREAM_STATUS -> {
                        // Checks the broadcast id stored on the current camera; the id is null
                        // while camera has no value.
                        extraStreamViewModel.checkLive(extraStreamViewModel.camera.value?.mediaExtraBroadcastId)
                    }

                    // Needs both a selected camera id and a broadcast id; if either is missing,
                    // nothing is shown.
                    ExtraStreamState.SHOW_INFO -> {
                        viewModel.selectedCamera.value?.info?.id?.let {
                            val broadcastId = extraStreamViewModel.broadcastId.value
                                ?: return@Observer

                            showStopUploadDialog(extraStreamViewModel, it, broadcastId)
                        }
                    }

                    ExtraStreamState.LIVE_SUCCESS -> {
                        MessageHelper.dismissProgressDialog()
                        extraStreamViewModel.fetchCamera()
                        MessageHelper.showToastResource(this, R.string.tcui_message_extra_stream_live_success)
                    }

                    ExtraStreamState.LIVE_FAILURE -> {
                        // The dialog receives the literal state name as its message.
                        showErrorMessageDialog("ExtraStreamState.LIVE_FAILURE", false)
                    }

                    ExtraStreamState.BROKEN_BROADCAST_ID -> {
                        viewModel.selectedCamera.value?.info?.id?.let {
                            showUnbindDialog(extraStreamViewModel, it)
                        }
                    }

                    else -> { }
                }
            }
        })

        extraStreamViewModel.errorMessage.observe(this, Observer {
            if (it != null)
                showErrorMessageDialog(it, false)
        })

        extraStreamViewModel.toastMessage.observe(this, Observer {
            if (it != null)
                MessageHelper.showToast(this, it)
        })

        // Any non-null event means there is nothing to play, so a toast is shown and the player
        // closes.
        viewModel.noCameraEvent.observe(this, Observer {
            if (it != null) {
                MessageHelper.showToastResource(this@PlayerActivity, R.string.tcui_message_no_camera)
                finish()
            }
        })

        // Landscape hides the toolbar and goes fullscreen, and portrait reverses both. In either
        // case the rotation lock is checked again.
        viewModel.isLandscape.observe(this, Observer {
            if (it == true) {
                binding.lyToolbar.visibility = View.GONE
                window?.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
            } else {
                binding.lyToolbar.visibility = View.VISIBLE
                window?.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
            }
            watchingScreenOrientationChanged()
        })

        // Forwards back clicks to the visible fragment's clip creation; they are ignored until the
        // pager exists.
        viewModel.backClickEvent.observe(this, Observer {
            if (::pagerAdapter.isInitialized) {
                (pagerAdapter.instantiateItem(
                    binding.viewPager,
                    binding.viewPager.currentItem
                ) as PlayerFragment).openClipCreate()
            }
        })

        // Results that are still loading are skipped. A finished result carries the camera info
        // and its power state, which open the settings sheet.
        viewModel.settingsResult.observe(this, Observer { result ->
            if ((result ?: return@Observer).isLoading)
                return@Observer

            result.data?.also { pair ->
                showSettingAlert(pair.first, pair.second)
            }
        })

        viewModel.cameraList.observe(this, Observer {
            // Only the first non-empty list builds the pager; later lists and empty ones are not
            // applied here.
            if ((it ?: return@Observer).isNotEmpty() && !::pagerAdapter.isInitialized) {
                initViewPager(it)
            }
        })

        viewModel.selectedCamera.observe(this, Observer {
            // Moves the pager when the selection changes elsewhere. The inequality check skips the
            // page that has just reported itself through onPageSelected.
            if (::pagerAdapter.isInitialized && binding.viewPager.currentItem != viewModel.selectedIndex) {
                binding.viewPager.currentItem = viewModel.selectedIndex
            }
        })

        // A settings click closes the player.
        viewModel.settingsClickEvent.observe(this, Observer {
            finish()
        })

        // A retry event opens the emergency call list.
        viewModel.retryEvent.observe(this, Observer {
            showEmergencyCallAlert()
        })

        // Null and blank messages produce no toast.
        viewModel.securityMessage.observe(this, Observer {
            it?.takeIf { message -> message.isNotBlank() }?.let { message ->
                MessageHelper.showToast(this@PlayerActivity, message)
            }
        })

        val wm = getSystemService(Context.WINDOW_SERVICE) as WindowManager
        val display = wm.defaultDisplay
        // Any rotation other than ROTATION_0, including 180, counts as landscape; for example,
        // rotation value 3 gives true.
        val landscape = display.rotation != 0
        val cameraId = intent.getStringExtra(EXTRA_CAMERA_ID)
        val isShared = intent.getBooleanExtra(EXTRA_IS_SHARED, false)
        val isDemo = intent.getBooleanExtra(EXTRA_IS_DEMO, false)
        val isSecurity = intent.getBooleanExtra(EXTRA_IS_SECURITY_MODE, false)
        // Optional extras become null when absent, so the System.currentTimeMillis() default is
        // never used because the key is checked first. createIntent writes these keys only for
        // non-null values.
        val timestamp = if (intent.hasExtra(EXTRA_TIMESTAMP)) intent.getLongExtra(EXTRA_TIMESTAMP, System.currentTimeMillis()) else null
        val title = if (intent.hasExtra(EXTRA_TITLE)) intent.getStringExtra(EXTRA_TITLE) else null
        val cameraIdList = if (intent.hasExtra(EXTRA_CAMERA_ID_LIST)) intent.getStringArrayListExtra(EXTRA_CAMERA_ID_LIST) else null
        val cameraInfoList = if (intent.hasExtra(EXTRA_CAMERA_INFO_LIST)) intent.getParcelableArrayListExtra<CameraInfo>(EXTRA_CAMERA_INFO_LIST) else null
        viewModel.loadCameras(landscape, cameraId, isShared, isDemo, isSecurity, timestamp, title, cameraIdList, cameraInfoList)
    }

    /**
     * OK enables notification for the selected camera through CameraRepository; the !! throws if
     * the selection is empty when the button is pressed.
     */
    private fun showCameraWarningSoundAlert() {
        AlertDialog.Builder(this).apply {
            setTitle(R.string.tcui_lable_dialog_emergency_alram)
            setMessage(R.string.tcui_message_emergency_alarm_warning)

            setPositiveButton(android.R.string.ok) { _, _ ->
                CameraRepository.enableNotify(viewModel.selectedCamera.value!!.info)
            }

            setNegativeButton(android.R.string.cancel, null)
            show()
        }
    }

    /**
     * Does nothing once the activity is finishing or destroyed, because no dialog can be shown on
     * it then.
     */
    private fun showEmergencyCallAlert() {
        if (isFinishing || isDestroyed)
            return

        val doubleNmbrRegex = ":"
        val doubleRegex = "\\|"

        val doubleNmbrList = mutableListOf<Pair<String, String>>()

        // The string resource holds entries separated by ':', and each entry is split at its first
        // '|' into a name and a number. Trailing empty pieces are dropped first, so a trailing ':'
        // adds no entry. For example, "A|1:B|2" gives ("A","1") and ("B","2").
        resources.getString(R.string.tcui_array_calllist).split(doubleNmbrRegex.toRegex()).dropLastWhile { it.isEmpty() }
            .toTypedArray().forEach {
                val pair = it.split(doubleRegex.toRegex(), 2).toTypedArray()
                doubleNmbrList.add(Pair(pair[0], pair[1]))
            }

        MessageHelper.showBottomSheetDialog(
            this@PlayerActivity,
            doubleNmbrList.map {
                // The label reads "name (number)", e.g. "A (1)"; the dial handler later takes
                // everything between the first '(' and the last character, giving "1".
                MessageHelper.BottomSheetItem(
                    label = "${it.first} (${it.second})"
                )
            }
        ) { item, func ->
            try {
                // 번호는 잠긴 (특수문자) 아이템명에서 추출한다.
                startActivity(Intent(Intent.ACTION_DIAL, Uri.parse(
                    "tel:${item!!.label.substring(
                        item.label.indexOf("(") + 1,
                        item.label.length - 1
                    )}"
                )).apply {
                    // ACTION_DIAL only prefills the dialer, so the user still places the call;
                    // NO_USER_ACTION keeps this launch from triggering onUserLeaveHint.
                    flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_NO_USER_ACTION
                })
            } catch (e: Exception) {
                // NOP
            }

            // Called whether or not the dialer opened.
            func(true)
        }
    }

    /**
     * Opens the history screen for the selected camera; its result returns under
     * REQUEST_EXTRA_STREAM, which refetches the camera.
     */
    internal fun showExtraStreamHistoryAlert() {
        viewModel.selectedCamera.value?.let {
            ExtraStreamActivity.startForResult(this, it.info, REQUEST_EXTRA_STREAM)
        }
    }

    /**
     * Builds the settings sheet from settingItems in their configured order, drops rows the camera
     * does not support, and dispatches the chosen row by its icon resource. Returns early for a
     * null camera, a finishing or destroyed activity, or an empty settingItems.
     */
    private fun showSettingAlert(selectedCamera: CameraInfo.Info?, isCameraOn: Boolean) {
        if (selectedCamera == null || isFinishing || isDestroyed || settingItems.isEmpty())
            return

        val info = viewModel.selectedCamera.value?.info ?: return
        // Audio chat and emergency alarm receive this value: true only when the camera reports no
        // error and is on. A camera with no error that is switched off gives false.
        val enabled = !selectedCamera.cameraError.hasError&&isCameraOn

        // Raised while the sheet is open. It is reset on selection to whether the upgrade row was
        // picked, which is false when the item is null.
        viewModel.setFirmwareUpgradeAlert(true)

        // mapNotNull drops the rows whose condition fails: upgrade without recording support,
        // shortcut while shortCutFactory is null, event zone unless its support flag is exactly
        // true, and audio chat unless the camera is audio-only.
        val items = settingItems.mapNotNull {value ->
            when (value) {
                SETTING_ITEM.FIRM_WARE_UPGRADE -> {
                    if (info.isRecordingSupport)
                        BottomSheetItem(
                            R.drawable.ic_setting_upgrade,
                            getString(R.string.tcui_lable_dialog_upgrade),
                            true
                        )
                    else null
                }
                SETTING_ITEM.CAMERA_SETTING -> {
                    BottomSheetItem(
                        R.drawable.ic_setting_camera,
                        getString(R.string.tcui_title_activity_setting_camera)
                    )
                }
                SETTING_ITEM.CAMERA_SHORT_CUT -> {
                     if (shortCutFactory != null) {
                         BottomSheetItem(
                             R.drawable.ic_setting_shortcut,
                             getString(R.string.tcui_add_shortcut)
                         )
                     } else null
                }
                SETTING_ITEM.CREATE_EVENT_ZONE -> {
                     if (selectedCamera.isAlarmZoneCfgSupport == true) {
                         BottomSheetItem(
                             R.drawable.ic_setting_event_zone,
                             getString(R.string.tcui_action_eventlist_zone)
                         )
                     } else null
                }
                SETTING_ITEM.START_AUDIO_CHAT -> {
                    if (info.isAudioOnly)
                        BottomSheetItem(
                            R.drawable.ic_setting_audio_chat,
                            getString(R.string.tcui_lable_dialog_audio_chat),
                            enabled
                        )
                    else null
                }
                SETTING_ITEM.EMERGENCY_ALARM -> {
                    BottomSheetItem(
                        R.drawable.ic_setting_emergency_alarm,
                        getString(R.string.tcui_lable_dialog_emergency_alram),
                        enabled
                    )
                }
                // The power switch starts checked when the camera is on.
                SETTING_ITEM.CAMERA_POWER_SWITCH -> {
                    BottomSheetSwitchItem(
                        isCameraOn,
                        R.drawable.ic_setting_power,
                        getString(R.string.tcui_lable_dialog_recording_onoff)
                    )
                }
            }
        }


        // Each branch matches the chosen row by icon, so the icons must stay distinct across rows.
        MessageHelper.showBottomSheetDialog(this, items, message = "setting_alert") { item, func ->
            viewModel.setFirmwareUpgradeAlert(item?.icon != null && item.icon!! == R.drawable.ic_setting_upgrade)
            if (item == null)
                return@showBottomSheetDialog

            // The current page's fragment is looked up again on each selection and receives the
            // chosen action.
            val fragment = pagerAdapter.instantiateItem(
                binding.viewPager,
                binding.viewPager.currentItem
            ) as PlayerFragment

            when {
                item.icon != null && item.icon!! == R.drawable.ic_setting_upgrade -> {
                    fragment.showFirmwareUpgradeDialog(info.id)
                    func(true)
                }

                item.icon != null && item.icon!! == R.drawable.ic_setting_camera -> {
                    fragment.openSettings()
                    func(true)
                }

                item.icon != null && item.icon!! == R.drawable.ic_setting_shortcut -> {
                    // Gives the hook the camera, shopId, and the title and camera-list extras this
                    // activity was launched with.
                    shortCutFactory?.invoke(
                        selectedCamera,
                        shopId,
                        intent.getStringExtra(EXTRA_TITLE),
                        intent.getStringArrayListExtra(EXTRA_CAMERA_ID_LIST),
                        intent.getParcelableArrayListExtra(EXTRA_CAMERA_INFO_LIST),
                    )

                    func(true)
                }

                item.icon != null && item.icon!! == R.drawable.ic_setting_event_zone -> {
                    fragment.openEventAlarmZone()
                    func(true)
                }

                // The sheet callback runs before the confirmation dialog opens.
                item.icon != null && item.icon!! == R.drawable.ic_setting_emergency_alarm -> {
                    func(true)
                    showCameraWarningSoundAlert()
                }

                item.icon != null && item.icon!! == R.drawable.ic_setting_audio_chat -> {
                    // The value is true only when UserConfig.getEnabled() and isJapanCountry are
                    // both false; if either is true, the result is false.
                    val isAudioChatAllowed = UserConfig.let { config ->
                        config.getEnabled() or config.isJapanCountry(this)
                    }.not()

                    fragment.startAudioChat(isAudioChatAllowed)

                    func(true)
                }

                item.icon != null && item.icon!! == R.drawable.ic_setting_power -> {
                    // The switch's isChecked value becomes an OnOff. On success the fragment is
                    // activated again and func(true) follows; on failure func is not called.
                    CameraRepository.setStreamOnOff(
                        selectedCamera, OnOff.fromValue((item as BottomSheetSwitchItem).isChecked)
                    ) {
                        if (it) {
                            // fragment fetch info
                            fragment.activate()
                            func(true)
                        }
                    }
                }
            }
        }
    }

    /**
     * Hands playback to FloatingService only when the selected camera supports floating play, the
     * pending timestamp is less than 8 seconds old, the camera has no error, popup play is allowed
     * in preferences and overlay permission is held. With now = 100000, a timestamp of 95000
     * passes (95000 > 92000), while a missing timestamp reads as 0 and returns.
     */
    private fun startFloatingPlayer(forceFinish: Boolean) {
        val selectedCamera = viewModel.selectedCamera.value
        // Also returns when no camera is selected.
        if (!(selectedCamera?.info?.isFloatingPlaySupport ?: return))
            return

        val timestamp = viewModel.pendingTimestamp.value ?: 0
        if (timestamp <= (System.currentTimeMillis() - 8000)) {
            return
        }
        val cameraError = viewModel.selectedCamera.value?.info?.cameraError
        if (cameraError != null && cameraError.hasError) return
        if (!PlayerPreferences.isPopupPlayAllowed(this)) {
            return
        }

        val onStartService: () -> Unit = {
            viewModel.selectedCamera.value?.info?.id?.takeIf(String::isNotBlank)?.let {
                val startTimestamp = viewModel.pendingTimestamp.value ?: -1
                val cameraIdList = viewModel.cameraList.value?.map { it.info.id } ?: emptyList()
                val intent = FloatingService.createStartIntent(
                        this@PlayerActivity,
                        startTimestamp,
                        it,
                        cameraIdList)
                // Stopping first makes the service start again with this intent rather than keep a
                // running instance.
                stopService(intent)
                startService(intent)
                if (forceFinish) {
                    // finishAffinity also finishes the activities below this one in the task that
                    // share its affinity.
                    finishAffinity()
                }
            }
        }

        // On API 23 and above, the service is not started without overlay permission.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (!Settings.canDrawOverlays(this)) {
                if (forceFinish) {
                    startActivityForResult(
                        Intent(
                            Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                            Uri.parse("package:$packageName")
                        ), REQUEST_FLOATING_PERMISSION
                    )
                }
                return
            }
        }
        onStartService()
    }

    /**
     * Sends FloatingService its stop intent through startService; any exception from the start is
     * ignored.
     */
    private fun stopFloatingPlayer() {
        try {
            startService(FloatingService.createStopIntent(this))
        } catch (e: Exception) {
            // NOP
        }
    }

    /**
     * Any earlier listener is disabled first, so at most one runs. With auto-rotate off, or when
     * the requested orientation is already unspecified, nothing changes. In landscape, the lock
     * holds until the device is physically turned sideways; in portrait, it is released at once.
     */
    private fun watchingScreenOrientationChanged() {
        orientationEventListener?.disable()
        if (!isAccelerometerRotation())
            return
        if (requestedOrientation == ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED) {
            return
        }

        if (viewModel.isLandscape.value == true) {
            orientationEventListener = object : OrientationEventListener(this) {
                override fun onOrientationChanged(orientation: Int) {
                    // isWithin is strict: 95 counts for 90 because 80 < 95 < 100, but 100 does
                    // not, so only 81–99 and 261–279 match.
                    if (isWithin(orientation, 90, 10) || isWithin(orientation, 270, 10)) {
                        disable()
                        // Once the sensor agrees, the listener disables itself and the activity
                        // follows the sensor again.
                        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
                    }
                }

                private fun isWithin(value: Int, target:Int, diff: Int): Boolean = value > (target-diff) && value < (target+diff)
            }.apply { enable() }
        } else
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
    }

    /**
     * Deactivates the current fragment with true and stops watching rotation before finishing. The
     * slide-out transition is set after super.finish so it applies to this exit.
     */
    override fun finish() {
        if (::pagerAdapter.isInitialized) {
            (pagerAdapter.instantiateItem(binding.viewPager, binding.viewPager.currentItem) as PlayerFragment).deactivate(true)
        }

        unregisterRotationObserver(this, orientationSettingObserver)
        orientationEventListener?.disable()
        super.finish()
        overridePendingTransition(R.anim.anim_hold, R.anim.anim_slide_out)
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // Only ORIENTATION_LANDSCAPE counts; any other value, including undefined, sets portrait
        // and triggers the isLandscape observer.
        viewModel.isLandscape.value = (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE)
    }

    /**
     * Order matters: the binding must exist before initUI and initViewModel touch views. The
     * rotation observer is registered last and rechecks the lock whenever the auto-rotate setting
     * changes.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initDataBinding()

        TranslucentHelper.setupSwipeBack(this, binding.lySwipe)

        initUI()
        initViewModel()

        orientationSettingObserver = registerRotationObserver(this) {
            watchingScreenOrientationChanged()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // AuthManager handles its own requests first and consumes them.
        if (AuthManager.onActivityResult(requestCode, resultCode, data)) {
            return
        }
        when (requestCode) {
            REQUEST_GOOGLE_LOGIN -> {
                handleSignInResult(
                    GoogleSignIn.getSignedInAccountFromIntent(data),
                    {
                        extraStreamViewModel.updateAccessToken(it)
                    },
                    {
                        // On sign-in failure, loading is cleared. Codes "4" and "12501" show
                        // nothing, and any other code is shown as an error message.
                        extraStreamViewModel.loading.value = false
                        when (it) {
                            "4", "12501" -> { }

                            else -> {
                                extraStreamViewModel.errorMessage.value = it
                            }
                        }
                    }
                )
            }

            REQUEST_EXTRA_STREAM -> {
                extraStreamViewModel.fetchCamera()
            }

            REQUEST_FLOATING_PERMISSION -> {
                // Returning from the overlay permission screen retries the floating player without
                // finishing; it still returns if permission was not granted.
                startFloatingPlayer(false)
            }

            else -> super.onActivityResult(requestCode, resultCode, data)
        }
    }

    /**
     * Coming back stops any floating playback, arms home-key detection and keeps the screen on. It
     * then activates the current page again through onPageSelected, which also selects its camera
     * again.
     */
    override fun onResume() {
        super.onResume()

        stopFloatingPlayer()
        setHasHomeKeyListener(true)

        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)

        // The rotation check is redone only if a listener was created earlier, since onStop
        // disabled it.
        if (orientationEventListener != null) {
            watchingScreenOrientationChanged()
        }

        if (::pagerAdapter.isInitialized) {
            onPageChangeListener.onPageSelected(binding.viewPager.currentItem)
        }
    }

    /**
     * Mirrors onResume. The current fragment receives isFinishing, so it is told to fully
     * deactivate only when the activity is closing.
     */
    override fun onStop() {
        super.onStop()

        setHasHomeKeyListener(false)
        window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        orientationEventListener?.disable()

        if (::pagerAdapter.isInitialized) {
            (pagerAdapter.instantiateItem(
                binding.viewPager,
                binding.viewPager.currentItem
            ) as PlayerFragment).deactivate(isFinishing)
        }
    }

    override fun onDestroy() {
        // Guarded because the observer is assigned only at the end of onCreate.
        if (::orientationSettingObserver.isInitialized) {
            unregisterRotationObserver(this, orientationSettingObserver)
        }
        super.onDestroy()
    }

    /**
     * lastPage starts at -1, meaning no page is active yet. Moving from page 0 to page 2 activates
     * 2, deactivates 0 with false, and stores 2. Selecting the same page again, as onResume does,
     * only activates it again.
     */
    private val onPageChangeListener = object : ViewPager.OnPageChangeListener {

        override fun onPageSelected(position: Int) {
            (pagerAdapter.instantiateItem(binding.viewPager, position) as PlayerFragment).also {
                viewModel.selectCameraByPosition(position)
                it.activate()

                // deactivate the previously selected page
                if (lastPage != -1 && lastPage != position) {
                    (pagerAdapter.instantiateItem(binding.viewPager, lastPage) as PlayerFragment).deactivate(false)
                }
                lastPage = position
            }
        }

        override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            // NOP
        }

        override fun onPageScrollStateChanged(state: Int) {
            // NOP
        }

        private var lastPage = -1
    }

    /**
     * Starts the floating player only when the broadcast's reason extra equals "homekey"; other
     * reasons for closing system dialogs are ignored.
     */
    private val onHomeKeyListener = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            val reason = intent?.getStringExtra("reason")
            if (reason != null && reason == "homekey") {
                startFloatingPlayer(false)
            }
        }
    }

    /**
     * Row kinds for the settings sheet; their order in settingItems sets the display order.
     */
    enum class SETTING_ITEM {
        FIRM_WARE_UPGRADE,
        CAMERA_SETTING,
        CAMERA_SHORT_CUT,
        CREATE_EVENT_ZONE,
        START_AUDIO_CHAT,
        EMERGENCY_ALARM,
        CAMERA_POWER_SWITCH
    }

    companion object {
        const val REQUEST_RESET_CVR_PASSWORD = 1025

        /**
         * Distinct codes let onActivityResult route results; unknown codes go to super.
         */
        private const val REQUEST_GOOGLE_LOGIN = 1024
        private const val REQUEST_EXTRA_STREAM = 1026
        private const val REQUEST_FLOATING_PERMISSION = 1027

        /**
         * Extra keys shared by createIntent and the readers in initViewModel, initViewPager and
         * the shortcut branch.
         */
        private const val EXTRA_CAMERA_ID = "cameraId"
        private const val EXTRA_IS_SHARED = "isShared"
        private const val EXTRA_IS_DEMO = "isDemo"
        private const val EXTRA_TIMESTAMP = "timestamp"
        private const val EXTRA_TITLE = "title"
        private const val EXTRA_HAS_SOUND = "hasSound"
        private const val EXTRA_SHOP_ID = "shopId"
        private const val EXTRA_CAMERA_ID_LIST = "cameraIdList"
        private const val EXTRA_CAMERA_INFO_LIST = "cameraInfoList"
        private const val EXTRA_IS_SECURITY_MODE = "isSecurity"


        /**
         * Global hook; while it is null, the shortcut row is hidden. Its arguments are the camera
         * info, shopId, title, camera id list and camera info list.
         */
        var shortCutFactory: ((CameraInfo.Info, String?,String?, ArrayList<String>?, ArrayList<CameraInfo>?) -> Unit)? = null

        /**
         * Global and mutable: replacing it changes the rows and their order for every later sheet,
         * and an empty array makes showSettingAlert return without a sheet.
         */
        var settingItems: Array<SETTING_ITEM> = arrayOf(
            SETTING_ITEM.FIRM_WARE_UPGRADE,
            SETTING_ITEM.CAMERA_SETTING,
            SETTING_ITEM.CAMERA_SHORT_CUT,
            SETTING_ITEM.CREATE_EVENT_ZONE,
            SETTING_ITEM.START_AUDIO_CHAT,
            SETTING_ITEM.EMERGENCY_ALARM,
            SETTING_ITEM.CAMERA_POWER_SWITCH
        )

        /**
         * Class that createIntent targets, so a subclass can be launched in place of this one.
         */
        var playerClass: Class<out PlayerActivity> = PlayerActivity::class.java

        /**
         * With a fragment, the result is delivered to that fragment. A null requestCode becomes
         * -1, and Android delivers no result for a negative code. The slide-in transition is
         * applied to the activity in both cases.
         */
        @JvmStatic
        fun startNewInstance(
            activity: Activity,
            cameraId: String?,
            isShared: Boolean,
            isDemo: Boolean,
            hasSound: Boolean = true,
            shopId: String? = null,
            title: String? = null,
            timestamp: Long? = null,
            isSecurity: Boolean? = false,
            cameraIdList: ArrayList<String>? = null,
            cameraInfoList: ArrayList<CameraInfo>? = null,
            fragment: Fragment? = null,
            requestCode: Int? = null
        ) {
            val request = requestCode ?: -1

            if (fragment != null) {
                fragment.startActivityForResult(
                    createIntent(
                        activity, cameraId, isShared, isDemo, hasSound,
                        shopId, title, timestamp, isSecurity, cameraIdList, cameraInfoList
                    ), request
                )
            } else {
                activity.startActivityForResult(
                    createIntent(
                        activity, cameraId, isShared, isDemo, hasSound,
                        shopId, title, timestamp, isSecurity, cameraIdList, cameraInfoList
                    ), request
                )
            }

            activity.overridePendingTransition(R.anim.anim_slide_in, R.anim.anim_hold)
        }

        /**
         * Required extras are always written, and optional ones only when non-null, so the
         * hasExtra checks on the reading side treat an absent value as null.
         */
        fun createIntent(
            context: Context,
            cameraId: String?,
            isShared: Boolean,
            isDemo: Boolean,
            hasSound: Boolean = true,
            shopId: String? = null,
            title: String? = null,
            timestamp: Long? = null,
            isSecurity: Boolean? = false,
            cameraIdList: ArrayList<String>? = null,
            cameraInfoList: ArrayList<CameraInfo>? = null
        ): Intent = Intent(context, playerClass).apply {
            putExtra(EXTRA_CAMERA_ID, cameraId)
            putExtra(EXTRA_IS_SHARED, isShared)
            putExtra(EXTRA_IS_DEMO, isDemo)
            putExtra(EXTRA_IS_SECURITY_MODE, isSecurity)
            putExtra(EXTRA_HAS_SOUND, hasSound)

            shopId?.let { putExtra(EXTRA_SHOP_ID, it) }
            title?.let { putExtra(EXTRA_TITLE, it) }
            timestamp?.let { putExtra(EXTRA_TIMESTAMP, it) }
            cameraIdList?.let { putStringArrayListExtra(EXTRA_CAMERA_ID_LIST, cameraIdList) }
            cameraInfoList?.let { putParcelableArrayListExtra(EXTRA_CAMERA_INFO_LIST, cameraInfoList) }
        }
    }
}
