/*
 * Lists EAP certification methods, with the numeric codes that EapInfo.toString emits.
 */
package com.milevo.toastcamui.install.fragment.model

import androidx.annotation.Keep

@Keep
enum class Certification(val value: Int) {
    NONE(0),
    MSCHAPV2(1)
}
