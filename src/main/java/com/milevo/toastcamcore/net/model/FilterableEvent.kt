package com.milevo.toastcamcore.net.model

import androidx.annotation.Keep

/**
 * Implementers supply each value; the server may leave the texts out.
 */
@Keep
interface FilterableEvent {

    val name: String?

    val zoneID: String?

    val color: String?

    val zoneUID: String?

    val status: Boolean

}
