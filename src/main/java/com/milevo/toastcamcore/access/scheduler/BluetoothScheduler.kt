/*
 * Schedules and cancels one non-recurring BluetoothJob run, keyed by BluetoothJob's canonical
 * class name. addSchedule cancels any pending run under that tag before scheduling anew, so
 * calling it again restarts the delay instead of queueing a second run; cancelSchedule only
 * cancels.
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

object BluetoothScheduler {

    fun addSchedule(context: Context) {
        context.log(FirestoreLog(
                BluetoothScheduler::class.java.simpleName,
                "addSchedule"
            )
        )

        val dispatcher = FirebaseJobDispatcher(GooglePlayDriver(context)).apply {
            cancel(BluetoothJob::class.java.canonicalName!!)
        }

        dispatcher.newJobBuilder()
            .apply {
                setService(BluetoothJob::class.java)
                setTag(BluetoothJob::class.java.canonicalName!!)
                // Not recurring: once the job has run, it is gone until addSchedule is called
                // again.
                setRecurring(false)
                setReplaceCurrent(false)
                setLifetime(Lifetime.FOREVER)
                // Runs once between 600 and 900 seconds (10 to 15 minutes) after scheduling, and
                // only with a network connected.
                setTrigger(Trigger.executionWindow(600, 900))
                setConstraints(Constraint.ON_ANY_NETWORK)
            }
            .build()
            .also(dispatcher::schedule)
    }

    fun cancelSchedule(context: Context) {
        val dispatcher = FirebaseJobDispatcher(GooglePlayDriver(context))
        dispatcher.cancel(BluetoothJob::class.java.canonicalName!!)
    }

}
