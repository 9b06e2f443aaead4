/*
 * Lets the user edit an AIShopSetting's opening and closing times and returns the edited setting
 * as the activity result. The activity binds the layout to AIShpoTimeViewModel and opens a
 * TimePickerDialog whenever the view model publishes an open or close time. It writes each picked
 * time back through updateTime and, on back press, lets the view model decide between finishing
 * with RESULT_OK and showing an error toast.
 */
package com.milevo.toastcambiz.activity.ai.setting.time

import android.app.Activity
import android.app.TimePickerDialog
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import com.milevo.toastcambiz.R
import com.milevo.toastcambiz.api.model.AIShopSetting
import com.milevo.toastcambiz.databinding.ActivityAiShopTimeBinding
import com.milevo.toastcamui.util.MessageHelper

class AIShpoTimeActivity : AppCompatActivity(), LifecycleOwner {
    private val viewModel by viewModels<AIShpoTimeViewModel>()

    private fun initDataBinding() {
        val binding = DataBindingUtil.setContentView<ActivityAiShopTimeBinding>(this, R.layout.activity_ai_shop_time)
        binding.viewModel = viewModel
        binding.lifecycleOwner = this
        // Registers the view model to receive this activity's lifecycle events.
        binding.lifecycleOwner!!.lifecycle.addObserver(viewModel)
    }

    private fun observeViewModel() {
        viewModel.saved.observe(this, Observer {
            it?.let {
                val intent = Intent().apply {
                    // Returns the same setting object the view model has been editing, under the
                    // key the launcher used.
                    putExtra(ExtraKey.SETTING, viewModel.setting.value as Parcelable?)
                }
                setResult(Activity.RESULT_OK, intent)
                finish()
            }
        })

        viewModel.errorMessage.observe(this, Observer {
            it?.let {
                MessageHelper.showToastResource(this, it)
            }
        })

        viewModel.openTime.observe(this, Observer {
            it?.let { time ->
                showTimePicker(true, time)
            }
        })

        viewModel.closeTime.observe(this, Observer {
            it?.let { time ->
                showTimePicker(false, time)
            }
        })

        // Runs after all observers are attached, so the setting from the launch intent lands in a
        // view model the screen already listens to.
        viewModel.setSetting(intent.getParcelableExtra(ExtraKey.SETTING))
    }

    private fun showTimePicker(open: Boolean, time: Int) {
        // Times are milliseconds since midnight, e.g. 34,200,000 gives hour 34,200,000 / 3,600,000
        // = 9 and minute 1,800,000 / 60,000 = 30.
        val hourMillis = 1 * 60 * 60 * 1000
        TimePickerDialog(this
                , TimePickerDialog.OnTimeSetListener { view, hour, minute ->
            val value = (hour * 60 + minute) * 60 * 1000
            viewModel.updateTime(open, value)
        }
                , time / hourMillis // hour
                , time % hourMillis / (60 * 1000) // minute
                , false).show()
    }

    /**
     * Back does not close the screen by itself: save() either emits saved, which finishes with the
     * result, or emits an error, which shows a toast and keeps the user here.
     */
    override fun onBackPressed() {
        viewModel.save()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initDataBinding()
        observeViewModel()
    }

    companion object Launcher {
        fun createIntent(context: Context, setting: AIShopSetting): Intent {
            return Intent(context, AIShpoTimeActivity::class.java).apply {
                putExtra(ExtraKey.SETTING, setting as Parcelable)
            }
        }

        private object ExtraKey {
            /**
             * The request intent and the result intent both use this key.
             */
            val SETTING: String = "item" // parcel able data type
        }
    }
}
