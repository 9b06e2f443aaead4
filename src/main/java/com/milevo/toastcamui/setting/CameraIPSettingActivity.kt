/*
 * Screen for a camera's network settings. It binds its layout to a view model and shows toasts for
 * the view model's save and network-configuration results. It passes the device data from the
 * launching intent to the view model. Callers build the intent with createIntent, whose extra keys
 * must match the lazy reads below. The view model also observes this activity's lifecycle.
 */
package com.milevo.toastcamui.setting

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import com.milevo.toastcamcore.net.DeviceType
import com.milevo.toastcamcore.net.model.NetworkConfig
import com.milevo.toastcamui.LayoutIds
import com.milevo.toastcamui.ToastCamResourceIds
import com.milevo.toastcamui.databinding.ActivityCameraIpSettingBinding
import com.milevo.toastcamui.util.MessageHelper

class CameraIPSettingActivity : AppCompatActivity(), LifecycleOwner {

    companion object {
        fun createIntent(
            context: Context?,
            deviceId: String?,
            deviceType: DeviceType?,
            networkInfo: NetworkConfig.Item?
        ): Intent {
            return Intent(
                context,
                CameraIPSettingActivity::class.java
            ).apply {
                // These keys are read back by the lazy properties, so a change here needs the same
                // change there.
                putExtra("deviceId", deviceId)
                putExtra("deviceType", deviceType)
                putExtra("item", networkInfo)
            }
        }
    }

    private val viewModel: CameraIPSettingActivityViewModel by viewModels()

    private val deviceId by lazy { intent.getStringExtra("deviceId") }
    /**
     * A missing deviceType makes this non-null cast throw, so createIntent must be given one; the
     * same holds for item below.
     */
    private val deviceType by lazy { intent.getSerializableExtra("deviceType") as DeviceType }
    private val item by lazy { intent.getParcelableExtra<Parcelable>("item") as NetworkConfig.Item }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        initDataBinding()
        initViewModel()
    }


    private fun initDataBinding() {
        val binding = DataBindingUtil.setContentView<ActivityCameraIpSettingBinding>(
            this,
            LayoutIds.activityCameraIpSetting
        )
            .apply {
                this.viewModel = this@CameraIPSettingActivity.viewModel
                this.lifecycleOwner = this@CameraIPSettingActivity
            }
        // Registers the view model for this activity's lifecycle events, so it must be a lifecycle
        // observer.
        binding.lifecycleOwner!!.lifecycle.addObserver(viewModel)
    }

    private fun initViewModel() {
        viewModel.saveResult.observe(this, Observer {
            // Null values are skipped; true toasts that the settings were saved, and false toasts
            // that the request failed.
            it?.let { result ->
                if (result) {
                    MessageHelper.showToastResource(
                        this,
                        ToastCamResourceIds.messageSettingSaved
                    )
                } else {
                    MessageHelper.showToastResource(
                        this,
                        ToastCamResourceIds.messageRequestFailed
                    )
                }
            }
        })
        viewModel.networkConfigured.observe(this, Observer {
            it?.let { result ->
                MessageHelper.showToastResource(
                    this,
                    if (result) ToastCamResourceIds.messageNetworkConfigured else ToastCamResourceIds.messageRequestFailed
                )
            }
        })
        // The first access of the lazy extras happens here. It comes last in onCreate, after both
        // observers are attached.
        viewModel.setConfig(
            deviceId = deviceId,
            deviceType = deviceType,
            item = item
        )
    }
}
