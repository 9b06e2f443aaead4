/*
 * Runs the temperature and humidity sensor screen. It reads shop and sensor extras from its intent
 * and passes them to the view model, which is also registered as a lifecycle observer. It then
 * reacts to the view model's LiveData: sensorDetail swaps in the fragment, and sensorInfo opens
 * SensorDetail5Activity for a result. shareEvent opens a date picker that writes the picked day
 * back to currentTime and eventTime, and reloadEvent and closeEvent finish the screen. A RESULT_OK
 * from the detail screen is passed on to this screen's caller.
 */
package com.milevo.toastcambiz.activity.sensor.temp_humid

import android.app.DatePickerDialog
import android.content.Intent
import android.os.Bundle
import android.widget.DatePicker
import android.widget.FrameLayout
import android.widget.Toast
import androidx.activity.viewModels
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import com.milevo.toastcambiz.R
import com.milevo.toastcambiz.ViewIds
import com.milevo.toastcambiz.activity_v5.SensorDetail5Activity
import com.milevo.toastcambiz.api.model.SensorInfo
import com.milevo.toastcambiz.common.SensorErrorActivity
import com.milevo.toastcambiz.databinding.ActivitySensorTempHumidBinding
import com.milevo.toastcambiz.task.params.TaskParam
import java.util.Calendar
import java.util.GregorianCalendar

class SensorTempHumidActivity : SensorErrorActivity(), LifecycleOwner {

    private val viewModel: SensorTempHumidViewModel by viewModels()

    /**
     * Tags the SensorDetail5Activity launch so onActivityResult can tell its result apart from
     * others.
     */
    private val sensorDetailRequestCode = 1024

    private lateinit var shopId: String
    /**
     * Falls back to the current time when the extra is missing, and is later used as the earliest
     * date the picker allows.
     */
    private var shopDate: Long = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initDataBinding()
    }

    override fun onMessageEvent(event: TaskParam) {}

    private fun initDataBinding() {
        val dataBinding = DataBindingUtil
                .setContentView<ActivitySensorTempHumidBinding>(this, R.layout.activity_sensor_temp_humid)
        dataBinding.viewModel = viewModel
        dataBinding.lifecycleOwner = this
        // The non-null assertion depends on the owner being set on the line above; from here the
        // view model receives this activity's lifecycle callbacks.
        dataBinding.lifecycleOwner!!.lifecycle.addObserver(viewModel)

        shopId = intent.getStringExtra("shop_id")
        shopDate = intent.getLongExtra("shop_date", System.currentTimeMillis())
        // The last argument is the title, built by appending the temperature string resource to
        // the _name extra.
        viewModel.initValue(shopId, shopDate, intent.getStringExtra("_id"), intent.getStringExtra("_name")+resources.getString(R.string.msg_sensor_type_temp1))
        viewModel.sensorDetail.observe(this, object : Observer<SensorInfo.SensorInfoValue> {
            override fun onChanged(sensorInfo: SensorInfo.SensorInfoValue?) {
                // Every emission, null included, replaces the container's content with a fresh
                // fragment instance.
                showFragment(SensorTHFragment())
            }
        })

        viewModel.sensorInfo.observe(this, object : Observer<SensorInfo.SensorInfoValue> {
            override fun onChanged(sensorInfo: SensorInfo.SensorInfoValue?) {
                // Null emissions are skipped so that clearing the value does not open the detail
                // screen.
                if (sensorInfo == null) return

                val intent = Intent(this@SensorTempHumidActivity, SensorDetail5Activity::class.java)
                intent.putExtra("shop_id", shopId)
                intent.putExtra("shop_own", sensorInfo.isOwner)
                intent.putExtra("ss_name", sensorInfo.sensorName)
                intent.putExtra("ss_id", sensorInfo.sensorId)
                intent.putExtra("ss_state", sensorInfo.sensorStatus)
                intent.putExtra("ss_type", sensorInfo.sensorType)
                startActivityForResult(intent, sensorDetailRequestCode)
            }
        })

        viewModel.shareEvent.observe(this, object : Observer<Unit> {
            override fun onChanged(unit: Unit?) {
                if (unit != null) {
                    val calendar = GregorianCalendar.getInstance()
                    // The picker opens on the day held in currentTime, or on today if that is
                    // null.
                    calendar.timeInMillis = viewModel.currentTime.value ?: System.currentTimeMillis()
                    val datePickerDialog = DatePickerDialog(this@SensorTempHumidActivity,
                            object : DatePickerDialog.OnDateSetListener {
                                override fun onDateSet(view: DatePicker?, year: Int, month: Int, dayOfMonth: Int) {
                                    // This starts from the current instant, so only year, month
                                    // and day change and the time of day stays as now; month is
                                    // zero-based in both DatePicker and Calendar, so it passes
                                    // straight through.
                                    val calendar = GregorianCalendar.getInstance()
                                    calendar.set(Calendar.YEAR, year)
                                    calendar.set(Calendar.MONTH, month)
                                    calendar.set(Calendar.DAY_OF_MONTH, dayOfMonth)
                                    // Both LiveData get the same millis; currentTime also sets the
                                    // picker's start day the next time it opens.
                                    viewModel.currentTime.setValue(calendar.timeInMillis)
                                    viewModel.eventTime.setValue(calendar.timeInMillis)
                                }
                            },
                            calendar.get(Calendar.YEAR),
                            calendar.get(Calendar.MONTH),
                            calendar.get(Calendar.DAY_OF_MONTH))
                    try {
                        // Limits picking to the range from shopDate up to now; if setting a bound
                        // throws, the error is printed and the dialog still opens with whatever
                        // bounds were applied.
                        datePickerDialog.datePicker.maxDate = System.currentTimeMillis()
                        datePickerDialog.datePicker.minDate = shopDate
                    } catch (ignored: Exception) {
                        ignored.printStackTrace()
                    }

                    datePickerDialog.show()
                }
            }
        })

        viewModel.reloadEvent.observe(this, object : Observer<Unit> {
            override fun onChanged(unit: Unit?) {
                if (null != unit) {
                    // Shows a retry message and closes the screen instead of reloading in place.
                    Toast.makeText(this@SensorTempHumidActivity, R.string.tcui_msg_loading_wait_retry, Toast.LENGTH_SHORT).show()
                    finish()
                }
            }
        })

        viewModel.closeEvent.observe(this, object : Observer<Unit> {
            override fun onChanged(unit: Unit?) {
                if (unit != null) {
                    finish()
                }
            }
        })
    }

    /**
     * Replace removes whatever fragment the container held, and since nothing is added to the back
     * stack, Back does not bring the earlier fragment back.
     */
    private fun showFragment(fragment: Fragment, isForce: Boolean = false) {
        val fm = supportFragmentManager
        val ft = fm.beginTransaction()
        val layout = findViewById<FrameLayout>(ViewIds.fragment_container)
        ft.replace(layout.id, fragment)
        ft.commit()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Only an OK result from the detail screen closes this one and reports OK upward; any
        // other result leaves this screen open.
        if ( requestCode == sensorDetailRequestCode ) {
            if ( resultCode == RESULT_OK ) {
                setResult(RESULT_OK)
                finish()
            }
        }
    }
}
