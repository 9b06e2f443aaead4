/*
 * Converts an API account entry into a screen item: userId becomes id and account becomes email.
 */
package com.milevo.toastcambiz.activity.ai.face.accounts

import com.milevo.toastcambiz.api.model.AIFaceAccounts

fun AIFaceAccounts.Item.toAccountItem(): AiFaceAccountItem {
    return AiFaceAccountItem(
        id = this.userId,
        email = this.account,
        isShared = this.isShared
    )

}
