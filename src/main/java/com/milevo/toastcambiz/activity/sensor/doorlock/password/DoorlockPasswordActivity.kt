/*
 * Shows the door lock password settings screen: it binds the layout to DoorlockPasswordViewModel,
 * fills the view model from the launching intent's extras, and turns the view model's events into
 * a password dialog, a time-range picker, toasts or closing the screen. Dialog input flows back
 * the other way. A password of at least four characters goes to callDoorLockPass, and a picked
 * time range goes to callDoorLockLimitOnWithTime. createIntent writes the same extra keys that
 * initDataBinding reads, so the two must stay in step.
 */
package com.milevo.toastcambiz.activity.sensor.doorlock.password

import android.app.Activity
import android.app.AlertDialog
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.widget.EditText
import android.widget.Toast
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import com.milevo.toastcambiz.R
import com.milevo.toastcambiz.databinding.ActivityDoorlockPasswordBinding
import com.milevo.toastcamui.util.MessageHelper

class DoorlockPasswordActivity : AppCompatActivity(), LifecycleOwner {
    /**
     * Obtained through viewModels(), so the instance is scoped to this activity and survives
     * configuration changes.
     */
    private val viewModel: DoorlockPasswordViewModel by viewModels()

    /**
     * Forwards a picked range only when both ends are present and positive. For example, a
     * startTime of 0 or a null endTime is dropped silently and no call reaches the view model.
     */
    private val pickerListener = object : DoorLockPickerDialog.PickListener {
        override fun onPicked(startTime: Long?, endTime: Long?) {
            if (startTime == null || endTime == null) return

            if (startTime <= 0 || endTime <= 0) return

            viewModel.callDoorLockLimitOnWithTime(startTime, endTime)
        }
    }

    private fun initDataBinding() {
        val viewDataBinding =
            DataBindingUtil.setContentView<ActivityDoorlockPasswordBinding>(this, R.layout.activity_doorlock_password)
        viewDataBinding.setViewModel(this.viewModel)
        viewDataBinding.lifecycleOwner = this
        // Registers the view model as an observer of this activity's lifecycle, so it receives
        // lifecycle callbacks from here on. lifecycleOwner is set on the line before, so the !!
        // cannot fail.
        viewDataBinding.getLifecycleOwner()!!.lifecycle.addObserver(this.viewModel)

        // Missing extras fall back to null for the strings, false for the flags and 0 for the
        // limit times, and the view model receives them in this argument order.
        this.viewModel.setDoorlockPasswordInfo(
            intent.getStringExtra("shop_id"),
            intent.getStringExtra("lock_id"),
            intent.getBooleanExtra("use_pass", false),
            intent.getBooleanExtra("use_limit", false),
            intent.getStringExtra("pass_value"),
            intent.getLongExtra("limit_start", 0),
            intent.getLongExtra("limit_end", 0)
        )

        // Each event handler below ignores a null value and acts only when a value is delivered.
        viewModel.getOnOpenPasswordEvent().observe(this, object : Observer<Unit> {
            override fun onChanged(unit: Unit?) {
                unit?.let { showPasswordDialog() }
            }
        })

        viewModel.getOnOpenTimeEvent().observe(this, object : Observer<Unit> {
            override fun onChanged(unit: Unit?) {
                unit?.let { showPickerDialog() }
            }
        })

        viewModel.getOnToastEvent().observe(this, object : Observer<Int> {
            override fun onChanged(integer: Int?) {
                integer?.let {
                    MessageHelper.showToastResource(
                        this@DoorlockPasswordActivity,
                        it
                    )
                }
            }
        })

        viewModel.getOnCloseEvent().observe(this, object : Observer<Unit> {
            override fun onChanged(unit: Unit?) {
                unit?.let { finish() }
            }
        })
    }


    private fun showPickerDialog() {
        // The picker opens on the view model's current start and end times, and setting callback
        // before show routes the pick back through pickerListener.
        var picker = DoorLockPickerDialog().newInstance(this, viewModel.getmStartTime(), viewModel.getmEndTime())
        picker.callback = pickerListener
        picker.show(supportFragmentManager, DoorLockPickerDialog().tag)
    }

    private fun showPasswordDialog() {
        //1. alert 구성
        val alert = AlertDialog.Builder(this)

        alert.setTitle(this@DoorlockPasswordActivity.resources.getString(R.string.msg_lock_pass_change))

        //2. LayoutInflater로 view_edit 레이아웃 접근
        val inflater = LayoutInflater.from(this)
        val view = inflater.inflate(R.layout.view_edit, null)
        val input = view.findViewById<EditText>(R.id.edit_input_pos_name4)
        alert.setView(view)
        alert.setPositiveButton(
            this@DoorlockPasswordActivity.resources.getString(R.string.msg_button_ok),
            object : DialogInterface.OnClickListener {
                override fun onClick(dialog: DialogInterface?, which: Int) {
                    // Input shorter than four characters, such as "123", only shows a toast and
                    // never calls the view model; the dialog still closes, because an AlertDialog
                    // button dismisses it after the click.
                    if (input.text.toString().length < 4) {
                        Toast.makeText(
                            applicationContext,
                            this@DoorlockPasswordActivity.resources.getString(R.string.msg_security_length_ck),
                            Toast.LENGTH_SHORT
                        ).show()
                    } else {
                        viewModel.callDoorLockPass(input.text.toString(), true)
                    }
                }
            })

        // A null listener makes Cancel just close the dialog without touching the view model.
        alert.setNegativeButton(
            this@DoorlockPasswordActivity.resources.getString(R.string.msg_button_cancel),
            null
        )

        //3. 알림창 객체생성
        val dialog = alert.create()

        dialog.show()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // All setup, including setContentView, happens in initDataBinding, so the screen has no
        // content until this call returns.
        initDataBinding()
    }

    companion object {

        @JvmStatic
        fun createIntent(activity: Activity, shopId: String, lockId: String, usePass: Boolean, useLimit: Boolean,
                         passValue: String, limitStart:Long, limitEnd: Long): Intent {
                return Intent(activity, DoorlockPasswordActivity::class.java).apply {
                    putExtra("shop_id", shopId)
                    putExtra("lock_id", lockId)
                    putExtra("use_pass", usePass)
                    putExtra("pass_value", passValue)
                    putExtra("use_limit", useLimit)
                    putExtra("limit_start", limitStart)
                    putExtra("limit_end", limitEnd)
                }
        }

    }
}
