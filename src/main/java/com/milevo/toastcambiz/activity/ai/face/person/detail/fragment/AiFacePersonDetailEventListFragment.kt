/*
 * Shows one day's events for the person held by the hosting activity and opens the event player
 * when one is tapped. newInstance truncates a timestamp to local midnight and stores it as the
 * "startTime" argument. onViewCreated then passes that value, with the activity view model's
 * personId, to this fragment's own list view model. Taps come back through that view model's
 * selected-event LiveData, and the observer turns each one into a player intent.
 */
package com.milevo.toastcambiz.activity.ai.face.person.detail.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import com.milevo.toastcambiz.activity.ai.face.event.player.AiFaceEventPlayerActivity
import com.milevo.toastcambiz.activity.ai.face.person.detail.AiFacePersonDetailViewModel
import com.milevo.toastcambiz.activity.ai.face.person.detail.model.AiFacePersonEventItem
import com.milevo.toastcambiz.databinding.FragmentAiFacePersonDetailEventListBinding
import java.util.Calendar
import java.util.GregorianCalendar

class AiFacePersonDetailEventListFragment : Fragment() {
    /**
     * Shared with the hosting activity, which supplies the account, the person id and the loaded
     * person.
     */
    private val activityViewModel: AiFacePersonDetailViewModel by activityViewModels()
    private val viewModel: AiFacePersonDetailEventListViewModel by viewModels()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return FragmentAiFacePersonDetailEventListBinding.inflate(inflater, container, false).also {
            it.viewModel = viewModel
            it.lifecycleOwner = this
            it.lifecycleOwner!!.lifecycle.addObserver(viewModel)
        }.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        viewModel.getSelectedEvent().observe(viewLifecycleOwner, Observer { item: AiFacePersonEventItem? ->
            if (item != null) {
                // Cleared before launching so the same item is not delivered again, for example
                // when a recreated view observes the LiveData anew. The null delivery this causes
                // is ignored by the check above.
                viewModel.getSelectedEvent().value = null
                val account = activityViewModel.account
                val person = activityViewModel.person.value
                // If the person is not loaded yet, the tap is dropped, because the selection has
                // already been cleared.
                if (person != null) {
                    val personInfo = person.person
                    if (personInfo != null) {
                        startActivity(
                            AiFaceEventPlayerActivity.createIntent(
                                requireContext(),
                                AiFaceEventPlayerActivity.Type.PEOPLE,
                                personInfo.id,
                                personInfo.name,
                                item.shopId,
                                item.shopName,
                                account.isShared,
                                eventId = item.id
                            )
                        )
                    }
                }
            }

        })

        val personId = activityViewModel.personId
        // The fallback to the current time is not truncated to midnight, so without the argument
        // the loaded window starts at the current moment.
        viewModel.loadEvents(personId, arguments?.getLong("startTime", System.currentTimeMillis()) ?: System.currentTimeMillis())
    }

    companion object {
        fun newInstance(timestamp: Long): AiFacePersonDetailEventListFragment {
            // Truncate the given time to the start of its day
            val startDate = GregorianCalendar.getInstance()
            startDate.timeInMillis = timestamp
            // For a time of 14:35:12.250, these four fields give 00:00:00.000 of the same day in
            // the default time zone.
            startDate[Calendar.HOUR_OF_DAY] = 0
            startDate[Calendar.MINUTE] = 0
            startDate[Calendar.SECOND] = 0
            startDate[Calendar.MILLISECOND] = 0

            val bundle = Bundle()
            bundle.putLong("startTime", startDate.timeInMillis)
            // 1000 * 60 * 60 * 24 is 86,400,000 ms, computed as an Int and widened when it is
            // added to the Long.
            bundle.putLong("endTime", startDate.timeInMillis + 1000 * 60 * 60 * 24)
            val fragment = AiFacePersonDetailEventListFragment()
            fragment.arguments = bundle
            return fragment
        }
    }
}
