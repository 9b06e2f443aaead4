/*
 * Plain group id and name pair, both nullable, with no layout annotation.
 */
package com.milevo.toastcambiz.activity.ai.face.person.register.fragment.model

import androidx.annotation.Keep

@Keep
data class AiFacePersonRegisterGroupItem(
        val id: String?,
        val name: String?
)
