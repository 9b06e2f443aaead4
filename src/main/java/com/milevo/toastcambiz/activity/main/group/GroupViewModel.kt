/*
 * Holds the group screen's tree of groups and subgroups as one flat list of Depth rows and
 * publishes it through LiveData. Each group becomes a header row, followed by its expanded
 * descendants and then a GroupBottom row with the same groupId; an empty result becomes a single
 * GroupAdd row. Selecting a row also expands it: its children are inserted after it, and its id is
 * saved through GroupRepository. buildGroupList rebuilds the whole list from repository data,
 * while the toggle, remove and fetch methods edit a copy of the list and assign it back.
 */
package com.milevo.toastcambiz.activity.main.group

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.milevo.toastcambiz.R
import com.milevo.toastcambiz.activity.main.group.model.Depth
import com.milevo.toastcambiz.activity.main.group.model.GroupAdd
import com.milevo.toastcambiz.activity.main.group.model.GroupBottom
import com.milevo.toastcambiz.activity.main.group.model.GroupCamera
import com.milevo.toastcambiz.activity.main.group.model.GroupHeader
import com.milevo.toastcambiz.activity.main.group.model.SearchGroup
import com.milevo.toastcambiz.activity.main.group.model.SubGroupHeader
import com.milevo.toastcambiz.api.model.Group
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class GroupViewModel(application: Application) : AndroidViewModel(application), LifecycleObserver {

    /**
     * Passed to every GroupHeader and SubGroupHeader this class builds, and exposed through
     * getMaxDepth.
     */
    private val maxDepth = 3

    private val loading = MutableLiveData<Boolean>().apply { value = false }
    /**
     * The row order is: a header, then its visible descendants, then its GroupBottom. indexOf and
     * remove calls below find rows by equality, including rows built fresh from an id, such as
     * GroupBottom(groupId).
     */
    private val items = MutableLiveData<List<Depth>>().apply { value = mutableListOf() }
    /**
     * Stays -1 until the first toggle. After that it holds the index of the row that was toggled.
     */
    private val position = MutableLiveData<Int>().apply { value = -1 }
    /**
     * Stays -1 until a scroll is requested. It is then set 100 ms after the list changes.
     */
    private val scrollIndex = MutableLiveData<Int>().apply { value = -1 }
    private val errorMessage = MutableLiveData<Int>()
    private val size = MutableLiveData<Int>().apply { value = -1 }
    private val selectedGroup = MutableLiveData<GroupHeader>()
    private val focusedGroup = MutableLiveData<GroupHeader>()
    private val subGroupPair = MutableLiveData<Pair<SubGroupHeader, GroupHeader>>()
    private val cameraPair = MutableLiveData<Pair<GroupHeader, GroupCamera>>()
    private val unsharedCount = MutableLiveData<Int>()

    fun getSize() = size
    fun getSelectedGroup() = selectedGroup
    fun getCachedGroups() = GroupRepository.getCashedData(getApplication())
    fun getPosition(): MutableLiveData<Int> = position
    fun getFocusedGroup(): MutableLiveData<GroupHeader> = focusedGroup
    fun getSubGroupPair(): MutableLiveData<Pair<SubGroupHeader, GroupHeader>> = subGroupPair
    fun getUnsharedCount(): MutableLiveData<Int> = unsharedCount

    fun getItems(): LiveData<List<Depth>> = items
    fun getLoading(): MutableLiveData<Boolean> = loading
    fun getScrollIndex(): MutableLiveData<Int> = scrollIndex
    fun getCameraPair(): MutableLiveData<Pair<GroupHeader, GroupCamera>> = cameraPair
    fun getMaxDepth(): Int = maxDepth

    fun getErrorMessage(): MutableLiveData<Int> {
        return errorMessage
    }

    fun setSize(s: Int) {
        size.value = s
    }

    fun setSelectedGroup(selectedGroup: GroupHeader) {
        this.selectedGroup.value = selectedGroup
    }

    fun setFocusedGroup(focusedGroup: GroupHeader) {
        this.focusedGroup.value = focusedGroup
    }

    /**
     * findParentHeader only looks at the direct children of top-level headers, and the !! throws
     * if none of them contains this subgroup.
     */
    fun setSubGroupPair(subGroup: SubGroupHeader) {
        val group = findParentHeader(subGroup.groupId)
        this.subGroupPair.value = subGroup to group!!
    }

    fun toggleItem(entity: Depth) {
        val list: MutableList<Depth> = items.value!!.toMutableList()
        toggleSelected(list, entity)
    }

    /**
     * Flips the row's selection and expands or collapses it in place. For example, take [G, B]
     * where G has children [S1, S2] and S1 is selected with child [L]. Selecting G gives [G, S1,
     * L, S2, B]. Deselecting G removes S1, L and S2 again.
     */
    private fun toggleSelected(list: MutableList<Depth>, entity: Depth) {
        entity.selected = !entity.selected
        if (entity.hasChild) {
            if (entity.selected) {
                val depths = mutableListOf<Depth>()
                addExpandedChildren(depths, entity)
                // The index is taken before the insert. The entity comes before its new children,
                // so the index assigned to position below is still correct.
                val index = list.indexOf(entity)
                list.addAll(index + 1, depths)
            } else {
                removeChildren(list, entity)
            }
        }

        // The new selection state is saved by groupId, so the next rebuild shows the row expanded
        // or collapsed the same way.
        if (entity.selected) {
            GroupRepository.addSelectedGroupId(getApplication(), (entity as GroupHeader).groupId)
        } else {
            GroupRepository.removeSelectedGroupId(getApplication(), (entity as GroupHeader).groupId)
        }
        items.value = list
        position.value = list.indexOf(entity)
    }

    fun updateCamera(entity: GroupCamera) {
        val group = findGroupHeader(entity.groupId)
        if (group != null) {
            cameraPair.value = group to entity
        }
    }

    /**
     * Each group is turned into a header, its expanded children if it is selected, and a closing
     * GroupBottom. Headers that are not shared are counted. For example, an unshared selected
     * group with leaves c1 and c2, plus an unselected shared group, gives [H1, c1, c2, B1, H2, B2]
     * and an unsharedCount of 1. This call also clears loading.
     */
    private fun buildGroupList(groups: List<Group>) {
        var count = 0
        val newList = mutableListOf<Depth>()
        groups.forEach {
            val header: GroupHeader = GroupHeader(it, maxDepth)
            header.selected = it.selected
            newList.add(header)

            if (header.selected) {
                this.addExpandedChildren(newList, header)
            }
            newList.add(GroupBottom(header.groupId))

            if (!header.isShared) {
                count++
            }
        }

        if (newList.isEmpty()) {
            newList.add(GroupAdd(0))
        }
        unsharedCount.value = count
        items.value = newList
        loading.value = false
    }

    /**
     * Removes every descendant, not only the visible ones. Removing a row that is not in the list
     * changes nothing, so collapsed subtrees are harmless.
     */
    private fun removeChildren(list: MutableList<Depth>, entity: Depth) {
        entity.child?.forEach {
            list.remove(it)

            if (!it.isLeaf) {
                removeChildren(list, it)
                // also drop an entry equal to the child with the opposite selection state
                val b = it.clone()
                b.selected = !b.selected
                list.remove(b)
            }
        }
    }

    /**
     * Children are appended in order. The method only recurses into non-leaf children that are
     * selected, so a collapsed subgroup appears as one row.
     */
    private fun addExpandedChildren(list: MutableList<Depth>, entity: Depth) {
        entity.child?.forEach {
            list.add(it)
            if (!it.isLeaf && it.selected) {
                this.addExpandedChildren(list, it)
            }
        }
    }

    private fun findGroupHeader(groupId: String): GroupHeader? {
        return items.value!!.firstOrNull { it is GroupHeader && it.groupId == groupId } as GroupHeader?
    }

    /**
     * The match relies on a SubGroupHeader built from the id alone being equal to the real child.
     */
    private fun findParentHeader(subGroupId: String): GroupHeader? {
        val key = SubGroupHeader(subGroupId)
        return items.value!!.filterIsInstance<GroupHeader>().firstOrNull {
            it.hasChild!! && it.child!!.indexOf(key) > -1
        }
    }

    /**
     * The cast throws if no header has this groupId. The count falls back to 1, so an unset
     * unsharedCount becomes 0.
     */
    fun removeGroup(groupId: String) {
        val list = items.value!!.toMutableList()
        val header = list.firstOrNull { it is GroupHeader && it.groupId == groupId } as Depth
        list.remove(header)
        removeChildren(list, header)
        list.remove(GroupBottom(groupId = groupId))
        if (!(header as GroupHeader).isShared) {
            // Only unshared groups were counted in buildGroupList, so only their removal lowers
            // the count.
            unsharedCount.value = (unsharedCount.value ?: 1) - 1
        }
        if (list.isEmpty()) {
            list.add(GroupAdd(0))
        }
        items.value = list
    }

    /**
     * The subgroup is removed both from the visible list and from its parent GroupHeader's child
     * list. Without the second step, expanding the parent again would bring the row back. Only
     * top-level headers are searched for the parent.
     */
    fun removeSubGroup(subGroupId: String) {
        val list = items.value!!.toMutableList()
        val header = list.firstOrNull { it is SubGroupHeader && it.groupId == subGroupId } as SubGroupHeader
        removeChildren(list, header)
        list.remove(header)

        val groups = mutableListOf<GroupHeader>()
        list.forEach {
            if (it is GroupHeader) {
                if (it.hasChild!!) {
                    groups.add(it)
                }
            }
        }
        val group = groups.firstOrNull({ it.child!!.indexOf(header) > -1 })
        group?.child?.remove(header)
        items.value = list
    }

    /**
     * A header matches if it is the searched group or that group's parent; if several match, the
     * last one wins. The selection is saved through the repository rather than set on the row, and
     * then the list is rebuilt from the cached groups.
     */
    fun scrollToGroup(searchItem: SearchGroup) {
        var entity: Depth? = null
        items.value?.forEach {
            if (it is GroupHeader) {
                if (it.groupId == searchItem.id || it.groupId == searchItem.parent?.id) {
                    if (!it.selected) {
                        GroupRepository.addSelectedGroupId(getApplication(), it.groupId)
                    }

                    entity = it
                }
            }
        }

        buildGroupList(getCachedGroups())

        // The header found in the old list is looked up in the rebuilt list by equality, not by
        // identity.
        entity?.let {
            viewModelScope.launch(Dispatchers.Main) {
                delay(100)
                scrollIndex.value = items.value!!.indexOf(it)
            }
        }
    }

    /**
     * The sort type is saved first so that the rebuild from cache uses it.
     */
    fun setSortType(sortType: SortType) {
        GroupRepository.setSortType(sortType, getApplication())
        buildGroupList(GroupRepository.getCashedData(getApplication()))
    }

    /**
     * A new group id is saved as selected before the fetch, so the rebuilt list shows that group
     * expanded. On success, the scroll target is the last row, which is the last group's
     * GroupBottom.
     */
    fun addGroup(groupId: String?) {
        if (groupId != null) {
            GroupRepository.addSelectedGroupId(getApplication(), groupId)
        }

        loading.value = true
        GroupRepository.getAllGroup(getApplication(),
            onSuccess = {
                buildGroupList(it)
                viewModelScope.launch(Dispatchers.Main) {
                    delay(100)
                    scrollIndex.value = items.value!!.size - 1
                }
            },
            onFailure = {
                loading.value = false
                errorMessage.value = R.string.msg_network_error7
            }
        )
    }

    /**
     * The new subgroup is inserted just before the group's GroupBottom, so it becomes the last
     * child. It is also appended to the header's children. toggleSelected then selects it, expands
     * its children and saves its id. The index is computed before the insert, which is why the row
     * lands in front of the bottom row.
     */
    fun addSubGroup(groupId: String, subGroupId: String) {
        loading.value = true
        GroupRepository.getSubGroup(getApplication(), groupId, subGroupId,
            onSuccess = { group: Group, subGroup: Group.SubGroup ->
                val list = items.value!!.toMutableList()
                val header = list.firstOrNull { it is GroupHeader && it.groupId == group.groupId }!! as GroupHeader
                val added = SubGroupHeader(subGroup, header.shareId, maxDepth)
                val index = list.indexOf(GroupBottom(groupId = header.groupId))
                header.child!!.add(added)
                list.add(index, added)
                toggleSelected(list, added)
                loading.value = false
            },
            onFailure = {
                loading.value = false
            }
        )
    }

    fun fetchAllGroup() {
        loading.value = true
        GroupRepository.getAllGroup(getApplication(),
            onSuccess = {
                buildGroupList(it)
            },
            onFailure = {
                loading.value = false
                errorMessage.value = R.string.msg_network_error7
            }
        )
    }

    /**
     * Replaces one group's block in place, with the group forced to selected. For example, given
     * [H1, B1, H2, a, B2, H3, B3] and a fetched H2 with children x and y, the rows above are [H1,
     * B1], the new block is [H2, x, y, B2], and the rows after B2 are [H3, B3].
     */
    fun fetchGroup(groupId: String) {
        loading.value = true
        GroupRepository.getGroup(getApplication(), groupId, {
            val newListForUpdate = mutableListOf<Depth>()
            val added = GroupHeader(it, maxDepth).apply { selected = true }
            newListForUpdate.add(added)
            if (added.selected) {
                this.addExpandedChildren(newListForUpdate, added)
            }
            newListForUpdate.add(GroupBottom(added.groupId))

            val finalList = mutableListOf<Depth>()
            val currentList = items.value!!.toMutableList()
            // The old header is found through equality with the freshly built header.
            val headerIndex = currentList.indexOf(added)
            val upper = currentList.subList(0, headerIndex)
            finalList.addAll(upper)
            finalList.addAll(newListForUpdate)

            // This index refers to the old list, so every row after the old GroupBottom is kept.
            val bottomIndex = currentList.indexOfFirst { it is GroupBottom && it.groupId == groupId }
            val down = currentList.subList(bottomIndex + 1, currentList.size)
            finalList.addAll(down)

            items.value = finalList
            loading.value = false
        }, {
            loading.value = false
        })
    }

    /**
     * Nothing happens unless a top-level header lists this subgroup as a direct child.
     */
    fun fetchSubGroup(subGroupId: String) {
        val parent = findParentHeader(subGroupId)
        if (parent != null) {
            val groupId = parent.groupId
            if (groupId != null) {
                loading.value = true
                GroupRepository.getSubGroup(getApplication(), groupId, subGroupId, {group, subGroup ->
                    val list = items.value!!.toMutableList()
                    // The parent's row is located by equality with a GroupHeader built fresh from
                    // the fetched group.
                    val indexForSub = list.indexOf(GroupHeader(group!!, maxDepth))
                    val groupHeader = list[indexForSub] as GroupHeader
                    val originalSub = groupHeader.child!!.firstOrNull { it is SubGroupHeader && it.groupId == subGroupId } as SubGroupHeader
                    val newSub = SubGroupHeader(subGroup!!, groupHeader.shareId, maxDepth).apply { selected = true }
                    val subIndexForUpdate = groupHeader.child!!.indexOf(originalSub)
                    // The parent's child list must hold the new object, so that later toggles and
                    // removals work on it.
                    groupHeader.child!![subIndexForUpdate] = newSub
                    removeChildren(list, originalSub)
                    val subIndex = list.indexOf(originalSub)
                    if (subIndex != -1) {
                        list.removeAt(subIndex)
                        list.add(subIndex, newSub)
                    }
                    // Only the direct children are inserted here, not their selected descendants
                    // as addExpandedChildren would add. The selection is also not saved.
                    if (newSub.hasChild) {
                        val index = list.indexOf(newSub)
                        list.addAll(index + 1, newSub.child!!)
                    }
                    items.value = list
                    loading.value = false
                }, {
                    loading.value = false
                })
            }
        }
    }
}
