package com.milevo.toastcamui.player.extrastream

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInClient
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.milevo.toastcamui.LayoutIds
import com.milevo.toastcamui.R
import com.milevo.toastcamui.databinding.ActivityExtraStreamBinding
import com.milevo.toastcamui.player.model.CameraInfo
import com.milevo.toastcamui.util.MessageHelper

/**
 * The YouTube live history of one camera: a tapped past broadcast is bound to the camera again,
 * or the fab starts a new one.
 * The companion keeps the Google client id and secret the application sets, and the sign-in client.
 */
class ExtraStreamActivity : AppCompatActivity() {
    companion object {
        private const val REQUEST_GOOGLE_LOGIN = 1024
        /** The share chooser that showStopDialog starts when the list is to close. */
        private const val REQUEST_SHARE = 1025
        private var clientId = ""
        private var clientSecret = ""
        private var appContext: Context? = null
        val apiKey = "YOUR_YOUTUBE_API_KEY"

        fun setClientId(id: String) { clientId = id }
        fun getClientId() = clientId
        fun setClientSecret(secret: String) { clientSecret = secret }
        fun getClientSecret() = clientSecret

        fun getGoogleSignInClient(context: Context): GoogleSignInClient =
            GoogleSignIn.getClient(context, GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestServerAuthCode(clientId).build())

        fun getInstance(context: Context): Companion {
            appContext = context.applicationContext
            return this
        }

        /** Signs the YouTube account out (on logout). */
        fun release() {
            appContext?.let { getGoogleSignInClient(it).signOut() }
        }

        fun startForResult(activity: Activity, camera: CameraInfo.Info, requestCode: Int) {
            activity.startActivityForResult(Intent(activity, ExtraStreamActivity::class.java).putExtra("camera", camera), requestCode)
        }
    }

    private val viewModel: ExtraStreamViewModel by viewModels()
    private val camera: CameraInfo.Info by lazy { intent.getParcelableExtra<CameraInfo.Info>("camera")!! }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = DataBindingUtil.setContentView<ActivityExtraStreamBinding>(this, LayoutIds.activityExtraStream)
        binding.viewModel = viewModel
        binding.lifecycleOwner = this
        // The next page is asked for when the list is scrolled to its end.
        binding.recycler.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                if (dy > 0 && !recyclerView.canScrollVertically(1)) viewModel.fetchHistory(false)
            }
        })
        // The list closes to a new broadcast: the fab asks for its title (the back icon finishes).
        viewModel.closeEvent.observe(this, Observer { showRenameDialog(viewModel, camera) })
        viewModel.selectedItem.observe(this, Observer { item ->
            showBindConfirmDialog(item.title) { confirmed ->
                if (confirmed) viewModel.startExtraStream(camera.id, null, item.id, item.streamId)
            }
        })
        viewModel.errorMessage.observe(this, Observer { showErrorMessageDialog(it, false) })
        viewModel.state.observe(this, Observer {
            when (it) {
                ExtraStreamState.NO_PERMISSION, ExtraStreamState.USER_BLOCKED -> showPermissionDialog()
                ExtraStreamState.BIND_FAILURE -> MessageHelper.dismissProgressDialog()
                // Bound: start live, share or cancel; each way the list closes afterwards.
                ExtraStreamState.BIND_SUCCESS -> showStopDialog(viewModel, viewModel.broadcastId.value ?: return@Observer, true)
                ExtraStreamState.LIVE_SUCCESS -> {
                    MessageHelper.dismissProgressDialog()
                    MessageHelper.showToastResource(this, R.string.tcui_message_extra_stream_live_success)
                    setResult(Activity.RESULT_OK)
                    finish()
                }
                ExtraStreamState.LIVE_FAILURE, ExtraStreamState.BROKEN_BROADCAST_ID -> showErrorMessageDialog(it.name, true)
                else -> { }
            }
        })
        loginForExtraStream(REQUEST_GOOGLE_LOGIN) { viewModel.updateAccessToken(it) }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (requestCode == REQUEST_SHARE) {
            finish()
        } else if (requestCode == REQUEST_GOOGLE_LOGIN) {
            handleSignInResult(GoogleSignIn.getSignedInAccountFromIntent(data),
                { viewModel.updateAccessToken(it) }, { finish() })
        } else super.onActivityResult(requestCode, resultCode, data)
    }
}
