/*
 * Shows the cameras of one shop, or an unfiltered list when no shop id is given. Taps open the
 * player, and order requests open the order screen. The extras written by createIntent are read
 * lazily, passed to CameraListViewModel through setShopAndFetch, and reused when opening the
 * player. The layout is bound to the view model, which is also added as a lifecycle observer, and
 * the activity then observes its selection and order LiveData. A successful order result triggers
 * a refetch.
 */
package com.milevo.toastcambiz.activity.camera.list

import android.app.Activity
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
import com.milevo.toastcambiz.activity.main.shop.camera.order.CameraOrderActivity
import com.milevo.toastcambiz.common.PlayerActivityUtil
import com.milevo.toastcambiz.databinding.ActivityCameraListBinding

class CameraListActivity : AppCompatActivity(), LifecycleOwner {

    private val viewModel: CameraListViewModel by viewModels()

    /**
     * Each extra is read once, on first use. A missing string extra gives null and a missing flag
     * gives false.
     */
    private val shopId: String? by lazy {
        intent.getStringExtra(PARAM_SHOP_ID)
    }
    private val shopName: String? by lazy {
        intent.getStringExtra(PARAM_SHOP_NAME)
    }
    private val isShared: Boolean by lazy {
        intent.getBooleanExtra(PARAM_IS_SHARED, false)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        initDataBinding()
        initUI()
    }


    private fun initDataBinding() {

        DataBindingUtil.setContentView<ActivityCameraListBinding>(this, R.layout.activity_camera_list)
            .also {
                it.viewModel = viewModel
                it.lifecycleOwner = this
                it.lifecycleOwner!!.lifecycle.addObserver(viewModel)
            }
            .also {
                // The view model outlives recreation, so after a rotation it may still hold the
                // last tapped camera, which LiveData delivers to a new observer at once. This flag
                // is true only in that case, so that first delivery is dropped and the player is
                // not reopened.
                var skipStaleSelection = viewModel.selectedItem.value != null
                viewModel.selectedItem.observe(this@CameraListActivity, Observer {
                    // A selection already held before this observer was registered is not replayed.
                    if (skipStaleSelection) {
                        skipStaleSelection = false
                        return@Observer
                    }
                    // A null selection opens nothing.
                    it ?: return@Observer
                    openPlayer(it.camera.id)
                })
                var skipStaleOrder = viewModel.orderEvent.value != null
                viewModel.orderEvent.observe(this@CameraListActivity, Observer {
                    // An order event already held before this observer was registered is not replayed.
                    if (skipStaleOrder) {
                        skipStaleOrder = false
                        return@Observer
                    }
                    // The result comes back to onActivityResult under REQUEST_ORDER_CAMERA.
                    startActivityForResult(CameraOrderActivity.newIntent(this@CameraListActivity, intent.getStringExtra(PARAM_SHOP_ID), intent.getStringExtra(PARAM_SHOP_NAME)), REQUEST_ORDER_CAMERA)
                })
                // Runs after both observers are attached and on every onCreate, so a recreated
                // screen fetches the list again.
                viewModel.setShopAndFetch(shopId, shopName, isShared)

            }
    }

    private fun initUI() {

        findViewById<RecyclerView>(R.id.recyclerView).apply {
            addItemDecoration(object: RecyclerView.ItemDecoration() {
                // This is 8 dp converted to pixels and truncated: for example, a density of 2.0
                // gives 16 px below each item, the last one included.
                private val bottomSpacing = (8 * this@CameraListActivity.resources.displayMetrics.density).toInt()
                override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
                    outRect.bottom = bottomSpacing
                }
            })
        }
    }

    private fun openPlayer(cameraId: String?) {
        // Without a shop name, the player title falls back to the camera list title string.
        PlayerActivityUtil.startNewInstance(this, cameraId, shopId, shopName ?: this@CameraListActivity.getString(R.string.mag_detail_list_camera_title), null, isShared)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        when(requestCode) {
            REQUEST_ORDER_CAMERA -> {
                // A cancelled or failed order leaves the current list as it is.
                if(resultCode == Activity.RESULT_OK) {
                    viewModel.fetchCameras()
                }
            }
            else -> {
                super.onActivityResult(requestCode, resultCode, data)
            }
        }
    }

    companion object {

        private const val PARAM_SHOP_ID = "shopId"
        private const val PARAM_SHOP_NAME = "shopName"
        private const val PARAM_IS_SHARED = "isShared"

        const val REQUEST_ORDER_CAMERA = 1024

        fun createIntent(context: Context, isShared: Boolean, shopId: String?, shopName: String?): Intent {
            return Intent(context, CameraListActivity::class.java).apply {
                putExtra(PARAM_SHOP_ID, shopId)
                putExtra(PARAM_SHOP_NAME, shopName)
                putExtra(PARAM_IS_SHARED, isShared)
            }
        }
    }


}
