package com.milevo.toastcamcore.net.model

import androidx.annotation.Keep

/**
 * All properties are non-null, so implementers must supply a value for each.
 */
@Keep
interface FilterableEvent {

    val name: String

    val zoneID: String

    val color: String

    val zoneUID: String

    val status: Boolean

}
