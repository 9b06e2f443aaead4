/*
 * Runs the screen for one camera's network setting, reading its device id, serial number, network
 * type, device type and config item from intent extras written by createIntent. onCreate binds the
 * layout to the view model, subscribes to it, then asks it to load the camera settings. When the
 * view model publishes a network type, the activity shows a CameraNetworkSettingFragment as the
 * only page of a ViewPager. When it publishes done, the activity shows a guide dialog, but only
 * for LTE or WIRE networks.
 */
package com.milevo.toastcamui.setting

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.ImageView
import androidx.activity.viewModels
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentPagerAdapter
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.viewpager.widget.ViewPager
import com.milevo.toastcamcore.net.DeviceType
import com.milevo.toastcamcore.net.model.Network
import com.milevo.toastcamcore.net.model.NetworkConfig
import com.milevo.toastcamui.DrawableIds
import com.milevo.toastcamui.LayoutIds
import com.milevo.toastcamui.ToastCamResourceIds
import com.milevo.toastcamui.ViewIds
import com.milevo.toastcamui.databinding.ActivityCameraNetworkSettingBinding
import com.milevo.toastcamui.display.DensityCache
import com.milevo.toastcamui.setting.fragment.CameraNetworkSettingFragment

class CameraNetworkSettingActivity : AppCompatActivity(), LifecycleOwner {

    private val viewModel by viewModels<CameraNetworkSettingActivityViewModel>()

    private val deviceId: String? by lazy {
        intent.getStringExtra("deviceId")
    }

    private val serialNo: String? by lazy {
        intent.getStringExtra("serialNo")
    }

    /**
     * Forced cast with lazy init: the extra is read on first access, and if it is missing, that
     * access throws.
     */
    private val networkType: Network by lazy {
        intent.getSerializableExtra("networkType") as Network
    }

    private val deviceType: DeviceType by lazy {
        intent.getSerializableExtra("deviceType") as DeviceType
    }

    private val item: NetworkConfig.Item by lazy {
        intent.getParcelableExtra<NetworkConfig.Item>("item") as NetworkConfig.Item
    }

    /**
     * Each call installs a new adapter whose single page is always the fragment given here, so a
     * later call replaces the shown page.
     */
    private fun showFragment(fragment: Fragment) {
        val viewPager = findViewById<ViewPager>(ViewIds.viewPager)
        viewPager.adapter = object : FragmentPagerAdapter(supportFragmentManager,
                BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            override fun getItem(position: Int): Fragment {
                return fragment
            }

            override fun getCount(): Int {
                return 1
            }
        }
    }

    private fun showNetworkAlert() {
        // Title, message and icon are each chosen from the same network type, and only LTE and
        // WIRE give non-null values.
        val title: String? = when (networkType) {
            Network.LTE -> {
                getString(ToastCamResourceIds.lteNetworkGuideTitle)
            }
            Network.WIRE -> {
                getString(ToastCamResourceIds.wireNetworkGuideTitle)
            }
            else -> {
                null
            }
        }

        val message: String? = when (networkType) {
            Network.LTE -> {
                getString(ToastCamResourceIds.lteNetworkGuideMessage)
            }
            Network.WIRE -> {
                // For WIRE, the item's PoE flag picks between two variants. The same check is
                // repeated below for the icon, so the message and image stay paired.
                if (item.isPoESupport) {
                    getString(ToastCamResourceIds.wirePoeNetworkGuideMessage)
                } else {
                    getString(ToastCamResourceIds.wireNetworkGuideMessage)
                }
            }
            else -> {
                null
            }
        }

        val icon: Int? = when (networkType) {
            Network.LTE -> {
                DrawableIds.lteNetworkGuide
            }
            Network.WIRE -> {
                if (item.isPoESupport) {
                    DrawableIds.wirePoeNetworkGuide
                } else {
                    DrawableIds.wireNetworkGuide
                }
            }
            else -> {
                null
            }
        }

        // If any of the three is null, no dialog appears, so NONE, WIFI and other types show
        // nothing.
        if (title != null && message != null && icon != null) {
            val builder = AlertDialog.Builder(this)
            builder.setTitle(title)
            builder.setMessage(message)
            val imageView = ImageView(this)
            imageView.setImageResource(icon)
            // Puts 16dp of padding above and below the image and none at the sides.
            val padding = DensityCache.dpToPx(16f, imageView.resources).toInt()
            imageView.setPadding(0, padding, 0, DensityCache.dpToPx(16f, imageView.resources).toInt())
            builder.setView(imageView)
            // A null listener means the OK button only dismisses the dialog.
            builder.setPositiveButton(ToastCamResourceIds.ok, null)
            builder.show()
        }
    }

    private fun initDataBinding() {
        val binding: ActivityCameraNetworkSettingBinding = DataBindingUtil.setContentView(
                this, LayoutIds.activityCameraNetworkSetting)
        binding.viewModel = this.viewModel
        binding.lifecycleOwner = this
        // Registers the view model as an observer of this activity's lifecycle.
        binding.lifecycleOwner!!.lifecycle.addObserver(viewModel)
    }

    private fun initViewModel() {
        // Each network type posted builds a new fragment. Here deviceId and serialNo are forced
        // non-null, so a missing extra throws at this point.
        viewModel.networkTypeLiveData.observe(this, Observer<Network> {
            it?.let { networkType ->
                showFragment(
                        CameraNetworkSettingFragment.newInstance(
                                deviceId!!, serialNo!!, networkType, deviceType)
                )
            }
        })

        viewModel.doneLiveData.observe(this, Observer {
            it?.let {
                showNetworkAlert()
            }
        })

        // Called only after both observers are in place, so values the view model sets from here
        // on reach them.
        viewModel.loadCameraSettings(deviceId, item, networkType)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initDataBinding()
        // Must follow initDataBinding: showFragment looks up the ViewPager in the content view
        // that initDataBinding sets.
        initViewModel()
    }

    companion object {
        /**
         * The extra keys must match the ones the lazy properties above read.
         */
        fun createIntent(context: Context, deviceId: String?, deviceType: DeviceType, serialNo: String?,
                         item: NetworkConfig.Item, networkType: Network): Intent {
            val intent = Intent(context, CameraNetworkSettingActivity::class.java)
            intent.putExtra("deviceId", deviceId)
            intent.putExtra("serialNo", serialNo)
            intent.putExtra("item", item)
            intent.putExtra("networkType", networkType)
            intent.putExtra("deviceType", deviceType)
            return intent
        }
    }
}
