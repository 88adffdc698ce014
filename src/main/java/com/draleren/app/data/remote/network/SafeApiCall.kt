package com.draleren.app.data.remote.network

/**
 * Runs the call and wraps its value in Success; any exception becomes an Error with its message.
 */
suspend fun <T> safeApiCall(apiCall: suspend () -> T?): Result<T> =
    try {
        // A null result is still wrapped as Success, with null data.
        Result.Success(apiCall())
    } catch (e: Exception) {
        // The message passed on may itself be null.
        Result.Error(e.message)
    }
