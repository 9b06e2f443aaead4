/*
 * Shows the main screen's camera-group list and routes its events to other screens. onCreateView
 * binds GroupViewModel and the activity's MainViewModel into the layout and registers the view
 * model as a lifecycle observer. onViewCreated observes the view model's events (errors, camera
 * taps, group edits, scroll targets) and the toolbar's sort and search events, then loads every
 * group. Group settings and search open for a result. onActivityResult maps each result to a
 * narrow update (one group, one sub-group, an added group) or to a full refetch.
 */
package com.milevo.toastcambiz.activity.main.group

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupMenu
import android.widget.Toast
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import com.milevo.toastcambiz.R
import com.milevo.toastcambiz.activity.main.MainViewModel
import com.milevo.toastcambiz.activity.main.group.model.GroupHeader
import com.milevo.toastcambiz.activity.main.group.model.SearchGroup
import com.milevo.toastcambiz.activity_v2.CameraGroupSettingActivity
import com.milevo.toastcambiz.databinding.ActivityMainBinding
import com.milevo.toastcambiz.databinding.FragmentMainGroupBinding
import com.milevo.toastcamui.player.PlayerActivity

/**
 * The camera-group tree of the main screen (menu 2): own and shared groups with their sub-groups
 * and cameras; a camera opens the player, a group its settings, the button a new group.
 */
class GroupFragment : Fragment() {

    /**
     * Scoped to the fragment. activityViewModel is shared with the activity's toolbar binding,
     * which is how sort and search taps reach this fragment.
     */
    private val viewModel: GroupViewModel by viewModels()
    private val activityViewModel: MainViewModel by activityViewModels()
    private lateinit var binding: FragmentMainGroupBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentMainGroupBinding.inflate(inflater, container, false)
        binding.viewModel = viewModel
        binding.activityViewModel = activityViewModel
        // Uses the view's lifecycle, not the fragment's, so the layout's LiveData bindings stop
        // when the view is destroyed.
        binding.lifecycleOwner = viewLifecycleOwner
        // Lets the view model react to the view's lifecycle events.
        viewLifecycleOwner.lifecycle.addObserver(viewModel)
        // The floating button opens a blank new top group: both arguments null give add_view_type
        // 2.
        binding.fab.setOnClickListener { openGroupSetting(null, null) }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val owner = viewLifecycleOwner
        viewModel.getErrorMessage().observe(owner, Observer {
            Toast.makeText(requireContext(), it, Toast.LENGTH_SHORT).show()
        })
        // A camera tap carries its group header. The player gets the header's name, its shared
        // flag and a copy of its camera list.
        viewModel.getCameraPair().observe(owner, Observer { (header, camera) ->
            PlayerActivity.startNewInstance(requireActivity(), camera.cameraId, header.isShared, false,
                title = header.name, cameraInfoList = ArrayList(header.cameraInfoList))
        })
        // a header's edit button (focusedGroup), its sub-group button (selectedGroup), a sub-group's edit button
        viewModel.getFocusedGroup().observe(owner, Observer { it?.let { openGroupSetting(it, null) } })
        viewModel.getSelectedGroup().observe(owner, Observer { it?.let { openGroupSetting(null, it) } })
        // Both set means the settings of a sub-group, with the parent as its top group
        // (add_view_type 5).
        viewModel.getSubGroupPair().observe(owner, Observer { it?.let { (subGroup, parent) -> openGroupSetting(subGroup, parent) } })
        viewModel.getScrollIndex().observe(owner, Observer {
            // A negative index means there is no target, so the list stays where it is.
            if (it >= 0) binding.recyclerView.scrollToPosition(it)
        })
        // the main toolbar's sort button (its binding emits sortType, the kept one)
        activityViewModel.sortType.observe(owner, Observer {
            if (it != null) {
                // Cleared before acting, so the held value does not reopen the menu when the
                // observer subscribes again, for example after the view is recreated.
                activityViewModel.sortType.value = null
                showSortMenu(it)
            }
        })
        // the main toolbar's search button (its binding emits reloadEvent)
        activityViewModel.reloadEvent.observe(owner, Observer {
            if (it != null) {
                // Cleared first for the same reason, so search does not reopen on re-subscription.
                activityViewModel.reloadEvent.value = null
                openSearch()
            }
        })
        // Loads the whole tree each time the view is created.
        viewModel.fetchAllGroup()
    }

    /**
     * A new group (no [group]: a top group, or a sub-group of [parent] from its cameras), or the
     * settings of [group] (a sub-group of [parent] when given).
     */
    private fun openGroupSetting(group: GroupHeader?, parent: GroupHeader?) {
        val intent = Intent(requireContext(), CameraGroupSettingActivity::class.java)
        // onActivityResult reads view_type back from the result to tell an edit (1) from an add.
        intent.putExtra("view_type", if (group == null) 0 else 1)
        // The four cases are new top group 2, new sub-group 3, edited top group 4 and edited
        // sub-group 5. For example, openGroupSetting(null, header) gives view_type 0 and
        // add_view_type 3. The group data sent is the edited group, else the parent. top_group_id
        // is the parent's id, else the group's own.
        intent.putExtra("add_view_type", if (group == null) (if (parent == null) 2 else 3) else (if (parent == null) 4 else 5))
        (group ?: parent)?.let { intent.putExtra("camera_group_data", it.cameraGroupData) }
        (parent ?: group)?.let { intent.putExtra("top_group_id", it.groupId) }
        // Only an edited sub-group also sends its parent's data.
        if (group != null && parent != null) intent.putExtra("camera_parent_group_data", parent.cameraGroupData)
        // True whenever a parent is given, that is, for sub-groups both new and edited.
        intent.putExtra("only_has_camera", parent != null)
        startActivityForResult(intent, GROUP_SETTING_REQUEST_CODE)
    }

    /** The sort choices (group_sort), the [current] one checked; a new one re-sorts the groups and is kept. */
    private fun showSortMenu(current: SortType) {
        // Maps each menu item id to a sort type. Both first lookups throw if the menu or SortType
        // has an entry missing from this list.
        val ids = listOf(R.id.sort1 to SortType.REG_DATE_DES, R.id.sort2 to SortType.REG_DATE_AES,
            R.id.sort3 to SortType.NAME_AES, R.id.sort4 to SortType.NAME_DES)
        // Anchors the popup on the activity's sort button when the main binding is found, else on
        // this fragment's root.
        val anchor = DataBindingUtil.findBinding<ActivityMainBinding>(requireActivity().findViewById(R.id.drawer_layout))?.btnSort ?: binding.root
        PopupMenu(requireContext(), anchor).apply {
            inflate(R.menu.group_sort)
            menu.findItem(ids.first { it.second == current }.first).isChecked = true
            setOnMenuItemClickListener { item ->
                ids.first { it.first == item.itemId }.second.let { if (it != current) viewModel.setSortType(it) }
                // Picking the type already checked does nothing. Returning true marks the click as
                // handled.
                true
            }
            show()
        }
    }

    fun openSearch() {
        // A picked group comes back as the parcelable extra "group" and is scrolled to.
        startActivityForResult(Intent(requireContext(), GroupSearchActivity::class.java), GROUP_SEARCH_REQUEST_CODE)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A cancelled result or missing data leaves the list as it is.
        if (resultCode != Activity.RESULT_OK || data == null) return
        when (requestCode) {
            GROUP_SEARCH_REQUEST_CODE -> data.getParcelableExtra<SearchGroup>("group")?.let { viewModel.scrollToGroup(it) }
            GROUP_SETTING_REQUEST_CODE -> {
                val topGroupId = data.getStringExtra("top_group_id")
                val subGroupId = data.getStringExtra("sub_group_id")
                val deletedId = data.getStringExtra("delete_group_id")
                // view_type 1 means the settings screen edited an existing group.
                val edited = data.getIntExtra("view_type", 0) == 1
                when {
                    // A deletion takes priority over every other key and refetches the whole tree.
                    deletedId != null -> viewModel.fetchAllGroup()
                    // A missing is_top_group counts as a top group. An edit with an id reloads
                    // that one group; anything else adds topGroupId, which may be null.
                    data.getBooleanExtra("is_top_group", true) -> if (edited && topGroupId != null) viewModel.fetchGroup(topGroupId) else viewModel.addGroup(topGroupId)
                    // For a sub-group, an edit reloads just that sub-group.
                    edited && subGroupId != null -> viewModel.fetchSubGroup(subGroupId)
                    // A new sub-group is added under its top group only when both ids came back;
                    // otherwise the whole tree reloads.
                    topGroupId != null && subGroupId != null -> viewModel.addSubGroup(topGroupId, subGroupId)
                    else -> viewModel.fetchAllGroup()
                }
            }
        }
    }

    companion object {
        /**
         * The two codes differ so onActivityResult can tell settings results from search results.
         */
        private const val GROUP_SETTING_REQUEST_CODE = 0x401
        private const val GROUP_SEARCH_REQUEST_CODE = 0x402
    }
}
