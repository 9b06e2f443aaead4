/*
 * Runs polling loops on background threads, each kept by id in a concurrent map so it can be
 * stopped from any thread. A Worker's thread starts at construction, optionally ticks each
 * interval, and on timeout fires its callback, then unregisters and interrupts itself.
 */
package com.milevo.toastcamcore.util

import kotlin.concurrent.thread

object PollingHelper {

    private val workers = java.util.concurrent.ConcurrentHashMap<String, Worker>()

    /**
     *
     * @param intervalMillis default -1
     * @param timeoutMillis default none
     */
    fun startWorker(
        intervalMillis:Long = -1,
        timeoutMillis: Long,
        onTick: (() -> Unit)? = null,
        onTimeout: (() -> Unit)? = null
        ) : Worker {
        val id = System.nanoTime().toString()
        workers[id] = Worker(id, intervalMillis, timeoutMillis, onTick, onTimeout)
        return workers[id]!!
    }

    fun stopWorker(id: String) {
        workers.remove(id)?.stop()
    }

    class Worker(
        private val id: String,
        private val intervalMillis: Long,
        private val timeoutMillis: Long,
        looper: (() -> Unit)?,
        onTimeOut: (() -> Unit)?
    ) {
        /**
         * Declared before thread so it is set before the loop reads it.
         */
        private val startTime = System.currentTimeMillis()

        private val thread = thread {
            try {
                while (!Thread.currentThread().isInterrupted) {
                    if (intervalMillis > 0) {
                        Thread.sleep(intervalMillis)
                        looper?.invoke()
                    }
                    // Checked after each tick: with interval 1000 and timeout 2500, ticks come at
                    // about 1000, 2000 and 3000 ms, and the timeout fires after the third.
                    if (timeoutMillis > 0) {
                        val currentTime = System.currentTimeMillis()
                        if (currentTime - startTime > timeoutMillis) {
                            onTimeOut?.invoke()
                            // Interrupts this same thread, so the while condition sees the flag
                            // and the loop ends; an interrupt during sleep ends it through the
                            // empty catch.
                            remove()
                        }
                    }
                }
            }
            catch (e: InterruptedException) { }
        }

        fun stop() {
            workers.remove(id)
            thread.interrupt()
        }

        fun remove() {
            stopWorker(id)
        }
    }
}
