/*
 * Hosts the event filter screen. onCreate inflates the data-bound layout and wires it to
 * EventFilterViewModel. It then reads the launch extras and starts loading filters. After that the
 * activity only reacts to view model events: resultEvent sets RESULT_OK and finishEvent closes the
 * screen, so applyFilters sets the result before the finish happens.
 */
package com.milevo.toastcamui.event.filter

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import com.milevo.toastcamcore.net.model.Camera
import com.milevo.toastcamui.LayoutIds
import com.milevo.toastcamui.databinding.ActivityEventFilterBinding

class EventFilterActivity : AppCompatActivity(), LifecycleOwner {

    private val viewModel: EventFilterViewModel by viewModels()

    companion object {
        @JvmStatic
        fun createIntent(context: Context, camera: Camera, hasSound: Boolean, shopId: String?): Intent {
            val intent = Intent(context, EventFilterActivity::class.java)
            intent.putExtra("camera", camera)
            intent.putExtra("hasSound", hasSound)
            intent.putExtra("shopId", shopId)
            return intent
        }
    }

    private fun initDataBinding() {
        val viewDataBinding =
            DataBindingUtil.setContentView<ActivityEventFilterBinding>(this, LayoutIds.activity_event_filter)
        viewDataBinding.viewModel = viewModel
        viewDataBinding.lifecycleOwner = this
        // lifecycleOwner must be set before the binding's LiveData expressions can refresh, and
        // the view model is also added as an observer of this activity's lifecycle.
        viewDataBinding.lifecycleOwner!!.lifecycle.addObserver(viewModel)
    }

    private fun observeViewModel() {
        // finishEvent starts with no value, so this observer does not fire when it is registered;
        // it fires only after emitFinish.
        viewModel.finishEvent.observe(this, Observer {
            finish()
        })
        viewModel.resultEvent.observe(this, Observer {
            it?.let {
                setResult(RESULT_OK)
            }
        })
        val camera = intent.getParcelableExtra<Camera>("camera")
        // If the hasSound extra is missing it counts as true, which matches the view model's
        // default.
        val hasSound = intent.getBooleanExtra("hasSound", true)
        val shopId = intent.getStringExtra("shopId")
        viewModel.loadEvents(camera, hasSound, shopId)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initDataBinding()
        observeViewModel()
    }
}
