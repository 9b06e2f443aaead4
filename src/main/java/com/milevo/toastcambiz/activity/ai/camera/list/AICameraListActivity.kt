/*
 * Shows one shop's AI cameras in a list and opens the player for a tapped camera. onCreate binds
 * the layout to AICameraListViewModel, registers that view model as a lifecycle observer so it can
 * poll while the screen is started, and then starts loading through init. The view model answers
 * through LiveData: an error event closes the screen with a toast, and a selected item launches
 * the player with the shop extras from the starting intent.
 */
package com.milevo.toastcambiz.activity.ai.camera.list

import android.content.Context
import android.content.Intent
import android.graphics.Rect
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import com.milevo.toastcambiz.R
import com.milevo.toastcambiz.ViewIds
import com.milevo.toastcambiz.common.PlayerActivityUtil
import com.milevo.toastcambiz.databinding.ActivityAiCameraListBinding
import com.milevo.toastcamui.util.MessageHelper

class AICameraListActivity : AppCompatActivity(), LifecycleOwner {
    companion object {
        /**
         * Both extras are read back in initDataBinding: shopId loads the cameras, and both are
         * forwarded unchanged to the player. Either may be null.
         */
        fun createIntent(
            context: Context,
            shopId: String?,
            shopName: String?
        ) = Intent(context, AICameraListActivity::class.java)
            .putExtra("shopId", shopId)
            .putExtra("shopName", shopName)
    }

    private val viewModel by viewModels<AICameraListViewModel>()

    private fun initDataBinding() {
        val binding = DataBindingUtil.setContentView<ActivityAiCameraListBinding>(this, R.layout.activity_ai_camera_list)
        binding.viewModel = viewModel
        binding.lifecycleOwner = this
        // Adding the view model as an observer sends this activity's ON_START and ON_STOP to it,
        // which start and stop the periodic refresh.
        binding.lifecycleOwner!!.lifecycle.addObserver(viewModel)
        viewModel.getErrorEvent().observe(
            this,
            Observer {
                // Any posted value, Unit included, means the list could not be loaded, so the
                // screen shows an error toast and closes.
                if (it != null) {
                    MessageHelper.showToastResource(this, R.string.alert_detail_error_msg1)
                    finish()
                }
            }
        )
        // A selection already held when this screen is created was handled by an earlier instance.
        var skipHeldSelection = viewModel.getSelectedItem().value != null
        viewModel.getSelectedItem().observe(
            this,
            Observer {
                // LiveData hands its current value to a new observer, so this flag swallows just
                // that first delivery; later selections open the player as usual.
                if (skipHeldSelection) {
                    skipHeldSelection = false
                    return@Observer
                }
                if (it != null) {
                    PlayerActivityUtil.startNewInstance(
                        this,
                        it.camera.id,
                        intent.getStringExtra("shopId"),
                        intent.getStringExtra("shopName"),
                        isShared = it.camera.isShared
                    )
                }
            }
        )

        // Called after both observers are registered, so the first result or error is seen by
        // them.
        viewModel.init(intent.getStringExtra("shopId"))
    }

    private fun initUI() {
        findViewById<RecyclerView>(ViewIds.recyclerView).addItemDecoration(
            object : RecyclerView.ItemDecoration() {
                // 16 dp converted to pixels once, e.g. 32 px at density 2.0, truncated by toInt.
                private val bottomOffset = (16 * resources.displayMetrics.density).toInt()
                override fun getItemOffsets(rect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
                    // Only the bottom edge is set, so every item, the last included, gets the gap
                    // below it.
                    rect.bottom = bottomOffset
                }
            }
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initDataBinding()
        initUI()
    }
}
