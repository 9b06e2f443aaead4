/*
 * Wraps a Kotlin lambda as a Runnable and discards the lambda's result.
 */
package com.milevo.toastcamui.player.view.timeline

internal class InvokeRunnable(private val action: () -> Any?) : Runnable {
    override fun run() {
        action()
    }
}
