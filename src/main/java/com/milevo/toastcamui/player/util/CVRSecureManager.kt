/*
 * Puts a per-camera password in front of actions, using Android alert dialogs and camera-service
 * calls, and keeps an in-memory set of camera ids whose password was accepted in this process. The
 * public entry points open a password dialog whose rebound OK button checks the input locally.
 * They then send the password to enableSecureEmpty for verification before doing their own work:
 * unlocking, switching secure mode, or opening a dialog to set a new password. A failed
 * verification opens a wrong-password dialog that either reports false or, for cameras that are
 * neither demo nor shared, runs an account check through AuthManager and deletes the camera's
 * secure password. Results reach the caller through a (Boolean) -> Unit callback passed down
 * through the nested listener and Retrofit callback classes, though some failure paths only show a
 * toast and never call it.
 */
package com.milevo.toastcamui.player.util

import android.app.Activity
import android.content.DialogInterface
import android.graphics.Color
import android.text.Editable
import android.text.InputFilter
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.milevo.toastcamcore.net.API
import com.milevo.toastcamcore.net.OnOff
import com.milevo.toastcamcore.net.cameraService
import com.milevo.toastcamcore.net.model.Camera
import com.milevo.toastcamcore.net.model.Empty
import com.milevo.toastcamui.ToastCamResourceIds
import com.milevo.toastcamui.auth.AuthManager
import com.milevo.toastcamui.util.MessageHelper
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Singleton, so the cache below is shared by every caller in the process and is empty again after
 * the process restarts.
 */
object CVRSecureManager {
  /**
   * Ids that passed verification or got a new password here; check() skips the dialog for any id
   * in this set.
   */
  private val secureCameraIds = mutableSetOf<String>()
  /**
   * One params instance is reused for every child that buildContainer adds: -1 and -2 are
   * MATCH_PARENT width and WRAP_CONTENT height, with pixel margins of 60 left and right and 20 on
   * top.
   */
  private val contentMargins: ViewGroup.MarginLayoutParams = ViewGroup.MarginLayoutParams(-1, -2).apply {
    setMargins(60, 20, 60, 0)
  }
  private val highlightSpan: ForegroundColorSpan = ForegroundColorSpan(Color.parseColor("#ff4b96e6"))

  /**
   * Verifies a password without changing anything here: ApiResultCallback turns a network error, a
   * null body or a body whose isSuccessful is false into false. Throws if the camera id is null.
   */
  private fun checkPassword(camera: Camera, password: String, callback: (Boolean) -> Unit) {
    API.instance.cameraService.enableSecureEmpty(camera.id!!, password).enqueue(ApiResultCallback(callback))
  }

  /**
   * Deletes the camera's secure password on the server; on success ClearSecureCallback also drops
   * the id from the cache. The callback is optional and may be skipped.
   */
  fun clearSecureState(camera: Camera, callback: ((Boolean) -> Unit)? = null) {
    API.instance.cameraService.deleteSecurePassword(camera.id!!).enqueue(
      ClearSecureCallback(camera, callback)
    )
  }

  /**
   * Stacks the given views vertically, each with the shared contentMargins, to serve as a dialog's
   * custom content.
   */
  private fun buildContainer(activity: Activity, vararg views: View): View {
    val layout = LinearLayout(activity).apply {
      orientation = LinearLayout.VERTICAL
    }
    views.forEach { layout.addView(it, contentMargins) }
    return layout
  }

  /**
   * Saves a new password for the camera and reports through EnableSecureCallback, which dismisses
   * the dialog and caches the id only on success.
   */
  private fun requestPasswordChange(
    activity: Activity,
    dialog: AlertDialog,
    camera: Camera,
    editable: Editable?,
    callback: (Boolean) -> Unit
  ) {
    // Returns silently without calling back; PasswordConfirmClickListener already rejects blank
    // input before it gets here.
    if (editable == null || editable.isBlank()) return
    API.instance.cameraService
      .setSecurePasswordEmpty(camera.id!!, editable.toString())
      .enqueue(EnableSecureCallback(dialog, camera, callback, activity))
  }

  /**
   * Caches the id only when enabled is true. false leaves the set unchanged and does not remove an
   * id already there, and the callback always receives the given value.
   */
  private fun updateSecureState(camera: Camera, enabled: Boolean, callback: (Boolean) -> Unit) {
    if (enabled) {
      secureCameraIds.add(camera.id!!)
    }
    callback(enabled)
  }

  /**
   * Two chained requests: the password is verified first, and only a verified password lets
   * setMode send updateSecureMode.
   */
  private fun setSecureMode(
    activity: Activity,
    camera: Camera,
    dialog: AlertDialog,
    onOff: OnOff,
    password: String,
    requestResetCvrPassword: Int,
    callback: (Boolean) -> Unit
  ) {
    val setMode: () -> Unit = {
      API.instance.cameraService.updateSecureMode(camera.id!!, onOff).enqueue(
        object : Callback<Empty> {
          override fun onFailure(call: Call<Empty>, throwable: Throwable) {
            dialog.dismiss()
            MessageHelper.showToastResource(activity, ToastCamResourceIds.requestFailedMessage)
          }

          override fun onResponse(call: Call<Empty>, response: Response<Empty>) {
            val body = response.body()
            // Success is judged by the body's isSuccessful flag, so a 2xx reply whose body reports
            // failure also goes to onFailure.
            if (body != null && body.isSuccessful) {
              dialog.dismiss()
              // onOff.value is passed on as the result: enabling caches the id and reports true,
              // while disabling reports false and does not remove the id.
              updateSecureState(camera, onOff.value, callback)
            } else {
              // Routes to onFailure, which dismisses the dialog and shows a toast without calling
              // the callback.
              onFailure(call, Throwable())
            }
          }
        }
      )
    }
    // A wrong password or a network error in this first request goes to the wrong-password dialog
    // through VerifyPasswordCallback, and setMode never runs.
    API.instance.cameraService.enableSecureEmpty(camera.id!!, password).enqueue(
      VerifyPasswordCallback(setMode, activity, camera, requestResetCvrPassword, dialog, callback)
    )
  }

  /**
   * New-password dialog with an entry field and a confirm field; success caches the id and reports
   * true through requestPasswordChange.
   */
  private fun showSetPasswordDialog(activity: Activity, camera: Camera, callback: (Boolean) -> Unit) {
    val passwordInput = EditText(activity).apply {
      setHint(ToastCamResourceIds.passwordHint)
      // LengthFilter stops typing past 8 characters; together with the 4-character minimum in the
      // click listener, accepted passwords are 4 to 8 characters long.
      filters = arrayOf<InputFilter>(InputFilter.LengthFilter(8))
      // 129 is TYPE_CLASS_TEXT (1) combined with TYPE_TEXT_VARIATION_PASSWORD (128), so the typed
      // characters are masked.
      inputType = 129
    }
    val confirmInput = EditText(activity).apply {
      setHint(ToastCamResourceIds.passwordConfirmHint)
      filters = arrayOf<InputFilter>(InputFilter.LengthFilter(8))
      inputType = 129
    }
    val builder = AlertDialog.Builder(activity).apply {
      setTitle(ToastCamResourceIds.secureDialogTitle)
      setView(
        buildContainer(
          activity,
          TextView(activity).apply { setText(ToastCamResourceIds.setPasswordMessage) },
          passwordInput,
          confirmInput,
          TextView(activity).apply { setText(ToastCamResourceIds.setPasswordNotice) }
        )
      )
      // Placeholder listener; the real handler is set on the button after show().
      setPositiveButton(
        ToastCamResourceIds.okButton,
        CVRSecureManager.NoOpClickListener
      )
      setNegativeButton(
        ToastCamResourceIds.cancelButton,
        null
      )
    }
    val dialog = builder.show()
    // The positive button is rebound so the dialog stays open while the input is invalid.
    dialog.getButton(DialogInterface.BUTTON_POSITIVE).setOnClickListener(
      PasswordConfirmClickListener(passwordInput, confirmInput, activity, dialog, camera, callback)
    )
  }

  /**
   * Shared password prompt for check, changePassword, enableSecure and disableSecure. The callback
   * gets the dialog still open and the entered text only after local validation, so the caller
   * decides when to dismiss it.
   */
  private fun showPasswordInputDialog(
    activity: Activity,
    titleRes: Int?,
    callback: (AlertDialog, Editable) -> Unit
  ) {
    val input = EditText(activity).apply {
      setHint(ToastCamResourceIds.passwordHint)
      filters = arrayOf<InputFilter>(InputFilter.LengthFilter(8))
      inputType = 129
    }
    val builder = AlertDialog.Builder(activity).apply {
      setTitle(ToastCamResourceIds.secureDialogTitle)
      setView(
        buildContainer(
          activity,
          TextView(activity).apply { setText(titleRes ?: ToastCamResourceIds.enterPasswordMessage) },
          input
        )
      )
      setPositiveButton(
        ToastCamResourceIds.okButton,
        CVRSecureManager.NoOpPasswordClickListener
      )
      setNegativeButton(
        ToastCamResourceIds.cancelButton,
        null
      )
    }
    val dialog = builder.show()
    // The positive button is rebound so the dialog stays open while the input is invalid.
    dialog.getButton(DialogInterface.BUTTON_POSITIVE).setOnClickListener(
      PasswordInputClickListener(input, activity, callback, dialog)
    )
  }

  /**
   * Shown on top of the still-open password dialog after a failed verification. Pressing Close
   * only closes this dialog, so the user can type the password again.
   */
  private fun showResetPasswordDialog(
    activity: Activity,
    camera: Camera,
    requestResetCvrPassword: Int,
    dialog: AlertDialog,
    callback: (Boolean) -> Unit
  ) {
    // Demo or shared cameras get no reset option; their negative button dismisses the password
    // dialog and reports false.
    if (camera.isDemo || camera.isShared) {
      // Any throwable from building or showing the dialog is discarded, and the callback is then
      // not called on this path.
      try {
        AlertDialog.Builder(activity).apply {
          setTitle(ToastCamResourceIds.wrongPasswordTitle)
          setMessage(ToastCamResourceIds.wrongPasswordMessage)
          setPositiveButton(
            ToastCamResourceIds.closeButton,
            CVRSecureManager.NoOpDemoClickListener
          )
          setNegativeButton(
            ToastCamResourceIds.cancelButton,
            DisableSecureClickListener(dialog, camera, callback)
          )
          show()
        }
      } catch (t: Throwable) {
      }
    } else {
      try {
        AlertDialog.Builder(activity).apply {
          setTitle(ToastCamResourceIds.wrongPasswordTitle)
          setMessage(ToastCamResourceIds.wrongPasswordResetMessage)
          setPositiveButton(
            ToastCamResourceIds.closeButton,
            CVRSecureManager.NoOpSharedClickListener
          )
          // Reset path: dismisses the password dialog and asks AuthManager to check the account
          // password under the given request code.
          setNegativeButton(
            ToastCamResourceIds.resetPasswordButton,
            ResetPasswordClickListener(dialog, activity, camera, requestResetCvrPassword, callback)
          )
          show()
        }
      } catch (t: Throwable) {
      }
    }
  }

  /**
   * Account check failure reports false. Success deletes the camera's secure password, and a
   * successful delete then reports true.
   */
  private fun startResetCVRPasswordActivity(
    activity: Activity,
    camera: Camera,
    requestResetCvrPassword: Int,
    callback: (Boolean) -> Unit
  ) {
    AuthManager.checkPassword(
      activity,
      requestResetCvrPassword,
      object : AuthManager.OnAuthListener {
        override fun onFailure() {
          updateSecureState(camera, false, callback)
        }

        override fun onSuccess() {
          // ClearSecureCallback removes the id first, then updateSecureState(camera, true) adds it
          // back, so after a reset the camera counts as unlocked.
          clearSecureState(camera) { success -> updateSecureState(camera, success, callback) }
        }
      }
    )
  }

  /**
   * Wraps the text so the whole string is drawn in the highlight color.
   */
  private fun highlightText(text: String): SpannableString {
    return SpannableString(text).apply {
      // 33 is SPAN_EXCLUSIVE_EXCLUSIVE, so text inserted at either end does not take on the color.
      setSpan(highlightSpan, 0, length, 33)
    }
  }

  fun addSecureCameraId(cameraId: String) {
    secureCameraIds.add(cameraId)
  }

  /**
   * With a null activity this returns without calling back. Otherwise the current password must be
   * verified before the new-password dialog opens.
   */
  fun changePassword(
    activity: Activity?,
    camera: Camera,
    requestResetCvrPassword: Int,
    callback: (Boolean) -> Unit
  ) {
    if (activity == null) return
    showPasswordInputDialog(activity, null) { dialog, editable ->
      checkPassword(camera, editable.toString()) { success ->
        if (success) {
          dialog.dismiss()
          // The callback is handed on, so it fires only when the new password is saved.
          showSetPasswordDialog(activity, camera, callback)
        } else {
          showResetPasswordDialog(activity, camera, requestResetCvrPassword, dialog, callback)
        }
      }
    }
  }

  /**
   * A cached id returns true at once, with no dialog or request; otherwise the password is
   * verified on the server and cached on success.
   */
  fun check(
    activity: Activity?,
    camera: Camera,
    requestResetCvrPassword: Int,
    callback: (Boolean) -> Unit
  ) {
    if (activity == null) return
    if (secureCameraIds.contains(camera.id)) {
      updateSecureState(camera, true, callback)
    } else {
      showPasswordInputDialog(activity, null) { dialog, editable ->
        checkPassword(camera, editable.toString()) { ok ->
          if (ok) {
            dialog.dismiss()
            updateSecureState(camera, true, callback)
          } else {
            showResetPasswordDialog(activity, camera, requestResetCvrPassword, dialog, callback)
          }
        }
      }
    }
  }

  /**
   * Verifies the password, then switches secure mode off. A successful switch reports false, which
   * is the new state and not an error.
   */
  fun disableSecure(
    activity: Activity?,
    camera: Camera,
    requestResetCvrPassword: Int,
    callback: (Boolean) -> Unit
  ) {
    if (activity == null) return
    showPasswordInputDialog(activity, null) { dialog, editable ->
      setSecureMode(activity, camera, dialog, OnOff.fromValue(false), editable.toString(), requestResetCvrPassword, callback)
    }
  }

  /**
   * Same flow as disableSecure, but switching secure mode on; success caches the id and reports
   * true.
   */
  fun enableSecure(
    activity: Activity?,
    camera: Camera,
    requestResetCvrPassword: Int,
    callback: (Boolean) -> Unit
  ) {
    if (activity == null) return
    showPasswordInputDialog(activity, null) { dialog, editable ->
      setSecureMode(activity, camera, dialog, OnOff.fromValue(true), editable.toString(), requestResetCvrPassword, callback)
    }
  }

  /**
   * Info dialog with three text lines, the last one built from the camera's labelName and
   * highlighted. Its OK button leads to the new-password dialog.
   */
  fun showSecureInfo(
    activity: Activity?,
    camera: Camera,
    callback: (Boolean) -> Unit
  ) {
    if (activity == null) return
    val builder = AlertDialog.Builder(activity).apply {
      setTitle(ToastCamResourceIds.secureDialogTitle)
      val titleTv = TextView(activity).apply { setText(ToastCamResourceIds.secureInfoMessage1) }
      val descTv = TextView(activity).apply { setText(ToastCamResourceIds.secureInfoMessage2) }
      val contentTv = TextView(activity).apply {
        setText(
          highlightText(
            activity.getString(ToastCamResourceIds.secureInfoMessage3, camera.labelName)
          )
        )
      }
      setView(buildContainer(activity, titleTv, descTv, contentTv))
      setPositiveButton(
        ToastCamResourceIds.okButton,
        CVRSecureManager.PromptSetPasswordClickListener(activity, camera, callback)
      )
      setNegativeButton(
        ToastCamResourceIds.cancelButton,
        null
      )
    }
    builder.show()
  }

  fun removeSecureCameraId(cameraId: String) {
    secureCameraIds.remove(cameraId)
  }

  /**
   * Maps one service call to a Boolean; every failure case ends in callback(false).
   */
  class ApiResultCallback(private val callback: (Boolean) -> Unit) : Callback<Empty> {
    override fun onFailure(call: Call<Empty>, throwable: Throwable) {
      callback(false)
    }

    override fun onResponse(call: Call<Empty>, response: Response<Empty>) {
      val body = response.body()
      if (body != null && body.isSuccessful) {
        callback(true)
      } else {
        onFailure(call, Throwable())
      }
    }
  }

  /**
   * Callback for deletion of the secure password; the callback may be null, in which case results
   * are dropped.
   */
  class ClearSecureCallback(
    private val camera: Camera,
    private val callback: ((Boolean) -> Unit)?
  ) : Callback<String> {
    override fun onFailure(call: Call<String>, throwable: Throwable) {
      callback?.invoke(false)
    }

    override fun onResponse(call: Call<String>, response: Response<String>) {
      // A successful HTTP response, whatever its body, counts as cleared. The id is removed from
      // the cache and true is reported. An HTTP error status goes through onFailure.
      if (!response.isSuccessful) {
        onFailure(call, Throwable())
        return
      }
      CVRSecureManager.removeSecureCameraId(camera.id!!)
      callback?.invoke(true)
    }
  }

  /**
   * OK handler of the info dialog; it opens the new-password dialog with the same callback.
   */
  class PromptSetPasswordClickListener(
    private val activity: Activity,
    private val camera: Camera,
    private val callback: (Boolean) -> Unit
  ) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
      CVRSecureManager.showSetPasswordDialog(activity, camera, callback)
    }
  }

  /**
   * On failure it shows only a toast, leaving the new-password dialog open for another try and the
   * callback uncalled.
   */
  class EnableSecureCallback(
    private val dialog: AlertDialog,
    private val camera: Camera,
    private val callback: (Boolean) -> Unit,
    private val activity: Activity
  ) : Callback<Empty> {
    override fun onFailure(call: Call<Empty>, throwable: Throwable) {
      MessageHelper.showToastResource(activity, ToastCamResourceIds.requestFailedMessage)
    }

    override fun onResponse(call: Call<Empty>, response: Response<Empty>) {
      val body = response.body()
      if (body != null && body.isSuccessful) {
        dialog.dismiss()
        CVRSecureManager.updateSecureState(camera, true, callback)
      } else {
        onFailure(call, Throwable())
      }
    }
  }

  /**
   * onSuccess is the deferred setMode call from setSecureMode; every failure, whether network or
   * rejected password, opens the wrong-password dialog.
   */
  class VerifyPasswordCallback(
    private val onSuccess: () -> Unit,
    private val activity: Activity,
    private val camera: Camera,
    private val requestResetCvrPassword: Int,
    private val dialog: AlertDialog,
    private val callback: (Boolean) -> Unit
  ) : Callback<Empty> {
    override fun onFailure(call: Call<Empty>, throwable: Throwable) {
      CVRSecureManager.showResetPasswordDialog(activity, camera, requestResetCvrPassword, dialog, callback)
    }

    override fun onResponse(call: Call<Empty>, response: Response<Empty>) {
      val body = response.body()
      if (body != null && body.isSuccessful) {
        onSuccess()
      } else {
        onFailure(call, Throwable())
      }
    }
  }

  /**
   * Checks run in order and stop at the first failure. For example, "12" and "12" gives the
   * short-password message, "1234" and "1235" gives the mismatch message, and a blank field gives
   * the empty message before length is checked.
   */
  class PasswordConfirmClickListener(
    private val passwordInput: EditText,
    private val confirmInput: EditText,
    private val activity: Activity,
    private val dialog: AlertDialog,
    private val camera: Camera,
    private val callback: (Boolean) -> Unit
  ) : View.OnClickListener {
    override fun onClick(v: View?) {
      // isNullOrBlank treats input of only spaces as empty, so four spaces gets the empty message
      // rather than being accepted.
      if (passwordInput.text.isNullOrBlank() || confirmInput.text.isNullOrBlank()) {
        MessageHelper.showToastResource(activity, ToastCamResourceIds.emptyPasswordMessage)
      } else if (passwordInput.text.length < 4 || confirmInput.text.length < 4) {
        MessageHelper.showToastResource(activity, ToastCamResourceIds.shortPasswordMessage)
      } else if (passwordInput.text.toString() != confirmInput.text.toString()) {
        MessageHelper.showToastResource(activity, ToastCamResourceIds.passwordMismatchMessage)
      } else {
        CVRSecureManager.requestPasswordChange(activity, dialog, camera, passwordInput.text, callback)
      }
    }
  }

  /**
   * Placeholder for the new-password dialog's OK button until it is rebound.
   */
  object NoOpClickListener : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {}
  }

  /**
   * Same empty and minimum-length checks as PasswordConfirmClickListener, for a single field;
   * valid text goes to the callback while the dialog stays open.
   */
  class PasswordInputClickListener(
    private val input: EditText,
    private val activity: Activity,
    private val callback: (AlertDialog, Editable) -> Unit,
    private val dialog: AlertDialog
  ) : View.OnClickListener {
    override fun onClick(v: View?) {
      if (input.text.isNullOrBlank()) {
        MessageHelper.showToastResource(activity, ToastCamResourceIds.emptyPasswordMessage)
      } else if (input.text.length < 4) {
        MessageHelper.showToastResource(activity, ToastCamResourceIds.shortPasswordMessage)
      } else {
        callback(dialog, input.text)
      }
    }
  }

  /**
   * Placeholder for the password prompt's OK button until it is rebound.
   */
  object NoOpPasswordClickListener : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {}
  }

  /**
   * Close button of the demo or shared wrong-password dialog; the dialog closes itself, and
   * nothing else happens.
   */
  object NoOpDemoClickListener : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {}
  }

  /**
   * The field dialog is the password prompt, which is different from the wrong-password dialog
   * passed in as the onClick parameter.
   */
  class DisableSecureClickListener(
    private val dialog: AlertDialog,
    private val camera: Camera,
    private val callback: (Boolean) -> Unit
  ) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
      this.dialog.dismiss()
      // Reports false without touching the cache.
      CVRSecureManager.updateSecureState(camera, false, callback)
    }
  }

  /**
   * Close button of the reset-capable wrong-password dialog; it does nothing beyond the dialog's
   * own closing.
   */
  object NoOpSharedClickListener : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {}
  }

  /**
   * The field dialog is the password prompt, closed before the account check starts.
   */
  class ResetPasswordClickListener(
    private val dialog: AlertDialog,
    private val activity: Activity,
    private val camera: Camera,
    private val requestResetCvrPassword: Int,
    private val callback: (Boolean) -> Unit
  ) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
      this.dialog.dismiss()
      CVRSecureManager.startResetCVRPasswordActivity(activity, camera, requestResetCvrPassword, callback)
    }
  }
}
