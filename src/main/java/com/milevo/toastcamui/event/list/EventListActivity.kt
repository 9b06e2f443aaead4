/*
 * Shows a camera's events as tabbed ViewPager pages, driven by EventListActivityViewModel.
 * onCreate builds the data binding, then observes the view model's LiveData and calls bindCamera
 * with values taken from the intent extras. Each hours emission refreshes the pager and restores
 * the selected page from dateKey, and page selections write dateKey back. Trigger LiveData open
 * the timeline picker, filter or alarm zone screens for a result, and OK results refresh the view
 * model's state and items.
 */
package com.milevo.toastcamui.event.list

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
import com.milevo.toastcamcore.net.model.Camera
import com.milevo.toastcamui.R
import com.milevo.toastcamui.databinding.ActivityEventListBinding
import com.milevo.toastcamui.event.alarmzone.EventAlarmZoneActivity
import com.milevo.toastcamui.event.filter.EventFilterActivity
import com.milevo.toastcamui.legacy.TimelinePickActivity

@Suppress("MemberVisibilityCanBePrivate")
open class EventListActivity : AppCompatActivity(), LifecycleObserver {

    private lateinit var pagerAdapter: EventListPagerAdapter
    /**
     * Only page selection is handled: it stores the adapter's visible index for that position as
     * dateKey, so a later pager rebuild can select that page again.
     */
    private val pageChangeListener = object : ViewPager.OnPageChangeListener {
        override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) = Unit
        override fun onPageScrollStateChanged(state: Int) = Unit

        override fun onPageSelected(position: Int) {
            viewModel.dateKey = pagerAdapter.getVisibleIndex(position)
        }
    }
    private val viewModel: EventListActivityViewModel by viewModels()

    private fun initDataBinding() {
        with(DataBindingUtil.setContentView<ActivityEventListBinding>(this, R.layout.activity_event_list)) {
            viewModel = this@EventListActivity.viewModel
            lifecycleOwner = this@EventListActivity
            // The view model observes this activity's lifecycle as well as being bound to the
            // layout.
            lifecycleOwner!!.lifecycle.addObserver(this@EventListActivity.viewModel)
        }
    }

    private fun initViewModel() {
        viewModel.run {
            hours.observe(this@EventListActivity, Observer { initViewPager(it) })
            timestamp.observe(this@EventListActivity, Observer {
                // A null timestamp is ignored rather than triggering a refresh.
                if (it != null) {
                    invalidateItems()
                }
            })
            prevDayTrigger.observe(this@EventListActivity, Observer {
                finish()
            })
            nextDayTrigger.observe(this@EventListActivity, Observer {
                if (it != null) {
                    openTimelinePicker()
                }
            })
            filterTrigger.observe(this@EventListActivity, Observer {
                openFilter()
            })
            refreshTrigger.observe(this@EventListActivity, Observer {
                openAlarmZone()
            })

            // The intent must carry a camera extra, or the !! throws here; timestamp defaults to
            // now and hasSound defaults to true.
            bindCamera(
                intent.getParcelableExtra<Camera>("camera")!!,
                intent.getLongExtra("timestamp", System.currentTimeMillis()),
                true,
                hasSound = intent.getBooleanExtra("hasSound", true),
                shopId = intent.getStringExtra("shopId")
            )
        }
    }

    /**
     * The adapter is created on the first hours emission and reused afterwards. It needs the
     * camera value, timestamp value and timeZone extra to be non-null by then.
     */
    private fun initViewPager(hours: List<Int>) {
        if (!::pagerAdapter.isInitialized) {
            pagerAdapter = EventListPagerAdapter(
                camera = viewModel.camera.value!!,
                shopId = intent.getStringExtra("shopId"),
                hasSound = intent.getBooleanExtra("hasSound", true),
                timeZone = intent.getStringExtra("timeZone")!!,
                resources = resources,
                fragmentManager = supportFragmentManager
            )
        }

        // The listener is detached while the adapter and currentItem are set, so these
        // programmatic page changes do not overwrite dateKey.
        findViewById<ViewPager>(R.id.viewPager).removeOnPageChangeListener(pageChangeListener)
        pagerAdapter.updateItems(hours, viewModel.timestamp.value!!)
        findViewById<ViewPager>(R.id.viewPager).adapter = pagerAdapter

        // A null dateKey maps to -1, which selects the last page. For example, with hours [9, 10,
        // 11], dateKey 10 selects page 1, while dateKey 14 selects page count - 1 and resets
        // dateKey to -1.
        val index = hours.indexOf(viewModel.dateKey ?: -1)
        if (index == -1) {
            findViewById<ViewPager>(R.id.viewPager).currentItem = pagerAdapter.count - 1
            if (viewModel.dateKey != null) {
                viewModel.dateKey = -1
            }
        } else {
            findViewById<ViewPager>(R.id.viewPager).currentItem = index
        }

        findViewById<ViewPager>(R.id.viewPager).addOnPageChangeListener(pageChangeListener)
        // Called after the adapter is attached, so the tabs are rebuilt from the current pages.
        findViewById<TabLayout>(R.id.tabLayout).setupWithViewPager(findViewById<ViewPager>(R.id.viewPager))
    }

    private fun openTimelinePicker() {
        viewModel.camera.value?.run {
            Intent(this@EventListActivity, TimelinePickActivity::class.java).apply {
                putExtra("time", viewModel.timestamp.value!!)
                // Converts milliseconds to whole days, truncating, then adds one; 7.5 days of
                // milliseconds gives 8.
                putExtra("cloud", (cloudLimitTime / DateUtils.DAY_IN_MILLIS).toInt() + 1)
                putExtra("add", installDate)
                putExtra("end", saveEndDate)
                putExtra("type", 12)
            }.also { startActivityForResult(it, 1025) }
        }
    }

    /**
     * Uses the same request code as openFilter, so onActivityResult treats both results the same
     * way.
     */
    private fun openAlarmZone() {
        viewModel.camera.value?.run {
            startActivityForResult(
                EventAlarmZoneActivity.createIntent(this@EventListActivity, this),
                1024
            )
        }
    }

    private fun openFilter() {
        viewModel.camera.value?.run {
            startActivityForResult(
                EventFilterActivity.createIntent(this@EventListActivity, this, viewModel.hasSound, viewModel.shopId),
                1024
            )
        }
    }

    /**
     * An OK result for 1025 must carry data, because of the !!. A missing "select" value falls
     * back to the current time, and the empty state is updated before items are invalidated.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        when (requestCode) {
            1025 -> if (resultCode == Activity.RESULT_OK) {
                viewModel.timestamp.value = data!!.getLongExtra("select", System.currentTimeMillis())
                viewModel.updateEmptyState()
                viewModel.invalidateItems()
            }
            1024 -> if (resultCode == Activity.RESULT_OK) {
                viewModel.updateEmptyState()
                viewModel.invalidateItems()
            }
            else -> super.onActivityResult(requestCode, resultCode, data)
        }
    }

    /**
     * The binding must exist before initViewModel, because the observers it registers act on the
     * pager views the layout creates.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        initDataBinding()
        initViewModel()
    }

    /**
     * Writes the extras under the keys that initViewModel and initViewPager read back, so any
     * renamed key must be changed on both sides.
     */
    companion object {
        @JvmStatic
        fun createIntent(
            context: Context,
            camera: Camera,
            timeStamp: Long,
            timeZone: String?,
            hasSound: Boolean,
            shopId: String?
        ): Intent =
            Intent(context, EventListActivity::class.java).apply {
                putExtra("camera", camera)
                putExtra("timestamp", timeStamp)
                putExtra("timeZone", timeZone)
                putExtra("shopId", shopId)
                putExtra("hasSound", hasSound)
            }
    }
}
