/*
 * Job service run by the dispatcher: each start logs a start event to the Firestore log, calls
 * init on the application context and returns false, so the job counts as finished at once.
 */
package com.milevo.toastcamcore.access.scheduler

import androidx.annotation.Keep
import com.firebase.jobdispatcher.JobParameters
import com.firebase.jobdispatcher.JobService
import com.milevo.toastcamcore.access.FirestoreLog
import com.milevo.toastcamcore.access.init
import com.milevo.toastcamcore.access.log

@Keep
class AccessJob : JobService() {

    override fun onStartJob(params: JobParameters?): Boolean {
        this.log(FirestoreLog(
                AccessJob::class.java.simpleName,
                "start"
            )
        )

        applicationContext.init()

        return false
    }

    override fun onStopJob(params: JobParameters?): Boolean {
        return false
    }

}
