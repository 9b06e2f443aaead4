/*
 * Shows a camera's events as tabbed ViewPager pages whose keys come from the view model's hours
 * list, and turns the view model's trigger events into launches of other screens. onCreate binds
 * the layout to the view model, then registers the observers and calls bindCamera with the intent
 * extras. The pager adapter is built on the first hours emission and refilled on later ones, while
 * dateKey holds the selected page across rebuilds. Results from the filter, alarm zone and
 * timeline screens refresh the view model, and the companion builds the launch intent, optionally
 * after fetching the camera.
 */
package com.milevo.toastcambiz.activity.camera

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.format.DateUtils
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.Observer
import androidx.viewpager.widget.ViewPager
import com.google.android.material.tabs.TabLayout
import com.milevo.toastcambiz.R
import com.milevo.toastcambiz.ViewIds
import com.milevo.toastcambiz.databinding.ActivityCameraEventListBinding
import com.milevo.toastcamcore.net.API
import com.milevo.toastcamcore.net.model.Camera
import com.milevo.toastcamcore.net.prefixCameraService
import com.milevo.toastcamcore.net.service.getCameraInfoWithConfig
import com.milevo.toastcamui.event.alarmzone.EventAlarmZoneActivity
import com.milevo.toastcamui.event.filter.EventFilterActivity
import com.milevo.toastcamui.event.list.EventListActivityViewModel
import com.milevo.toastcamui.event.list.EventListPagerAdapter
import com.milevo.toastcamui.legacy.TimelinePickActivity

class CameraEventListActivity : AppCompatActivity(), LifecycleObserver {

    private val viewModel: EventListActivityViewModel by viewModels()
    private lateinit var pagerAdapter: EventListPagerAdapter

    private fun initDataBinding() {
        val binding = DataBindingUtil.setContentView<ActivityCameraEventListBinding>(
            this, R.layout.activity_camera_event_list)
        binding.viewModel = viewModel
        binding.lifecycleOwner = this
        // lifecycleOwner was set on the line above, so the !! holds; the view model then gets this
        // activity's lifecycle callbacks.
        binding.lifecycleOwner!!.lifecycle.addObserver(viewModel)
    }

    private fun initViewModel() {
        viewModel.hours.observe(this, Observer { list ->
            initViewPager(list)
        })
        // A null timestamp is ignored, so items are only invalidated for a real time.
        viewModel.timestamp.observe(this, Observer {
            it ?: return@Observer
            viewModel.invalidateItems()
        })
        viewModel.prevDayTrigger.observe(this, Observer {
            finish()
        })
        viewModel.nextDayTrigger.observe(this, Observer {
            it ?: return@Observer
            startTimelinePick()
        })
        viewModel.filterTrigger.observe(this, Observer {
            startFilter()
        })
        // The refresh trigger opens the alarm zone screen, not a reload.
        viewModel.refreshTrigger.observe(this, Observer {
            startAlarmZone()
        })
        // The camera extra is required and the !! throws without it; timestamp falls back to the
        // current time, both flags to true, and shopId may be null.
        viewModel.bindCamera(intent.getParcelableExtra("camera")!!,
            intent.getLongExtra("timestamp", System.currentTimeMillis()),
            intent.getBooleanExtra("hasFilter", true),
            intent.getBooleanExtra("hasSound", true),
            intent.getStringExtra("shopId"))
    }

    private fun initViewPager(list: List<Int>) {
        // The adapter is created once and later emissions only update its items; this needs
        // camera.value and the timeZone extra to be non-null, which createIntent always supplies.
        if (!::pagerAdapter.isInitialized) {
            pagerAdapter = EventListPagerAdapter(viewModel.camera.value!!,
                intent.getStringExtra("shopId"),
                intent.getBooleanExtra("hasSound", true),
                intent.getStringExtra("timeZone")!!,
                resources,
                supportFragmentManager)
        }
        val viewPager = findViewById<ViewPager>(ViewIds.viewPager)
        // The listener is detached while the adapter and current item are set, so these moves
        // don't write dateKey through onPageSelected.
        viewPager.removeOnPageChangeListener(pageChangeListener)
        pagerAdapter.updateItems(list, viewModel.timestamp.value!!)
        viewPager.adapter = pagerAdapter
        // A null dateKey maps to -1; for example, with list [9, 10, 11], dateKey 10 gives page 1,
        // while null or 12 gives the last page, 2.
        val index = list.indexOf(viewModel.dateKey ?: -1)
        if (index == -1) {
            // Unknown or missing key: show the last page and reset the key
            viewPager.currentItem = pagerAdapter.count - 1
            // Only a key that was set is reset to -1; a null key stays null.
            viewModel.dateKey?.let { viewModel.dateKey = -1 }
        } else {
            viewPager.currentItem = index
        }
        viewPager.addOnPageChangeListener(pageChangeListener)
        findViewById<TabLayout>(ViewIds.tabLayout).setupWithViewPager(viewPager)
    }

    private fun startTimelinePick() {
        viewModel.camera.value?.let { camera ->
            val intent = Intent(this, TimelinePickActivity::class.java)
            intent.putExtra("time", viewModel.timestamp.value!!)
            // Whole days in the cloud limit plus one: 7 days gives 8, and 36 hours truncates to 1
            // and gives 2.
            intent.putExtra("cloud", (camera.cloudLimitTime / DateUtils.DAY_IN_MILLIS).toInt() + 1)
            intent.putExtra("add", camera.installDate!!)
            intent.putExtra("end", camera.saveEndDate!!)
            intent.putExtra("type", 12)
            // Request 1025 is matched in onActivityResult, where the picked time is read back.
            startActivityForResult(intent, 1025)
        }
    }

    private fun startAlarmZone() {
        viewModel.camera.value?.let { camera ->
            val intent = EventAlarmZoneActivity.createIntent(this, camera)
            // The alarm zone and filter screens share request 1024, so both results are handled
            // the same way.
            startActivityForResult(intent, 1024)
        }
    }

    private fun startFilter() {
        viewModel.camera.value?.let { camera ->
            val intent = EventFilterActivity.createIntent(this, camera,
                viewModel.hasSound, viewModel.shopId)
            startActivityForResult(intent, 1024)
        }
    }

    private val pageChangeListener = object: ViewPager.OnPageChangeListener {
        override fun onPageScrollStateChanged(state: Int) {}

        override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}

        override fun onPageSelected(position: Int) {
            // dateKey stores the adapter's visible index for the page, which initViewPager later
            // looks up in the hours list.
            viewModel.dateKey = pagerAdapter.getVisibleIndex(position)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // 1024: filter or alarm zone screen, 1025: timeline pick screen
        when (requestCode) {
            1024 -> {
                if (resultCode == Activity.RESULT_OK) {
                    viewModel.updateEmptyState()
                    viewModel.invalidateItems()
                }
            }
            1025 -> {
                if (resultCode == Activity.RESULT_OK) {
                    // With RESULT_OK the timeline screen must return data; a missing select extra
                    // falls back to now. A non-null timestamp also makes the timestamp observer
                    // call invalidateItems.
                    viewModel.timestamp.value = data!!.getLongExtra(
                        "select", System.currentTimeMillis())
                    viewModel.updateEmptyState()
                    viewModel.invalidateItems()
                }
            }
            else -> {
                super.onActivityResult(requestCode, resultCode, data)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initDataBinding()
        initViewModel()
    }

    companion object {

        /**
         * These extra keys must match the ones read in initViewModel and initViewPager; hasFilter
         * only reaches bindCamera.
         */
        @JvmStatic
        fun createIntent(context: Context, camera: Camera, timestamp: Long, timeZone: String,
                         hasFilter: Boolean, hasSound: Boolean,
                         shopId: String?): Intent {
            val intent = Intent(context, CameraEventListActivity::class.java)
            intent.putExtra("camera", camera)
            intent.putExtra("timestamp", timestamp)
            intent.putExtra("timeZone", timeZone)
            intent.putExtra("shopId", shopId)
            intent.putExtra("hasFilter", hasFilter)
            intent.putExtra("hasSound", hasSound)
            return intent
        }

        @JvmStatic
        fun newInstance(context: Context, cameraId: String,
                        useCache: Boolean, timestamp: Long,
                        hasFilter: Boolean, hasSound: Boolean,
                        shopId: String?, callback: (Intent?) -> Unit) {
            // The callback gets null when no camera comes back; a camera without a timezone makes
            // the !! throw.
            getCameraInfoWithConfig(API.prefixCameraService, cameraId, useCache,
                false) { camera, _ ->
                if (camera != null) {
                    val timeZone = camera.timezone!!
                    callback(createIntent(context, camera, timestamp, timeZone, hasFilter, hasSound, shopId))
                } else {
                    callback(null)
                }
            }
        }
    }
}
