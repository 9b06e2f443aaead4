/*
 * Renders one pager page for the timestamp passed to newInstance. It pairs the activity-scoped
 * AIChartViewModel, which supplies the shop id and the weekly and hourly flags, with its own
 * AIChartFragmentViewModel, which holds the loaded chart. Loading starts from the isHourly
 * observer. LiveData calls it with the current value once the view is started and again on every
 * change, so toggling hourly on one page reloads every page that has a live view. The page's
 * pendingToggle is copied into that shared flag.
 */
package com.milevo.toastcambiz.activity.ai.chart

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import com.milevo.toastcambiz.databinding.FragmentAiChartBinding

class AIChartFragment : Fragment() {
    companion object {
        fun newInstance(timestamp: Long): AIChartFragment {
            val args = Bundle()
            args.putLong("timestamp", timestamp)

            val fragment =
                AIChartFragment()
            fragment.arguments = args
            return fragment
        }
    }

    private val activityViewModel: AIChartViewModel by activityViewModels()
    private val viewModel: AIChartFragmentViewModel by viewModels()

    /**
     * This requires the timestamp argument and both activity flags to be set, and a null flag
     * throws.
     */
    private fun loadData() {
        viewModel.init(
            activityViewModel.shopId,
            arguments!!.getLong("timestamp"),
            activityViewModel.isWeekly.value!!,
            activityViewModel.isHourly.value!!
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding = FragmentAiChartBinding.inflate(inflater, container, false)
        binding.also {
            it.activityViewModel = activityViewModel
            it.viewModel = viewModel
            it.lifecycleOwner = this
            // The page's view model also observes the fragment's lifecycle.
            it.lifecycleOwner!!.lifecycle.addObserver(viewModel)
        }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The view is the owner here, so this observer is tied to the view's lifecycle
        // rather than the activity's. Any change to isHourly reloads this page.
        activityViewModel.isHourly?.observe(viewLifecycleOwner, object : Observer<Boolean> {
            override fun onChanged(isHourly: Boolean?) {
                loadData()
            }
        })

        // This observer is tied to the fragment's own lifecycle rather than the view's, and null
        // values are ignored.
        viewModel.pendingToggle?.observe(this, object : Observer<Boolean?> {
            override fun onChanged(isHourly: Boolean?) {
                if (isHourly == null) return

                activityViewModel.isHourly.setValue(isHourly)
            }
        })
    }
}
