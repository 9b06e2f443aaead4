/*
 * Binds a ShopSensor row to its layout and then overwrites the tv_message text with the sensor's
 * event status detail parsed as HTML. Any markup in that string therefore shows as styled text
 * rather than raw tags.
 */
package com.milevo.toastcambiz.activity.main.shop.viewholder

import android.text.Html
import android.widget.TextView
import androidx.annotation.Keep
import com.milevo.toastcambiz.R
import com.milevo.toastcambiz.activity.main.shop.ShopDetailViewModel
import com.milevo.toastcambiz.activity.main.shop.model.ShopSensor
import com.milevo.toastcambiz.databinding.ViewholderMainShopSensorBinding
import com.milevo.toastcamui.adapter.DataBindingViewHolder

@Keep
class ShopSensorViewHolder(private val viewDataBinding: ViewholderMainShopSensorBinding) :
    DataBindingViewHolder<ShopSensor, ShopDetailViewModel>(viewDataBinding) {
    override fun getViewDataBinding(): ViewholderMainShopSensorBinding = viewDataBinding

    override fun onBind(item: ShopSensor, viewModel: ShopDetailViewModel) {
        viewDataBinding.item = item
        viewDataBinding.viewModel = viewModel

        // A null detail becomes an empty string, so the message is cleared instead of keeping a
        // recycled row's text.
        itemView.findViewById<TextView>(R.id.tv_message).text =
            Html.fromHtml(item.sensor.eventStatusDetailText ?: "")
    }
}
