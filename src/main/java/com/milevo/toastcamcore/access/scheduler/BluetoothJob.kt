/*
 * Job service for the one-off run that BluetoothScheduler sets up: on start it logs, cancels any
 * job still pending under its own tag, calls init on the application context and returns false.
 */
package com.milevo.toastcamcore.access.scheduler

import androidx.annotation.Keep
import com.firebase.jobdispatcher.FirebaseJobDispatcher
import com.firebase.jobdispatcher.GooglePlayDriver
import com.firebase.jobdispatcher.JobParameters
import com.firebase.jobdispatcher.JobService
import com.milevo.toastcamcore.access.FirestoreLog
import com.milevo.toastcamcore.access.init
import com.milevo.toastcamcore.access.log

@Keep
class BluetoothJob : JobService() {

    override fun onStartJob(params: JobParameters?): Boolean {
        this.log(FirestoreLog(
                BluetoothJob::class.java.simpleName,
                "start"
            )
        )

        val dispatcher = FirebaseJobDispatcher(GooglePlayDriver(this));
        // Clears any job queued under this tag, so an earlier schedule does not fire init a second
        // time.
        dispatcher.cancel(BluetoothJob::class.java.canonicalName!!)

        applicationContext.init()

        return false // Answers the question "Is there still work going on?"
    }

    override fun onStopJob(params: JobParameters?): Boolean {
        return false // Answers the question "Should this job be retried?"
    }

}
