/*
 * Shows one tab of a camera's settings and turns each tapped setting item into a dialog, a toggle
 * or another screen. Camera, config, geofence and notify data are read on demand from the
 * activity-scoped view model, while the fragment-scoped view model builds the item list and
 * reports which item was selected. observeViewModel sends each selected type to a handler, which
 * either writes a new value through activityViewModel.setValue or starts a screen built by one of
 * the companion's replaceable factory lambdas. Results from those screens come back through
 * onActivityResult, which refetches data and sets resultReceived so the next target-position event
 * can finish the return-to-home flow. The activity's loading flag drives a single modal progress
 * dialog.
 */
package com.milevo.toastcamui.setting.fragment

import android.app.ProgressDialog
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Html
import android.text.InputFilter
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.MarginLayoutParams
import android.view.WindowManager
import android.widget.CheckBox
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import com.milevo.toastcamcore.config.UserConfig
import com.milevo.toastcamcore.net.model.Camera
import com.milevo.toastcamcore.net.model.CameraConfig
import com.milevo.toastcamcore.net.model.CameraGeofence
import com.milevo.toastcamcore.net.model.CameraNotify
import com.milevo.toastcamui.R
import com.milevo.toastcamui.databinding.FragmentCameraSettingBinding
import com.milevo.toastcamui.display.DensityCache
import com.milevo.toastcamui.player.util.CVRSecureManager
import com.milevo.toastcamui.setting.CameraSettingActivityViewModel
import com.milevo.toastcamui.setting.SettingTab
import com.milevo.toastcamui.setting.model.SettingItemType
import com.milevo.toastcamui.setting.model.SettingItemType.*
import com.milevo.toastcamui.setting.model.SettingTypedItem
import com.milevo.toastcamui.util.MessageHelper

/**
 * Must be created through newInstance so that arguments carries the tab; loadCameraSettings and
 * the target-position observer read it with a non-null assertion and a cast.
 */
class CameraSettingFragment : Fragment() {

    /**
     * Shared with the host activity, so values set here are visible beyond this fragment, and the
     * getters below read its current data.
     */
    private val activityViewModel by activityViewModels<CameraSettingActivityViewModel>()
    /**
     * Scoped to this fragment; it holds the item list, the selected type and the progress, refresh
     * and upgrade events for this tab only.
     */
    private val viewModel by viewModels<CameraSettingFragmentViewModel>()

    /**
     * Set only in onActivityResult for the listed request codes, and cleared by the next
     * target-position event, so the return-to-home follow-up runs at most once per returned
     * result.
     */
    private var resultReceived = false

    /**
     * At most one dialog is kept: showProgressImpl dismisses any previous one before creating a
     * new one, and onDestroyView dismisses it so it does not outlive the view.
     */
    private var progressDialog: ProgressDialog? = null

    /**
     * Each read takes the current LiveData value, so handlers see fresh data but get null before
     * the first load and return early in that case.
     */
    private val camera: Camera?
        get() = activityViewModel.getCamera().value

    private val cameraConfig: CameraConfig?
        get() = activityViewModel.getConfig().value

    private val cameraGeofence: CameraGeofence?
        get() = activityViewModel.getGeofence().value

    private val cameraNotify: CameraNotify?
        get() = activityViewModel.getNotify().value

    private fun observeViewModel() {
        // Any non-null refresh event rebuilds the item list from the current activity data; the
        // payload itself is not used.
        activityViewModel.getRefreshEvent().observe(viewLifecycleOwner, { result ->
            result ?: return@observe

            loadCameraSettings()
        })
        // The position is an item code, mapped back to a type through SettingItemType.fromCode.
        activityViewModel.getTargetPosition().observe(viewLifecycleOwner, { position ->
            position ?: return@observe

            // A fetch has finished, so any loading spinner is removed before the item state is
            // updated.
            dismissProgress()

            val camera = camera ?: return@observe
            val config = cameraConfig ?: return@observe
            val type = SettingItemType.fromCode(position)
            val tab = arguments!!.getSerializable(ARG_KEY_TYPE) as SettingTab
            // Only camera and config are required here; geofence and notify are passed on even
            // when null.
            viewModel.onItemTypeChanged(type, tab, camera, config, cameraGeofence, cameraNotify)
            // Runs only when this fetch followed an activity result. For example, after the map
            // screen returns, position equals RETURN_TO_HOME.code; if the geofence now has a
            // position and recStopInHome is "off", toggleReturnToHomeImpl runs and, with bridge
            // mode not enabled, sets the value to "on".
            if (resultReceived) {
                resultReceived = false
                if (position == RETURN_TO_HOME.code) {
                    val geofence = cameraGeofence
                    if (geofence != null && geofence.hasPosition) {
                        if (config.recStopInHome.equals("off", true)) {
                            toggleReturnToHomeImpl()
                        }
                    }
                }
            }
        })
        // Observed with the activity as owner, not the view lifecycle; the observer copies each
        // non-null value into UserConfig.sessionFlag, which the return-to-home flow checks before
        // opening the map.
        activityViewModel.getLocationAgreed().observe(requireActivity(), LocationAgreedObserver)
        // True shows the modal spinner, false dismisses it.
        activityViewModel.getLoading().observe(viewLifecycleOwner, { loading ->
            loading ?: return@observe

            if (loading) {
                showProgressImpl()
            } else {
                dismissProgress()
            }
        })
        // A null or blank mode means there is no pending doorlock result.
        activityViewModel.getDoorlockResult().observe(viewLifecycleOwner, { mode ->
            if (mode.isNullOrBlank()) {
                return@observe
            }

            val context = context ?: return@observe
            val camera = camera ?: return@observe
            val config = cameraConfig ?: return@observe
            // Cleared before acting so the same result is not handled again when the value is
            // delivered again.
            activityViewModel.getDoorlockResult().value = null
            // Mode "0", or bridge mode already enabled, opens the doorlock screen; any other mode
            // opens the error screen built from that mode string. Both use DOORLOCK_HUB_MODE.code,
            // so onActivityResult refetches when they return.
            if (mode == "0" || config.isBridgeModeEnabled == true) {
                doorlockIntentFactory(context, camera, config) { intent ->
                    startActivityForResult(intent, DOORLOCK_HUB_MODE.code)
                }
            } else {
                doorlockErrorIntentFactory(context, mode) { intent ->
                    startActivityForResult(intent, DOORLOCK_HUB_MODE.code)
                }
            }
        })

        // Each progress value is sent as the mic volume, converted to text.
        viewModel.progress.observe(viewLifecycleOwner, {
            it ?: return@observe

            activityViewModel.setValue(MIC_VOLUME, it.toString())
        })
        // A stream status of "off" (case ignored) only shows the activity's progress; any other
        // status offers the stream control dialog.
        viewModel.refreshTrigger.observe(viewLifecycleOwner, {
            it ?: return@observe

            val camera = camera ?: return@observe
            if (camera.streamStatus.equals("off", true)) {
                activityViewModel.showProgress()
            } else {
                showStreamControlDialogImpl()
            }
        })
        // True shows the success toast, false the failure toast.
        viewModel.upgrading.observe(viewLifecycleOwner, {
            it ?: return@observe

            MessageHelper.showToastResource(requireContext(), if (it) R.string.request_succeeded else R.string.request_failed)
        })
        // Each selected item type maps to one handler; types without a case are ignored.
        viewModel.selectedType.observe(viewLifecycleOwner, {
            it ?: return@observe

            when (it) {
                SettingItemType.NAME -> showNameEditDialogImpl()
                SettingItemType.NIGHT_VISITON -> showNightVisionDialogImpl()
                SettingItemType.RATE -> showRateDialogImpl()
                SettingItemType.RESOLUTION -> showResolutionDialogImpl()
                SettingItemType.TIMEZONE -> startTimeZoneActivityImpl()
                SettingItemType.CAMERA_SCHEDULE -> startCameraScheduleImpl()
                SettingItemType.CLOUD -> startCloudActivityImpl()
                SettingItemType.CAMERA_ON_OFF -> showCameraOnOffDialog()
                SettingItemType.CAMERA_DELETE -> showDeleteCameraDialog()
                SettingItemType.MOTION -> toggleMotionImpl()
                SettingItemType.PUSH -> togglePushImpl()
                SettingItemType.PUSH_ALARM -> startPushAlarmActivityImpl()
                SettingItemType.SECURITY_ALARM -> startSecurityAlarmActivityImpl()
                SettingItemType.RETURN_TO_HOME -> toggleReturnToHomeImpl()
                SettingItemType.DETECT_TYPE -> showDetectTypeDialog()
                SettingItemType.MIC -> toggleMicImpl()
                SettingItemType.LED -> toggleLedImpl()
                SettingItemType.MIRROR -> toggleMirrorImpl()
                // The check's answer comes back through getDoorlockResult, handled above.
                SettingItemType.DOORLOCK_HUB_MODE -> reloadCameraSettingsImpl()
                SettingItemType.SECURITY -> initSecurityImpl()
                SettingItemType.SECURITY_PASSWORD -> showSecurityPasswordAlertImpl()
                else -> {
                    // ignore
                }
            }
        })

        // Whenever the list holds a return-to-home item while recStopInHome is "on", the GPS check
        // flag is set again.
        viewModel.items.observe(viewLifecycleOwner, {
            val config = cameraConfig ?: return@observe
            if (it?.any { item -> item is SettingTypedItem && item.type == RETURN_TO_HOME } == true &&
                config.recStopInHome.equals("on", true)) {
                // recording stops at home, so the GPS has to be checked
                setGpsCheckFlag()
            }
        })
    }

    /**
     * Turning off is immediate. Turning on sets the GPS flag first and then takes one of three
     * routes: bridge mode shows a confirmation that starts the doorlock hub check; a missing home
     * position opens the map, or a location consent prompt when sessionFlag is false; a stored
     * position sets "on" directly.
     */
    private fun toggleReturnToHomeImpl() {
        val context = context ?: return
        val config = cameraConfig ?: return
        if (config.recStopInHome.equals("on", true)) {
            activityViewModel.setValue(RETURN_TO_HOME, "off")
        } else {
            setGpsCheckFlag()
            if (config.isBridgeModeEnabled == true) {
                val builder = AlertDialog.Builder(context)
                builder.setMessage(R.string.return_home_bridge_message)
                builder.setPositiveButton(R.string.return_home_bridge_confirm) { _, _ ->
                    activityViewModel.checkDoorlockHubMode()
                }
                builder.setNegativeButton(resources.getString(R.string.cancel_button), null)
                builder.show()
            } else {
                val geofence = cameraGeofence
                if (geofence == null || !geofence.hasPosition) {
                    if (UserConfig.sessionFlag) {
                        val camera = camera ?: return
                        // The map result returns through onActivityResult with
                        // RETURN_TO_HOME.code, which sets resultReceived and refetches, and the
                        // target-position observer then calls this method again to complete the
                        // switch.
                        googleMapIntentFactory(context, camera) { intent ->
                            startActivityForResult(intent, RETURN_TO_HOME.code)
                        }
                    } else {
                        val builder = AlertDialog.Builder(context)
                        builder.setTitle(R.string.location_permission_title)
                        builder.setMessage(R.string.location_permission_message)
                        // Agreeing asks the activity to load location authority; its answer
                        // reaches UserConfig.sessionFlag through LocationAgreedObserver.
                        builder.setPositiveButton(R.string.location_permission_agree) { _, _ ->
                            activityViewModel.loadLocationAuthority()
                        }
                        // The negative button opens the screen built by
                        // locationAuthorityIntentFactory instead of cancelling; this dialog has no
                        // plain cancel button.
                        builder.setNegativeButton(R.string.location_permission_settings) { _, _ ->
                            locationAuthorityIntentFactory(context) { intent ->
                                startActivity(intent)
                            }
                        }
                        builder.show()
                    }
                } else {
                    activityViewModel.setValue(RETURN_TO_HOME, "on")
                }
            }
        }
    }

    /**
     * Only ever writes true to this key in a private preferences file; apply() saves it
     * asynchronously. Nothing in this class clears it.
     */
    private fun setGpsCheckFlag() {
        val context = context ?: return
        val preferences = context.getSharedPreferences(
            "setting_preference_constants.pref",
            Context.MODE_PRIVATE)
        if (preferences != null) {
            val editor = preferences.edit()
            editor.putBoolean("SHOULD_CHECK_GPS", true)
            editor.apply()
        }
    }

    /**
     * Same pattern as the other toggles: "on" (case ignored) becomes "off", and any other value
     * becomes "on".
     */
    private fun togglePushImpl() {
        val config = cameraConfig ?: return
        val value = if (config.notifyOn.equals("on", true)) {
            "off"
        } else {
            "on"
        }
        activityViewModel.setValue(PUSH, value)
    }

    /**
     * Both the message and the value to send are fixed from config.streamStatus when the dialog
     * opens; for example, "off" shows the turn-on message and OK sends "on".
     */
    private fun showCameraOnOffDialog() {
        val context = context ?: return
        val config = cameraConfig ?: return

        val isCameraOff = config.streamStatus.equals("off", true)

        val builder = AlertDialog.Builder(context)
        builder.setTitle(R.string.camera_on_off_title)
        builder.setMessage(if (isCameraOff) R.string.camera_turn_on_message else R.string.camera_turn_off_message)
        builder.setPositiveButton(R.string.ok_button) { _, _ ->
            val value = if (isCameraOff) "on" else "off"
            activityViewModel.setValue(CAMERA_ON_OFF, value)
        }
        builder.setNegativeButton(android.R.string.cancel, null)
        builder.show()
    }

    /**
     * The message is built from two or three TextViews; the sensor warning is added only when
     * hasSensor is true, and its text is parsed as HTML.
     */
    private fun showDeleteCameraDialog() {
        val context = context ?: return
        val config = cameraConfig ?: return

        val layoutParams = MarginLayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT)
        // Margins are given in pixels and shared by every message view.
        layoutParams.setMargins(60, 20, 60, 0)

        val views = LinearLayout(context)
        views.orientation = LinearLayout.VERTICAL

        val firstMessage = TextView(context)
        firstMessage.text = getString(R.string.camera_delete_message)
        views.addView(firstMessage, layoutParams)
        if (config.hasSensor == true) {
            val secondMessage = TextView(context)
            @Suppress("DEPRECATION")
            secondMessage.text = Html.fromHtml(getString(R.string.camera_delete_sensor_message))
            views.addView(secondMessage, layoutParams)
        }
        val thirdMessage = TextView(context)
        thirdMessage.text = getString(R.string.camera_delete_confirm_message)
        views.addView(thirdMessage, layoutParams)

        val builder = AlertDialog.Builder(context)
        builder.setTitle(R.string.camera_delete_title)
        builder.setView(views)
        builder.setPositiveButton(R.string.delete_button) { _, _ ->
            activityViewModel.deleteCamera()
        }
        builder.setNegativeButton(android.R.string.cancel, null)
        builder.show()
    }

    /**
     * The checkboxes start from the config values; on OK both states are sent together as "true"
     * or "false" strings in one DETECT_TYPE call, even when only one changed.
     */
    private fun showDetectTypeDialog() {
        val context = context ?: return
        val config = cameraConfig ?: return

        val layoutParams = MarginLayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT)
        layoutParams.setMargins(60, 20, 60, 0)

        val motion = CheckBox(context)
        motion.text = getString(R.string.motion_detection)
        motion.isChecked = config.motionDetect.equals("on", true)

        val audio = CheckBox(context)
        audio.text = getString(R.string.sound_detection)
        audio.isChecked = config.audioDetect.equals("on", true)

        val view = LinearLayout(context)
        view.orientation = LinearLayout.VERTICAL
        view.addView(motion, layoutParams)
        view.addView(audio, layoutParams)

        val builder = AlertDialog.Builder(context)
        builder.setTitle(R.string.detect_type_title)
        builder.setView(view)
        builder.setPositiveButton(R.string.ok_button) { _, _ ->
            val motionValue = motion.isChecked.toString()
            val audioValue = audio.isChecked.toString()
            activityViewModel.setValue(DETECT_TYPE, motionValue, audioValue)
        }
        builder.setNegativeButton(android.R.string.cancel, null)
        builder.show()
    }

    private fun toggleMirrorImpl() {
        val config = cameraConfig ?: return
        val value = if (config.rotation.equals("on", true)) {
            "off"
        } else {
            "on"
        }
        activityViewModel.setValue(MIRROR, value)
    }

    private fun toggleLedImpl() {
        val config = cameraConfig ?: return
        val value = if (config.ledLight.equals("on", true)) {
            "off"
        } else {
            "on"
        }
        activityViewModel.setValue(LED, value)
    }

    private fun toggleMicImpl() {
        val config = cameraConfig ?: return
        val value = if (config.mic.equals("on", true)) {
            "off"
        } else {
            "on"
        }
        activityViewModel.setValue(MIC, value)
    }

    private fun reloadCameraSettingsImpl() {
        activityViewModel.checkDoorlockHubMode()
    }

    /**
     * Secure mode "on" leads to disable, which always refetches. Otherwise a stored password
     * longer than three characters leads to enable, and anything shorter shows the secure info;
     * both of these refetch only when their callback reports true.
     */
    private fun initSecurityImpl() {
        val camera = camera ?: return
        val config = cameraConfig ?: return
        if (config.secureMode?.equals("on", true) == true) {
            CVRSecureManager.disableSecure(activity, camera, REQ_CODE_SECURE) {
                activityViewModel.fetchData(SECURITY.code)
            }
        } else if ((config.securePassword?.length ?: 0) > 3) {
            CVRSecureManager.enableSecure(activity, camera, REQ_CODE_SECURE) {
                if (it) {
                    activityViewModel.fetchData(SECURITY.code)
                }
            }
        } else {
            CVRSecureManager.showSecureInfo(activity, camera) {
                if (it) {
                    activityViewModel.fetchData(SECURITY.code)
                }
            }
        }
    }

    /**
     * A password of four or more characters opens the change flow; otherwise this falls back to
     * initSecurityImpl so security gets set up first.
     */
    private fun showSecurityPasswordAlertImpl() {
        val camera = camera ?: return
        val config = cameraConfig ?: return
        if ((config.securePassword?.length ?: 0) > 3) {
            CVRSecureManager.changePassword(activity, camera, REQ_CODE_SECURE) {
                activityViewModel.fetchData(SECURITY.code)
            }
        } else {
            initSecurityImpl()
        }
    }

    /**
     * A null intent from the factory means the screen could not be built, and a failure toast is
     * shown instead.
     */
    private fun startPushAlarmActivityImpl() {
        val context = context ?: return
        val camera = camera ?: return
        pushAlarmIntentFactory(context, camera) { intent ->
            if (intent == null) {
                MessageHelper.showToastResource(context, R.string.request_failed)
            } else {
                startActivityForResult(intent, PUSH_ALARM.code)
            }
        }
    }

    private fun startSecurityAlarmActivityImpl() {
        val camera = camera ?: return
        val context = context ?: return
        securityAlarmIntentFactory(context, camera) { intent ->
            if (intent == null) {
                MessageHelper.showToastResource(context, R.string.request_failed)
            } else {
                startActivityForResult(intent, SECURITY_ALARM.code)
            }
        }
    }

    /**
     * The preselected row is the position of the config's label in the array; a label not found
     * gives -1 and no row is checked. Row 0 sends "auto", row 1 "on" and any other row "off", so
     * the array order must match.
     */
    private fun showNightVisionDialogImpl() {
        val context = context ?: return
        val config = cameraConfig ?: return
        val items = resources.getStringArray(R.array.night_vision_modes)
        val currentMode = config.nightVisionLabel(resources)

        val builder = AlertDialog.Builder(context)
        builder.setTitle(R.string.night_vision_title)
        builder.setSingleChoiceItems(items, items.indexOf(currentMode)) { dialog, which ->
            val value = when (which) {
                0 -> "auto"
                1 -> "on"
                else -> "off"
            }
            activityViewModel.setValue(NIGHT_VISITON, value)
            dialog.dismiss()
        }
        builder.setNegativeButton(R.string.cancel_button, null)
        builder.show()
    }

    private fun startCameraScheduleImpl() {
        val context = context ?: return
        val camera = camera ?: return
        scheduleIntentFactory(context, camera) { intent ->
            if (intent == null) {
                MessageHelper.showToastResource(context, R.string.request_failed)
            } else {
                startActivityForResult(intent, CAMERA_SCHEDULE.code)
            }
        }
    }

    private fun startCloudActivityImpl() {
        val context = context ?: return
        val camera = camera ?: return
        cloudIntentFactory(context, camera) { intent ->
            if (intent == null) {
                MessageHelper.showToastResource(context, R.string.request_failed)
            } else {
                startActivityForResult(intent, CLOUD.code)
            }
        }
    }

    /**
     * Single-line input capped at 50 characters, prefilled with the current name and fully
     * selected on focus.
     */
    private fun showNameEditDialogImpl() {
        val context = context ?: return
        val camera = camera ?: return
        val view = EditText(context)
        view.setText(camera.labelName)
        view.setSingleLine(true)
        view.filters = arrayOf(InputFilter.LengthFilter(50))
        view.setSelectAllOnFocus(true)

        val viewGroup = FrameLayout(context)
        val layoutParams = MarginLayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT)
        layoutParams.setMargins(60, 20, 60, 0)
        viewGroup.addView(view, layoutParams)

        val builder = AlertDialog.Builder(context)
        builder.setTitle(R.string.camera_name_title)
        builder.setView(viewGroup)
        builder.setPositiveButton(resources.getString(R.string.ok_button)) { _, _ ->
            val text = view.text
            // The emptiness check ignores surrounding whitespace. The trimmed text is what gets sent.
            if (text == null || text.isBlank()) {
                MessageHelper.showToastResource(context, R.string.camera_name_empty)
            } else {
                activityViewModel.setValue(NAME, view.text.toString().trim())
            }
        }
        builder.setNegativeButton(resources.getString(R.string.cancel_button), null)
        val dialog = builder.create()
        // Set before show so the keyboard opens together with the dialog.
        dialog.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE)
        dialog.show()
    }

    private fun startTimeZoneActivityImpl() {
        val context = context ?: return
        val config = cameraConfig ?: return
        @Suppress("SpellCheckingInspection")
        val timeZoneId = config.timezone?.split(",")?.get(0) ?: "268"
        timeZoneIntentFactory(context, timeZoneId) { intent ->
            intent ?: return@timeZoneIntentFactory
            startActivityForResult(intent, REQUEST_CODE_SELECT_TIME_ZONE)
        }
    }

    private fun showRateDialogImpl() {
        val context = context ?: return
        val items = resources.getStringArray(R.array.rate_options)
        val config = cameraConfig ?: return
        val currentStatus = config.exposureModeLabel(resources)

        val builder = AlertDialog.Builder(context)
        builder.setTitle(R.string.rate_title)
        // The row index itself is sent as the value, so row 2 sends "2" and the array order
        // defines the values; a label missing from the array preselects nothing.
        builder.setSingleChoiceItems(items, items.indexOf(currentStatus)) { dialog, which ->
            activityViewModel.setValue(RATE, which.toString())
            dialog.dismiss()
        }
        builder.setNegativeButton(R.string.cancel_button, null)
        builder.show()
    }

    private fun showResolutionDialogImpl() {
        val context = context ?: return
        val config = cameraConfig ?: return
        val items = resources.getStringArray(R.array.resolution_options)
        val currentResolution = config.resolutionLabel
        // Only the label "Full HD" preselects row 1; any other label preselects row 0. Row 0 sends
        // "HD", and any other row sends "FHD".
        val currentIndex = if (currentResolution == "Full HD") 1 else 0

        val message = TextView(context)
        message.text = getString(R.string.resolution_notice)

        val builder = AlertDialog.Builder(context)
        builder.setTitle(R.string.resolution_title)
        builder.setSingleChoiceItems(items, currentIndex) { dialog, which ->
            val newValue = if (which != 0) "FHD" else "HD"
            activityViewModel.setValue(RESOLUTION, newValue)
            dialog.dismiss()
        }
        // 32 dp on each side, converted to pixels for the notice text.
        val leftPadding = DensityCache.dpToPx(32F, resources).toInt()
        val rightPadding = DensityCache.dpToPx(32F, resources).toInt()
        builder.setView(message, leftPadding, 0, rightPadding, 0)
        builder.setNegativeButton(R.string.cancel_button, null)
        builder.show()
    }

    /**
     * Offered only when streamStatusConfig, streamStatus and controlStatus are all exactly "on",
     * compared case-sensitively unlike the toggles. Negative calls firmwareUpgrade with false,
     * positive with true, and neutral only closes the dialog; the outcome appears as a toast
     * through the upgrading observer.
     */
    private fun showStreamControlDialogImpl() {
        val context = context ?: return
        val camera = camera ?: return

        if (camera.streamStatusConfig == "on" &&
            camera.streamStatus == "on" &&
            camera.controlStatus == "on") {
            val builder = AlertDialog.Builder(context)
            builder.setTitle(R.string.stream_control_title)
            builder.setMessage(R.string.stream_control_message)
            builder.setNegativeButton(R.string.stream_control_negative) { _, _ ->
                viewModel.firmwareUpgrade(camera.id!!, false)
            }
            builder.setPositiveButton(R.string.stream_control_positive) { _, _ ->
                viewModel.firmwareUpgrade(camera.id!!, true)
            }
            builder.setNeutralButton(android.R.string.cancel, null)
            builder.show()
        } else {
            MessageHelper.showToastResource(context, R.string.stream_control_unavailable)
        }
    }

    private fun toggleMotionImpl() {
        val config = cameraConfig ?: return
        val value = if (config.motionDetect.equals("on", true)) {
            "off"
        } else {
            "on"
        }
        activityViewModel.setValue(MOTION, value)
    }

    /**
     * Any existing dialog is dismissed first, so repeated true values never stack dialogs; when
     * the fragment is not resumed nothing is shown, and a later true is needed.
     */
    private fun showProgressImpl() {
        dismissProgress()
        if (!isResumed) {
            return
        }

        val context = context ?: return
        progressDialog = ProgressDialog.show(context, null, getString(R.string.loading_message))
        progressDialog?.setProgressStyle(ProgressDialog.STYLE_SPINNER)
        progressDialog?.setCancelable(false)
        progressDialog?.show()
    }

    private fun dismissProgress() {
        progressDialog?.dismiss()
        progressDialog = null
    }

    /**
     * Does nothing until both camera and config are available; the refresh event calls it again
     * later.
     */
    private fun loadCameraSettings() {
        val camera = camera ?: return
        val config = cameraConfig ?: return
        val tab = arguments!!.getSerializable(ARG_KEY_TYPE) as SettingTab
        viewModel.loadItems(tab, camera, config, cameraGeofence, cameraNotify)
    }

    /**
     * Binding receives both view models, and the fragment view model is also registered as a
     * lifecycle observer of this fragment.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = FragmentCameraSettingBinding.inflate(inflater, container, false)
        binding.activityViewModel = activityViewModel
        binding.viewModel = viewModel
        binding.lifecycleOwner = this
        binding.lifecycleOwner!!.lifecycle.addObserver(viewModel)
        return binding.root
    }

    /**
     * Observers are attached before loadCameraSettings so the items it produces are observed.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        observeViewModel()
        loadCameraSettings()
        setupViews()
    }

    private fun setupViews() {
    }

    override fun onDestroyView() {
        dismissProgress()
        super.onDestroyView()
    }

    /**
     * The time zone result sends the chosen id directly. The listed codes set resultReceived and
     * refetch by that code, whatever the resultCode, so returning from the cloud screen with a
     * cancel still refetches CLOUD data.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        when {
            requestCode == REQUEST_CODE_SELECT_TIME_ZONE -> {
                // A missing extra, for example after a cancel, sends the fixed fallback id.
                val timeZoneId = data?.getStringExtra("select_area_id") ?: "268"
                activityViewModel.setValue(TIMEZONE, timeZoneId)
            }

            requestCode == DOORLOCK_HUB_MODE.code ||
            requestCode == CLOUD.code ||
            requestCode == CAMERA_SCHEDULE.code ||
            requestCode == PUSH_ALARM.code ||
            requestCode == SECURITY_ALARM.code ||
            requestCode == DETECT_TYPE.code ||
            requestCode == RETURN_TO_HOME.code -> {
                // Consumed by the next target-position event in observeViewModel.
                resultReceived = true
                activityViewModel.fetchData(requestCode)
            }

            else -> {
                super.onActivityResult(requestCode, resultCode, data)
            }
        }
    }

    companion object {
        private const val ARG_KEY_TYPE = "tab"
        private const val REQUEST_CODE_SELECT_TIME_ZONE = 0x0800
        private const val REQ_CODE_SECURE = 0x0401

        /**
         * Each factory defaults to a no-op that never calls its callback, so its item does nothing
         * until the host assigns a real factory. The doorlock factory's callback takes a non-null
         * Intent, unlike the others.
         */
        var cloudIntentFactory: (Context, Camera, (Intent?) -> Unit) -> Unit = { _, _, _ -> }
        var scheduleIntentFactory: (Context, Camera, (Intent?) -> Unit) -> Unit = { _, _, _ -> }
        var pushAlarmIntentFactory: (Context, Camera, (Intent?) -> Unit) -> Unit = { _, _, _ -> }
        var securityAlarmIntentFactory: (Context, Camera, (Intent?) -> Unit) -> Unit = { _, _, _ -> }
        var timeZoneIntentFactory: (Context, String, (Intent?) -> Unit) -> Unit = { _, _, _ -> }
        var googleMapIntentFactory: (Context, Camera, (Intent?) -> Unit) -> Unit = { _, _, _ -> }
        var locationAuthorityIntentFactory: (Context, (Intent?) -> Unit) -> Unit = { _, _ -> }
        var doorlockIntentFactory: (Context, Camera, CameraConfig, (Intent) -> Unit) -> Unit = { _, _, _, _ -> }
        var doorlockErrorIntentFactory: (Context, String, (Intent?) -> Unit) -> Unit = { _, _, _ -> }

        /**
         * Stores the tab under ARG_KEY_TYPE, where loadCameraSettings and the target-position
         * observer read it back.
         */
        fun newInstance(tab: SettingTab): CameraSettingFragment {
            return CameraSettingFragment().apply {
                val args = Bundle().also {
                    it.putSerializable(ARG_KEY_TYPE, tab)
                }
                arguments = args
            }
        }
    }

    /**
     * One object shared by all fragment instances; null values are ignored.
     */
    private object LocationAgreedObserver : Observer<Boolean> {

        override fun onChanged(value: Boolean?) {
            value ?: return
            UserConfig.sessionFlag = value
        }
    }
}
