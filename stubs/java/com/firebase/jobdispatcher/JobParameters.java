// Stand-in for firebase-jobdispatcher's JobParameters (see FirebaseJobDispatcher).
package com.firebase.jobdispatcher;

public interface JobParameters {
    String getTag();
}
