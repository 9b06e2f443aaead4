/*
 * Turns a file name into a MIME type: the text after its last dot is lower-cased and looked up in
 * the platform's extension table.
 */
package com.milevo.toastcamui.download

import android.text.TextUtils
import android.webkit.MimeTypeMap

object MimeTypeUtil {
    fun getFileExtension(filename: String?): String {
        // A null or dotless name gives an empty extension, and getMimeType then returns null;
        // "a.b.PNG" gives "PNG".
        return if (filename?.contains(".") == true) {
            filename.substring(filename.lastIndexOf(".") + 1)
        } else {
            ""
        }
    }

    fun getMimeType(fileName: String?): String? {
        val extension = getFileExtension(fileName)
        var mimeType: String? = null
        if (!TextUtils.isEmpty(extension)) {
            val mime = MimeTypeMap.getSingleton()
            mimeType = mime.getMimeTypeFromExtension(extension.lowercase())
        }
        return mimeType
    }
}
