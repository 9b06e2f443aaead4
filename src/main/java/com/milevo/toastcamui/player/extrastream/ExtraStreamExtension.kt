/*
 * Builds the dialogs and intents that drive the YouTube extra-stream flow on an Activity, and the
 * Google sign-in chain that yields an access token. Every dialog first dismisses the shared
 * MessageHelper progress dialog. Buttons that start work show it again before calling the
 * ExtraStreamViewModel, so the spinner stays up until a later dialog or result clears it. Login
 * runs silentSignIn, then exchangeServerAuthCode, which hands the account's server auth code to
 * ExtraStreamRepository with the client id and secret. A failure or a blank token falls back to
 * launching the interactive sign-in intent for result, and share paths send the title and link
 * through a plain-text chooser.
 */
package com.milevo.toastcamui.player.extrastream

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.text.InputFilter
import android.view.WindowManager
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.auth.api.signin.GoogleSignInClient
import com.google.android.gms.tasks.Task
import com.milevo.toastcamcore.net.model.YouTubeError
import com.milevo.toastcamui.R
import com.milevo.toastcamui.display.dpToPx
import com.milevo.toastcamui.player.extrastream.model.ExtraStreamItem
import com.milevo.toastcamui.player.model.CameraInfo
import com.milevo.toastcamui.util.MessageHelper

/**
 * Sends the stream title and link, separated by a newline, through a system share chooser. When
 * shouldFinish is set, the chooser is started for result with request code 1025, so its return
 * reaches onActivityResult under that code; otherwise it is started without a result.
 */
private fun Activity.shareExtraStream(url: String, shouldFinish: Boolean) {
    MessageHelper.dismissProgressDialog()
    val intent = Intent().apply {
        action = Intent.ACTION_SEND
        putExtra(Intent.EXTRA_TEXT, getString(R.string.tcui_youtube_live_stream_title) + "\n" + url)
        type = "text/plain"
    }
    // A null title leaves the chooser with its default heading.
    val shareIntent = Intent.createChooser(intent, null)
    if (shouldFinish) {
        startActivityForResult(shareIntent, 1025)
    } else {
        startActivity(shareIntent)
    }
}

/**
 * Asks for a stream name prefilled with the camera's label and, on OK, starts the extra stream for
 * that camera id with the typed name. A null info shows a not-found toast and opens no dialog.
 */
internal fun Activity.showRenameDialog(viewModel: ExtraStreamViewModel, info: CameraInfo.Info?) {
    MessageHelper.dismissProgressDialog()
    if (info == null) {
        MessageHelper.showToastResource(this, R.string.tcui_camera_info_not_found)
        return
    }
    val editText = EditText(this).apply {
        setSingleLine(true)
        setText(info.labelName)
        // Caps the name at 50 characters, so longer pasted text is truncated.
        filters = arrayOf<InputFilter>(InputFilter.LengthFilter(50))
        // Because the whole text is selected on focus, the first keystroke replaces the existing
        // label.
        setSelectAllOnFocus(true)
    }
    val container = LinearLayout(this).apply {
        orientation = LinearLayout.VERTICAL
        addView(TextView(this@showRenameDialog).apply { setText(R.string.tcui_youtube_live_stream_name) })
        addView(editText)
    }
    AlertDialog.Builder(this).apply {
        setTitle(R.string.tcui_youtube_live_stream_title)
        // Pads the content 24dp on the left and right and 7dp on top, converted to pixels for this
        // screen's density.
        setView(container, 24.0f.dpToPx(resources).toInt(), 7.0f.dpToPx(resources).toInt(), 24.0f.dpToPx(resources).toInt(), 0)
        setPositiveButton(resources.getString(R.string.tcui_ok)) { _, _ ->
            if (editText.text.isNullOrEmpty()) {
                // An empty name only shows a toast, and the dialog still closes, so the user has
                // to reopen it to try again.
                MessageHelper.showToastResource(this@showRenameDialog, R.string.tcui_youtube_live_stream_name)
            } else {
                MessageHelper.showProgressDialog(this@showRenameDialog)
                viewModel.startExtraStream(info.id, editText.text.toString())
            }
        }
        setNegativeButton(resources.getString(R.string.tcui_cancel), null)
    }.create().apply {
        // Forces the soft keyboard open when the dialog appears, so the name can be edited at
        // once.
        window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE)
    }.apply {
        show()
    }
}

/**
 * Offers to start the live broadcast, share the link, or cancel. The dialog cannot be dismissed by
 * back or an outside touch, so one of the three buttons always runs. Cancel finishes the Activity
 * when shouldFinish is true, and Share passes the same flag on to the chooser.
 */
internal fun Activity.showStopDialog(viewModel: ExtraStreamViewModel, url: String, shouldFinish: Boolean) {
    MessageHelper.dismissProgressDialog()
    // The share link is built once from url before the dialog shows.
    val shareUrl = ExtraStreamItem.buildYoutubeUrl(url)
    AlertDialog.Builder(this).apply {
        setTitle(R.string.tcui_youtube_live_start_title)
        setMessage(R.string.tcui_youtube_live_start_message)
        setPositiveButton(R.string.tcui_start) { _, _ ->
            MessageHelper.showProgressDialog(this@showStopDialog, R.string.tcui_youtube_live_starting)
            viewModel.startLive()
        }
        setNegativeButton(R.string.tcui_cancel) { _, _ ->
            if (shouldFinish) finish()
        }
        setNeutralButton(R.string.tcui_share) { _, _ ->
            shareExtraStream(shareUrl, shouldFinish)
        }
        setCancelable(false)
    }.show()
}

/**
 * Confirms unbinding stream id. Stop makes the same stopUpload call as showStopUploadDialog but
 * tags it UNBIND_SUCCESS instead of STOP_UPLOAD.
 */
internal fun Activity.showUnbindDialog(viewModel: ExtraStreamViewModel, id: String) {
    MessageHelper.dismissProgressDialog()
    AlertDialog.Builder(this).apply {
        setTitle(R.string.tcui_youtube_live_stream_notice)
        setMessage(R.string.tcui_youtube_live_stream_unbind_message)
        setPositiveButton(R.string.tcui_stop) { _, _ ->
            MessageHelper.showProgressDialog(this@showUnbindDialog)
            viewModel.stopUpload(id, ExtraStreamState.UNBIND_SUCCESS)
        }
        setNegativeButton(R.string.tcui_cancel, null)
    }.show()
}

/**
 * Retry calls completeBroadcast without showing a progress dialog, and Cancel only closes the
 * dialog.
 */
internal fun Activity.showRetryDialog(viewModel: ExtraStreamViewModel) {
    MessageHelper.dismissProgressDialog()
    AlertDialog.Builder(this).apply {
        setTitle(R.string.tcui_youtube_live_stream_status)
        setMessage(R.string.tcui_youtube_live_stream_retry_message)
        setPositiveButton(R.string.tcui_retry) { _, _ ->
            viewModel.completeBroadcast()
        }
        setNegativeButton(R.string.tcui_cancel) { _, _ -> }
    }.show()
}

/**
 * Shows the raw message in parentheses on a new line after the generic error text; for example,
 * the message quota gives the error text followed by (quota). OK finishes the Activity when
 * shouldFinish is true, but because this dialog stays cancelable, dismissing it with back skips
 * finish.
 */
internal fun Activity.showErrorMessageDialog(message: String, shouldFinish: Boolean) {
    MessageHelper.dismissProgressDialog()
    AlertDialog.Builder(this).apply {
        setTitle(R.string.tcui_youtube_live_stream_notice)
        setMessage(getString(R.string.tcui_youtube_live_stream_error) + "\n" + "($message)")
        setPositiveButton(R.string.tcui_ok) { _, _ ->
            if (shouldFinish) finish()
        }
    }.show()
}

internal fun Activity.showPermissionDialog() {
    MessageHelper.dismissProgressDialog()
    AlertDialog.Builder(this).apply {
        setTitle(R.string.tcui_youtube_live_stream_notice)
        setMessage(R.string.tcui_youtube_live_stream_no_permission)
        setNegativeButton(R.string.tcui_cancel, null)
        // Help opens the page from YouTubeError.getHelpUrl.
        setPositiveButton(R.string.tcui_youtube_help) { _, _ -> openYouTubeHelp() }
    }.show()
}

/**
 * Reports the user's choice through confirmListener, passing true for Confirm and false for
 * Cancel. Dismissing with back or an outside touch closes the dialog without calling it.
 */
internal fun Activity.showBindConfirmDialog(broadcastTitle: String?, confirmListener: (Boolean) -> Unit) {
    MessageHelper.dismissProgressDialog()
    AlertDialog.Builder(this).apply {
        setTitle(R.string.tcui_youtube_live_stream_bind_title)
        setMessage(String.format(getString(R.string.tcui_youtube_live_stream_bind), broadcastTitle))
        setPositiveButton(R.string.tcui_confirm) { _, _ ->
            confirmListener.invoke(true)
        }
        setNegativeButton(R.string.tcui_cancel) { _, _ ->
            confirmListener.invoke(false)
        }
    }.show()
}

/**
 * Shows a non-cancelable prompt to stop uploading stream id. Share sends the link without
 * finishing the Activity and leaves this flow in place.
 */
internal fun Activity.showStopUploadDialog(viewModel: ExtraStreamViewModel, id: String, url: String) {
    MessageHelper.dismissProgressDialog()
    val shareUrl = ExtraStreamItem.buildYoutubeUrl(url)
    AlertDialog.Builder(this).apply {
        setTitle(R.string.tcui_youtube_live_stream_status)
        setMessage(R.string.tcui_youtube_live_stream_stop_message)
        setCancelable(false)
        setPositiveButton(R.string.tcui_stop) { _, _ ->
            MessageHelper.showProgressDialog(this@showStopUploadDialog)
            viewModel.stopUpload(id, ExtraStreamState.STOP_UPLOAD)
        }
        setNeutralButton(R.string.tcui_share) { _, _ ->
            shareExtraStream(shareUrl, false)
        }
        setNegativeButton(R.string.tcui_cancel, null)
    }.show()
}

private fun Activity.openYouTubeHelp() {
    // ACTION_VIEW lets the system choose an app to open the help URL.
    val openUrl = Intent(Intent.ACTION_VIEW)
    openUrl.data = Uri.parse(YouTubeError.getHelpUrl())
    startActivity(openUrl)
}

// Sign-in launcher that can be supplied from outside.
private var launcher: ((Activity, (Intent?) -> Unit) -> Unit)? = null

/**
 * Replaces the stored launcher, and passing null clears it.
 */
fun setLauncher (l: ((Activity, (Intent?) -> Unit) -> Unit)?) { launcher = l }

/**
 * Gets an access token for the stream, trying silent sign-in first. receivedToken is called only
 * with a non-blank token. A blank token, a failed code exchange or a failed silent sign-in each
 * start the interactive sign-in screen for result under requestCode instead.
 */
internal fun Activity.loginForExtraStream(requestCode: Int, receivedToken: (String) -> Unit) {
    val client = ExtraStreamActivity.getGoogleSignInClient(this)
    client.silentSignIn().addOnSuccessListener {
        exchangeServerAuthCode(it, { token ->
            MessageHelper.dismissProgressDialog()
            if (token.isBlank()) {
                launchSignIn(client, this, requestCode)
            } else receivedToken.invoke(token)
        }, {
            launchSignIn(client, this, requestCode)
        })
    }.addOnFailureListener {
        MessageHelper.dismissProgressDialog()
        launchSignIn(client, this, requestCode)
    }
}

private fun launchSignIn(client: GoogleSignInClient, activity: Activity, requestCode: Int) {
    activity.startActivityForResult(client.signInIntent, requestCode)
}

fun handleSignInResult(
        completedTask: Task<GoogleSignInAccount>,
        serverAuthCode: (String) -> Unit,
        onError: (String) -> Unit) {
    // Forwards a finished sign-in task to ExtraStreamRepository with the client id and secret from
    // ExtraStreamActivity. The serverAuthCode and onError callbacks are passed through unchanged.
    ExtraStreamRepository.handleSignInResult(completedTask, ExtraStreamActivity.getClientId(), ExtraStreamActivity.getClientSecret(), serverAuthCode, onError)
}

fun exchangeServerAuthCode(
        acct: GoogleSignInAccount,
        serverAuthCode: (String) -> Unit,
        onError: (String) -> Unit) {
    val serverAuthCodeReceived = acct.serverAuthCode
    // A null or blank code calls onError with a message naming the failed check and makes no token
    // request. Otherwise the code, client id and secret go to fetchAccessToken, which receives the
    // caller's callbacks.
    when {
        serverAuthCodeReceived.isNullOrBlank() -> onError("serverAuthCode." + 'i' + "sNullOrBlank()")
        else -> ExtraStreamRepository.fetchAccessToken(acct.serverAuthCode!!, ExtraStreamActivity.getClientId(), ExtraStreamActivity.getClientSecret(), serverAuthCode, onError)
    }
}
