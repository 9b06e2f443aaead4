/*
 * Downloads a remote file into the shared Downloads collection on Android Q and later, with
 * progress and completion notifications. enqueue packs the request into intent extras, and
 * onHandleWork runs the OkHttp call, where ProgressInterceptor swaps in a body whose listener
 * posts progress. Progress posts are throttled through the shared lastProgressTime. Each
 * notification reuses the notificationId chosen at the start of the job, so the completion notice
 * replaces the progress bar. The file is written as a pending MediaStore entry and is published
 * only after the whole body is copied.
 */
package com.milevo.toastcamui.files.download

import android.annotation.TargetApi
import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.media.MediaMetadataRetriever
import android.net.Uri
import android.os.Build
import android.provider.MediaStore

import androidx.core.app.JobIntentService
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat

import com.milevo.toastcamui.DrawableIds
import com.milevo.toastcamui.download.MimeTypeUtil
import com.milevo.toastcamui.download.ProgressListener
import com.milevo.toastcamui.download.ProgressResponseBody

import java.io.IOException
import java.io.OutputStream
import java.util.Date
import java.util.HashMap
import java.util.Locale

import okhttp3.Call
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response

import okio.BufferedSink
import okio.Sink
import okio.buffer
import okio.sink

/**
 * Targets Q because MediaStore.Downloads, used in onHandleWork, exists only from that API level;
 * FileDownloader sends older devices elsewhere.
 */
@TargetApi(Build.VERSION_CODES.Q)
class DownloadService : JobIntentService() {
    companion object {
        /**
         * Errors while building or enqueuing are swallowed, so callers get no signal; a null uri
         * still enqueues, leaving a null url extra that fails inside onHandleWork and is caught
         * there.
         */
        fun enqueue(context: Context, uri: Uri?, fileName: String, title: String, progressPreText: String, completePreText: String) {
            try {
                val intent = Intent(context, DownloadService::class.java).apply {
                    putExtra("url", uri?.toString())
                    putExtra("fileName", fileName)
                    putExtra("title", title)
                    putExtra("progressDescription", progressPreText)
                    putExtra("completeDescription", completePreText)
                }

                // JobIntentService needs one job id for every enqueue of a given service class, so
                // 1001 is fixed and jobs run one after another.
                JobIntentService.enqueueWork(context, DownloadService::class.java, 1001, intent)
            } catch (ignore: Throwable) {
            }
        }
    }

    /**
     * Set per job in onHandleWork and shared by the progress notification, the completion
     * notification and the completion PendingIntent's request code.
     */
    private var notificationId = -1
    /**
     * Time of the last progress post; the initial -1 lets the first callback pass the 300 ms
     * throttle.
     */
    private var lastProgressTime: Long = -1L

    override fun onCreate() {
        super.onCreate()
        // On Android O and later the channel must exist before any notify, so it is created when
        // the service starts.
        createNotificationChannel2()
    }

    private fun createNotificationChannel2() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val name = "DOWNLOAD_CHANNEL_ID"
            val descriptionText = "DOWNLOAD_CHANNEL_ID"
            val importance = NotificationManager.IMPORTANCE_LOW
            // Low importance keeps the frequent progress updates silent; creating a channel with
            // an existing id makes no duplicate.
            val channel = NotificationChannel("DOWNLOAD_CHANNEL_ID", name, importance).apply {
                description = descriptionText
            }

            val notificationManager: NotificationManager =
                    getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            notificationManager.createNotificationChannel(channel)
        }
    }

    /**
     * Keeps the last five digits of the epoch milliseconds: a count ending in 04217 gives 4217,
     * since toInt drops the leading zero, so ids fall between 0 and 99999.
     */
    private fun generateNotificationId(): Int {
        val current = Date().time.toString()
        return current.substring(current.length - 5).toInt()
    }

    private fun showCompletionNotification(imageUrl: Uri?, title: String, text: String) {
        val intent = Intent(Intent.ACTION_VIEW, imageUrl).apply {
            addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        }

        // FLAG_CANCEL_CURRENT replaces an earlier PendingIntent with the same request code so the
        // new uri is used; FLAG_IMMUTABLE is required when targeting Android S.
        val pendingIntent = PendingIntent.getActivity(this, notificationId, intent, PendingIntent.FLAG_CANCEL_CURRENT or PendingIntent.FLAG_IMMUTABLE)
        val builder = NotificationCompat.Builder(this, "DOWNLOAD_CHANNEL_ID").apply {
            setSmallIcon(DrawableIds.notificationIcon)
            setContentTitle(title)
            setContentText(text)
            priority = NotificationCompat.PRIORITY_DEFAULT
            setContentIntent(pendingIntent)
            setAutoCancel(true)
        }

        with(NotificationManagerCompat.from(this)) {
            // Posting under the progress notification's id replaces the undismissable bar with
            // this tappable, auto-cancelling notice.
            notify(notificationId, builder.build())
        }
    }

    private fun showProgressNotification(progress: Float, title: String, text: String) {
        val builder = NotificationCompat.Builder(this, "DOWNLOAD_CHANNEL_ID").apply {
            setSmallIcon(DrawableIds.notificationIcon)
            setContentTitle(title)
            setContentText(text)
            priority = NotificationCompat.PRIORITY_LOW
            setAutoCancel(true)
            // progress is a fraction from 0 to 1 scaled to the 100-step bar, so 0.38 shows as 38.
            setProgress(100, (progress * 100).toInt(), false)
        }

        with(NotificationManagerCompat.from(this)) {
            // FLAG_NO_CLEAR stops the user from dismissing the bar mid-download; success replaces
            // it and failure cancels it.
            val notification = builder.build().also { it.flags = it.flags or Notification.FLAG_NO_CLEAR }
            notify(notificationId, notification)
        }
    }

    override fun onHandleWork(intent: Intent) {
        notificationId = generateNotificationId()
        var call: Call? = null
        var response: Response? = null
        var outputStream: OutputStream? = null
        var sink: Sink? = null
        var bufferedSink: BufferedSink? = null
        var mediaMetadataRetriever: MediaMetadataRetriever? = null
        var createdFileUri: Uri? = null
        try {
            val url = intent.getStringExtra("url")
            val fileName = intent.getStringExtra("fileName")
            // A missing title or description throws here and is handled by the catch block like
            // any other failure.
            val title = intent.getStringExtra("title")!!
            val progressDescription = intent.getStringExtra("progressDescription")!!
            val completeDescription = intent.getStringExtra("completeDescription")!!

            val contentType = MimeTypeUtil.getMimeType(fileName)
            val request = Request.Builder()
                    .url(url!!)
                    .build()
            val client = OkHttpClient.Builder()
                    .addInterceptor(ProgressInterceptor(this, title, progressDescription))
                    .build()
            call = client.newCall(request)
            val execute = call.execute()
            response = execute
            if (execute.isSuccessful) {
                mediaMetadataRetriever = MediaMetadataRetriever()
                // MediaMetadataRetriever opens the same url on its own; any failure, or a source
                // without a duration key, stores 0.
                val duration = try {
                    mediaMetadataRetriever!!.setDataSource(url, HashMap())
                    (mediaMetadataRetriever!!.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)?.toLong() ?: 0L)
                } catch (e: Exception) {
                    0L
                }

                val values = ContentValues().apply {
                    put(MediaStore.Downloads.DISPLAY_NAME, fileName)
                    put(MediaStore.Downloads.MIME_TYPE, contentType)
                    // DATE_ADDED is in seconds, hence the division by 1000.
                    put(MediaStore.Downloads.DATE_ADDED, (System.currentTimeMillis() / 1000).toInt())
                    put(MediaStore.Downloads.DURATION, duration)
                    // IS_PENDING 1 hides the entry from other apps while it is being written.
                    put(MediaStore.Downloads.IS_PENDING, 1)
                }

                createdFileUri = contentResolver.insert(MediaStore.Downloads.EXTERNAL_CONTENT_URI, values)
                outputStream = contentResolver.openOutputStream(createdFileUri!!, "w")
                sink = outputStream?.sink()
                bufferedSink = sink?.buffer()
                // Blocks until the whole body has been copied into the Downloads entry.
                bufferedSink?.writeAll(execute.body!!.source())

                val pendingValues = ContentValues().apply {
                    put(MediaStore.Downloads.IS_PENDING, 0)
                }
                // Clearing IS_PENDING publishes the finished file; only then does the completion
                // notification point at it.
                contentResolver.update(createdFileUri, pendingValues, null, null)
                showCompletionNotification(createdFileUri, title, completeDescription)
            } else {
                // A non-2xx response becomes an exception so the catch block removes the
                // notification and the entry.
                throw IOException("Unexpected code $execute")
            }
        } catch (e: Throwable) {
            // A failure takes down the progress notification, which the user cannot clear, and
            // the pending Downloads entry; resources are released below.
            NotificationManagerCompat.from(this).cancel(notificationId)
            createdFileUri?.let { contentResolver.delete(it, null, null) }
        } finally {
            call?.cancel()
            response?.close()
            // The buffered sink closes before the raw sink and the output stream it wraps.
            bufferedSink?.close()
            sink?.close()
            outputStream?.close()
            mediaMetadataRetriever?.release()
        }
    }

    /**
     * Posts progress through the service's own fields and methods, so it must be built with the
     * running DownloadService.
     */
    class ProgressInterceptor(private val service: DownloadService, private val title: String, private val progressDescription: String) : Interceptor {
        inner class DownloadProgressListener : ProgressListener {
            override fun onProgress(bytesRead: Long, contentLength: Long, done: Long) {
                // Above 3 MiB the fraction keeps two decimals, otherwise one: 1,500,000 of
                // 4,000,000 bytes gives 0.375, formatted 0.38; 600,000 of 2,000,000 gives 0.3.
                val format = if (contentLength > 3 * 1024 * 1024) {
                    "%.2f"
                } else {
                    "%.1f"
                }
                // Locale.US keeps a dot as decimal separator so toFloat can parse the formatted
                // string.
                var progress = format.format(Locale.US, bytesRead.toFloat() / contentLength).toFloat()
                progress = Math.min(progress, 1f)

                // Throttle notification updates to one per 300 ms.
                if (System.currentTimeMillis() - service.lastProgressTime > 300) {
                    service.lastProgressTime = System.currentTimeMillis()
                    service.showProgressNotification(progress, title, progressDescription)
                }
            }
        }

        override fun intercept(chain: Interceptor.Chain): Response {
            val requestBuilder = chain.request()
            // The request passes through unchanged; only the body of the response is swapped, and
            // newBuilder keeps its status and headers.
            val response = chain.proceed(requestBuilder)
            val responseBody = response.body!!

            val newBuilder = response.newBuilder()
            val progressResponseBody = ProgressResponseBody(responseBody, DownloadProgressListener())
            return newBuilder.body(progressResponseBody).build()
        }
    }
}
