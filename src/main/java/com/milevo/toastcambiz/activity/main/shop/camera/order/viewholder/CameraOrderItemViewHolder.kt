/*
 * Binds a CameraOrderItem and the CameraOrderViewModel into the row layout, and reports a press on
 * the drag handle by passing this holder to the view model's notifySwipe.
 */
package com.milevo.toastcambiz.activity.main.shop.camera.order.viewholder

import android.view.MotionEvent
import android.view.View

import androidx.annotation.Keep

import com.milevo.toastcambiz.R
import com.milevo.toastcambiz.activity.main.shop.camera.order.CameraOrderViewModel
import com.milevo.toastcambiz.activity.main.shop.camera.order.model.CameraOrderItem
import com.milevo.toastcambiz.databinding.ViewholderMainShopCameraOrderItemBinding
import com.milevo.toastcamui.adapter.DataBindingViewHolder

@Keep
class CameraOrderItemViewHolder(private val viewDataBinding: ViewholderMainShopCameraOrderItemBinding) : DataBindingViewHolder<CameraOrderItem, CameraOrderViewModel> (viewDataBinding) {
    override fun getViewDataBinding(): ViewholderMainShopCameraOrderItemBinding {
        return viewDataBinding
    }

    override fun onBind(item: CameraOrderItem, viewModel: CameraOrderViewModel) {
        viewDataBinding.item = item
        viewDataBinding.viewModel = viewModel

        // The listener is replaced on every bind, so a recycled holder uses the view model from
        // its latest bind and reports itself, not a stale row.
        itemView.findViewById<View>(R.id.iv_drag).setOnTouchListener(object : View.OnTouchListener {
            override fun onTouch(view: View?, event: MotionEvent): Boolean {
                if (event.action == MotionEvent.ACTION_DOWN) {
                    // Only ACTION_DOWN is reported, so each touch gesture on the handle notifies
                    // the view model once, not on every move event.
                    viewModel?.notifySwipe(this@CameraOrderItemViewHolder)
                }
                // Returning true consumes every event of the gesture, so the handle's own touch
                // handling never receives it.
                return true
            }
        })
    }
}
