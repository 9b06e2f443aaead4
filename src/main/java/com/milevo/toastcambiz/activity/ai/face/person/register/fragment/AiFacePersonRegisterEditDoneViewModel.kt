/*
 * Declares an Android view model with no members of its own. It is also a lifecycle observer, so a
 * fragment can register it.
 */
package com.milevo.toastcambiz.activity.ai.face.person.register.fragment

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LifecycleObserver

class AiFacePersonRegisterEditDoneViewModel(
    application: Application
) : AndroidViewModel(application), LifecycleObserver
