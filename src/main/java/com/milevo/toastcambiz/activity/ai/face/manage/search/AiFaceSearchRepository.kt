/*
 * Searches one user's face persons and groups by name and passes a flat mixed list to a callback.
 * Results come in three runs: matching persons first, then one entry for each matching person in
 * each group that holds them, then groups whose own name matches but that hold no matching person.
 */
package com.milevo.toastcambiz.activity.ai.face.manage.search

import android.graphics.Color

import com.milevo.toastcambiz.activity.ai.face.manage.AiFaceManagerRepository
import com.milevo.toastcambiz.activity.ai.face.manage.search.model.AiFaceSearchPersonAtGroup
import com.milevo.toastcambiz.activity.ai.face.manage.search.model.AiFaceSearchGroupMapper
import com.milevo.toastcambiz.activity.ai.face.manage.search.model.AiFaceSearchPersonMapper
import com.milevo.toastcambiz.common.ColorSpans

internal object AiFaceSearchRepository {

    private val highlightColor = Color.parseColor("#ff4b96e6")

    fun loadItems(userId: String?, query: String?, callback: (List<Any>) -> Unit) {
        // A blank user id or query yields an empty list without loading anything.
        if (userId.isNullOrBlank() || query.isNullOrBlank()) {
            callback(emptyList())
            return
        }

        AiFaceManagerRepository.getAllGroup(false, userId) { manage ->
            if (manage == null) {
                callback(emptyList())
                return@getAllGroup
            }

            // Names match case-insensitively; a null name counts as empty and never matches a
            // nonblank query.
            val persons = manage.persons?.filter { it.name.orEmpty().contains(query, true) }?.map { AiFaceSearchPersonMapper.map(it, query) } ?: emptyList()
            val personMap = persons.groupBy { it.id }
            val groups = manage.groups?.filter { it.personIds.orEmpty().any { id -> personMap.containsKey(id) } }
            val personAtGroups = groups?.flatMap {
                val groupId = it.id
                it.personIds.filter { id -> personMap.containsKey(id) }
                    .map { id ->
                        val item = personMap[id]!![0]
                        AiFaceSearchPersonAtGroup(
                            groupId = groupId,
                            groupName = ColorSpans.highlight(it.name.orEmpty(), query, getHighlightColor()),
                            personId = item.id,
                            personName = item.label,
                            thumbnail = item.thumbnail
                        )
                    }
            } ?: emptyList()
            val groupIds = groups?.map { it.id } ?: emptyList()

            // Example: for query "an", person Ann in group Anchor gives Ann and an Ann-in-Anchor
            // entry, but Anchor itself is excluded here.
            val groupItems = manage.groups?.filter { it.name.orEmpty().contains(query, true) && it.id !in groupIds }?.map { AiFaceSearchGroupMapper.map(it, query) } ?: emptyList()

            callback(persons + personAtGroups + groupItems)
        }
    }

    fun getHighlightColor(): Int = highlightColor
}
