/*
 * Shows a paged grid of face-pool items for one timestamp and keeps its selection in step with the
 * activity-wide view model. initViewModel feeds the activity's filter toggle, camera, selection
 * mode and removed ids into the fragment view model, and sends the fragment's long-click and
 * selection events back to the activity. The first non-null visible list triggers
 * setupRecyclerView, which sets column spans and adds a scroll listener that asks for more items
 * near the end. initViewModel runs from onViewCreated because its observers use
 * viewLifecycleOwner.
 */
package com.milevo.toastcambiz.activity.ai.face.person.pool.fragment

import com.eltelin.bdapter.BdapterHelper
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.milevo.toastcambiz.R
import com.milevo.toastcambiz.activity.ai.face.person.pool.AiFacePoolViewModel
import com.milevo.toastcambiz.activity.ai.face.person.pool.camera.AiFacePoolCameraItem
import com.milevo.toastcambiz.activity.ai.face.person.pool.fragment.model.AiFacePoolItem
import com.milevo.toastcambiz.activity.ai.face.person.pool.fragment.model.AiFacePoolLoadingItem
import com.milevo.toastcambiz.databinding.FragmentAiFacePoolBinding
import com.milevo.toastcamui.util.MessageHelper
import com.eltelin.bdapter.Bdapter

class AiFacePoolFragment : Fragment() {

    private val activityViewModel : AiFacePoolViewModel by activityViewModels()
    private val viewModel: AiFacePoolFragmentViewModel by viewModels()

    companion object {
        // The timestamp is stored under "timestamp"; initViewModel reads it back and uses 0 when
        // there are no arguments.
        fun newInstance(timestamp: Long): AiFacePoolFragment {
            return AiFacePoolFragment().apply {
                arguments = Bundle().apply {
                    putLong("timestamp", timestamp)
                }
            }
        }
    }

    // 로딩 아이템은 한 줄 전체(3칸)를 차지
    private class ItemSpanSizeLookup(
        private val adapter: Bdapter<*, *>,
        private val loadingViewType: Int,
    ) : GridLayoutManager.SpanSizeLookup() {
        override fun getSpanSize(position: Int): Int {
            // The layout id taken from the loading item's strategy is compared as a view type, so
            // a loading row takes 3 columns and every other item takes 1.
            return if (adapter.getItemViewType(position) == loadingViewType) 3 else 1
        }
    }
    private fun setupRecyclerView() {
        // If the layout manager is not a GridLayoutManager, setup stops here, and neither the span
        // lookup nor the scroll listener is installed.
        val gridLayoutManager = requireView().findViewById<RecyclerView>(R.id.recyclerView).layoutManager as? GridLayoutManager ?: return

        val baseAdapter = requireView().findViewById<RecyclerView>(R.id.recyclerView).adapter as Bdapter<*, *>
        baseAdapter.let { adapter ->
            val loadingViewType = BdapterHelper.getStrategy(AiFacePoolLoadingItem::class.java).layout
            gridLayoutManager.setSpanSizeLookup(
                ItemSpanSizeLookup(adapter, loadingViewType)
            )
        }

        requireView().findViewById<RecyclerView>(R.id.recyclerView).addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                if (recyclerView.adapter?.itemCount?.let {
                        // With 30 items and a span count of 3, scrolling so that position 27 or
                        // later is visible requests the next page.
                        gridLayoutManager.findLastVisibleItemPosition() >= it - gridLayoutManager.spanCount
                    } == true) {
                    viewModel.fetchList(false)
                }
            }
        })
    }

    private fun initViewModel() {
        // prepare reloads the list for the current user, timestamp and camera, and userId must
        // already be set on the activity view model.
        val prepare: () -> Unit = {
            viewModel.prepare(
                userId = activityViewModel.userId!!,
                timestamp = arguments?.getLong("timestamp") ?: 0L,
                selectedCamera = activityViewModel.cameraItem.value
            )
        }

        // activityViewModel의 toggleState를 관찰 (Boolean 쌍에 대한 관찰자)
        activityViewModel.toggleState.observe(viewLifecycleOwner) { pair ->
            viewModel.applyFilter(pair)
        }

        // activityViewModel의 cameraItem을 관찰 또는 초기화
        activityViewModel.cameraItem.observe(viewLifecycleOwner, CallbackObserver(prepare))

        // activityViewModel의 selectable 변화 관찰
        activityViewModel.selectable.observe(viewLifecycleOwner) { selectable ->
            if (viewModel.selectable.value != selectable) {
                // This runs only on a real change, so a value that already matches does not
                // trigger selectAll again.
                viewModel.selectable.setValue(selectable)
                viewModel.selectAll()
            }
        }

        activityViewModel.removedItemId.observe(viewLifecycleOwner) { removedItemId ->
            removedItemId?.let {
                viewModel.deselectItem(removedItemId)
            }
        }

        // viewModel의 부분 관찰자들 (Observer)을 설정
        viewModel.itemLongClickEvent.observe(viewLifecycleOwner) {
            it?.let {
                // A long click switches the activity into selection mode, and the selectable
                // observer above then copies that mode into the fragment view model.
                activityViewModel.selectable.setValue(true)
            }
        }

        viewModel.selectedItem.observe(viewLifecycleOwner) { item: AiFacePoolItem? ->
            if (item != null) {
                if (item.selected) {
                    // When the activity refuses the item, the limit toast is shown and the item's
                    // id is posted to removedItemId, whose observer above calls deselectItem to
                    // undo the local selection.
                    if (activityViewModel.addSelectedItem(item)) {
                        viewModel.selectItem(item.id)
                    } else {
                        MessageHelper.showToastResource(requireContext(), R.string.ai_face_person_create_limit)
                        activityViewModel.removedItemId.setValue(item.id)
                    }
                } else {
                    activityViewModel.deselectPoolItem(item)
                }
            }
        }

        // 첫 목록이 들어오면 RecyclerView 설정 후 관찰 해제
        viewModel.visibleItemsLiveData.observe(this, object : Observer<List<Any>> {
            // This observer is owned by the fragment rather than its view, and it removes itself
            // after the first non-null list, so setupRecyclerView runs once per registration.
            override fun onChanged(list: List<Any>?) {
                list?.let {
                    setupRecyclerView()
                    viewModel.visibleItemsLiveData.removeObserver(this)
                }
            }
        })

        // 현재 필터 상태 적용
        val filterPair = activityViewModel.toggleState.value
        // The current filter is applied at once, with both toggles on when the activity has no
        // value yet, and later changes arrive through the toggle observer.
        viewModel.applyFilter(value = filterPair ?: Pair(true, true))

        // cameraItem이 아직 없으면 prepare
        if (activityViewModel.cameraItem.value == null) {
            // When no camera is held yet, prepare is called here so the list still loads. Once a
            // camera exists, the cameraItem observer calls it instead.
            prepare()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding = FragmentAiFacePoolBinding.inflate(inflater, container, false).apply {
            this.activityViewModel = this@AiFacePoolFragment.activityViewModel
            this.viewModel = this@AiFacePoolFragment.viewModel
            this.lifecycleOwner = this@AiFacePoolFragment
            // The binding and the view model's lifecycle observer are both tied to the fragment's
            // own lifecycle, not the view's.
            this.lifecycleOwner!!.lifecycle.addObserver(this@AiFacePoolFragment.viewModel)
        }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViewModel()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * The camera value passed in is ignored, because prepare reads
     * activityViewModel.cameraItem.value itself.
     */
    private class CallbackObserver(private val callback: () -> Unit) : Observer<AiFacePoolCameraItem> {
        override fun onChanged(value: AiFacePoolCameraItem?) {
            callback()
        }
    }
}
