/*
 * Shows a person's faces in a grid and keeps its select-for-delete mode in step with the
 * activity-level view model. It also moves a floating control bar to follow the scroll offset the
 * activity publishes. observeViewModels wires every observer once the view exists, then starts the
 * load. The first non-empty item list installs a span lookup that widens the header. Delete
 * requests open a confirmation dialog, and master-face changes and thumbnail URLs are forwarded to
 * the activity model.
 */
package com.milevo.toastcambiz.activity.ai.face.person.detail.fragment

import com.eltelin.bdapter.BdapterHelper
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.milevo.toastcambiz.R
import com.milevo.toastcambiz.activity.ai.face.person.detail.AiFacePersonDetailViewModel
import com.milevo.toastcambiz.activity.ai.face.person.detail.model.AiFacePersonHeaderItem
import com.milevo.toastcambiz.databinding.FragmentAiFacePersonDetailFaceBinding
import com.eltelin.bdapter.Bdapter

class AiFacePersonDetailFaceFragment : Fragment() {

    private val activityViewModel by activityViewModels<AiFacePersonDetailViewModel>()
    private val viewModel by viewModels<AiFacePersonDetailFaceViewModel>()
    private val displayHeight by lazy { resources.displayMetrics.heightPixels }

    //------ Private Methods
    private fun applySpanSizeLookup() {
        // Installs the lookup only under a GridLayoutManager; the header's view type is the layout
        // registered for AiFacePersonHeaderItem, and the adapter is cast to Bdapter.
        val layoutManager = requireView().findViewById<RecyclerView>(R.id.recyclerView).layoutManager
        if (layoutManager is GridLayoutManager) {
            val bdapter = requireView().findViewById<RecyclerView>(R.id.recyclerView).adapter as Bdapter<*, *>
            layoutManager.setSpanSizeLookup(HeaderSpanSizeLookup(bdapter, BdapterHelper.getStrategy(AiFacePersonHeaderItem::class.java).layout))
        }
    }

    private fun observeViewModels() {
        activityViewModel.scrollOffset.observe(viewLifecycleOwner, { offset ->
            val controlLayout = requireView().findViewById<LinearLayout>(R.id.ly_control)
            // Once the bar is attached its height is known, so it can be placed at once; otherwise
            // placement waits for a layout pass.
            if (controlLayout.isAttachedToWindow) {
                positionControlLayout(offset)
            } else {
                controlLayout.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
                    override fun onGlobalLayout() {
                        // The listener stays registered until a pass gives a non-zero measured
                        // height, then removes itself and places the bar using the latest offset
                        // rather than the captured one.
                        if (requireView().findViewById<LinearLayout>(R.id.ly_control).measuredHeight != 0) {
                            requireView().findViewById<LinearLayout>(R.id.ly_control).viewTreeObserver.removeOnGlobalLayoutListener(this)
                            positionControlLayout(activityViewModel.scrollOffset.value!!)
                        }
                    }
                })
            }
        })

        viewModel.items.observe(this, object : Observer<List<Any?>> {
            override fun onChanged(items: List<Any?>?) {
                if (items?.isNotEmpty() == true) {
                    applySpanSizeLookup()
                    // Detaches after the first non-empty list, so the span lookup is set only
                    // once.
                    viewModel.items.removeObserver(this)
                }
            }
        })

        viewModel.deleteEvent.observe(this, {
            if (it != null) {
                // Clearing the value consumes the event, so a redelivered value does not reopen
                // the dialog.
                viewModel.deleteEvent.setValue(null)
                showDeleteDialog()
            }
        })

        viewModel.deletedMode.observe(this, { selectMode ->
            if (selectMode == activityViewModel.deletedMode.value) {
                return@observe
            }
            activityViewModel.deletedMode.setValue(selectMode)
            // Rebinds every item so each one redraws for the new mode.
            requireView().findViewById<RecyclerView>(R.id.recyclerView).adapter?.notifyDataSetChanged()
            if (selectMode) {
                // reposition the control layout for the current appbar size
                activityViewModel.scrollOffset.value?.let {
                    // Entering select mode can change the bar's size, so it is placed again using
                    // the last known offset.
                    positionControlLayout(it)
                }
            }
        })

        viewModel.masterChanged.observe(this, {
            if (it != null) {
                activityViewModel.personUpdated.setValue(it)
            }
        })

        viewModel.masterFaceUrl.observe(this, Observer { url ->
            url?.let { activityViewModel.thumbnailUrl.setValue(url) }
        })

        activityViewModel.deletedMode.observe(viewLifecycleOwner, { selectMode ->
            if (selectMode == viewModel.deletedMode.value) {
                return@observe
            }
            // Carries a mode change made on the activity side into this fragment's view model.
            viewModel.finishSelection(false)
        })

        // viewModel.load call last always
        viewModel.load(activityViewModel.account, activityViewModel.person.value!!)
    }

    private fun positionControlLayout(topMargin: Int) {
        val layout = requireView().findViewById<LinearLayout>(R.id.ly_control)
        val root = requireView().findViewById<FrameLayout>(R.id.ly_contents)
        // The bar's bottom edge sits topMargin pixels above the root's bottom. For example, a root
        // height of 1000, an offset of 200 and a bar height of 80 give y = 720.
        val y = root.height.toFloat() - topMargin - requireView().findViewById<LinearLayout>(R.id.ly_control).height
        layout.y = y
    }

    private fun showDeleteDialog() {
        AlertDialog.Builder(requireContext())
            .setMessage(R.string.ai_face_person_face_delete)
            .setPositiveButton(R.string.msg_button_remove) { _, _ ->
                viewModel.deleteFaces()
            }
            .setNegativeButton(R.string.msg_button_cancel, null)
            .show()
    }
    //------ Override Methods

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val binding = FragmentAiFacePersonDetailFaceBinding.inflate(inflater, container, false).apply {
            // Binds the view model to the layout, and registers it on the fragment lifecycle so it
            // gets lifecycle callbacks.
            this.viewModel = this@AiFacePersonDetailFaceFragment.viewModel
            lifecycleOwner = this@AiFacePersonDetailFaceFragment
            lifecycleOwner!!.lifecycle.addObserver(this@AiFacePersonDetailFaceFragment.viewModel)
        }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs here because the observers call requireView.
        observeViewModels()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    //------- Private Classes
    private class HeaderSpanSizeLookup(val bdapter: Bdapter<*, *>, val itemViewType: Int) : GridLayoutManager.SpanSizeLookup() {
        override fun getSpanSize(position: Int): Int {
            val viewType = bdapter.getItemViewType(position)
            // The header view type takes 3 spans and every other position takes 1, so a header
            // followed by faces gets a row width of 3 to itself.
            return if (viewType == itemViewType) 3 else 1
        }
    }
}
