/*
 * Writes a bitmap as a PNG into the shared Pictures collection and shows a toast for success or
 * failure. On Android Q and later it inserts a MediaStore row marked pending, streams the image
 * into it, then clears the pending flag. On older versions it writes a file in the public Pictures
 * directory and runs a media scan on it. Any throwable becomes a failure toast, and the finally
 * block closes whichever stream was opened.
 */
package com.milevo.toastcamui.download.image

import android.content.ContentValues
import android.content.Context
import android.graphics.Bitmap
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import com.milevo.toastcamui.ToastCamResourceIds
import com.milevo.toastcamui.download.MimeTypeUtil
import com.milevo.toastcamui.util.MediaScanner
import com.milevo.toastcamui.util.MessageHelper
import java.io.File
import java.io.FileOutputStream
import java.io.OutputStream

object ImageSaver {
    fun saveBitmap(context: Context?, bitmap: Bitmap?, fileName: String?) {
        // A null context or bitmap returns silently, with no toast.
        if(context == null || bitmap == null)return
        var outStream: OutputStream? = null

        try {
            // This is null when the name has no known extension; only the MediaStore branch uses
            // it.
            val mimeType = MimeTypeUtil.getMimeType(fileName)
            val fileDirectory = Environment.DIRECTORY_PICTURES

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                val resolver = context.contentResolver
                val contentValues = ContentValues().apply {
                    put(MediaStore.MediaColumns.DISPLAY_NAME, fileName)
                    put(MediaStore.MediaColumns.MIME_TYPE, mimeType)
                    put(MediaStore.MediaColumns.DATE_ADDED, (System.currentTimeMillis() / 1000).toInt())
                    put(MediaStore.MediaColumns.RELATIVE_PATH, fileDirectory)
                    // Pending keeps the row hidden from other apps until the write ends and the
                    // flag is reset to 0 below.
                    put(MediaStore.MediaColumns.IS_PENDING, 1)
                }
                val imageUri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues)
                outStream = resolver.openOutputStream(imageUri!!, "w")
                bitmap?.compress(Bitmap.CompressFormat.PNG, 100, outStream)
                contentValues.clear()
                contentValues.put(MediaStore.MediaColumns.IS_PENDING, 0)
                resolver.update(imageUri, contentValues, null, null)
            } else {
                val file = File(
                    Environment.getExternalStoragePublicDirectory(fileDirectory),
                    fileName
                )
                outStream = FileOutputStream(file)
                bitmap?.compress(Bitmap.CompressFormat.PNG, 100, outStream)

                val mediaScanner = MediaScanner(context)
                mediaScanner.scanFile(file.absolutePath)
            }

            MessageHelper.showToastResource(context, ToastCamResourceIds.messageImageSaved)
        } catch (error: Throwable) {
            MessageHelper.showToastResource(context, ToastCamResourceIds.messageImageSaveFailed)
        } finally {
            outStream?.close()
        }
    }
}
