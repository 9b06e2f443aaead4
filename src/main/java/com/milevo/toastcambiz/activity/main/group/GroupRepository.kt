package com.milevo.toastcambiz.activity.main.group

import android.content.Context
import android.content.SharedPreferences
import androidx.annotation.Keep
import com.milevo.toastcambiz.api.groupService
import com.milevo.toastcambiz.api.model.Group
import com.milevo.toastcamcore.net.API
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/**
 * To manage 'Group Stuff'.
 * Because there is 'Many Groups'.
 * Handle them all.
 */
@Keep
object GroupRepository {

    /**
     * Cached mine groups.
     */
    private val cashedMineGroup = ArrayList<Group>()

    /**
     * Cached shared groups.
     */
    private val cashedSharedGroup = ArrayList<Group>()

    /**
     * Key for the 'Group List'.
     */
    private var KEY_GROUP_LIST = "group_id_list"

    /**
     * Key for the 'Sort Type'.
     */
    private var KEY_SORT_TYPE = "sort_type"

    /**
     * Get the selected Group ID list.
     */
    private fun getSelectedGroupId(context: Context): String {
        // A missing key yields the empty string, so the non-null assertion holds when nothing has
        // been selected yet.
        return getSharedPreferences(context).getString(KEY_GROUP_LIST, "")!!
    }

    /**
     * Get Shared Preferences.
     */
    private fun getSharedPreferences(context: Context): SharedPreferences {
        // The file is named after this object, so renaming it means reading an empty store.
        return context.getSharedPreferences(GroupRepository::class.simpleName,
            Context.MODE_PRIVATE)
    }

    /**
     * Merge the cached mine and shared groups (Mine+Shared).
     * Given lists replace the cached ones first.
     */
    @Synchronized
    fun groupMerge(
        context: Context,
        mine: List<Group>? = null,
        shared: List<Group>? = null
    ): List<Group> {
        // A null argument keeps the current cache, while an empty list clears it.
        if (mine != null) {
            cashedMineGroup.clear()
            cashedMineGroup.addAll(mine)
        }
        if (shared != null) {
            cashedSharedGroup.clear()
            cashedSharedGroup.addAll(shared)
        }

        val groupIdList: String = getSelectedGroupId(context)
        val sortType: SortType = getSortType(context)

        // Each list is sorted on its own, so all mine groups always come before all shared ones in
        // the result.
        val mergedMineGroup: List<Group> = sortType.sortGroups(cashedMineGroup)
        applySelection(mergedMineGroup, groupIdList)

        val mergedSharedGroup: List<Group> = sortType.sortGroups(cashedSharedGroup)
        applySelection(mergedSharedGroup, groupIdList)

        return mergedMineGroup + mergedSharedGroup
    }

    /**
     * Add the new groupId.
     */
    fun addSelectedGroupId(context: Context, groupId: String) {
        val sharedPreferences: SharedPreferences = getSharedPreferences(context)
        // The stored list is one string of IDs separated by commas, and the new ID is appended to
        // its end.
        val groupIdListString: String = sharedPreferences.getString(KEY_GROUP_LIST, "")!!

        val editor: SharedPreferences.Editor = sharedPreferences.edit()
        editor.putString(KEY_GROUP_LIST, if (groupIdListString.isEmpty()) groupId else "$groupIdListString,$groupId")
        editor.apply()
    }

    /**
     * Get all groups(Mine+Shared).
     * Load from network.
     */
    fun getAllGroup(context: Context, onSuccess: (List<Group>) -> Unit, onFailure: () -> Unit) {
        // Both requests go out together, and the combining lambda hands both lists to groupMerge,
        // so every fetch also replaces both caches.
        Single
            .zip(
                API.run { groupService.getAll() },
                API.run { groupService.observeSharedGroups() }) { mine, shared ->
                groupMerge(context, mine, shared)
            }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { onSuccess(it) },
                { onFailure() }
            )
    }

    /**
     * Get all cached data.
     */
    fun getCashedData(context: Context): List<Group> {
        // Makes no network call: the lists from the last fetch are re-sorted with the current sort
        // type and selection.
        return groupMerge(context)
    }

    /**
     * Get the one group.
     */
    fun getGroup(context: Context, groupId: String, onSuccess: (Group) -> Unit, onFailure: () -> Unit) {
        // Always refetches everything, and an unknown ID reports through the same onFailure as a
        // network error.
        getAllGroup(context, {
            val group = it.firstOrNull { it.groupId == groupId }
            if (group == null) {
                onFailure()
            } else {
                onSuccess(group)
            }
        }, onFailure)
    }

    /**
     * Get the sort type.
     */
    internal fun getSortType(context: Context): SortType {
        // Falls back to the REG_DATE_AES label when no sort type was ever saved.
        return SortType.fromLabel(
            getSharedPreferences(context).getString(KEY_SORT_TYPE, null)
                ?: SortType.REG_DATE_AES.label)
    }

    /**
     * Get the one subGroup.
     */
    fun getSubGroup(context: Context, groupId: String, subGroupId: String, onSuccess: (Group, Group.SubGroup) -> Unit, onFailure: () -> Unit) {
        // A null subGroups list also ends in onFailure, and sub groups are matched on their
        // groupId field.
        getGroup(context, groupId, { group ->
            val subGroup = group.subGroups?.firstOrNull { it.groupId == subGroupId }
            if (subGroup == null) {
                onFailure()
            } else {
                onSuccess(group, subGroup)
            }
        }, onFailure)
    }

    /**
     * Remove a groupId from the KEY_GROUP_LIST.
     */
    fun removeSelectedGroupId(context: Context, groupId: String) {
        val sharedPreferences: SharedPreferences = getSharedPreferences(context)
        val groupIdList: String = sharedPreferences.getString(KEY_GROUP_LIST, "")!!
        val editor = sharedPreferences.edit()
        // Every occurrence of the ID in the stored list is removed.
        editor.putString(KEY_GROUP_LIST, groupIdList.split(",").filter { it != groupId }.joinToString(","))
        editor.apply()
    }

    /**
     * set the new Sort Type.
     */
    internal fun setSortType(sortType: SortType, context: Context) {
        val editor = getSharedPreferences(context).edit()
        editor?.also {
            it.putString(KEY_SORT_TYPE, sortType.label)
            it.apply()
        }
    }
}
