/*
 * Converts one API share account into a list row, marking it registered only when a last view date
 * is present.
 */
package com.milevo.toastcambiz.activity.ai.face.manage.setting.fragment.model

import com.milevo.toastcambiz.api.model.AIFaceShare

object AiFaceShareAccountMapper {
    @JvmStatic
    fun toShareItem(account: AIFaceShare.Account) = AiFaceShareItem(
        id = account.userId,
        name = account.name,
        account = account.account,
        date = account.regDate,
        registered = account.lastViewDate != null
    )
}
