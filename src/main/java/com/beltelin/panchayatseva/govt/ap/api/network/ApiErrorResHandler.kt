package com.beltelin.panchayatseva.govt.ap.api.network

import android.app.Activity
import android.util.Log
import com.beltelin.panchayatseva.govt.ap.R
import com.beltelin.panchayatseva.govt.ap.utils.AlertDialogUtils
import com.beltelin.panchayatseva.govt.ap.utils.WidgetUtils
import kotlinx.coroutines.CoroutineScope

/** Shows failed API calls to the user. */
object ApiErrorResHandler {

    private const val TAG = "ApiErrorResHandler"

    /**
     * Hides the loader and shows the error's code and message. [extra], [scope] and [flag] are
     * accepted for the callers' signature and not used.
     */
    fun handleApiError(
        error: ApiResponse.Error,
        activity: Activity,
        extra: Any?,
        scope: CoroutineScope?,
        flag: Boolean
    ) {
        Log.w(TAG, "API error ${error.code}: ${error.message}")
        activity.runOnUiThread {
            WidgetUtils.hideLoading()
            AlertDialogUtils.showOKDialog(
                activity,
                activity.getString(R.string.common_api_error_title),
                activity.getString(R.string.common_api_error_message, error.code, error.message ?: "")
            )
        }
    }

    fun logApiUnknownError() {
        Log.w(TAG, "Unknown API response")
    }
}
