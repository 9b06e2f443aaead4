/*
 * Searches groups and cameras through GroupSearchViewModel and turns its LiveData events into
 * screen actions. onCreate binds the layout and observers first, then attaches the scroll listener
 * to the list that layout creates. Each query change either filters at once, when the query is
 * blank, or waits for a debounce coroutine, whose job is the only state the activity keeps.
 * Picking a camera opens the player, while picking a group hands it back to the caller as the
 * result and closes the screen.
 */
package com.milevo.toastcambiz.activity.main.group

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import com.milevo.toastcambiz.R
import com.milevo.toastcambiz.ViewIds
import com.milevo.toastcambiz.api.model.CameraMapper
import com.milevo.toastcambiz.databinding.ActivityMainGroupSearchBinding
import com.milevo.toastcamui.player.PlayerActivity
import com.milevo.toastcamui.util.KeyboardUtil
import com.milevo.toastcamui.util.MessageHelper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Activity for the 'GroupSearch'.
 */
class GroupSearchActivity : AppCompatActivity(), LifecycleOwner {

    /**
     * Instance for the viewModel.
     */
    private val viewModel: GroupSearchViewModel by viewModels()

    /**
     * Debounce Job.
     */
    private var debounceJob: Job? = null

    /**
     * initialize the DataBinding.
     */
    private fun initDataBinding() {
        DataBindingUtil.setContentView<ActivityMainGroupSearchBinding>(this, R.layout.activity_main_group_search).also {
            it.viewModel = viewModel
            it.lifecycleOwner = this@GroupSearchActivity
            // The view model is also registered as a lifecycle observer, so it gets this
            // activity's lifecycle callbacks.
            it.lifecycleOwner!!.lifecycle.addObserver(viewModel)
        }

        viewModel.also {
            /**
             * Show the network error and close.
             */
            it.getResetEvent().observe(this@GroupSearchActivity) {
                // A non-null reset event means loading failed, so the screen shows an error and
                // closes.
                if (it != null) {
                    MessageHelper.showToastResource(this@GroupSearchActivity, R.string.msg_network_error7)
                    finish()
                }
            }

            /**
             * Query.
             */
            it.getQuery().observe(this@GroupSearchActivity) {
                // A null or blank query cancels any pending debounce and filters right away, so
                // clearing the field never waits.
                if (it == null || it.isBlank()) {
                    queryDebounce(true)
                    viewModel.applyFilter()
                } else {
                    // Each non-blank change restarts the timer, so typing "a" then "ab" within 100
                    // ms filters only once, for "ab".
                    queryDebounce(false)
                }
            }

            /**
             * Selected Camera.
             */
            it.getSelectedCamera().observe(this@GroupSearchActivity) {
                if (it != null) {
                    // The player receives a list holding only the chosen camera.
                    PlayerActivity.startNewInstance(this@GroupSearchActivity,
                        cameraId = it.camera.id!!,
                        isShared = it.camera.isShared!!,
                        isDemo = false,
                        cameraInfoList = arrayListOf(CameraMapper.toCameraInfo(it.camera)))
                }
            }

            /**
             * Selected Group.
             */
            it.getSelectedGroup().observe(this@GroupSearchActivity) {
                // The chosen group goes back under the extra key "group" with RESULT_OK.
                Intent().also { intent ->
                    intent.putExtra("group", it)
                    setResult(Activity.RESULT_OK, intent)
                }
                finish()
            }

            /**
             * Initialize View.
             */
            it.init()
        }
    }

    /**
     * Initialize the UI.
     */
    private fun initUI() {
        findViewById<RecyclerView>(ViewIds.recyclerView).addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                // Both dragging and settling hide the keyboard, so the results are not hidden
                // while the list moves.
                if (newState != RecyclerView.SCROLL_STATE_IDLE) {
                    KeyboardUtil.hideKeyboard(this@GroupSearchActivity)
                }
            }
        })
    }

    /**
     * To manage with Debounce.
     *
     * @param onlyClear True is when the query is cleared.
     */
    private fun queryDebounce(onlyClear: Boolean) {
        debounceJob?.cancel()

        if (!onlyClear) {
            // The job runs in lifecycleScope, so it is cancelled when the activity is destroyed.
            debounceJob = lifecycleScope.launch(Dispatchers.Main) {
                delay(100)
                viewModel.applyFilter()
            }
        }
    }

    /**
     * Called when activity is created.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // This must run first because initUI looks up the RecyclerView that setContentView
        // creates.
        initDataBinding()
        initUI()
    }
}
