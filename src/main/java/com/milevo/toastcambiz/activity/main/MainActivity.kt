/*
 * Hosts the main screen: one fragment area that shows a shop or group view, a drawer menu, an
 * animated event-count badge and a slide-down warning bar, all driven by observers on
 * MainViewModel. Startup goes through onCreate, which loads data, sets the bound layout and only
 * then wires views, because every view property looks its view up on access. The fragment to show
 * comes from an incoming intent's action, shortcut URI or extras when present, otherwise from the
 * menu type the view model selects. The launch intent is cleared after it is resolved, so it is
 * acted on only once.
 */
package com.milevo.toastcambiz.activity.main

import android.animation.TimeInterpolator
import android.animation.ValueAnimator
import android.content.Intent
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import android.view.animation.CycleInterpolator
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.activity.viewModels
import androidx.appcompat.app.ActionBarDrawerToggle
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.databinding.DataBindingUtil
import androidx.drawerlayout.widget.DrawerLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import com.google.android.material.appbar.CollapsingToolbarLayout
import com.milevo.toastcambiz.ViewIds
import com.milevo.toastcambiz.R
import com.milevo.toastcambiz.activity.common.ToastCamShortCutUri
import com.milevo.toastcambiz.activity.main.group.GroupFragment
import com.milevo.toastcambiz.activity.main.shop.ShopFragment
import com.milevo.toastcambiz.activity_v2.ClipActivity
import com.milevo.toastcambiz.activity_v2.IntroActivity
import com.milevo.toastcambiz.activity_v2.SettingAccPriActivity
import com.milevo.toastcambiz.activity_v3.NoticeDialog
import com.milevo.toastcambiz.common.BaseActivity
import com.milevo.toastcambiz.common.AppStateManager
import com.milevo.toastcambiz.data2.CamDataHelper
import com.milevo.toastcambiz.databinding.ActivityMainBinding
import com.milevo.toastcamcore.config.UserConfig
import com.milevo.toastcamcore.hardware.bluetooth.DiscoverManager
import com.milevo.toastcamcore.util.Logger
import com.milevo.toastcamcore.util.ServiceUtils
import com.milevo.toastcamui.display.DensityCache
import com.milevo.toastcamui.player.floating.FloatingService
import com.milevo.toastcamui.util.MessageHelper
import com.pridalio.android.logger.ToastLogger
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicInteger
import kotlin.math.min

class MainActivity : AppCompatActivity(), LifecycleOwner {

    /**
     * Scoped to this activity, so the same view model survives configuration changes; it is also
     * added as a lifecycle observer in initDataBinding.
     */
    private val viewModel: MainViewModel by viewModels()
    private val warningEventTimeInterpolator: TimeInterpolator by lazy { AccelerateDecelerateInterpolator() }

    /**
     * Runs the repeating pulse loop of the event badge; replaced and cancelled on every
     * event-count update.
     */
    private var eventCountJob: Job? = null
    private var warningAnimJob: Job? = null

    private val animationState = AtomicInteger(0) // 0: none, 1: fade in, -1: fade out

    /**
     * The value runs 0 to 2. Scale is clamped at 1 while alpha is half the value, so the badge
     * first grows to full size at half opacity (value 1: scale 1, alpha 0.5) and then only
     * brightens (value 2: alpha 1). reverse() plays this backwards, fading before shrinking.
     */
    private val eventCountFadeAnimator: ValueAnimator = ValueAnimator.ofFloat(0f, 2f).apply {
        addUpdateListener { anim ->
            (anim.animatedValue as? Float)?.let { scale ->
                val s = min(scale, 1f)
                findViewById<TextView>(ViewIds.tv_event_count).scaleX = s
                findViewById<TextView>(ViewIds.tv_event_count).scaleY = s
                findViewById<TextView>(ViewIds.tv_event_count).alpha = scale * 0.5f
            }
        }
    }
    /**
     * CycleInterpolator(1f) gives one sine cycle, so the fraction goes 0, 1, 0, -1, 0 and the
     * scale goes 1, 1.25, 1, 0.75, 1, ending at the size it started from.
     */
    private val pulseAnimator: ValueAnimator = ValueAnimator.ofFloat(1f, 1.25f).apply {
        interpolator = CycleInterpolator(1f)
        addUpdateListener { anim ->
            (anim.animatedValue as? Float)?.let { scale ->
                findViewById<TextView>(ViewIds.tv_event_count).scaleX = scale
                findViewById<TextView>(ViewIds.tv_event_count).scaleY = scale
            }
        }
    }

    /**
     * This and the following view properties call findViewById on every access and cache nothing,
     * so they only work after initDataBinding has set the content view.
     */
    private val toolbar: Toolbar
        get() = findViewById(ViewIds.toolbar)

    private val drawerLayout: DrawerLayout
        get() = findViewById(ViewIds.drawer_layout)

    private val collapsingToolbarLayout: CollapsingToolbarLayout
        get() = findViewById(ViewIds.collapsing_toolbar_layout)

    private val title_frame_layout: LinearLayout
        get() = findViewById(ViewIds.title_frame_layout)

    private val contentFrameLayout: FrameLayout
        get() = findViewById(ViewIds.content_frame_layout)

    private val fragmentContainer: FrameLayout
        get() = findViewById(ViewIds.fragment_container)

    /**
     * Type 1 opens the shop view for the current shop item, with a null id if no item is set yet;
     * type 2 opens the group view; any other value gets a ShopFragment with no arguments.
     */
    private fun createFragmentForType(type: Int): Fragment {
        return when (type) {
            1 -> ShopFragment.newInstance(viewModel.currentShopItem.value?.shopId)
            2 -> GroupFragment()
            else -> ShopFragment()
        }
    }

    private fun goToIntro() {
        val intent = Intent(this, IntroActivity::class.java)
        // NEW_TASK with CLEAR_TASK makes the intro screen the root of a fresh task, removing this
        // activity and anything beneath it.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
        startActivity(intent)
        overridePendingTransition(0, 0)
        finish()
    }

    private fun setupViews() {
        setSupportActionBar(toolbar)
        supportActionBar?.setDisplayShowTitleEnabled(false)

        // The toggle is registered as a drawer listener so its icon follows drawer motion, and
        // syncState sets the icon to match the drawer's current state.
        ActionBarDrawerToggle(
            this,
            drawerLayout,
            toolbar,
            R.string.navigation_drawer_open,
            R.string.navigation_drawer_close
        ).apply {
            drawerLayout.addDrawerListener(this)
            this.syncState()
        }

        // The insets are applied once, as top padding of the title area and the top frame
        collapsingToolbarLayout.setOnApplyWindowInsetsListener { _, insets ->
            collapsingToolbarLayout.setOnApplyWindowInsetsListener(null)
            title_frame_layout.setPadding(0, insets.systemWindowInsetTop, 0, 0)
            contentFrameLayout.setPadding(0, insets.systemWindowInsetTop, 0, 0)
            // The insets are returned unconsumed, so child views still receive them.
            insets
        }
    }

    /**
     * Both the pulse animation and its loop are stopped first so at most one loop runs.
     * animationState keeps the fade from replaying: a second blank value while already faded out
     * does nothing, and a new non-blank value while shown only restarts the pulse loop.
     */
    private fun invaildateEventCount(text: Pair<String?, Boolean>) {
        pulseAnimator.cancel()
        eventCountJob?.let {
            pulseAnimator.cancel()
            it.cancel()
        }

        if (text.first.isNullOrBlank()) {
            if (animationState.get() != -1) {
                animationState.set(-1)
                eventCountFadeAnimator.reverse()
            }
            return
        }

        if (animationState.get() != 1) {
            animationState.set(1)
            eventCountFadeAnimator.start()
        }

        // Pulses once every 3 seconds, 1.5 s after the previous wait ends. The loop has no natural
        // end here; it stops when cancelled on the next update or when lifecycleScope is cancelled
        // at destroy.
        eventCountJob = lifecycleScope.launch {
            repeat(Int.MAX_VALUE) {
                delay(1500)
                pulseAnimator.start()
                delay(1500)
            }
        }
    }

    /**
     * When enabled, clears sensorStatus after the delay. That null value reaches the sensorStatus
     * observer, which calls this again with false and only cancels the finished job. With delayed
     * 0L, as in onStop, the status is cleared without waiting.
     */
    private fun invalidateControllerStatusMessage(isStatisticsEnable: Boolean, delayed: Long = 10000L) {
        controllerStatusJob?.cancel()
        if (isStatisticsEnable) {
            controllerStatusJob = lifecycleScope.launch {
                delay(delayed)
                viewModel.sensorStatus.setValue(null)
            }
        }
    }

    /**
     * Replaces whatever fragment is in the container. Exceptions, such as the
     * IllegalStateException that commit throws after state has been saved, are logged rather than
     * rethrown.
     */
    private fun setFragment(fragment: Fragment, isForce: Boolean = false) {
        val transaction = supportFragmentManager.beginTransaction()
        try {
            transaction.replace(fragmentContainer.id, fragment)
            transaction.commit()
        } catch (ex: Throwable) {
            Logger.error("setFragment: $ex")
        }
    }

    /**
     * Holds the last requested visibility so repeated calls with the same value do not restart the
     * slide animation.
     */
    private val warningVisible = AtomicBoolean(false)
    private fun setWarningVisible(value: Boolean) {
        if (warningVisible.get() == value) {
            return
        }
        warningVisible.set(value)

        // Showing waits 200 ms, makes the bar visible when the animation starts, then slides it to
        // its resting position. Hiding starts at once, slides it up by 44 dp and sets it GONE only
        // when the slide ends. The animation starts on its own on the next frame.
        warningContentView.animate()
            .setInterpolator(warningEventTimeInterpolator)
            .setStartDelay(if (value) 200L else 0L)
            .withStartAction {
                if (value) {
                    warningContentView.visibility = View.VISIBLE
                }
            }
            .translationY(if (value) 0f else -DensityCache.dpToPx(44f, resources))
            .withEndAction {
                if (! value) {
                    warningContentView.visibility = View.GONE
                }
            }
            .withLayer()

        warningAnimJob?.cancel()
    }

    private val warningContentView: LinearLayout
        get() = findViewById(ViewIds.ly_warning_event)

    private fun initDataBinding() {
        // The content view is set here, so every findViewById-based property is usable only from
        // this point on.
        val binding = DataBindingUtil.setContentView<ActivityMainBinding>(this, R.layout.activity_main)
        binding.viewModel = viewModel
        binding.lifecycleOwner = this
        binding.lifecycleOwner!!.lifecycle.addObserver(viewModel)

        // The notice is fetched only when camera option A is off.
        if (! AppStateManager.getInstance().isCameraOptionA) {
            viewModel.fetchNotice(AppStateManager.getInstance().noticeId)
        }

        viewModel.eventCountState.observe(this, Observer { invaildateEventCount(it ?: return@Observer) })
        viewModel.selectedMenu.observe(
            this, Observer {
                drawerLayout.closeDrawers()
                val fragment = resolveFragment(intent)
                if (fragment != null) {
                    setFragment(fragment)
                } else {
                    setFragment(createFragmentForType(it))
                }
            }
        )
        viewModel.currentShopItem.observe(
            this, Observer {
                // A shop change hides any warning bar from the previous shop and refreshes that
                // shop's events and sensor controller status.
                setWarningVisible(false)
                viewModel.fetchEventList()
                viewModel.fetchSensorControllerStatus()
            }
        )
        viewModel.messageResId.observe(
            this,
            Observer {
                it ?: return@Observer
                MessageHelper.showToastResource(this, it)
            }
        )

        viewModel.alertMessageResId.observe(
            this,
            Observer {
                it ?: return@Observer

                val alertDialog = AlertDialog.Builder(this)
                alertDialog.setMessage(it)
                alertDialog.setPositiveButton(R.string.msg_button_ok, null)
                alertDialog.setCancelable(false)
                alertDialog.show()
            }
        )
        viewModel.noticeData.observe(
            this,
            Observer {
                it ?: return@Observer
                startActivity(Intent(this, NoticeDialog::class.java).apply {
                    putExtra("notice_type", "all_notice")
                    putExtra("msg_title", it.title)
                    putExtra("content", it.content)
                    putExtra("userId", it.userId)
                    putExtra("regDate", it.regDate)
                    putExtra("hit", it.hit.toString())
                })
            })

        viewModel.oldOsWarningEvent.observe(
            this,
            Observer {
                it ?: return@Observer
                // The event is reset before the dialog is started so the same warning is not shown
                // again when LiveData redelivers its last value. The reset re-enters this observer
                // with null, which returns at the null check.
                viewModel.oldOsWarningEvent.setValue(null)

                startActivity(Intent(this, NoticeDialog::class.java).apply {
                    putExtra("notice_type", "low_version_notice")
                })
            }
        )

        viewModel.sensorStatus.observe(
            this, Observer {
                if (it.isNullOrBlank()) {
                    invalidateControllerStatusMessage(false)
                } else {
                    invalidateControllerStatusMessage(true)
                }
            }
        )

        viewModel.isShopOpen.observe(
            this, Observer {
                // An open shop hides the warning bar; a closed one leaves it as it is.
                if (it) {
                    setWarningVisible(false)
                }
            }
        )

        viewModel.warningEvent.observe(
            this,
            Observer {
                // Any non-null warning event shows the bar and null hides it; repeated values are
                // ignored inside setWarningVisible.
                setWarningVisible(it != null)
            }
        )
    }

    override fun onBackPressed() {
        // An open drawer takes the first back press; otherwise a confirmation dialog is shown, and
        // only its positive button runs the default back behaviour.
        if (drawerLayout.isDrawerOpen(Gravity.START)) {
            drawerLayout.closeDrawers()
            return
        }

        val quitMsg = AlertDialog.Builder(this)
        quitMsg.setMessage(R.string.msg_exit)
        quitMsg.setCancelable(false)
        quitMsg.setPositiveButton(R.string.msg_button_yes) { _, _ -> superOnBackPressed() }
        quitMsg.setNegativeButton(R.string.msg_button_no, null)
        quitMsg.show()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Without an AppStateManager instance, the app restarts at the intro. This happens before any
        // content view is set, so no view lookup runs.
        if (! AppStateManager.isInstanceCreated()) {
            goToIntro()
            return
        }

        // Data loading starts before the layout is bound, then binding must come before setupViews
        // because setupViews looks up views from the bound layout.
        MainDataLoader.loadLbsAgreement(this)
        MainDataLoader.loadContentData(this)
        MainDataLoader.loadShopList(this)

        initDataBinding()
        setupViews()

        // Tags later log reports with the logged-in user's login id and user id.
        UserConfig.let {
            ToastLogger.setUserField("username", it.getLoginId(this))
            ToastLogger.setUserField("usersid", it.getUserId(this))
        }
    }

    override fun onDestroy() {
        try {
            // Clears the cached cameras and shops when this screen goes away. Any exception is
            // ignored so that super.onDestroy always runs.
            CamDataHelper.getInstance(applicationContext).dropAllCameras()
            CamDataHelper.getInstance(applicationContext).dropAllShops()
        } catch (ex: Exception) {}

        super.onDestroy()
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // The new intent is resolved directly, since super.onNewIntent does not replace the
        // activity's own intent. If nothing matches, the shown fragment stays.
        resolveFragment(intent)?.let {
            setFragment(it, true)
        }
    }

    override fun onPostCreate(savedInstanceState: Bundle?) {
        super.onPostCreate(savedInstanceState)

        // The floating player service is only sent a start intent when it is already running; it
        // is never started from scratch here.
        if (ServiceUtils.isServiceRunning(applicationContext, FloatingService::class.java)) {
            startService(FloatingService.createIntent(this))
        }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        DiscoverManager.onPermissionsResult(this, requestCode, permissions, grantResults)
    }

    private var controllerStatusJob: Job? = null

    override fun onStop() {
        // Clears the controller status right away and closes the drawer, so the screen returns
        // without either.
        invalidateControllerStatusMessage(true, 0L)
        drawerLayout.closeDrawers()
        super.onStop()
    }

    private fun superOnBackPressed() {
        super.onBackPressed()
    }

    private fun resolveFragment(intent: Intent?): Fragment? {
        intent ?: return null

        // The action is checked first, then the shortcut URI, then the extras. The intent is
        // cleared even when all three give null, because the extras path may already have shown a
        // dialog or started an activity and must not do so twice.
        return (resolveFragmentFromAction(intent)
            ?: ToastCamShortCutUri.createFragment(intent)
            ?: resolveFragmentFromExtras(intent))
            .also { setIntent(null) }
    }

    private fun resolveFragmentFromAction(intent: Intent): Fragment? {
        // Each widget action reads shop_id from the extras, and a missing id gives a null shop id.
        return when (intent.action) {
            "com.milevo.toastcambiz.widget.GO_EVENT" -> {
                val shopId = intent.getStringExtra("shop_id")
                // Defaults to -1 when the widget sent no time.
                val eventTime = intent.getLongExtra("go_time", -1)

                // Records the time of this visit, not go_time, for the shop, then refreshes the
                // widgets so they reflect it.
                AppStateManager.getInstance().saveEventTime(this, shopId, System.currentTimeMillis())
                BaseActivity.updateWidgets(applicationContext)

                ShopFragment.newInstance(shopId, eventTime = eventTime)
            }
            "com.milevo.toastcambiz.widget.GO_BOARD" -> {
                val shopId = intent.getStringExtra("shop_id")
                ShopFragment.newInstance(shopId)
            }
            "com.milevo.toastcambiz.widget.GO_SETTINGS" -> {
                val shopId = intent.getStringExtra("shop_id")
                // Defaults to -1 when no settings tab was sent.
                val settingPage = intent.getIntExtra("go_shop_setting", -1)
                ShopFragment.newInstance(shopId, settingTab = settingPage)
            }
            else -> null
        }
    }

    private fun resolveFragmentFromExtras(intent: Intent): Fragment? {
        // Every extra is logged at verbose level before matching.
        intent.extras?.keySet()?.forEach { Logger.verbose("$it -> ${intent.extras?.get(it)}") }
        // The branches are tested in order, so an eventType match wins over clipId and clipId wins
        // over a bare shopId. The accessDetect, lbsAgree and clipId branches act by themselves and
        // return null, which leaves the fragment choice to the caller.
        return when {
            intent.getStringExtra("eventType") == "accessDetect" -> {
                AlertDialog.Builder(this).apply {
                    setTitle(R.string.msg_enter_check_dialog_title)
                    setMessage(R.string.msg_enter_check_dialog_msg)
                    setPositiveButton(R.string.msg_button_ok, null)
                }.show()
                null
            }
            intent.getStringExtra("eventType") == "lbsAgree" -> {
                startActivity(Intent(this, SettingAccPriActivity::class.java).apply {
                    addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)
                })
                null
            }
            intent.getStringExtra("eventType") == "pos" -> {
                ShopFragment.newInstance(shopId = intent.getStringExtra("shopId"),
                    posCameraId = intent.getStringExtra("cameraId")
                )
            }
            intent.getStringExtra("eventType") == "faceDetect" -> {
                ShopFragment.newInstance(shopId = intent.getStringExtra("shopId"),
                    aiFaceEventId = intent.getStringExtra("eventId")
                )
            }
            intent.hasExtra("clipId") -> {
                startActivity(Intent(this, ClipActivity::class.java).apply {
                    putExtra("clip_id", intent.getStringExtra("clipId"))
                    addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)
                })
                null
            }
            intent.hasExtra("shopId") -> {
                // startTime is parsed as a decimal long; a missing startTime gives a null event
                // time rather than a default.
                ShopFragment.newInstance(shopId = intent.getStringExtra("shopId"),
                    eventTime = intent.getStringExtra("startTime")?.toLong()
                )
            }
            else -> null
        }
    }
}
