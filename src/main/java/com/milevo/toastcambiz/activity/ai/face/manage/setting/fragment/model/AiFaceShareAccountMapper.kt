package com.milevo.toastcambiz.activity.ai.face.manage.setting.fragment.model

import com.milevo.toastcambiz.api.model.AIFaceShare

/**
 * An account counts as registered once it has any last view date.
 */
object AiFaceShareAccountMapper {
    @JvmStatic
    fun toShareItem(param: AIFaceShare.Account) = AiFaceShareItem(
        id = param.userId,
        name = param.name,
        account = param.account,
        date = param.regDate,
        registered = param.lastViewDate != null
    )
}
