package com.milevo.toastcambiz.activity.main.group

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import com.milevo.toastcambiz.activity.main.MainViewModel
import com.milevo.toastcambiz.activity.main.group.model.GroupHeader
import com.milevo.toastcambiz.activity.main.group.model.SearchGroup
import com.milevo.toastcambiz.activity_v2.CameraGroupSettingActivity
import com.milevo.toastcambiz.databinding.FragmentMainGroupBinding
import com.milevo.toastcamui.player.PlayerActivity

/**
 * The camera-group tree of the main screen (menu 2): own and shared groups with their sub-groups
 * and cameras; a camera opens the player, a group its settings, the button a new group.
 */
class GroupFragment : Fragment() {

    private val viewModel: GroupViewModel by viewModels()
    private val activityViewModel: MainViewModel by activityViewModels()
    private lateinit var binding: FragmentMainGroupBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentMainGroupBinding.inflate(inflater, container, false)
        binding.viewModel = viewModel
        binding.activityViewModel = activityViewModel
        binding.lifecycleOwner = viewLifecycleOwner
        viewLifecycleOwner.lifecycle.addObserver(viewModel)
        binding.fab.setOnClickListener { openGroupSetting(null, null) }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val owner = viewLifecycleOwner
        viewModel.getErrorMessage().observe(owner, Observer {
            Toast.makeText(requireContext(), it, Toast.LENGTH_SHORT).show()
        })
        viewModel.getCameraPair().observe(owner, Observer { (header, camera) ->
            PlayerActivity.startNewInstance(requireActivity(), camera.cameraId, header.isShared, false,
                title = header.name, cameraInfoList = ArrayList(header.cameraInfoList))
        })
        viewModel.getSelectedGroup().observe(owner, Observer { openGroupSetting(it, null) })
        viewModel.getSubGroupPair().observe(owner, Observer { (subGroup, parent) -> openGroupSetting(subGroup, parent) })
        viewModel.getScrollIndex().observe(owner, Observer {
            if (it >= 0) binding.recyclerView.scrollToPosition(it)
        })
        activityViewModel.sortType.observe(owner, Observer { it?.let { viewModel.setSortType(it) } })
        // the main toolbar's search button (its binding emits reloadEvent)
        activityViewModel.reloadEvent.observe(owner, Observer {
            if (it != null) {
                activityViewModel.reloadEvent.value = null
                openSearch()
            }
        })
        viewModel.fetchAllGroup()
    }

    /** A new top group (no [group]), or the settings of [group] (a sub-group when [parent] is given). */
    private fun openGroupSetting(group: GroupHeader?, parent: GroupHeader?) {
        val intent = Intent(requireContext(), CameraGroupSettingActivity::class.java)
        if (group == null) {
            intent.putExtra("view_type", 0)
            intent.putExtra("add_view_type", 2)
        } else {
            intent.putExtra("view_type", 1)
            intent.putExtra("add_view_type", if (parent == null) 2 else 3)
            intent.putExtra("camera_group_data", group.cameraGroupData)
            intent.putExtra("top_group_id", (parent ?: group).groupId)
            parent?.let { intent.putExtra("camera_parent_group_data", it.cameraGroupData) }
        }
        startActivityForResult(intent, GROUP_SETTING_REQUEST_CODE)
    }

    fun openSearch() {
        startActivityForResult(Intent(requireContext(), GroupSearchActivity::class.java), GROUP_SEARCH_REQUEST_CODE)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode != Activity.RESULT_OK || data == null) return
        when (requestCode) {
            GROUP_SEARCH_REQUEST_CODE -> data.getParcelableExtra<SearchGroup>("group")?.let { viewModel.scrollToGroup(it) }
            GROUP_SETTING_REQUEST_CODE -> {
                val topGroupId = data.getStringExtra("top_group_id")
                val subGroupId = data.getStringExtra("sub_group_id")
                val deletedId = data.getStringExtra("delete_group_id")
                when {
                    deletedId != null -> viewModel.fetchAllGroup()
                    data.getBooleanExtra("is_top_group", true) -> viewModel.addGroup(topGroupId)
                    topGroupId != null && subGroupId != null -> viewModel.addSubGroup(topGroupId, subGroupId)
                    else -> viewModel.fetchAllGroup()
                }
            }
        }
    }

    companion object {
        private const val GROUP_SETTING_REQUEST_CODE = 0x401
        private const val GROUP_SEARCH_REQUEST_CODE = 0x402
    }
}
