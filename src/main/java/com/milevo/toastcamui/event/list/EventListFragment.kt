/*
 * Lists one hour of a camera's events and opens a tapped event in a full-screen player.
 * newInstance packs the camera, hour, timestamp, time zone, shop id and sound flag into the
 * arguments. onViewCreated reads them back and hands them, with the filters from the
 * activity-scoped view model, to this fragment's own view model to load. A selected item starts
 * the player for a result. A positive player result that carries a go_time and a camera becomes
 * the host activity's result, and then the activity finishes.
 */
package com.milevo.toastcamui.event.list

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import com.milevo.toastcamcore.net.model.Camera
import com.milevo.toastcamui.databinding.FragmentEventListBinding
import com.milevo.toastcamui.event.list.model.EventItem
import com.milevo.toastcamui.event.player.EventPlayerActivity
import com.milevo.toastcamui.player.util.CVRSecureManager

class EventListFragment : Fragment() {

    /**
     * Scoped to the host activity, so the filters used here are the ones the activity holds; apart
     * from the binding, only those filters are read.
     */
    private val activityViewModel: EventListActivityViewModel by activityViewModels()
    private val viewModel: EventListFragmentViewModel by viewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val binding = FragmentEventListBinding.inflate(inflater, container, false)

        binding.activityViewModel = activityViewModel
        binding.viewModel = viewModel
        // The fragment itself, not its view lifecycle, owns the binding, so LiveData in the layout
        // follows the fragment's lifecycle.
        binding.lifecycleOwner = this

        // Registers the view model on the fragment's lifecycle; the !! holds because
        // lifecycleOwner is set on the line above.
        binding.lifecycleOwner!!.lifecycle.addObserver(viewModel)

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // A null selection starts nothing. Only a real item opens the full-screen player, once:
        // the selection is cleared so that a recreated view does not open it again.
        viewModel.getSelectedEvent().observe(viewLifecycleOwner, Observer { item ->
            if (item != null) {
                startPlayer(item)
                viewModel.getSelectedEvent().value = null
            }
        })

        // Every argument except shopId is read with !!, so the fragment must be built through
        // newInstance with a camera that has an id and with a non-null time zone, or this throws.
        viewModel.load(
            arguments!!.getParcelable<Camera>("camera")!!.id!!,
            arguments!!.getInt("hour"),
            arguments!!.getLong("timestamp"),
            arguments!!.getString("timeZone")!!,
            activityViewModel.filters,
            arguments!!.getString("shopId"),
            arguments!!.getBoolean("hasSound")
        )
    }

    private fun startPlayer(item: EventItem) {
        // If the camera argument is missing, nothing starts; the flag true and the shop id go
        // straight to the player's createIntent.
        arguments?.getParcelable<Camera>("camera")?.let { camera ->
            startActivityForResult(EventPlayerActivity.createIntent(requireContext(), camera, item, true, arguments?.getString("shopId")), REQUEST_CODE_FULLSCREEN_PLAYER)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        when (requestCode) {
            // A positive result here only clears the camera's secure state in CVRSecureManager;
            // any other result code is ignored.
            REQUEST_CODE_CVR_SECURE -> {
                if (resultCode == Activity.RESULT_OK) {
                    val camera = arguments!!.getParcelable<Camera>("camera")!!
                    CVRSecureManager.clearSecureState(camera)
                }
            }
            REQUEST_CODE_FULLSCREEN_PLAYER -> {
                if (resultCode == Activity.RESULT_OK) {
                    data?.also {
                        // -1 marks a missing go_time, so the result is forwarded only when both a
                        // time and a camera came back; anything else leaves this screen open.
                        val goTime = data.getLongExtra("go_time", -1)
                        val camera = data.getParcelableExtra<Camera>("camera")
                        if (camera != null) {
                            if (goTime != -1L) {
                                val result = Intent().also {
                                    it.putExtra("go_time", goTime)
                                    it.putExtra("camera", camera)
                                }
                                // Hands the chosen time and camera to whatever started the host
                                // activity, then closes it.
                                activity?.setResult(Activity.RESULT_OK, result)
                                activity?.finish()
                            }
                        }
                    }
                }
            }
            else -> {
                super.onActivityResult(requestCode, resultCode, data)
            }
        }
    }

    companion object {
        /**
         * These request codes tell the two result paths in onActivityResult apart.
         */
        private const val REQUEST_CODE_CVR_SECURE = 1024
        private const val REQUEST_CODE_FULLSCREEN_PLAYER = 1025

        /**
         * The argument keys written here must match the ones read in onViewCreated, startPlayer
         * and onActivityResult.
         */
        fun newInstance(camera: Camera, hour: Int, timestamp: Long, timeZone: String, shopId: String?, hasSound: Boolean): EventListFragment {
            return EventListFragment()
                .also {
                it.arguments = Bundle()
                    .also { args ->
                        args.putParcelable("camera", camera)
                        args.putInt("hour", hour)
                        args.putLong("timestamp", timestamp)
                        args.putString("timeZone", timeZone)
                        args.putString("shopId", shopId)
                        args.putBoolean("hasSound", hasSound)
                    }
            }
        }
    }}
