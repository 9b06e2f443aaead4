/*
 * Binds a hub row of the IoT hub list and builds its sensor list by hand. onBind sets the item and
 * view model on the layout binding, then refills the ly_sensors container with one SensorItemView
 * per entry in item.sensor. Each entry gets an icon chosen by getIcon, the sensor name, and a
 * disconnect label. A sensor that is not alive also has its icon tinted with the shared gray
 * color.
 */
package com.milevo.toastcambiz.activity.iothub.list.viewholder

import android.content.res.ColorStateList
import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.annotation.Keep
import androidx.core.widget.ImageViewCompat

import com.milevo.toastcambiz.R
import com.milevo.toastcambiz.activity.iothub.list.IotHubListViewModel
import com.milevo.toastcambiz.activity.iothub.list.view.SensorItemView
import com.milevo.toastcambiz.activity.iothub.list.model.IotHubItem
import com.milevo.toastcambiz.databinding.ViewholderIothubItemBinding
import com.milevo.toastcamcore.net.Sensor
import com.milevo.toastcamcore.net.model.DeviceManage
import com.milevo.toastcamui.adapter.DataBindingViewHolder

@Keep
class IotHubItemViewHolder(
    private val viewDataBinding: ViewholderIothubItemBinding
) : DataBindingViewHolder<IotHubItem, IotHubListViewModel>(viewDataBinding) {
    override fun getViewDataBinding(): ViewholderIothubItemBinding {
        return viewDataBinding
    }

    companion object {
        /**
         * Created once and shared by every holder, so each bind reuses the same tint instead of
         * parsing the color again.
         */
        private val disconnectColor = ColorStateList.valueOf(
            Color.parseColor("#A6A6A6")
        )
    }

    override fun onBind(item: IotHubItem, viewModel: IotHubListViewModel) {
        viewDataBinding.item = item
        viewDataBinding.viewModel = viewModel

        // If the layout has no ly_sensors view, the ?.let skips building the sensor list entirely.
        itemView.findViewById<ViewGroup>(R.id.ly_sensors)?.let {
            // Clearing first keeps rows from a previous bind of this holder from piling up under
            // the new item's rows.
            it.removeAllViews()

            item.sensor.forEach { model ->
                val view = SensorItemView(itemView.context)
                view.findViewById<ImageView>(R.id.iv_icon).apply {
                    setImageResource(model.getIcon())
                }
                view.findViewById<TextView>(R.id.tv_title).apply {
                    text = model.sensorName
                }

                // A sensor that is not alive shows the disconnect label and the gray icon tint; an
                // alive one hides the label.
                if (!model.isAlive) {
                    view.findViewById<View>(R.id.tv_disconnect).visibility = View.VISIBLE
                    view.findViewById<ImageView>(R.id.iv_icon).apply {
                        ImageViewCompat.setImageTintList(
                            this,
                            disconnectColor
                        )
                    }
                } else {
                    view.findViewById<View>(R.id.tv_disconnect).visibility = View.GONE
                }

                it.addView(view)
            }
        }
    }

    /**
     * Compares sensorType with each SensorType value; any type outside the six listed falls back
     * to ic_iothub_list_temp.
     */
    fun DeviceManage.Sensor.getIcon(): Int {
        return when (sensorType) {
            Sensor.Item.SensorType.MOTION.value -> R.drawable.ic_iothub_list_motion
            Sensor.Item.SensorType.MAGNETIC.value -> R.drawable.ic_iothub_list_door
            Sensor.Item.SensorType.DOORLOCK.value -> R.drawable.ic_iothub_list_doorlock
            Sensor.Item.SensorType.PLUG.value -> R.drawable.ic_iothub_list_plug
            Sensor.Item.SensorType.SMOKE.value -> R.drawable.ic_iothub_list_smoke
            Sensor.Item.SensorType.GAS.value -> R.drawable.ic_iothub_list_gas
            else -> R.drawable.ic_iothub_list_temp
        }
    }
}
