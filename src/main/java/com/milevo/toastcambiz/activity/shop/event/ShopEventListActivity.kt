/*
 * Shows a shop's event list. It reads the shop id, shop name, share flag and selected event id
 * from the launching intent and binds the layout to a ShopEventListViewModel. It then turns that
 * view model's LiveData signals into navigation. Choosing a date writes a new timestamp into the
 * view model, and the timestamp observer refetches events. Other observers open the camera or
 * sensor player. The filter and sensor player screens are started for results with codes 1024 and
 * 1025, which onActivityResult handles.
 */
package com.milevo.toastcambiz.activity.shop.event

import android.app.DatePickerDialog
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.LifecycleObserver
import com.milevo.toastcambiz.R
import com.milevo.toastcambiz.activity.sensor.player.SensorEventPlayerActivity
import com.milevo.toastcambiz.activity.sensor.player.model.SensorEventPlayerItem
import com.milevo.toastcambiz.common.PlayerActivityUtil
import com.milevo.toastcambiz.databinding.ActivityShopEventListBinding
import com.milevo.toastcamcore.net.model.Camera
import java.util.Calendar
import java.util.GregorianCalendar

class ShopEventListActivity : AppCompatActivity(), LifecycleObserver {

    companion object {

        /**
         * Extras go under the same keys the lazy properties below read back, so a key renamed here
         * must be renamed there too.
         */
        fun newIntent(context: Context?, shopId: String?, shopName: String?, isShare: Boolean, selectedEventId: String?): Intent {
            return Intent(context, ShopEventListActivity::class.java).apply {
                putExtra("shopId", shopId)
                putExtra("shopName", shopName)
                putExtra("isShare", isShare)
                putExtra("selectedEventId", selectedEventId)
            }
        }
    }

    private val viewModel by viewModels<ShopEventListViewModel>()
    /**
     * Lazy, so the intent is only read on first use, once the activity exists.
     */
    private val shopId by lazy { intent.getStringExtra("shopId") }
    private val shopName by lazy { intent.getStringExtra("shopName") }
    private val isShare by lazy { intent.getBooleanExtra("isShare", false) }
    private val selectedEventId by lazy { intent.getStringExtra("selectedEventId") }

    private fun initDataBinding() {
        DataBindingUtil.setContentView<ActivityShopEventListBinding>(this, R.layout.activity_shop_event_list).apply {
            viewModel = this@ShopEventListActivity.viewModel
            lifecycleOwner = this@ShopEventListActivity
            // Adds the view model as an observer of this activity's lifecycle, so it receives the
            // same lifecycle events.
            lifecycleOwner!!.lifecycle.addObserver(this@ShopEventListActivity.viewModel)
        }
    }

    private fun initViewModel() {
        viewModel.reloadTrigger.observe(this, Observer {
            finish()
        })
        viewModel.scrollToSelected.observe(this, Observer {
            // Request code 1024 is matched in onActivityResult, where an OK result runs
            // viewModel.init again.
            startActivityForResult(ShopEventFilterActivity.newIntent(this@ShopEventListActivity, shopId), 1024)
        })
        viewModel.scrollToToday.observe(this, Observer {
            it ?: return@Observer

            // Assumes timestamp already holds a value when this fires; the picker opens on that
            // date.
            val timestamp = viewModel.timestamp.value!!
            showDatePicker(timestamp)
        })
        viewModel.timestamp.observe(this, Observer {
            it ?: return@Observer

            // Every new timestamp, including one chosen in the date picker, triggers a refetch for
            // this shop with the preselected event id.
            viewModel.fetchShopEvent(shopId, selectedEventId)
        })
        viewModel.cameraEvent.observe(this, Observer {
            it ?: return@Observer
            val eventItem = it
            // Events without a camera id are ignored, because the player call needs a non-null id.
            if (eventItem.cameraId == null) {
                return@Observer
            }
            PlayerActivityUtil.startNewInstance(
                this@ShopEventListActivity,
                cameraId = eventItem.cameraId!!,
                shopId = shopId,
                shopName = shopName,
                timestamp = eventItem.playStartTime
            )
        })
        viewModel.eventClick.observe(this, Observer {
            it ?: return@Observer

            // Request code 1025; an OK result can carry a camera and time, which onActivityResult
            // uses to open the camera player.
            startActivityForResult(SensorEventPlayerActivity.createIntent(this@ShopEventListActivity, isShare, true,
                SensorEventPlayerItem(shopId, it.eventId!!, it.eventType)), 1025)
        })

        // Starts loading for this shop; it is run again after the filter screen returns OK.
        viewModel.init(shopId)
    }

    private fun showDatePicker(timestamp: Long) {
        // The calendar keeps the time of day of the old timestamp, and the listener replaces only
        // year, month and day. Example: 14:30 on the 3rd, picking the 10th, gives 14:30 on the
        // 10th.
        val provider = GregorianCalendar.getInstance().apply { timeInMillis = timestamp }
        DatePickerDialog(this, DatePickerDialog.OnDateSetListener { _, year, month, day ->
            provider.set(Calendar.YEAR, year)
            // Month arrives zero-based from the picker, which matches Calendar.MONTH, so it is
            // stored unchanged.
            provider.set(Calendar.MONTH, month)
            provider.set(Calendar.DAY_OF_MONTH, day)

            // Setting the timestamp fires its observer in initViewModel, which refetches events
            // for the chosen day.
            viewModel.timestamp.setValue(provider.timeInMillis)
        }, provider.get(Calendar.YEAR), provider.get(Calendar.MONTH), provider.get(Calendar.DAY_OF_MONTH))
            .apply {
                // Disallow selecting future date
                datePicker.addOnAttachStateChangeListener(MaxDateAttachListener(this))
            }
            .show()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        initDataBinding()
        initViewModel()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        when (requestCode) {
            1024 -> {
                if (resultCode == RESULT_OK) {
                    viewModel.init(shopId)
                }
            }
            1025 -> {
                if (resultCode == RESULT_OK) {
                    data?.let {
                        // Falls back to -1 when go_time is absent, and that value is passed to the
                        // player as is.
                        val goTime = it.getLongExtra("go_time", -1)
                        // Without a camera extra, the result is dropped by returning from
                        // onActivityResult.
                        val camera: Camera = it.getParcelableExtra("camera") ?: return
                        // The trailing callback finishes this list only when the player reports
                        // true.
                        PlayerActivityUtil.startNewInstance(
                            this@ShopEventListActivity,
                            cameraId = camera.id!!,
                            shopId = shopId,
                            shopName = shopName,
                            timestamp = goTime
                        ) { if (it) finish() }
                    }
                }
            }
            else -> super.onActivityResult(requestCode, resultCode, data)
        }
    }
}
