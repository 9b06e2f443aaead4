/*
 * Shows one shop's face-event groups, starting from a timestamp passed in the arguments. A
 * fragment-scoped view model is bound to the layout. Its group load starts once the view exists,
 * and the player screen opens when it publishes a selected event. Shop id, title and the shared
 * flag come from the view model the host activity also uses.
 */
package com.milevo.toastcambiz.activity.ai.face.event.list.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import com.milevo.toastcambiz.activity.ai.face.event.list.AiFaceEventListViewModel
import com.milevo.toastcambiz.activity.ai.face.event.player.AiFaceEventPlayerActivity
import com.milevo.toastcambiz.databinding.FragmentAiFaceEventListBinding

class AiFaceEventListFragment : Fragment() {
    /**
     * Activity-scoped, so this is the same instance the host activity fills with shop id, title
     * and shared flag.
     */
    private val activityViewModel by activityViewModels<AiFaceEventListViewModel>()
    private val viewModel by viewModels<AiFaceEventListFragmentViewModel>()

    companion object {
        // The timestamp is kept in arguments because Android restores them when the fragment is
        // recreated; onViewCreated reads it back.
        fun newInstance(timestamp: Long) = AiFaceEventListFragment().apply {
            arguments = Bundle().apply {
                putLong("timestamp", timestamp)
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = FragmentAiFaceEventListBinding.inflate(inflater, container, false)
        binding.viewModel = viewModel
        binding.lifecycleOwner = viewLifecycleOwner
        lifecycle.addObserver(viewModel)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // This is bound to viewLifecycleOwner. Null selections are ignored, and a selection left
        // over from an earlier view is not opened again.
        // Opening the player needs shopId, title and isShared already set on the activity view
        // model, or the !! throws.
        val staleEvent = viewModel.selectedEvent.value
        // LiveData replays its current value to a new observer, so an event chosen before this
        // view existed would reopen the player. The identity check skips that one replayed object
        // once, and any later selection clears the flag.
        var skipStale = staleEvent != null
        viewModel.selectedEvent.observe(viewLifecycleOwner) {
            if (skipStale && it === staleEvent) {
                skipStale = false
                return@observe
            }
            skipStale = false
            it?.let {
                startActivity(
                    AiFaceEventPlayerActivity.createIntent(
                        requireContext(),
                        AiFaceEventPlayerActivity.Type.SHOP,
                        activityViewModel.getShopId()!!,
                        activityViewModel.getTitle().value!!,
                        activityViewModel.getShopId()!!,
                        activityViewModel.getTitle().value!!,
                        activityViewModel.isShared()!!,
                        it.event
                    )
                )
            }
        }
        // The load runs after the observer is attached, so every new view reloads the groups. A
        // missing timestamp argument falls back to the current time.
        viewModel.loadEventGroups(
            activityViewModel.getShopId()!!,
            arguments?.getLong("timestamp", System.currentTimeMillis()) ?: System.currentTimeMillis(),
        )
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
