/*
 * Base for stores: executor runs a block on a new thread per call, and sendResult posts a
 * callback, with or without a value, to the context's main looper so it runs on the UI thread.
 */
package com.milevo.toastcamcore.store

import android.content.Context
import android.os.Handler
import android.os.Message
import androidx.annotation.Keep

@Keep
open class BaseStore protected constructor() {

    protected fun executor(runnable: () -> Unit) {
        object : Thread() {
            override fun run() {
                runnable()
            }
        }.start()
    }

    fun sendResult(context: Context, callback: () -> Unit) {
        // Each call builds a new Handler, and the empty message only serves to trigger
        // handleMessage.
        object : Handler(context.mainLooper) {
            override fun handleMessage(msg: Message) {
                callback()
            }
        }.sendEmptyMessage(0)
    }

    fun <T> sendResult(context: Context, callback: (T) -> Unit, param: T) {
        object : Handler(context.mainLooper) {
            override fun handleMessage(msg: Message) {
                callback(param)
            }
        }.sendEmptyMessage(0)
    }
}
