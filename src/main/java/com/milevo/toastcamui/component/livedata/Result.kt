/*
 * Pairs an optional payload with a SUCCESS, ERROR or LOADING status and an optional message. Both
 * factories leave the message null.
 */
package com.milevo.toastcamui.component.livedata

data class Result<T>(
    val status: Status, val data: T?, val message: String?
) {
    enum class Status {
        SUCCESS, ERROR, LOADING
    }

    val isLoading: Boolean get() = status == Status.LOADING

    companion object ResultFactory {

        fun <T> success(data: T): Result<T> {
            return Result(Status.SUCCESS, data, null)
        }

        /**
         * A loading result can carry earlier data, or null when the data argument is left out.
         */
        fun <T> loading(data: T? = null): Result<T> {
            return Result(Status.LOADING, data, null)
        }
    }
}
