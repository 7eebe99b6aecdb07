package com.beltelin.panchayatseva.govt.ap.api.network

import retrofit2.Response

/**
 * The outcome of an API call: exactly [Success] or [Error], so a `when` over it needs no `else`.
 */
sealed class ApiResponse<out T> {

    /** A 2xx answer; [data] is its body. */
    data class Success<out T>(val data: T?) : ApiResponse<T>()

    /** Any other answer: its HTTP [code], the server's [message] and the raw [response]. */
    class Error(val code: Int, val message: String?, val response: Response<*>?) : ApiResponse<Nothing>()
}
