/*
 * Lets the user edit zone areas drawn over a camera preview video and saves each change through
 * the view model. onCreate binds the layout, wires the views, subscribes to the view model's
 * LiveData and only then asks it to load cameras from the intent extras. When a preview arrives,
 * its areas are loaded and the video restarts; the first progress callback freezes that frame as a
 * thumbnail. AreaView reports changes to ItemEventHandler, which sends them to the view model. A
 * change whose save fails is recorded as unsaved and can be replayed later from a dialog, while
 * the Mode LiveData picks which bottom panel is shown.
 */
package com.milevo.toastcambiz.activity.ai.setting.zone.edit

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.ProgressBar
import androidx.activity.viewModels
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.PagerSnapHelper
import com.nhn.toastcamplayer.OnPlayerListener
import com.milevo.toastcambiz.R
import com.milevo.toastcambiz.activity.ai.setting.zone.edit.widget.AreaView
import com.milevo.toastcambiz.activity.ai.setting.zone.list.AIZoneType
import com.milevo.toastcambiz.activity.ai.setting.zone.list.model.AIZoneItem
import com.milevo.toastcambiz.databinding.ActivityAiZoneEditBinding
import com.milevo.toastcamui.player.view.ToastCamVideoView
import androidx.transition.TransitionManager

class AIZoneEditActivity : AppCompatActivity(), LifecycleOwner {

    companion object IntentFactory {
        /**
         * The extra keys "type", "items" and "position" must match the keys read by the lazy type
         * property and by loadCameras in initViewModel.
         */
        fun createIntent(context: Context, type: AIZoneType, items: ArrayList<AIZoneItem>, currentPosition : Int) : Intent {
            return Intent(context, AIZoneEditActivity::class.java)
                .putExtra("type", type)
                .putParcelableArrayListExtra("items", items)
                .putExtra("position", currentPosition)
        }
    }

    private val viewModel: AIZoneEditViewModel by viewModels()

    /**
     * This is lazy because the intent is only available once the activity is running; the cast
     * throws if the "type" extra is missing.
     */
    private val type: AIZoneType by lazy {
        intent.getSerializableExtra("type") as AIZoneType
    }

    /**
     * One instance is shared by AreaView and the unsaved-dialog replay, so replayed changes take
     * the same save path as live edits.
     */
    private val onEventHandler = ItemEventHandler()

    /**
     * Shown on every done event: OK calls selectEmptyZone, and the negative button closes the
     * screen.
     */
    private fun showAreaEmptyDialog() {
        AlertDialog.Builder(this).run {
            setMessage(R.string.ai_setting_area_empty)
            setPositiveButton(R.string.msg_button_ok) { _, _ ->
                viewModel.selectEmptyZone()
            }
            setNegativeButton(R.string.ai_setting_area_unsaved_exit) { _, _ -> finish() }
            show()
        }
    }

    private fun showUnsavedDialog(isExit: Boolean) {
        AlertDialog.Builder(this).run {
            setMessage(R.string.ai_zone_edit_unsaved)
            setPositiveButton(R.string.msg_button_save) { _, _ ->
                val unsaved = viewModel.getUnsavedAreas()
                viewModel.clearUnsaved()

                // Each entry is sent back to the handler method that first produced it: ADD to
                // onItemAdded, EDIT to onItemReleased and DELETE to onItemRemoved.
                for (pair in unsaved) {
                    when (pair.first) {
                        AIZoneEditViewModel.UNSAVED_TYPE.ADD -> onEventHandler.onItemAdded(pair.second)
                        AIZoneEditViewModel.UNSAVED_TYPE.EDIT -> onEventHandler.onItemReleased(pair.second)
                        AIZoneEditViewModel.UNSAVED_TYPE.DELETE -> onEventHandler.onItemRemoved(pair.second)
                        else -> {
                        }
                    }
                }
            }
            // isExit selects both the button label and whether the screen closes; either way the
            // pending entries are discarded.
            setNegativeButton(if (isExit) R.string.ai_setting_area_unsaved_exit else R.string.msg_button_cancel) { _, _ ->
                viewModel.clearUnsaved()
                if (isExit) finish()
            }
            show()
        }
    }

    private fun initDataBinding() {
        DataBindingUtil.setContentView<ActivityAiZoneEditBinding>(
            this,
            R.layout.activity_ai_zone_edit
        ).run {
            this.viewModel = this@AIZoneEditActivity.viewModel
            this.lifecycleOwner = this@AIZoneEditActivity
            // The view model is registered as an observer, so it receives this activity's
            // lifecycle events.
            lifecycleOwner!!.lifecycle.addObserver(this@AIZoneEditActivity.viewModel)
        }
    }

    private fun initUI() {
        // Snapping moves one tip per page, so the first completely visible position is the tip
        // being shown.
        PagerSnapHelper().run {
            attachToRecyclerView(findViewById(R.id.rv_tip))
        }

        findViewById<RecyclerView>(R.id.rv_tip).addOnScrollListener(object :
            RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                // While the list is between pages this position can be RecyclerView.NO_POSITION
                // (-1), and it is passed on unchanged.
                viewModel.showTip((recyclerView.layoutManager as LinearLayoutManager).findFirstCompletelyVisibleItemPosition())
            }
        })

        findViewById<ToastCamVideoView>(R.id.video_view).onPlayerListener = (object : OnPlayerListener {
            override fun onStateChanged(state: OnPlayerListener.State) {
            }

            // The first progress report ends playback, so the preview becomes a still image of the
            // frame reached.
            override fun onProgressChanged(position: Long, seeking: Boolean) {
                // Keep the current frame as a still thumbnail and stop playback
                findViewById<ToastCamVideoView>(R.id.video_view).stop()
                findViewById<ImageView>(R.id.iv_thumb).setImageBitmap(findViewById<ToastCamVideoView>(R.id.video_view).bitmap)

                // This restores the thumbnail that was hidden (alpha 0) when a new position was
                // selected.
                findViewById<ImageView>(R.id.iv_thumb).alpha = 1f
                findViewById<ProgressBar>(R.id.progress).visibility = View.GONE
            }

            // On error only the spinner is hidden, and the thumbnail stays transparent.
            override fun onError(error: OnPlayerListener.Error) {
                findViewById<ProgressBar>(R.id.progress).visibility = View.GONE
            }

        })

        findViewById<AreaView>(R.id.area_view).run {
            type = this@AIZoneEditActivity.type

            onEventHandler = this@AIZoneEditActivity.onEventHandler
        }
    }

    private fun initViewModel() {
        // AreaView receives a new mutable copy of each emitted list rather than the LiveData's own
        // list.
        viewModel.getAreaLiveData().observe(this) {
            findViewById<AreaView>(R.id.area_view).list = it.toMutableList()
        }

        viewModel.getExitEvent().observe(this) {
            it?.let {
                finish()
            }
        }

        // The emitted value is not checked, so every done event opens the empty-area dialog.
        viewModel.getDoneEvent().observe(this) {
            showAreaEmptyDialog()
        }

        viewModel.getUnsavedPrompt().observe(this) {
            it?.let {
                showUnsavedDialog(it)
            }
        }

        viewModel.getCurrentPosition().observe(this) {
            it?.let {
                findViewById<ProgressBar>(R.id.progress).visibility = View.VISIBLE
                findViewById<ImageView>(R.id.iv_thumb).alpha = 0f
            }
        }

        viewModel.getPreviewUri().observe(this) {
            it?.let {
                // Areas are loaded for the new camera id even when it is null, and start runs from
                // the block given to stop, so the old stream is stopped first.
                viewModel.loadAreas(type, it.camera?.id)
                findViewById<ToastCamVideoView>(R.id.video_view).stop {
                    findViewById<ToastCamVideoView>(R.id.video_view).start(it)
                }
            }
        }

        // Each mode shows one panel and sets whether AreaView accepts edits; for example, EDIT_TIP
        // shows the tip card with editing on.
        viewModel.getMode().observe(this) {
            it?.let {
                when (it) {
                    Mode.IDEL -> {
                        switchPanel(R.id.ly_toolbar)
                        findViewById<AreaView>(R.id.area_view).editMode = false
                    }
                    Mode.CAMERA_LIST -> {
                        switchPanel(R.id.rv_camera)
                        findViewById<AreaView>(R.id.area_view).editMode = false
                    }
                    Mode.EDIT -> {
                        switchPanel(R.id.bt_done)
                        findViewById<AreaView>(R.id.area_view).editMode = true
                    }
                    Mode.ADD_TIP -> {
                        switchPanel(R.id.ly_tip)
                        findViewById<AreaView>(R.id.area_view).editMode = false
                    }
                    Mode.EDIT_TIP -> {
                        switchPanel(R.id.ly_tip)
                        findViewById<AreaView>(R.id.area_view).editMode = true
                    }
                }
            }
        }

        // Called last, so every observer above is registered before camera data arrives; position
        // defaults to 0.
        viewModel.loadCameras(type, intent.getParcelableArrayListExtra("items"), intent.getIntExtra("position", 0))
    }

    /**
     * Only the view whose id equals target becomes visible. The shared backdrop shows for the
     * camera list or the tip card: target ly_tip shows ly_tip and vi_camera_bg and hides the rest.
     * The change is animated.
     */
    private fun switchPanel(target: Int) {
        TransitionManager.beginDelayedTransition(findViewById(R.id.ly_root))
        findViewById<Button>(R.id.bt_done).visibility = if (findViewById<Button>(R.id.bt_done).id == target) View.VISIBLE else View.GONE
        findViewById<CardView>(R.id.ly_tip).visibility = if (findViewById<CardView>(R.id.ly_tip).id == target) View.VISIBLE else View.GONE
        findViewById<ConstraintLayout>(R.id.ly_toolbar).visibility = if (findViewById<ConstraintLayout>(R.id.ly_toolbar).id == target) View.VISIBLE else View.GONE
        findViewById<RecyclerView>(R.id.rv_camera).visibility = if (findViewById<RecyclerView>(R.id.rv_camera).id == target) View.VISIBLE else View.GONE
        findViewById<View>(R.id.vi_camera_bg).visibility = if (findViewById<RecyclerView>(R.id.rv_camera).id == target || findViewById<CardView>(R.id.ly_tip).id == target) View.VISIBLE else View.GONE
    }

    /**
     * super is not called, so back never closes the screen directly; the view model answers with
     * an exit event or an unsaved prompt.
     */
    override fun onBackPressed() {
        viewModel.handleBack()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        initDataBinding()
        initUI()
        initViewModel()
    }

    override fun onDestroy() {
        // Playback is stopped before the activity's views are torn down.
        findViewById<ToastCamVideoView>(R.id.video_view).stop()

        super.onDestroy()
    }

    /**
     * Each save method first takes the camera id of the current preview and does nothing when the
     * preview, camera or id is null.
     */
    private inner class ItemEventHandler : AreaView.EventHandler {
        override fun onItemAdded(item: AreaView.Item) {
            (viewModel.getPreviewUri().value)?.camera?.id?.let {
                // The callback returns the new zone index. A null or blank index marks the add as
                // unsaved; otherwise the index is stored on the item so later edits and deletes
                // can refer to it.
                viewModel.addArea(type, it, item) {
                    if (it.isNullOrBlank()) {
                        viewModel.recordUnsaved(AIZoneEditViewModel.UNSAVED_TYPE.ADD, item)
                    } else {
                        setResult(Activity.RESULT_OK)
                        item.zoneIndex = it
                    }
                }
            }
        }

        override fun onItemRemoved(item: AreaView.Item) {
            (viewModel.getPreviewUri().value)?.camera?.id?.let {
                // false means the delete failed and is kept for replay; true flags the result as
                // changed.
                viewModel.deleteArea(type, it, item) {
                    if (!it) {
                        viewModel.recordUnsaved(AIZoneEditViewModel.UNSAVED_TYPE.DELETE, item)
                    } else {
                        setResult(Activity.RESULT_OK)
                    }
                }
            }
        }

        override fun onMaxSizeReached(maxSize: Int) {
            AlertDialog.Builder(this@AIZoneEditActivity).run {
                // The limit reported by AreaView is formatted into the message as text.
                setMessage(getString(R.string.hj1gbzwi_00479, maxSize.toString()))
                setPositiveButton(
                    R.string.msg_button_ok,
                    null
                )
                show()
            }
        }

        /**
         * Called when a drag ends; the edited shape is saved, and a false result records it as an
         * unsaved EDIT.
         */
        override fun onItemReleased(item: AreaView.Item) {
            (viewModel.getPreviewUri().value)?.camera?.id?.let {
                viewModel.editArea(type, it, item) {
                    if (!it) {
                        viewModel.recordUnsaved(AIZoneEditViewModel.UNSAVED_TYPE.EDIT, item)
                    } else {
                        setResult(Activity.RESULT_OK)
                    }
                }
            }
        }
    }
}
