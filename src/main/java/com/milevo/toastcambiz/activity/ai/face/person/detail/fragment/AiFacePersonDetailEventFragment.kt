/*
 * Shows a person's events for one chosen day in a ViewPager2. The layout is bound to a
 * fragment-scoped event ViewModel, which is also registered as a lifecycle observer. Any emission
 * of the ViewModel's selected-day LiveData opens a date picker at the current timestamp. A picked
 * date writes a new timestamp back, and each timestamp change installs a fresh
 * AiFacePersonEventListAdapter. Once the picker attaches, its latest selectable date is capped at
 * the moment of attachment.
 */
package com.milevo.toastcambiz.activity.ai.face.person.detail.fragment

import android.app.DatePickerDialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import com.milevo.toastcambiz.activity.ai.face.person.detail.AiFacePersonDetailViewModel
import com.milevo.toastcambiz.databinding.FragmentAiFacePersonDetailEventBinding
import androidx.viewpager2.widget.ViewPager2
import com.milevo.toastcambiz.R
import java.util.Calendar
import java.util.GregorianCalendar

class AiFacePersonDetailEventFragment : Fragment() {

    private val activityViewModel by activityViewModels<AiFacePersonDetailViewModel>()
    private val viewModel by viewModels<AiFacePersonDetailEventViewModel>()

    /**
     * Only year, month and day are overwritten, so the time of day from currentMillis survives the
     * pick. Calendar and DatePickerDialog both use zero-based months (March is 2 in both), so the
     * values pass straight through.
     */
    private fun showDatePickerDialog(currentMillis: Long) {
        val calendarLocal = GregorianCalendar.getInstance()
        calendarLocal.timeInMillis = currentMillis

        val datePickerDialog =
            DatePickerDialog(requireContext(), { _, year, month, dayOfMonth ->
                calendarLocal.set(Calendar.YEAR, year)
                calendarLocal.set(Calendar.MONTH, month)
                calendarLocal.set(Calendar.DAY_OF_MONTH, dayOfMonth)

                // Setting this value fires the timestamp observer in onViewCreated, which rebuilds
                // the pager adapter for the new day.
                viewModel.getTimestamp().value =
                    calendarLocal.timeInMillis

            }, calendarLocal.get(Calendar.YEAR), calendarLocal.get(Calendar.MONTH),
                calendarLocal.get(Calendar.DAY_OF_MONTH)
            )

        // The cap is applied on attach, so "now" means when the dialog is shown, not when it was
        // built.
        datePickerDialog.datePicker.addOnAttachStateChangeListener(DatePickerAttachListener(datePickerDialog))
        datePickerDialog.show()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding = FragmentAiFacePersonDetailEventBinding.inflate(
            inflater, container, false
        ).apply {
            viewModel = this@AiFacePersonDetailEventFragment.viewModel
            this.lifecycleOwner = this@AiFacePersonDetailEventFragment
            // The owner here is the fragment itself, so the ViewModel observes the fragment's
            // lifecycle rather than the view's.
            lifecycleOwner!!.lifecycle.addObserver(this@AiFacePersonDetailEventFragment.viewModel)
        }
        return binding.root
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The emitted value is ignored; every emission opens the picker, and the !! throws if no
        // timestamp has been set yet.
        viewModel.getSelectedDay().observe(this, {
            showDatePickerDialog(viewModel.getTimestamp().value!!)
        })

        viewModel.getTimestamp().observe(this, {
            // The pager is looked up on each change and given a new adapter rather than having the
            // old one updated.
            requireView().findViewById<ViewPager2>(R.id.viewPager).adapter = AiFacePersonEventListAdapter(it, requireActivity())

        })
    }

    override fun onDestroyView() {
        super.onDestroyView()

    }

    // Keeps the picker from offering dates in the future.
    class DatePickerAttachListener(private val dialog: DatePickerDialog) :
        View.OnAttachStateChangeListener {
        override fun onViewAttachedToWindow(v: View) {
            val datePicker = dialog.datePicker
            datePicker.maxDate = System.currentTimeMillis()
        }

        override fun onViewDetachedFromWindow(v: View) {
        }
    }
}
