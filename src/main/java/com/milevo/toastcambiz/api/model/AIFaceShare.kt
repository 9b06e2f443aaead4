/*
 * Models a server response listing accounts, each with registration time and an optional last-view
 * time.
 */
package com.milevo.toastcambiz.api.model

import androidx.annotation.Keep

@Keep
data class AIFaceShare(
    val code: String?,
    val errorCode: String?,
    val type: String?,
    val accounts: List<Account>?
) {
    /**
     * True only for a case-insensitive "ok" code; null gives false.
     */
    val isSuccessful: Boolean by lazy {
        code?.equals("ok", true) ?: false
    }

    @Keep
    data class Account(
        val name: String?,
        val userId: String?,
        val account: String?,
        val regDate: Long,
        val lastViewDate: Long?
    )
}
