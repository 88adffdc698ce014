package com.draleren.app.data.remote.network

/**
 * Outcome of a remote or local call; data is readable on either case, message only says why an
 * Error failed.
 */
sealed class Result<T>(val data: T? = null, val message: String? = null) {
    /**
     * Success may still hold null data, and its message is always null.
     */
    class Success<T>(data: T?) : Result<T>(data)
    /**
     * Error passes no data, so data is always null on an Error.
     */
    class Error<T>(message: String?) : Result<T>(message = message)
}
