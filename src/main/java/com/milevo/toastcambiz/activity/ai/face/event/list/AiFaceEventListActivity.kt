/*
 * Shows one shop's face-event list for a single day. The chosen day is the ViewModel's timestamp,
 * and each new value rebuilds the list fragment. Intent extras from createIntent are read lazily
 * and passed to the ViewModel's load, which runs on first creation and again after the filter
 * screen returns RESULT_OK. The bound layout raises date-picker and filter requests as LiveData
 * values, which the Activity answers with a DatePickerDialog or the filter screen under request
 * code 1024. The ViewModel outlives recreation, so stored request values are skipped once to keep
 * a dialog or screen from reopening when observers re-attach.
 */
package com.milevo.toastcambiz.activity.ai.face.event.list

import android.app.Activity
import android.app.DatePickerDialog
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.DatePicker
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import com.milevo.toastcambiz.R
import com.milevo.toastcambiz.activity.ai.face.event.filter.AiFaceEvenFilterActivity
import com.milevo.toastcambiz.activity.ai.face.event.list.fragment.AiFaceEventListFragment
import com.milevo.toastcambiz.databinding.ActivityAiFaceEventListBinding
import java.util.GregorianCalendar

class AiFaceEventListActivity : AppCompatActivity(), LifecycleOwner {

    /**
     * Scoped to this Activity through viewModels(), so it and its LiveData values survive a
     * configuration change while the Activity itself is rebuilt.
     */
    private val viewModel: AiFaceEventListViewModel by viewModels()

    companion object IntentFactory {

        // The extra keys here must match the ones the lazy properties at the end of the class read
        // back.
        fun createIntent(context: Context?, shopId: String?, title: String?, isShared: Boolean): Intent {
            val intent = Intent(context, AiFaceEventListActivity::class.java)

            intent.putExtra("shopId", shopId)
            intent.putExtra("title", title)
            intent.putExtra("isShared", isShared)

            return intent
        }
    }

    /**
     * replace removes whatever fragment is in fragment_container, so only one day's list is ever
     * attached, and commit applies the change asynchronously.
     */
    private fun commitFragment(fragment: Fragment) {
        val transaction = supportFragmentManager.beginTransaction()
        transaction.replace(R.id.fragment_container, fragment)
        transaction.commit()
    }

    fun initDataBinding() {
        val binding = DataBindingUtil.setContentView<ActivityAiFaceEventListBinding>(this,
                R.layout.activity_ai_face_event_list)
        binding.viewModel = viewModel
        binding.lifecycleOwner = this
        // Each onCreate has a new lifecycle, so the same ViewModel is registered again with every
        // recreated Activity.
        binding.lifecycleOwner!!.lifecycle.addObserver(viewModel)
    }

    fun initViewModel() {
        // Read before observing, because LiveData hands a new observer its stored value; a
        // non-null value here is an old request from before recreation, not a new tap.
        val filterRequestPending = viewModel.getFilterRequest().value != null
        viewModel.getFilterRequest()
                .observe(this, object : Observer<Unit> {
                    private var skipStored = filterRequestPending

                    override fun onChanged(request: Unit?) {
                        // Only the first, replayed delivery is dropped; every later request goes
                        // through.
                        if (skipStored) {
                            skipStored = false
                            return
                        }
                        request?.let {
                            // The request code 1024 must match the branch in onActivityResult that
                            // reloads on success.
                            startActivityForResult(
                                    AiFaceEvenFilterActivity.createIntent(this@AiFaceEventListActivity,
                                            shopId),
                                    1024)
                        }
                    }
                })
        viewModel.getTimestamp()
                .observe(this, object : Observer<Long> {
                    override fun onChanged(timestamp: Long?) {
                        timestamp?.let {
                            // Every delivery, including the replay after recreation, builds a
                            // fresh fragment for that instant.
                            commitFragment(AiFaceEventListFragment.newInstance(it))
                        }
                    }
                })
        val datePickerRequestPending = viewModel.getDatePickerRequest().value != null
        viewModel.getDatePickerRequest()
                .observe(this, object : Observer<Long> {
                    private var skipStored = datePickerRequestPending

                    override fun onChanged(timestamp: Long?) {
                        if (skipStored) {
                            skipStored = false
                            return
                        }
                        timestamp?.let {
                            showDatePicker(it)
                        }
                    }
                })
        // The timestamp is null only before the first load of this ViewModel; after recreation it
        // is kept, so the chosen day is not reset to today.
        if (viewModel.getTimestamp().value == null) {
            viewModel.load(
                    shopId = shopId,
                    title = title,
                    isShared = isShared)
        }
    }

    private fun showDatePicker(timeInMillis: Long) {
        // The dialog opens on the day of the given instant, and this calendar is reused when a
        // date is chosen.
        val calendar = GregorianCalendar.getInstance()
        calendar.timeInMillis = timeInMillis

        val datePickerDialog = DatePickerDialog(
                this,
                object : DatePickerDialog.OnDateSetListener {

                    override fun onDateSet(view: DatePicker?, year: Int, month: Int, dayOfMonth: Int) {
                        // Only year, month and day change, so the old time of day carries over;
                        // DatePicker and Calendar both count months from zero, so the month passes
                        // straight through.
                        calendar[GregorianCalendar.YEAR] = year
                        calendar[GregorianCalendar.MONTH] = month
                        calendar[GregorianCalendar.DAY_OF_MONTH] = dayOfMonth
                        // Setting the timestamp fires its observer in initViewModel, which swaps
                        // in a fragment for the new day.
                        viewModel.getTimestamp().setValue(calendar.timeInMillis)
                    }
                },
                calendar[GregorianCalendar.YEAR],
                calendar[GregorianCalendar.MONTH],
                calendar[GregorianCalendar.DAY_OF_MONTH])

        // Future dates cannot be picked
        datePickerDialog.datePicker.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
            override fun onViewDetachedFromWindow(view: View) {

            }

            override fun onViewAttachedToWindow(view: View) {
                // Set on attach, so the limit is the moment the dialog is shown.
                datePickerDialog.datePicker.maxDate = System.currentTimeMillis()
            }
        })

        datePickerDialog.show()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        when (requestCode) {

            1024 -> {

                // A successful filter change reloads, which resets the day to today and rechecks
                // the camera filter; other results leave the screen unchanged.
                if (resultCode == Activity.RESULT_OK) {

                    viewModel.load(
                            shopId = shopId,
                            title = title,
                            isShared = isShared)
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

    /**
     * Read on first use, when the launching intent is available; a missing extra gives null, or
     * false for isShared.
     */
    private val shopId: String? by lazy {
        return@lazy intent.getStringExtra("shopId")
    }

    private val title: String? by lazy {
        return@lazy intent.getStringExtra("title")
    }

    private val isShared: Boolean by lazy {
        return@lazy intent.getBooleanExtra("isShared", false)
    }
}
