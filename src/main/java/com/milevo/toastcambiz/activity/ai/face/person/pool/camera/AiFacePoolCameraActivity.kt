/*
 * Shows the cameras available to a user and returns the one the user picks to the calling screen.
 * A caller builds the launch intent with createIntent. onCreate binds the layout to the view
 * model, registers the view model as a lifecycle observer and asks it to load cameras for the
 * passed user and current camera. When the view model publishes a selected camera, the activity
 * sets RESULT_OK and finishes.
 */
package com.milevo.toastcambiz.activity.ai.face.person.pool.camera

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import com.milevo.toastcambiz.R
import com.milevo.toastcambiz.databinding.ActivityAiFacePoolCameraBinding

class AiFacePoolCameraActivity : AppCompatActivity() {
    private val viewModel: AiFacePoolCameraViewModel by viewModels()
    private val userId by lazy {
        intent.getStringExtra(EXTRA_USER_ID)
    }
    private val currentCamera by lazy {
        // The safe cast yields null when the extra is absent or holds another Parcelable type, and
        // a null here makes the view model preselect the "all cameras" entry.
        intent.getParcelableExtra<Parcelable>(EXTRA_CURRENT_CAMERA) as? AiFacePoolCameraItem
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        initDataBinding()
    }

    private fun initDataBinding() {
        val dataBinding = DataBindingUtil.setContentView<ActivityAiFacePoolCameraBinding>(
            this,
            R.layout.activity_ai_face_pool_camera
        )
        dataBinding.viewModel = viewModel
        dataBinding.lifecycleOwner = this
        // The double-bang cannot fail because lifecycleOwner was assigned on the line above.
        dataBinding.lifecycleOwner!!.lifecycle.addObserver(viewModel)

        // The observer is attached before fetchCameras runs, so any selection the view model
        // publishes reaches it.
        viewModel.selectedCamera.observe(this) {
            it?.run {
                // The "all cameras" entry has an empty id, so picking it returns RESULT_OK with no
                // data intent, while a real camera is returned under EXTRA_CURRENT_CAMERA.
                if (id.isNullOrBlank()) {
                    setResult(Activity.RESULT_OK)
                } else {
                    setResult(
                        Activity.RESULT_OK,
                        Intent().putExtra(EXTRA_CURRENT_CAMERA, it)
                    )
                }
                finish()
            }
        }

        viewModel.fetchCameras(userId, currentCamera)
    }

    companion object {
        const val EXTRA_USER_ID = "extraUserId"
        const val EXTRA_CURRENT_CAMERA = "extraCurrentCamera"

        fun createIntent(context: Context, userId: String?, currentCamera: AiFacePoolCameraItem?): Intent {
            return Intent(context, AiFacePoolCameraActivity::class.java)
                .putExtra(EXTRA_USER_ID, userId)
                .putExtra(EXTRA_CURRENT_CAMERA, currentCamera)
        }
    }
}
