/*
 * Converts an LteApnPresets.Apn preset into an ApnInfo, replacing null credentials with empty
 * strings and unknown numeric codes with NONE.
 */
package com.milevo.toastcamui.install.fragment.model

import com.milevo.toastcamcore.net.model.LteApnPresets

fun toApnInfo(apn: LteApnPresets.Apn) =
    ApnInfo(
        provider = apn.label,
        apn = apn.apn,
        name = apn.username ?: "",
        password = apn.password ?: "",
        auth = ApnAuth.fromValue(apn.auth),
        ipType = ApnIpType.fromValue(apn.iptype)
    )
