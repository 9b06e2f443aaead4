/*
 * Maps an API person record to a row item, marking searched only when its id equals the searched
 * person id.
 */
@file:JvmName("AiFaceGroupPersonConverter")

package com.milevo.toastcambiz.activity.ai.face.group.model

import com.milevo.toastcambiz.api.model.AIFaceManage

fun toPersonItem(person: AIFaceManage.Person, searchedPersonId: String?): AiFaceGroupPersonItem {
  return AiFaceGroupPersonItem(person.id, person.name, person.masterImageUrl, person.regDate, person.id == searchedPersonId)
}
