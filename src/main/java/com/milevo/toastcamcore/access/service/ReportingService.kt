/*
 * Sends stored access logs to the server. Each enqueued work item only re-arms a one-second
 * handler message, so a burst collapses into one pass. That pass waits while the file-level
 * counter shows report threads running, then reads all logs, keeps per shop an alternating
 * enter/exit sequence, deletes the rest and reports the kept entries on a new thread. A successful
 * report deletes its log, saves the last time and transition, and notifies the listener.
 */
package com.milevo.toastcamcore.access.service

import android.content.Context
import android.content.Intent
import android.os.Handler
import android.os.Message
import androidx.annotation.Keep
import androidx.core.app.JobIntentService
import com.milevo.toastcamcore.access.FirestoreLog
import com.milevo.toastcamcore.access.accessApi
import com.milevo.toastcamcore.access.log
import com.milevo.toastcamcore.access.recever.saveTransition
import com.milevo.toastcamcore.access.onAccessReportListener
import com.milevo.toastcamcore.access.store.AccessLog
import com.milevo.toastcamcore.access.store.AccessLogStore
import kotlin.concurrent.thread
import java.util.concurrent.atomic.AtomicInteger

/**
 * Number of report threads still running, shared across service instances; the handler postpones a
 * pass while it is above zero, so a new pass does not reread logs that a running thread has yet to
 * delete.
 */
private val activeReports = AtomicInteger(0)

@Keep
class ReportingService : JobIntentService() {

    private val handler = object : Handler() {
        override fun handleMessage(msg: Message) {
            // Drops any other queued pass, so at most one is pending.
            removeMessages(0)
            if (activeReports.get() > 0) {
                sendEmptyMessageDelayed(0, 1000)
                return
            }
            onHandleWork()
        }
    }

    // The counter goes up before the thread starts and down in finally, so it falls even if
    // logging throws. Entries go out one at a time in list order; a rejected or failed one stays
    // stored and is retried on a later pass.
    private fun report(context: Context, list: List<AccessLog>) {
        activeReports.incrementAndGet()
        @Suppress("DeferredResultUnused")
        thread {
            try {
            list.forEach { v ->
                context.log(FirestoreLog(
                        ReportingService::class.java.simpleName,
                        "try",
                        v = v.toString(),
                        l = v.time
                    )
                )

                try {
                    accessApi.requestStaffAccess(v).execute().apply {
                        // Both the HTTP status and the body's own success flag must hold.
                        if (isSuccessful && body()?.isSuccessful == true) {
                            AccessLogStore.delete(context, v)
                            context.saveLastTime(v.shopId, v.time)
                            // 1 for enter, 2 for exit
                            saveTransition(
                                context,
                                v.shopId,
                                if (v.isEnter) 1 else 2
                            )
                            onAccessReportListener(v)
                            context.log(FirestoreLog(
                                    ReportingService::class.java.simpleName,
                                    "ok",
                                    v = v.toString(),
                                    l = v.time
                                )
                            )
                        } else {
                            context.log(FirestoreLog(
                                    ReportingService::class.java.simpleName,
                                    "nok",
                                    v = v.toString(),
                                    l = v.time
                                )
                            )
                        }
                    }
                } catch (e: Exception) {
                    context.log(FirestoreLog(
                            ReportingService::class.java.simpleName,
                            "onFailure",
                            v = e.localizedMessage,
                            l = v.time
                        )
                    )
                }
            }
            } finally {
                activeReports.decrementAndGet()
            }
        }
    }

    // Returns at once; each intent pushes the pending pass back, so it runs one second after the
    // last enqueue.
    override fun onHandleWork(intent: Intent) {
        handler.removeMessages(0)
        handler.sendEmptyMessageDelayed(0, 1000)
    }

    private fun onHandleWork() {
        AccessLogStore.getAll(this) { list ->
            list.groupBy { v ->
                v.shopId
            }.let { groups ->
                groups.keys.forEach { shopId ->
                    groups[shopId]?.apply {
                        val subTriggers: MutableList<AccessLog> = mutableListOf()
                        var j: AccessLog? = null

                        // Walks from the end of the list back. j holds the kept entry of the
                        // current same-direction run and moves to earlier entries of that run;
                        // sub-triggers are skipped while j is null, and a change of direction
                        // pushes j to the front of subTriggers.
                        for (i in size - 1 downTo 0) {
                            j = if (j == null) {
                                if (!get(i).isSubTrigger) {
                                    get(i)
                                } else {
                                    j
                                }
                            } else {
                                if (j.isEnter != get(i).isEnter) {
                                    // If the front already has j's direction, the earlier j
                                    // replaces it, so kept entries keep alternating.
                                    if (subTriggers.isNotEmpty() && subTriggers[0].isEnter == j.isEnter) {
                                        subTriggers.removeAt(0)
                                    }

                                    subTriggers.add(0, j)

                                    if (!get(i).isSubTrigger) {
                                        get(i)
                                    } else {
                                        null
                                    }
                                } else {
                                    get(i)
                                }
                            }
                        }

                        // Example: exit A, enter sub-trigger B, exit C in list order. C becomes j;
                        // at B, C is pushed and j is cleared; A becomes j; here A matches C's
                        // direction and replaces it, so only A is reported and B and C are
                        // deleted.
                        if (j != null) {
                            if (subTriggers.isNotEmpty() && subTriggers[0].isEnter == j.isEnter) {
                                subTriggers.removeAt(0)
                            }

                            subTriggers.add(0, j)
                        }

                        val triggers = this.minus(subTriggers)

                        // Dropped entries are deleted before reporting and are never sent.
                        AccessLogStore.delete(this@ReportingService, *triggers.toTypedArray())

                        report(this@ReportingService, subTriggers)
                    }
                }
            }
        }
    }

}
