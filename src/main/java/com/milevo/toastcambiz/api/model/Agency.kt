/*
 * Contact details plus a status code; success needs code equal to "ok", case ignored.
 */
package com.milevo.toastcambiz.api.model

import androidx.annotation.Keep

@Keep
data class Agency(
    val type: String?,
    val code: String?,
    val name: String?,
    val phoneNumber: String?,
    val email: String?
) {
    val isSuccessful: Boolean by lazy {
        code != null && code.equals("ok", true)
    }
}
