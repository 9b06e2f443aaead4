/*
 * Shows a camera's video and lets the user add, rename and delete event alarm zones. createIntent
 * passes the camera as an extra, and observeViewModel hands it to the view model as its last step,
 * after all observers are registered. View-model events show messages, open the add and edit
 * dialogs, start playback and close the screen. The dialogs write back through createZone,
 * editSelectedAreaLabel and deleteSelectedZone. onCreate binds the layout before initUI and the
 * observers run, because both look up views in that layout.
 */
package com.milevo.toastcamui.event.alarmzone

import android.content.Context
import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.widget.Button
import android.widget.EditText
import android.widget.ImageButton
import android.widget.ImageView
import androidx.activity.viewModels
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.core.widget.ImageViewCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import com.nhn.toastcamplayer.OnPlayerListener
import com.nhn.toastcamplayer.ToastCamUri
import com.milevo.toastcamcore.net.model.Camera
import com.milevo.toastcamui.LayoutIds
import com.milevo.toastcamui.ToastCamResourceIds
import com.milevo.toastcamui.ViewIds
import com.milevo.toastcamui.databinding.ActivityEventAlarmZoneBinding
import com.milevo.toastcamui.event.alarmzone.model.EventAlarmZone
import com.milevo.toastcamui.player.view.ToastCamVideoView
import com.milevo.toastcamui.util.MessageHelper

class EventAlarmZoneActivity : AppCompatActivity(), LifecycleOwner {

    companion object IntentFactory {
        fun createIntent(context: Context, camera: Camera): Intent {
            val intent = Intent(context, EventAlarmZoneActivity::class.java)
            // The "camera" key must match the key read in observeViewModel.
            intent.putExtra("camera", camera)
            return intent
        }
    }

    /**
     * The view model is scoped to the activity and outlives recreation, which is why the observers
     * skip values already held.
     */
    private val viewModel by viewModels<EventAlarmZoneViewModel>()

    private fun openAddZoneDialog() {
        val li = this.getSystemService(
            Context.LAYOUT_INFLATER_SERVICE
        ) as LayoutInflater
        val dialogLayout = li.inflate(LayoutIds.layoutDialogAddZone, null)
        val builder = AlertDialog.Builder(this)
        builder.setView(dialogLayout)
        val dialog = builder.create()

        dialogLayout.findViewById<ImageButton>(ViewIds.clearButton).setOnClickListener {
            dialogLayout.findViewById<EditText>(ViewIds.etLabel).setText("")
        }
        dialogLayout.findViewById<Button>(ViewIds.confirmButton).setOnClickListener {
            // An empty label shows a toast and keeps the dialog open.
            if (dialogLayout.findViewById<EditText>(ViewIds.etLabel).text.isNullOrEmpty())  {
                MessageHelper.showToastResource(this, ToastCamResourceIds.msgEnterLabel)
                return@setOnClickListener
            } else {
                viewModel.createZone(dialogLayout.findViewById<EditText>(ViewIds.etLabel).text.toString())
                dialog.dismiss()
            }
        }
        dialog.show()
    }

    private fun openEditZoneDialog(item: EventAlarmZone?) {
        // A null selection opens nothing.
        if (item == null) return
        val li = this.getSystemService(
            Context.LAYOUT_INFLATER_SERVICE
        ) as LayoutInflater
        val dialogLayout = li.inflate(LayoutIds.layoutDialogEditZone, null)
        val builder = AlertDialog.Builder(this)
        builder.setView(dialogLayout)
        val dialog = builder.create()

        dialogLayout.findViewById<EditText>(ViewIds.etLabel).setText(item.zone.labelName)
        ImageViewCompat.setImageTintList(
            dialogLayout.findViewById<ImageView>(ViewIds.zoneColor),
            ColorStateList.valueOf(Color.parseColor(item.zone.color))
        )
        dialogLayout.findViewById<ImageButton>(ViewIds.clearButton).setOnClickListener {
            dialogLayout.findViewById<EditText>(ViewIds.etLabel).setText("")
        }
        // Deletion acts on the view model's selected zone, not on the item passed in.
        dialogLayout.findViewById<Button>(ViewIds.deleteButton).setOnClickListener {
            viewModel.deleteSelectedZone()
            dialog.dismiss()
        }
        dialogLayout.findViewById<Button>(ViewIds.confirmButton).setOnClickListener {
            if (dialogLayout.findViewById<EditText>(ViewIds.etLabel).text.isNullOrEmpty())  {
                MessageHelper.showToastResource(this, ToastCamResourceIds.msgEnterLabel)
                return@setOnClickListener
            } else {
                viewModel.editSelectedAreaLabel(dialogLayout.findViewById<EditText>(ViewIds.etLabel).text.toString())
                dialog.dismiss()
            }
        }
        dialog.show()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Called in this order so views exist before initUI and the observers touch them.
        initDataBinding()
        initUI()
        observeViewModel()
    }

    private fun initDataBinding() {
        val dataBinding: ActivityEventAlarmZoneBinding =
            DataBindingUtil.setContentView(this, LayoutIds.layoutEventAlarmZone)
        dataBinding.viewModel = viewModel
        dataBinding.lifecycleOwner = this
        // Registers the view model for this activity's lifecycle events.
        dataBinding.lifecycleOwner!!.lifecycle.addObserver(viewModel)
    }

    private fun initUI() {
        findViewById<ToastCamVideoView>(ViewIds.videoView).onPlayerListener = (object : OnPlayerListener {
            override fun onProgressChanged(position: Long, fromUser: Boolean) {
                // Every progress report pauses the player.
                findViewById<ToastCamVideoView>(ViewIds.videoView).pause()
            }
            override fun onStateChanged(state: OnPlayerListener.State) {} // dummy
            override fun onError(error: OnPlayerListener.Error) {} // dummy
        })

        // Zero durations make list changes appear at once. Each !! throws if the RecyclerView has
        // no item animator.
        findViewById<RecyclerView>(ViewIds.recycler).itemAnimator!!.addDuration = 0L
        findViewById<RecyclerView>(ViewIds.recycler).itemAnimator!!.removeDuration = 0L
        findViewById<RecyclerView>(ViewIds.recycler).itemAnimator!!.moveDuration = 0L
        findViewById<RecyclerView>(ViewIds.recycler).itemAnimator!!.changeDuration = 0L
    }

    private fun observeViewModel() {
        // A value already held when observing starts was handled before recreation, so it is skipped.
        var skipToastMessage = viewModel.toastMessage.value != null
        viewModel.toastMessage.observe(this, Observer {
            // Only the first, stale emission is skipped. Later values all show a dialog.
            if (skipToastMessage) { skipToastMessage = false; return@Observer }
            if (it != null) {
                val builder = AlertDialog.Builder(this)
                builder.setMessage(it)
                // A null listener means the button only closes the dialog.
                builder.setPositiveButton(ToastCamResourceIds.buttonConfirm, null)
                builder.show()
            }
        })
        // closeEvent has two observers: this one sets RESULT_OK only for a non-null value, and the
        // one below finishes for any value.
        viewModel.closeEvent.observe(this, Observer {
            if (it != null) { this.setResult(RESULT_OK) }
        })
        viewModel.camera.observe(this, Observer {
            // Each new camera value starts playback of that camera in the video view.
            findViewById<ToastCamVideoView>(ViewIds.videoView).start(ToastCamUri(it))
        })
        viewModel.closeEvent.observe(this, Observer {
            finish()
        })
        // The same skip-stale pattern stops a dialog from reopening after recreation.
        var skipCreateDialog = viewModel.showCreateDialog.value != null
        viewModel.showCreateDialog.observe(this, Observer {
            if (skipCreateDialog) { skipCreateDialog = false; return@Observer }
            openAddZoneDialog()
        })
        var skipEditDialog = viewModel.showEditDialog.value != null
        viewModel.showEditDialog.observe(this, Observer {
            if (skipEditDialog) { skipEditDialog = false; return@Observer }
            // The edit dialog reads the current selection, not the event's value.
            openEditZoneDialog(viewModel.selectedItem.value)
        })
        // The cast throws if the "camera" extra is missing.
        viewModel.setCamera(intent.getParcelableExtra<Camera>("camera") as Camera)
    }

    override fun onDestroy() {
        // The player is stopped before the activity is torn down.
        findViewById<ToastCamVideoView>(ViewIds.videoView).stop()
        super.onDestroy()
    }
}
