package com.beltelin.panchayatseva.govt.ap.api.network

import com.google.gson.JsonParser
import retrofit2.Response

/** Runs a Retrofit call and wraps its answer. Exceptions (no connection etc.) propagate. */
class NetworkServiceImpl {

    suspend fun <T> apiRequest(call: suspend () -> Response<T>): ApiResponse<T> {
        val response = call()
        return if (response.isSuccessful) {
            ApiResponse.Success(response.body())
        } else {
            ApiResponse.Error(response.code(), errorMessage(response), response)
        }
    }

    /** The `message` of a JSON error body, else the HTTP status text. */
    private fun errorMessage(response: Response<*>): String? {
        val body = response.errorBody()?.string()
        val message = try {
            JsonParser.parseString(body).asJsonObject.get("message")?.asString
        } catch (e: Exception) {
            null
        }
        return message ?: response.message()
    }
}
