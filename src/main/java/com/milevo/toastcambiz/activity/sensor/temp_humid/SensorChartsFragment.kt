/*
 * Shows charts for one date inside a parent fragment. It takes the shop and sensor ids from the
 * activity's view model, the range from the parent's view model and the date from its arguments.
 * It then has its own SensorDataViewModel fetch the data that the layout binds to.
 */
package com.milevo.toastcambiz.activity.sensor.temp_humid

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import com.milevo.toastcambiz.databinding.FragmentSensorChartsBinding

class SensorChartsFragment : Fragment() {
    private val activityViewModel: SensorTempHumidViewModel by activityViewModels()
    private val viewModel: SensorDataViewModel by viewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return FragmentSensorChartsBinding.inflate(inflater, container, false).run {
            this.viewModel = this@SensorChartsFragment.viewModel
            lifecycleOwner = this@SensorChartsFragment
            // The non-null assertion holds because lifecycleOwner is set on the line just above.
            lifecycleOwner!!.lifecycle.addObserver(this@SensorChartsFragment.viewModel)
            root
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // requireParentFragment throws unless this fragment is nested in another fragment, and
        // arguments!! throws unless arguments were set, as newInstance does.
        val parentFragmentViewModel: SensorTHViewModel by requireParentFragment().viewModels()
        viewModel.getDate().value = arguments!!.getLong(DATE)
        viewModel.fetchItem(
            activityViewModel.shopId.value,
            activityViewModel.sensorId.value,
            parentFragmentViewModel.getRange().value?: Range.DAY
        )
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object ChartsFragmentFactory {
        private const val DATE = "DATE"

        /**
         * Stores the date under DATE, which onViewCreated reads back.
         */
        fun newInstance(date: Long): SensorChartsFragment {
            val bundle = Bundle()
            bundle.putLong(DATE, date)
            return SensorChartsFragment().apply { arguments = bundle }
        }
    }
}
