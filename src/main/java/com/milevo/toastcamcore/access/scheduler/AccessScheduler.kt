/*
 * Registers a recurring AccessJob run that persists across reboots and needs some network.
 * addSchedule logs the call, cancels any job under AccessJob's canonical name, then schedules a
 * new one under that same tag, so repeated calls keep a single job.
 */
package com.milevo.toastcamcore.access.scheduler

import android.content.Context
import com.firebase.jobdispatcher.Constraint
import com.firebase.jobdispatcher.FirebaseJobDispatcher
import com.firebase.jobdispatcher.GooglePlayDriver
import com.firebase.jobdispatcher.Lifetime
import com.firebase.jobdispatcher.Trigger
import com.milevo.toastcamcore.access.FirestoreLog
import com.milevo.toastcamcore.access.log

object AccessScheduler {

    fun addSchedule(context: Context) {
        context.log(FirestoreLog(
                AccessScheduler::class.java.simpleName,
                "addSchedule"
            )
        )

        val dispatcher = FirebaseJobDispatcher(GooglePlayDriver(context)).apply {
            cancel(AccessJob::class.java.canonicalName!!)
        }

        dispatcher.newJobBuilder()
            .apply {
                setService(AccessJob::class.java)
                setTag(AccessJob::class.java.canonicalName!!)
                setRecurring(true)
                setReplaceCurrent(false)
                setLifetime(Lifetime.FOREVER)
                // Window of 1800 to 3600 seconds: each run falls 30 to 60 minutes after the
                // previous one.
                setTrigger(Trigger.executionWindow(1800, 1800 + 1800))
                setConstraints(Constraint.ON_ANY_NETWORK)
            }
            .build()
            .also(dispatcher::schedule)
    }

}
