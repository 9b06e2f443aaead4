/*
 * Shows a shop's cameras and lets the user switch each camera's AI mode or add a camera. onCreate
 * sets up the binding, registers the view model as a lifecycle observer, attaches observers and
 * then loads data for the userId and shopId taken from the intent. A selected row opens a bottom
 * sheet with three modes. A newly chosen, available mode goes to setAiMode and marks the result
 * RESULT_OK. The add event opens the camera selection screen with request code 1024, and an OK
 * result from it reloads the list.
 */
package com.milevo.toastcambiz.activity.ai.camera.mode

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle

import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.LifecycleOwner

import com.milevo.toastcambiz.R
import com.milevo.toastcambiz.activity.ai.camera.select.AiCameraSelectActivity
import com.milevo.toastcambiz.databinding.ActivityAiCameraModeBinding
import com.milevo.toastcamui.util.MessageHelper

class AiCameraModeActivity : AppCompatActivity(), LifecycleOwner {

    private val viewModel: AiCameraModeViewModel by viewModels()
    /**
     * Read lazily from the intent; either one is null when the extra is missing, for example when
     * createIntent is called without shopId.
     */
    private val userId: String? by lazy {
        intent.getStringExtra("extraUserId")
    }
    private val shopId: String? by lazy {
        intent.getStringExtra("extraShopId")
    }

    companion object IntentFactory {
        /**
         * The extra keys written here must match the keys read by userId and shopId above.
         */
        fun createIntent(context: Context, userId: String?, shopId: String? = null): Intent {
            return Intent(context, AiCameraModeActivity::class.java).apply {
                putExtra("extraUserId", userId)
                putExtra("extraShopId", shopId)
            }
        }
    }

    private fun initDataBinding() {
        val binding = DataBindingUtil.setContentView<ActivityAiCameraModeBinding>(this, R.layout.activity_ai_camera_mode)
        binding.viewModel = viewModel
        binding.lifecycleOwner = this
        // lifecycleOwner was set on the line above, so the !! cannot fail, and the view model now
        // receives this activity's lifecycle events.
        binding.lifecycleOwner!!.lifecycle.addObserver(viewModel)
    }

    private fun initViewModel() {
        viewModel.selectedItem.observe(this) { item ->
            item?.run {
                showModeChangePopup(this)
            }
        }
        viewModel.addCameraEvent.observe(this) {
            // Adding needs a shopId, because the selection intent takes it as non-null, so a
            // screen opened without a shop ignores the event.
            if (it != null && shopId != null) {
                val title = getString(R.string.ai_camera_add)
                startActivityForResult(
                        AiCameraSelectActivity.Launcher.createIntent(this, title, shopId!!),
                        1024
                )
            }
        }

        viewModel.load(userId, shopId)
    }

    /**
     * Builds three rows in a fixed order (type 1, type 2, type 0) and puts the check icon on the
     * row matching the current aiType. For example, aiType 2 checks only the second row, and an
     * aiType outside 0 to 2 checks none.
     */
    private fun showModeChangePopup(cameraItem: AiCameraModeItem) {
        val items: MutableList<MessageHelper.BottomSheetItem> = mutableListOf()
        items.add(
                MessageHelper.BottomSheetItem(
                        when (cameraItem.aiType) {
                            1 -> R.drawable.ic_bottom_alert_select
                            else -> R.drawable.ic_empty_24dp
                        },
                        getString(R.string.ai_face_camera_mode_2)
                )
        )
        items.add(
                MessageHelper.BottomSheetItem(
                        when (cameraItem.aiType) {
                            2 -> R.drawable.ic_bottom_alert_select
                            else -> R.drawable.ic_empty_24dp
                        },
                        getString(R.string.ai_face_camera_mode_1)
                )
        )
        items.add(
                MessageHelper.BottomSheetItem(
                        when (cameraItem.aiType) {
                            0 -> R.drawable.ic_bottom_alert_select
                            else -> R.drawable.ic_empty_24dp
                        },
                        getString(R.string.ai_face_camera_mode_0)
                )
        )
        MessageHelper.showBottomSheetDialog(
                this,
                items
        ) { item, finish ->
            val selectedType: Int? = when (item?.icon) {
                // 아이콘 변경 성공의 케이스
                R.drawable.ic_empty_24dp ->
                    when (item.label) {
                        getString(R.string.ai_face_camera_mode_2) -> if(viewModel.isPeopleCountEnabled()) 1 else {
                            MessageHelper.showToastResource(this, R.string.ai_face_camera_mode_no_service_1)
                            null
                        }
                        getString(R.string.ai_face_camera_mode_1) -> if(viewModel.isFaceDetectEnabled()) 2 else {
                            MessageHelper.showToastResource(this, R.string.ai_face_camera_mode_no_service_2)
                            null
                        }
                        else -> 0
                    }
                // 아이콘이 이전 상태 그대로인경우에는 더이상 작업 불필요
                R.drawable.ic_bottom_alert_select -> null
                else -> null
            }

            // Only a real change updates the mode and sets RESULT_OK, while the sheet is closed in
            // every case.
            selectedType?.run {
                viewModel.setAiMode(cameraItem, this)
                setResult(Activity.RESULT_OK)
            }
            finish(true)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        when (requestCode) {
            // Only an OK result from the selection screen reloads the list; a cancel keeps the
            // current data.
            1024 -> {
                if (resultCode == Activity.RESULT_OK) {
                    viewModel.load(userId, shopId)
                }
            }
        }
        super.onActivityResult(requestCode, resultCode, data)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The content view and lifecycle observer must be in place before initViewModel starts
        // observing and calls load.
        initDataBinding()
        initViewModel()
    }
}
