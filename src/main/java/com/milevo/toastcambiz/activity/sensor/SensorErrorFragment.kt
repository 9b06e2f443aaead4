/*
 * Creates a fragment whose arguments carry the shop id under "shop_id", then inflates a data-bound
 * layout wired to a SensorErrorViewModel owned by the host activity, so the fragment and its
 * activity share one view model instance.
 */
package com.milevo.toastcambiz.activity.sensor

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.milevo.toastcambiz.databinding.FragmentSensorErrorBinding

class SensorErrorFragment : Fragment() {

    private lateinit var dataBinding: FragmentSensorErrorBinding

    companion object {
        fun createInstance(shopId: String): SensorErrorFragment {
            val bundle = Bundle()
            bundle.putString("shop_id", shopId)

            return SensorErrorFragment().apply {
                arguments = bundle
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return FragmentSensorErrorBinding.inflate(inflater, container, false).run {
            // Scoping to requireActivity() keeps one view model per activity, so its state
            // outlives this fragment's view.
            viewModel = ViewModelProvider(requireActivity()).get(SensorErrorViewModel::class.java)
            lifecycleOwner = this@SensorErrorFragment
            // The lifecycleOwner set on the line above must come first, because the !! here reads
            // it back.
            lifecycleOwner!!.lifecycle.addObserver(viewModel!!)
            dataBinding = this
            root
        }
    }


    override fun onDestroyView() {
        super.onDestroyView()
    }

}
