/*
 * Reports an API error given only the error and the activity, passing null, null and false for the
 * extra, scope and flag parameters.
 */
package com.beltelin.panchayatseva.govt.ap.api.network

import android.app.Activity

/** The short form of [ApiErrorResHandler.handleApiError]. */
object ApiErrorResponseHandler {

    fun handleApiError(error: ApiResponse.Error, activity: Activity) {
        ApiErrorResHandler.handleApiError(error, activity, null, null, false)
    }
}
