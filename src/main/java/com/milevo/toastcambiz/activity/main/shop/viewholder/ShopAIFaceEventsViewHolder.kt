/*
 * Shows a shop's face events in a nested RecyclerView and swaps its contents when a matching local
 * broadcast arrives. onBind records the item, wires the view model into the nested list and shows
 * the bound items. While the row is attached, the receiver replaces them with the broadcast
 * events. The bound item itself is never changed, so a later bind shows its own items again.
 */
package com.milevo.toastcambiz.activity.main.shop.viewholder

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.view.View
import androidx.annotation.Keep
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.milevo.toastcambiz.activity.main.shop.ShopDetailViewModel
import com.milevo.toastcambiz.activity.main.shop.model.ShopAIFaceEvents
import com.milevo.toastcambiz.databinding.ViewholderMainShopAiFaceEventsBinding
import com.milevo.toastcamui.adapter.BindingAdapters
import com.milevo.toastcamui.adapter.DataBindingViewHolder

/**
 * The recent face events of the shop dashboard, in a nested list; the newest events that
 * ShopDetailViewModel broadcasts with createEventIntent for this shop replace the shown ones.
 */
@Keep
class ShopAIFaceEventsViewHolder(private val viewDataBinding: ViewholderMainShopAiFaceEventsBinding) :
    DataBindingViewHolder<ShopAIFaceEvents, ShopDetailViewModel>(viewDataBinding) {
    override fun getViewDataBinding(): ViewholderMainShopAiFaceEventsBinding = viewDataBinding

    /**
     * Null until the first onBind; until then the receiver drops every broadcast.
     */
    private var item: ShopAIFaceEvents? = null

    private val receiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            val events = item ?: return
            // Rows for other shops ignore the event. A broadcast without a shopId extra gives
            // null, which only a null events.shopId would match.
            if (intent.getStringExtra("shopId") != events.shopId) return
            val items = intent.getParcelableArrayListExtra<ShopAIFaceEvents.Item>("items") ?: return
            // The "more" row stays last.
            showItems(items + events.items.filterIsInstance<ShopAIFaceEvents.MoreItem>())
        }
    }

    /**
     * Attach and detach bracket registration, so a row scrolled off screen neither receives
     * broadcasts nor stays registered.
     */
    init {
        viewDataBinding.root.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
            override fun onViewAttachedToWindow(v: View) {
                LocalBroadcastManager.getInstance(v.context).registerReceiver(receiver, IntentFilter("eventIntent"))
            }

            override fun onViewDetachedFromWindow(v: View) {
                LocalBroadcastManager.getInstance(v.context).unregisterReceiver(receiver)
            }
        })
    }

    override fun onBind(item: ShopAIFaceEvents, viewModel: ShopDetailViewModel) {
        this.item = item
        viewDataBinding.item = item
        viewDataBinding.viewModel = viewModel
        BindingAdapters.setViewModel2(viewDataBinding.recyclerView, viewModel)
        showItems(item.items)
    }

    private fun showItems(items: List<Any>) {
        BindingAdapters.setItems(viewDataBinding.recyclerView, items)
    }
}
