/*
 * Starts a download into the public Downloads folder: on Android Q and later it enqueues
 * DownloadService, which writes through MediaStore, and on older versions it hands the request to
 * the system DownloadManager.
 */
package com.milevo.toastcamui.files.download

import android.app.DownloadManager
import android.content.Context
import android.net.Uri
import android.os.Build
import android.os.Environment

import java.io.File

object FileDownloader {
    fun download(context: Context, uri: Uri?, fileName: String, title: String, progressPreText: String, completePreText: String) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            DownloadService.enqueue(context, uri, fileName, title, progressPreText, completePreText)
        } else {
            try {
                // Below Q the file goes to a path in the public Downloads directory, and
                // DownloadManager shows its own notification, kept after completion.
                val dest = File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), fileName)
                val builder = DownloadManager.Request(uri)
                        .setTitle(title)
                        .setDestinationUri(Uri.fromFile(dest))
                        .setDescription(progressPreText)
                        .setVisibleInDownloadsUi(true)
                        .setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
                        .setAllowedOverMetered(true)
                val downloadManager = context.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager
                // Errors are swallowed, so a failed start is silent.
                downloadManager.enqueue(builder)
            } catch (ignore: Throwable) {
            }
        }
    }
}
