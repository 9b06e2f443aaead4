// Stand-in for firebase-jobdispatcher (com.firebase:firebase-jobdispatcher), which is not published
// any more: keeps the scheduled jobs by tag and runs none of them. Only the members the code calls.
package com.firebase.jobdispatcher;

import java.util.LinkedHashMap;
import java.util.Map;

public class FirebaseJobDispatcher {
    /** The jobs scheduled and not cancelled, by tag (one set per process, as with the real driver). */
    public static final Map<String, Job> SCHEDULED = new LinkedHashMap<>();

    public FirebaseJobDispatcher(GooglePlayDriver driver) {
    }

    public Job.Builder newJobBuilder() {
        return new Job.Builder();
    }

    public int schedule(Job job) {
        synchronized (SCHEDULED) {
            if (job.replaceCurrent || !SCHEDULED.containsKey(job.tag)) SCHEDULED.put(job.tag, job);
        }
        return 0;
    }

    public int cancel(String tag) {
        synchronized (SCHEDULED) {
            SCHEDULED.remove(tag);
        }
        return 0;
    }
}
