/*
 * Holds a list of accounts with a status code; isSuccessful is computed on first access and is
 * true only when code equals "ok" in any letter case, so a null code gives false.
 */
package com.milevo.toastcambiz.api.model

import androidx.annotation.Keep

@Keep
data class AIFaceAccounts(
  val accounts: List<Item>?,
  val code: String?,
  val errorCode: String?,
  val type: String?
) {

  val isSuccessful by lazy {
    code?.equals("ok", ignoreCase = true) ?: false
  }

  @Keep
  data class Item(val userId: String?, val account: String?, val isShared: Boolean)
}
