/*
 * Exposes the AiFaceRequests object under the name AiFaceApi.
 */
package com.milevo.toastcambiz.api

import com.milevo.toastcambiz.api.aiface.AiFaceRequests

object AiFaceService {
    val AiFaceApi = AiFaceRequests
}
