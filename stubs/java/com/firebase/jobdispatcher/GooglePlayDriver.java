// Stand-in for firebase-jobdispatcher's GooglePlayDriver (see FirebaseJobDispatcher).
package com.firebase.jobdispatcher;

import android.content.Context;

public class GooglePlayDriver {
    public GooglePlayDriver(Context context) {
    }
}
