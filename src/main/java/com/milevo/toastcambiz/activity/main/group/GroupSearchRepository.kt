/*
 * Indexes a list of Group objects by camera and turns that index into the rows of a camera search.
 * The index records each group and sub-group that contains a camera. setGroupData replaces the
 * single shared map and filter only reads it, so every search returns an empty list until data is
 * set.
 */
package com.milevo.toastcambiz.activity.main.group

import androidx.annotation.Keep
import com.milevo.toastcambiz.activity.main.group.model.SearchCamera
import com.milevo.toastcambiz.activity.main.group.model.SearchCameraDivider
import com.milevo.toastcambiz.activity.main.group.model.SearchDivider
import com.milevo.toastcambiz.activity.main.group.model.SearchGroup
import com.milevo.toastcambiz.api.model.Group

@Keep
object GroupSearchRepository {

    /**
     * One key per camera serialNo, mapped to the groups holding that camera in insertion order.
     */
    private val cachedMap: MutableMap<SearchCamera, MutableList<SearchGroup>> = mutableMapOf()

    internal fun setGroupData(groups: List<Group>) {
        cachedMap.clear()
        cachedMap.putAll(mutableMapOf<SearchCamera, MutableList<SearchGroup>>().apply {
            // Unshared groups go in before shared ones, so in any camera's list its own groups
            // come first.
            addAll(groups.filter { it.shareId == null }, false)
            addAll(groups.filter { it.shareId != null }, true)
        })
    }

    /**
     * Groups are sorted by name but sub-groups keep their given order, and only one level of
     * sub-groups is walked; a null groupName or groupId throws.
     */
    private fun MutableMap<SearchCamera, MutableList<SearchGroup>>.addAll(
        groups: List<Group>?,
        isShared: Boolean
    ) {
        groups?.sortedWith(GroupNameComparator())?.forEach { group ->
            val groupItem = SearchGroup(
                name = group.groupName!!,
                id = group.groupId!!,
                isShared = isShared,
                parent = null
            )
            addAll(groupItem, group.cameras)
            group.subGroups?.forEach { subGroup ->
                addAll(
                    groupItem = SearchGroup(
                        name = subGroup.groupName!!,
                        id = subGroup.groupId!!,
                        isShared = isShared,
                        parent = groupItem
                    ),
                    list = subGroup.cameras
                )
            }
        }
    }

    private fun MutableMap<SearchCamera, MutableList<SearchGroup>>.addAll(
        groupItem: SearchGroup,
        list: List<Group.Camera>?,
    ) {
        list?.forEach { cameraItem ->
            val key = keys.firstOrNull { it.camera.serialNo == cameraItem.serialNo }
            if (key != null) this[key]!!.add(groupItem)
            else this[SearchCamera(camera = cameraItem)] = mutableListOf(groupItem)
        }
    }

    /**
     *  SearchCamera 는 [카메라]가 등록된 그룹들의 모임
     *  해당 카메라 정보를 보여줄때 검색 쿼리가 있는 카메라는 필터링해서 보여준다.
     */
    fun filter(query: String): List<Any> {
        // A blank query shows nothing rather than every camera.
        if (query.isBlank()) return emptyList()
        // 헤더배열 - CameraLabel > [GroupLabel] > CameraDivider > CameraLabel > [GroupLabel] ...
        return cachedMap.keys
            .filter { it.name?.contains(query, ignoreCase = true) == true || it.serialNo?.contains(query, ignoreCase = true) == true }
            .distinct()
            .sortedWith(CameraNameComparator())
            .mapNotNull { camera ->
                // setting Camera name
                val arr = mutableListOf<Any>(camera.copy().apply {
                    // The query is set on the result of copy() and not on the map key.
                    this.query = query
                })

                // setting related group list
                val groups: List<Any> = cachedMap.get(camera)?.let { groupList ->
                    mutableListOf<Any>().apply {
                        // Each group row is preceded by a SearchDivider.
                        groupList.forEach { addAll(listOf(SearchDivider(), it.copy())) }
                    }
                } ?: emptyList()

                arr.addAll(groups)

                // setting camera divider item
                arr.add(SearchCameraDivider())

                arr
            }.flatMap { it }.dropLast(1)
    }

    private class CameraNameComparator : Comparator<SearchCamera> {
        /**
         * compareValues puts null names first and compares case-sensitively, so "Cam" sorts before
         * "cam".
         */
        override fun compare(a: SearchCamera, b: SearchCamera) = compareValues(a.name, b.name)
    }

    private class GroupNameComparator : Comparator<Group> {
        override fun compare(a: Group, b: Group) = compareValues(a.groupName, b.groupName)
    }
}
