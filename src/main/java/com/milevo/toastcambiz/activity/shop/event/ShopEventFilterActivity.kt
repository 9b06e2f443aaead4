/*
 * Shows the shop event filter screen and closes it when its view model signals completion. The
 * screen opens through newIntent with a shop id in the extras and is bound to a
 * ShopEventFilterViewModel. That id is then passed to the view model's loadEvents. Setting
 * RESULT_OK only when the signal is true lets the caller tell a save apart from a plain close.
 */
package com.milevo.toastcambiz.activity.shop.event

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.LifecycleObserver
import com.milevo.toastcambiz.R
import com.milevo.toastcambiz.databinding.ActivityShopEventFilterBinding

class ShopEventFilterActivity: AppCompatActivity(), LifecycleObserver {

    companion object IntentBuilder {
        fun newIntent(context: Context, shopId: String) =
            Intent(context, ShopEventFilterActivity::class.java).apply {
                putExtra("shopId", shopId)
            }
    }

    private val viewModel: ShopEventFilterViewModel by viewModels()

    /**
     * Read on first use, which happens in onCreate through initViewModel.
     */
    private val shopId by lazy { intent.getStringExtra("shopId") }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initDataBinding()
        initViewModel()
    }

    private fun initDataBinding() {
        val binding = DataBindingUtil.setContentView<ActivityShopEventFilterBinding>(this, R.layout.activity_shop_event_filter)
        binding.viewModel = viewModel
        binding.setLifecycleOwner(this)
        // Registers the view model as an observer of this activity's lifecycle.
        binding.lifecycleOwner!!.lifecycle.addObserver(viewModel)
    }

    private fun initViewModel() {
        // Any value posted to finished, true or false, closes the screen. Only true reports
        // RESULT_OK.
        viewModel.finished.observe(this, {
            if(it == true) {
                this.setResult(Activity.RESULT_OK)
            }
            finish()
        })

        viewModel.loadEvents(shopId)
    }


}
