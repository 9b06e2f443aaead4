/*
 * Shows a camera filter screen for one shop and closes with RESULT_OK once the view model reports
 * a confirmed selection. onCreate binds the layout to the view model, subscribes to finished,
 * starts the camera load with the shop id from the launching intent, and then adjusts the list
 * animator. initDataBinding must run before initUI, because the RecyclerView exists only after the
 * layout is set.
 */
package com.milevo.toastcambiz.activity.ai.face.event.filter

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import com.milevo.toastcambiz.R
import com.milevo.toastcambiz.ViewIds
import com.milevo.toastcambiz.databinding.ActivityAiFaceEventFilterBinding

class AiFaceEvenFilterActivity : AppCompatActivity() {

    companion object {
        fun createIntent(context: Context, shopId: String?): Intent {
            return Intent(context, AiFaceEvenFilterActivity::class.java).apply {
                putExtra("shopId", shopId)
            }
        }
    }

    private val viewModel: AiFaceEventFilterViewModel by viewModels()
    /**
     * Read lazily on first use in initViewModel, and null when the caller passed no shop id.
     */
    private val shopId: String? by lazy { intent.getStringExtra("shopId") }

    fun initDataBinding() {
        DataBindingUtil.setContentView<ActivityAiFaceEventFilterBinding>(this, R.layout.activity_ai_face_event_filter)
            .apply {
                viewModel = this@AiFaceEvenFilterActivity.viewModel
                lifecycleOwner = this@AiFaceEvenFilterActivity
                // Registering the view model as a lifecycle observer ties it to the activity's
                // lifecycle events.
                lifecycleOwner!!.lifecycle.addObserver(this@AiFaceEvenFilterActivity.viewModel)
            }
    }

    fun initViewModel() {
        viewModel.finished.observe(this, Observer {
            // finished is only ever set by confirmSelection, so the screen closes only after the
            // choice has been saved to the repository.
            if (it != null) {
                setResult(RESULT_OK)
                finish()
            }
        })
        viewModel.loadCameras(shopId)
    }

    fun initUI() {
        // A zero change duration lets rows that are re-bound after a toggle redraw without a
        // change animation.
        findViewById<RecyclerView>(ViewIds.recyclerView).itemAnimator!!.changeDuration = 0L
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initDataBinding()
        initViewModel()
        initUI()
    }
}
