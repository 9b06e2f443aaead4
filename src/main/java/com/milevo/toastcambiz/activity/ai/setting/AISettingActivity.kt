/*
 * Shows a shop's AI settings through a data-bound layout backed by AISettingViewModel, which also
 * observes this activity's lifecycle. The activity watches three one-shot LiveData events from the
 * view model and starts a sub-screen for each one: 1024 opens the shop-time screen, 1025 the zone
 * list, and 1026 the camera mode screen. Results come back in onActivityResult. The shop-time
 * result is saved, and the other two screens trigger a fresh load of the settings.
 */
package com.milevo.toastcambiz.activity.ai.setting

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.LifecycleOwner
import com.milevo.toastcambiz.R
import com.milevo.toastcambiz.activity.ai.camera.mode.AiCameraModeActivity
import com.milevo.toastcambiz.activity.ai.setting.time.AIShpoTimeActivity
import com.milevo.toastcambiz.activity.ai.setting.zone.list.AIZoneListActivity
import com.milevo.toastcambiz.api.model.AIShopSetting
import com.milevo.toastcambiz.databinding.ActivityAiSettingBinding
import com.milevo.toastcamcore.config.UserConfig

class AISettingActivity : AppCompatActivity(), LifecycleOwner {

    private val viewModel: AISettingViewModel by viewModels()
    private val shopId by lazy { intent.getStringExtra("shopId") }

    companion object {
        fun createIntent(context: Context, shopId: String?): Intent {
            return Intent(context, AISettingActivity::class.java).apply {
                putExtra("shopId", shopId)
            }
        }
    }

    private fun initDataBinding() {
        val binding =
            DataBindingUtil.setContentView<ActivityAiSettingBinding>(this, R.layout.activity_ai_setting).apply {
                this.viewModel = this@AISettingActivity.viewModel
                this.lifecycleOwner = this@AISettingActivity
                // lifecycleOwner was assigned on the line above, so the !! cannot fail here.
                lifecycleOwner!!.lifecycle.addObserver(this@AISettingActivity.viewModel)
            }

        viewModel.shopTimeEvent.observe(this) {
            it?.let {
                // The event is cleared before launching so that LiveData redelivery, for example
                // when the activity becomes active again, does not open the screen a second time;
                // the null value that follows is skipped by let.
                viewModel.shopTimeEvent.value = null
                this.startActivityForResult(
                    AIShpoTimeActivity.Launcher.createIntent(this, viewModel.item.value!!), 1024
                )
            }
        }

        viewModel.zoneType.observe(this) {
            it?.let {
                viewModel.zoneType.value = null
                this.startActivityForResult(
                    AIZoneListActivity.createIntent(this, viewModel.item.value!!, it), 1025
                )
            }
        }

        viewModel.cameraModeEvent.observe(this) {
            it?.let {
                viewModel.cameraModeEvent.value = null
                this.startActivityForResult(
                    AiCameraModeActivity.IntentFactory.createIntent(
                        this,
                        UserConfig.instance.getUserId(this),
                        shopId
                    ), 1026
                )
            }
        }
        // Loading starts only after all observers are attached, so no event is missed.
        viewModel.loadShopSetting(shopId)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        when (requestCode) {
            1024 -> {
                // resultCode is not checked. A return without data gives null here, and that null
                // is still passed to saveShopSetting.
                val shopSetting = data?.getParcelableExtra<AIShopSetting>("item")
                viewModel.saveShopSetting(shopSetting)
            }
            // These screens return nothing that is read here; the settings are reloaded to pick up
            // any changes they made.
            1025, 1026 -> {
                viewModel.loadShopSetting(shopId)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initDataBinding()
    }
}
