/*
 * Plays one shop camera's stream inside a list row, driven by local broadcasts rather than by
 * onBind. onBind only remembers the camera. While the row is attached, the receiver matches
 * broadcasts by camera id and calls play or stop. Both update the item's state, drive the player
 * and set visibilities through showState, which the player's callbacks also call.
 */
package com.milevo.toastcambiz.activity.main.shop.viewholder

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Matrix
import android.net.Uri
import android.view.View
import androidx.annotation.Keep
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.milevo.toastcambiz.activity.main.shop.ShopDetailViewModel
import com.milevo.toastcambiz.activity.main.shop.model.ShopCamera
import com.milevo.toastcambiz.databinding.ViewholderMainShopCameraBinding
import com.milevo.toastcamui.adapter.DataBindingViewHolder
import com.nhn.toastcamplayer.OnPlayerListener

/**
 * A camera of the shop dashboard. It plays the stream URL that ShopDetailViewModel broadcasts
 * with createCameraIntent for this camera, and stops when asked or when the row is recycled.
 */
@Keep
class ShopCameraViewHolder(private val viewDataBinding: ViewholderMainShopCameraBinding) :
    DataBindingViewHolder<ShopCamera, ShopDetailViewModel>(viewDataBinding) {
    override fun getViewDataBinding(): ViewholderMainShopCameraBinding = viewDataBinding

    /**
     * Null before the first bind; the receiver ignores every broadcast until then.
     */
    private var item: ShopCamera? = null

    private val receiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            val camera = item ?: return
            if (intent.getStringExtra("id") != camera.id) return
            val url = intent.getStringExtra("url")
            // Only isPlay true together with a url plays. A false or missing isPlay, or a missing
            // url, stops; for example, isPlay=true with no url stops the row.
            if (intent.getBooleanExtra("isPlay", false) && url != null) {
                play(Uri.parse(url))
            } else {
                stop()
            }
        }
    }

    init {
        // Player callbacks are posted to the row's view queue, so visibilities change on the UI
        // thread whichever thread the player calls from.
        viewDataBinding.videoView.onPlayerListener = object : OnPlayerListener {
            override fun onStateChanged(state: OnPlayerListener.State) {
                viewDataBinding.root.post { showState(state) }
            }

            override fun onProgressChanged(current: Long, isVideo: Boolean) {}

            override fun onMatrixChanged(isVideo: Boolean, matrix: Matrix) {}

            // An error only shows the stopped look and does not call stop(), so item.state stays
            // PLAYING.
            override fun onError(error: OnPlayerListener.Error) {
                viewDataBinding.root.post { showState(OnPlayerListener.State.STOP) }
            }
        }
        viewDataBinding.root.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
            override fun onViewAttachedToWindow(v: View) {
                LocalBroadcastManager.getInstance(v.context).registerReceiver(receiver, IntentFilter("cameraIntent"))
            }

            // Detaching also stops playback, so a row scrolled off screen does not keep streaming.
            override fun onViewDetachedFromWindow(v: View) {
                LocalBroadcastManager.getInstance(v.context).unregisterReceiver(receiver)
                stop()
            }
        })
    }

    override fun onBind(item: ShopCamera, viewModel: ShopDetailViewModel) {
        // Rebinding the same camera keeps it playing, while another id stops first. On the first
        // bind this.item is null, so stop() runs unless the new id is null too.
        if (this.item?.id != item.id) stop()
        this.item = item
        viewDataBinding.item = item
        viewDataBinding.viewModel = viewModel
    }

    private fun play(uri: Uri) {
        // The state is marked PLAYING at once, and the view shows LOADING until the player's
        // callback reports PLAY.
        item?.state = ShopCamera.State.PLAYING
        showState(OnPlayerListener.State.LOADING)
        viewDataBinding.videoView.start(uri)
    }

    private fun stop() {
        item?.state = ShopCamera.State.IDEL
        viewDataBinding.videoView.stop(null)
        showState(OnPlayerListener.State.STOP)
    }

    /** LOADING: progress over the thumbnail; PLAY: the video; STOP (or other): thumbnail and play button. */
    private fun showState(state: OnPlayerListener.State) {
        val loading = state == OnPlayerListener.State.LOADING
        val playing = state == OnPlayerListener.State.PLAY
        viewDataBinding.progress.visibility = if (loading) View.VISIBLE else View.GONE
        // INVISIBLE rather than GONE keeps the video view's place in the layout while the
        // thumbnail shows.
        viewDataBinding.videoView.visibility = if (loading || playing) View.VISIBLE else View.INVISIBLE
        viewDataBinding.ivThumbnail.visibility = if (playing) View.INVISIBLE else View.VISIBLE
        viewDataBinding.btnPlay.visibility = if (loading || playing) View.GONE else View.VISIBLE
    }
}
