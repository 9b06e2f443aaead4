/*
 * Lets the user reorder a shop's cameras by dragging. The shop id and name arrive as extras built
 * by newIntent and are passed to the view model's loadShop. Drags start only when the view model
 * posts a ViewHolder on viewHolderEvent, and each move is forwarded to moveItem. When saveDone
 * fires, the screen returns RESULT_OK and finishes. In onCreate, initDataBinding must run before
 * initUI, because it sets the content view that initUI searches for the recycler view.
 */
package com.milevo.toastcambiz.activity.main.shop.camera.order

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import com.milevo.toastcambiz.R
import com.milevo.toastcambiz.ViewIds
import com.milevo.toastcambiz.databinding.ActivityMainShopCameraOrderBinding

class CameraOrderActivity : AppCompatActivity(), LifecycleOwner {
    private val viewModel by viewModels<CameraOrderViewModel>()

    /**
     * Long-press drag and swiping are both disabled, so a drag begins only through the explicit
     * startDrag call below. The swipe flags therefore never take effect.
     */
    private val itemTouchHelper = ItemTouchHelper(object : ItemTouchHelper.Callback() {
        override fun getMovementFlags(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder): Int {
            return makeMovementFlags(
                ItemTouchHelper.UP or ItemTouchHelper.DOWN,
                ItemTouchHelper.START or ItemTouchHelper.END
            )
        }

        override fun onMove(
            recyclerView: RecyclerView,
            viewHolder: RecyclerView.ViewHolder,
            target: RecyclerView.ViewHolder
        ): Boolean {
            // The view model updates its list. Returning true tells the helper that the move was
            // accepted.
            viewModel.moveItem(
                viewHolder.adapterPosition,
                target.adapterPosition
            )
            return true
        }

        override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
            // Nothing to do
        }

        override fun isLongPressDragEnabled(): Boolean {
            return false
        }

        override fun isItemViewSwipeEnabled(): Boolean {
            return false
        }
    })

    private fun initDataBinding() {
        val binding: ActivityMainShopCameraOrderBinding =
            DataBindingUtil.setContentView(this, R.layout.activity_main_shop_camera_order)
        binding.viewModel = viewModel
        binding.lifecycleOwner = this
        // Registers the view model to receive this activity's lifecycle events.
        binding.lifecycleOwner!!.lifecycle.addObserver(viewModel)

        viewModel.saveDone.observe(this) {
            it?.run {
                setResult(Activity.RESULT_OK)
                finish()
            }
        }
        viewModel.viewHolderEvent.observe(this) {
            it?.run {
                // The event is cleared before the drag starts, because LiveData redelivers its
                // last value to a new observer and would otherwise restart a stale drag.
                viewModel.viewHolderEvent.value = null
                itemTouchHelper.startDrag(this)
            }
        }
        viewModel.loadShop(intent.getStringExtra(EXTRA_SHOP_ID), intent.getStringExtra(EXTRA_SHOP_NAME))
    }

    private fun initUI() {
        // This lookup depends on setContentView having already run in initDataBinding.
        itemTouchHelper.attachToRecyclerView(findViewById(ViewIds.recyclerView))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initDataBinding()
        initUI()
    }

    companion object {
        private const val EXTRA_SHOP_ID = "shopId"
        private const val EXTRA_SHOP_NAME = "shopName"
        /**
         * Builds the only intent shape that supplies the two extras read in initDataBinding.
         */
        fun newIntent(context: Context, shopId: String, shopName: String): Intent =
            Intent(context, CameraOrderActivity::class.java).apply {
                putExtra(EXTRA_SHOP_ID, shopId)
                putExtra(EXTRA_SHOP_NAME, shopName)
            }
    }
}
