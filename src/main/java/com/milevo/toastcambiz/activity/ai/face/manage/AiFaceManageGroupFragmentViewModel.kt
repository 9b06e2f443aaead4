/*
 * Keeps the face-group list for one search keyword and publishes it through items as a flat list
 * of header, divider and group objects. setSearchKeyword and setSortType call loadItems, which
 * asks AiFaceManagerRepository.getAllGroup for data and rebuilds the whole list in refreshItems.
 * refreshGroup instead fetches the manage data and patches one group and the no-group entry in
 * place. createGroup and refreshGroup read searchKeyword with !!, so a keyword must be set before
 * either is called. Clicks, the new group id and error messages reach the fragment through the
 * other LiveData fields.
 */
package com.milevo.toastcambiz.activity.ai.face.manage

import android.app.Application
import android.view.View
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.milevo.toastcambiz.R
import com.milevo.toastcambiz.activity.ai.face.manage.model.AiFaceGroupDividerItem
import com.milevo.toastcambiz.activity.ai.face.manage.model.AiFaceGroupItem
import com.milevo.toastcambiz.activity.ai.face.manage.model.AiFaceGroupLabelHeaderItem
import com.milevo.toastcambiz.activity.ai.face.manage.model.AiFaceGroupSortHeaderItem
import com.milevo.toastcambiz.activity.ai.face.manage.model.toGroupItem
import com.milevo.toastcambiz.api.model.AIFaceManage

class AiFaceManageGroupFragmentViewModel(app: Application) : AndroidViewModel(app), LifecycleObserver {
    private var searchKeyword         : String? = null
    private var _sortType             : SortType = SortType.NAME_ASC
    /**
     * Starts as an empty list rather than null, so refreshItems and refreshGroup always have a
     * current list to read.
     */
    private val _items                = MutableLiveData<List<Any>>().apply { value = emptyList() }
    private val _loading              = MutableLiveData<Boolean>().apply { value = false }
    private val _createdGroupId       = MutableLiveData<String>()
    private val _errorMessageId       = MutableLiveData<Int>()
    private val _clickedGroup         = MutableLiveData<AiFaceGroupItem>()
    private val _clickedSortView      = MutableLiveData<View>()
    val errorMessageId                get() = _errorMessageId
    /**
     * Set to listOf(0) after a rebuild that reused the old sort header, because that header's
     * label and type are changed on the same object rather than on a new one.
     */
    val changedItemPositions             = MutableLiveData<List<Int>>().apply { value = emptyList() }
    val createdGroupId                get () = _createdGroupId
    val clickedGroup                  get() = _clickedGroup
    val clickedSortView               get() = _clickedSortView
    val items : LiveData<List<Any>>   get() = _items
    val loading                       get() = _loading
    /**
     * Plain getter over a var, not LiveData, so observers are not told when it changes.
     */
    val sortType                      get() = _sortType

    fun setSelectedGroup(item: AiFaceGroupItem) {
        _clickedGroup.value = item
    }

    fun setSelectedView(view: View) {
        _clickedSortView.value = view
    }

    fun setSortType(value: SortType) {
        // Reloads only on a real change; picking the current sort again does nothing, and the
        // reload never forces a fetch.
        if (_sortType != value) {
            _sortType = value
            loadItems(isForce = false)
        }
    }

    fun setSearchKeyword(keyword : String? ) {
        searchKeyword = keyword
        // A null or blank keyword is stored but leaves the list as it is, and a later loadItems
        // returns early. A non-blank keyword clears the list first, so rows from the previous
        // keyword are not shown while loading.
        if (keyword.isNullOrBlank() == false) {
            _items.value = emptyList()
            loadItems(isForce = false)
        }
    }

    fun createGroup(groupName: String) {
        // The callback gets null on failure, which is reported as a string resource id; otherwise
        // the new id is published.
        AiFaceManagerRepository.createGroup(searchKeyword!!, groupName) {
            newGroupId ->
            if (newGroupId == null) {
                _errorMessageId.value = R.string.tcui_msg_loading_wait_retry
            } else {
                _createdGroupId.value = newGroupId
            }
        }
    }

    fun refreshGroup(groupId: String) {
        // Changes only the row for groupId and the no-group row. If the current list has no row
        // for groupId, nothing is published at all.
        AiFaceManagerRepository.getManage(searchKeyword!!) { result ->
            if (result != null) {
                val refreshedGroup = result.groups?.firstOrNull { it.id == groupId }
                val newItems = items.value?.toMutableList()
                val refreshedGroupItem = newItems?.firstOrNull { it is AiFaceGroupItem && it.id == groupId }

                if (newItems != null && refreshedGroupItem != null) {
                    val newGroupItem = refreshedGroup?.toGroupItem()
                    if (newGroupItem != null) {
                        // Replacing at the same index keeps the row's position. If the group is
                        // missing from the fresh result, its row is removed instead.
                        val oldPosition = newItems.indexOf(refreshedGroupItem)
                        if (oldPosition != -1) {
                            newItems.removeAt(oldPosition)
                            newItems.add(oldPosition, newGroupItem)
                        }
                    } else {
                        newItems.remove(refreshedGroupItem)
                    }

                    val nogrouppersons = result.noGroupPersons
                    val resources = getApplication<Application>().resources
                    val refreshedNoGroupItem = newItems.firstOrNull { it is AiFaceGroupItem && it.id == AiFaceGroupItem.NO_GROUP_ID }
                    as? AiFaceGroupItem
                    // Three cases for the no-group row: remove it when no persons are left, append
                    // it at the end when persons appear, or replace it at its index with the new
                    // count, for example 3 becoming 5. Its timestamp is the current time here.
                    if ((refreshedNoGroupItem != null) && (nogrouppersons.isNullOrEmpty())) {
                        newItems.remove(refreshedNoGroupItem)
                    } else if ((refreshedNoGroupItem == null) && (nogrouppersons.isNullOrEmpty() == false)) {
                        val newItem = AiFaceGroupItem (AiFaceGroupItem.NO_GROUP_ID,
                                                      resources.getString(R.string.ai_face_manage_no_group),
                                                      nogrouppersons!!.size,
                                                      System.currentTimeMillis())
                        newItems.add(newItem)
                    } else if ((refreshedNoGroupItem != null) && (nogrouppersons.isNullOrEmpty() == false))  {
                        val newItem = AiFaceGroupItem (AiFaceGroupItem.NO_GROUP_ID,
                                                      resources.getString(R.string.ai_face_manage_no_group),
                                                      nogrouppersons!!.size,
                                                      System.currentTimeMillis())
                        val oldPosition = newItems.indexOf(refreshedNoGroupItem)
                        if (oldPosition != -1) {
                            newItems.removeAt(oldPosition)
                            newItems.add(oldPosition, newItem)
                        }
                    }
                    _items.value = newItems
                }
            }
        }
    }

    fun loadItems(isForce: Boolean) {
        // Cleared first so that an early return for a blank keyword does not leave a spinner
        // showing.
        _loading.value = false

        val keyword = searchKeyword
        if (keyword.isNullOrBlank()) {
            return
        }

        _loading.value = true

        // A null result still reaches refreshItems, which then publishes an empty list.
        AiFaceManagerRepository.getAllGroup(isForce, keyword) { result ->
            _loading.value = false

            refreshItems(result)
        }
    }

    private fun refreshItems( item: AIFaceManage? ) {
        // Splits on isSystem: the key false holds custom groups and the key true holds system
        // groups.
        val groupedItems = item?.groups?.groupBy { it.isSystem }
        val resources = getApplication<Application>().resources
        // Read before the new list is built, so the existing header object can be reused and
        // updated.
        val oldCustomHeader = items.value?.firstOrNull { it is AiFaceGroupSortHeaderItem } as? AiFaceGroupSortHeaderItem
        val items : MutableList<Any> = mutableListOf()
        // Add headers + items
        val customGroupItems = groupedItems?.get(false)?.map { it.toGroupItem() } ?: emptyList()
        if (customGroupItems.isNotEmpty()){
            if (oldCustomHeader == null ) {
                // Label is the custom title plus the count, for example the title, a space and 4
                // for four custom groups.
                val sortHeader = AiFaceGroupSortHeaderItem(resources.getString (R.string.ai_face_mansge_group_custom) + " " + customGroupItems.size,
                    resources.getString (_sortType.label) )
                items.add( sortHeader )
            } else {
                oldCustomHeader.let {
                    oldCustomHeader.label = resources.getString (R.string.ai_face_mansge_group_custom) + " " + customGroupItems.size
                    oldCustomHeader.type = resources.getString (_sortType.label)
                    items.add( oldCustomHeader )
                }
            }
            // Only custom groups follow the chosen sort. System groups at 169 always use NAME_ASC.
            items.addAll( _sortType.sortItems( customGroupItems ) )
        }

        val systemGroupItems = groupedItems?.get(true)?.map { it.toGroupItem() } ?: emptyList()
        if (systemGroupItems.isNotEmpty()) {
            // A divider is added only when a custom section came before it.
            if (items.isNotEmpty())
                items.add( AiFaceGroupDividerItem() )

            // item is non-null here because systemGroupItems can only be non-empty when item had
            // groups.
            val noGroupPersons = item!!.noGroupPersons
            // The system header count includes the no-group row, for example 2 system groups plus
            // the no-group row gives 3.
            val hasNoGroupItem : Boolean = (noGroupPersons.isNullOrEmpty() == false)

            // Add headers + items
            items.add( AiFaceGroupLabelHeaderItem (resources.getString(R.string.ai_face_mansge_group_system) + " "
                                                    + (  systemGroupItems.size
                                                       + (if( hasNoGroupItem ) 1 else 0 ))) )
            items.addAll( SortType.NAME_ASC.sortItems( systemGroupItems ) )
            if (hasNoGroupItem)
                // The no-group row always comes last, with a timestamp of 0, unlike the current
                // time used in refreshGroup.
                items.add( AiFaceGroupItem(AiFaceGroupItem.NO_GROUP_ID,
                                           resources.getString(R.string.ai_face_manage_no_group),
                                           noGroupPersons!!.size,
                                           0) )

        }
        _items.value = items

        // Fires only when a header was reused, even if the custom section was not added this time.
        if (oldCustomHeader != null)
            changedItemPositions.value = listOf(0)
    }
}
