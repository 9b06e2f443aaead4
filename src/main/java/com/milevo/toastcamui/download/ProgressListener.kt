/*
 * Callback that receives a running byte count, the expected total and an id.
 */
package com.milevo.toastcamui.download

interface ProgressListener {
    fun onProgress(bytesRead: Long, contentLength: Long, id: Long)
}
