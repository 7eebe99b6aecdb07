/*
 * Fetches the final digital door number generation status for MainDashboardPresenter and acts on
 * the result. With no network it shows the no-internet dialog; otherwise the interactor call runs
 * on the IO dispatcher. On success it records the download flag and starts the house property
 * download on the main dispatcher. A 400 error goes to downloadAuthorizedDataErrorHandler, and
 * other errors go to ApiErrorResHandler.
 */
package com.beltelin.panchayatseva.govt.ap.module.home.ui.mainDashboard

import com.beltelin.panchayatseva.govt.ap.R
import com.beltelin.panchayatseva.govt.ap.api.network.ApiErrorResHandler
import com.beltelin.panchayatseva.govt.ap.api.network.ApiResponse
import com.beltelin.panchayatseva.govt.ap.sharedPreferences.DashboardPreferences
import com.beltelin.panchayatseva.govt.ap.utils.NetworkUtils
import com.beltelin.panchayatseva.govt.ap.utils.WidgetUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

suspend fun MainDashboardPresenter.getFinalDigitalDoorNumGenStatusHelper() {
    if (!NetworkUtils.isNetworkConnected(activity)) {
        showNoInternetDialog()
    } else {
        // The API call runs on dispatcherIo, and the when resumes on the caller's context with its
        // result.
        when (val apiResponse = withContext(dispatcherIo) {
            interactor.getFinalDigitalDoorNumGenStatusApi()
        }) {
            is ApiResponse.Success -> {

                dashboardPreferences?.put(DashboardPreferences.Key.IS_DATA_DOWNLOAD_FOR_DIGI_DOOR_NUMS, true)

                // Start downloading the house properties on the main thread
                CoroutineScope(dispatcherMain).launch {
                    // The loader is shown before onViewCreated so it is visible while the
                    // properties download.
                    WidgetUtils.showCustomDownloadingProgressLoader(
                        activity,
                        activity.getString(R.string.downloading_house_properties)
                    )
                    downloadPropertiesApiPresenter?.onViewCreated()
                }
            }
            is ApiResponse.Error -> {
                if(apiResponse.code == 400) {
                    // A 400 error with a null message reaches no handler.
                    apiResponse.message?.let { message ->
                        downloadAuthorizedDataErrorHandler(message)
                    }
                }else {
                    ApiErrorResHandler.handleApiError(apiResponse, activity, null,null, false)
                }
            }
            else -> {
                // Any response that is neither Success nor Error is only logged.
                ApiErrorResHandler.logApiUnknownError()
            }
        }
    }
}
