/*
 * Shows a list of selectable items supplied by AiCameraSelectViewModel, asks the user to confirm a
 * choice in a dialog, and returns RESULT_OK to the caller once the save succeeds.
 * Launcher.createIntent packs title, shopId, sensorId and Type into extras, and the lazy
 * properties read them back. The view model is built from type, shopId and sensorId on first
 * access. onCreate binds the layout, which attaches the view model to this activity's lifecycle,
 * and then observes clickedItem, saveResult and emptyState to drive the dialog, the result and the
 * early exit.
 */
package com.milevo.toastcambiz.activity.ai.camera.select

import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import com.milevo.toastcambiz.R
import com.milevo.toastcambiz.databinding.ActivityAiCameraSelectBinding
import com.milevo.toastcamui.util.MessageHelper

class AiCameraSelectActivity : AppCompatActivity(), LifecycleOwner {
    enum class Type {
        SHOP, DOORLOCK
    }

    private val title by lazy {
        intent.getStringExtra("title")
    }
    private val shopId by lazy {
        intent.getStringExtra("shopId")
    }
    private val sensorId by lazy {
        intent.getStringExtra("sensorId")
    }
    private val type by lazy {
        // The cast throws if the "type" extra is missing or is not a Type, so the activity should
        // be started through createIntent, which always sets it and defaults to SHOP.
        intent.getSerializableExtra("type") as Type
    }
    /**
     * Created lazily, so the intent extras are read only when the view model is first used; the
     * factory receives this activity and the result of create for the current type, shopId and
     * sensorId.
     */
    private val viewModel: AiCameraSelectViewModel by viewModels {
        AiCameraSelectViewModel.Factory(
            this,
            create(type, shopId, sensorId)
        )
    }

    private fun initDataBinding() {
        DataBindingUtil.setContentView<ActivityAiCameraSelectBinding>(
            this,
            R.layout.activity_ai_camera_select
        ).apply {
            this.viewModel = this@AiCameraSelectActivity.viewModel
            this.lifecycleOwner = this@AiCameraSelectActivity
            // Registering the view model as a lifecycle observer lets it receive this activity's
            // lifecycle events.
            this.lifecycleOwner!!.lifecycle.addObserver(this@AiCameraSelectActivity.viewModel)
        }
    }

    private fun initViewModel() {
        // A null value is ignored; a non-null item only opens the confirmation dialog and is not
        // selected until the user confirms.
        viewModel.clickedItem.observe(this, Observer { item ->
            item?.let {
                showConfirmDialog(it)
            }
        })
        // True sets RESULT_OK and closes the screen; false keeps it open with a retry toast so the
        // user can confirm again.
        viewModel.saveResult.observe(this, Observer { isSuccess ->
            isSuccess?.let {
                if (it) {
                    setResult(Activity.RESULT_OK)
                    finish()
                } else {
                    MessageHelper.showToastResource(this, R.string.tcui_msg_loading_wait_retry)
                }
            }
        })
        // When the list is empty there is nothing to pick, so a message chosen by type is shown
        // and the screen closes; false or null leaves it open.
        viewModel.emptyState.observe(this, Observer { isEmpty ->
            isEmpty?.let {
                if (it) {
                    MessageHelper.showToastResource(
                        this@AiCameraSelectActivity,
                        when (type) {
                            Type.SHOP -> R.string.p4kDtnQN_02292
                            Type.DOORLOCK -> R.string.xgxxyjpg_01958
                        }
                    )
                    finish()
                }
            }
        })
    }

    /**
     * Only the positive button calls toggleSelect; the negative button has a null listener, so it
     * just dismisses the dialog. The item's shopName is inserted into the message format string.
     */
    private fun showConfirmDialog(item: AiCameraSelectItem) {
        AlertDialog.Builder(this)
            .setTitle(resources.getString(R.string.title_setting_shop))
            .setMessage(
                String.format(
                    resources.getString(R.string.alert_setting_shop),
                    item.shopName
                )
            )
            .setPositiveButton(
                resources.getString(R.string.msg_button_ok)
            ) { _, _ ->
                viewModel.toggleSelect(item)
            }.setNegativeButton(
                resources.getString(R.string.msg_button_cancel),
                null
            )
            .show()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initDataBinding()
        initViewModel()
    }

    companion object Launcher {
        /**
         * sensorId and type may be omitted, and the extras then hold null and SHOP.
         */
        fun createIntent(context: Context, title: String?, shopId: String?, sensorId: String? = null, type: Type = Type.SHOP) = Intent(context, AiCameraSelectActivity::class.java).apply {
            this.putExtra("title", title)
            this.putExtra("shopId", shopId)
            this.putExtra("sensorId", sensorId)
            this.putExtra("type", type)
        }
    }
}
