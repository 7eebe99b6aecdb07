/*
 * Drives the dashboard screen. onViewCreated shows the loader and, in the activity's scope,
 * fetches the dashboard on the IO dispatcher. On success it stores the villages, stepper statuses
 * and place names and shows the loaded message; otherwise it reports the API error. An
 * ActivityException from either launch ends in an exception dialog, and only the dashboard path
 * also hides the loader.
 */
package com.beltelin.panchayatseva.govt.ap.module.home.ui.mainDashboard

import com.beltelin.panchayatseva.govt.ap.R
import com.beltelin.panchayatseva.govt.ap.api.network.ApiResponse
import com.beltelin.panchayatseva.govt.ap.exception.ActivityException
import com.beltelin.panchayatseva.govt.ap.module.home.ui.properties.downloadProperties.DownloadPropertiesApiPresenter
import com.beltelin.panchayatseva.govt.ap.sharedPreferences.ContextPreferences
import com.beltelin.panchayatseva.govt.ap.sharedPreferences.DashboardPreferences
import com.beltelin.panchayatseva.govt.ap.utils.AlertDialogUtils
import com.beltelin.panchayatseva.govt.ap.utils.WidgetUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlin.coroutines.CoroutineContext

/**
 * Loads the dashboard when the screen is created and runs the digital door number status check.
 * The members are public because the extension functions of this package use them.
 */
class MainDashboardPresenter(val activity: MainDashboardActivity) {

    val dispatcherIo: CoroutineContext = Dispatchers.IO
    val dispatcherMain: CoroutineContext = Dispatchers.Main
    /**
     * Taken from the activity at construction, so the presenter's coroutines share the activity's
     * scope; when it is null, onViewCreated and onDoorNumberStatusClicked launch nothing.
     */
    val myScope: CoroutineScope? = activity.myScope
    val interactor = MainDashboardInteractor()
    val dashboardPreferences: DashboardPreferences? = DashboardPreferences.getInstance()
    /**
     * Built with the activity as both host and listener, so a completed house download updates the
     * dashboard status line.
     */
    val downloadPropertiesApiPresenter: DownloadPropertiesApiPresenter? =
        DownloadPropertiesApiPresenter(activity, activity)

    fun onViewCreated() {
        WidgetUtils.showLoading(activity)
        myScope?.launch {
            try {
                loadDashboard()
            } catch (e: ActivityException) {
                WidgetUtils.hideLoading()
                AlertDialogUtils.exceptionCustomDialog(activity, e)
            }
        }
    }

    /** Runs getFinalDigitalDoorNumGenStatusHelper for the dashboard's door number button. */
    fun onDoorNumberStatusClicked() {
        myScope?.launch {
            try {
                getFinalDigitalDoorNumGenStatusHelper()
            } catch (e: ActivityException) {
                AlertDialogUtils.exceptionCustomDialog(activity, e)
            }
        }
    }

    fun showNoInternetDialog() {
        AlertDialogUtils.showNoInternetDialog(activity)
    }

    /** Shows the message of a 400 answer to the door number status call. */
    fun downloadAuthorizedDataErrorHandler(message: String) {
        AlertDialogUtils.showOKDialog(
            activity,
            activity.getString(R.string.dashboard_door_number_status_title),
            message
        )
    }

    /**
     * Branches on the response. Success with null data only hides the loader through
     * hideLoadingAfterNoData. Success with data runs the village, stepper, context and status
     * steps in that order before hiding the loader. Error goes to showApiError.
     */
    private suspend fun loadDashboard() {
        when (val apiResponse = withContext(dispatcherIo) { interactor.getDashboardApi() }) {
            is ApiResponse.Success -> {
                val dashboardData = apiResponse.data
                if (dashboardData == null) {
                    hideLoadingAfterNoData()
                } else {
                    manageVillagesFromDashboard(dashboardData)
                    // A null stepper list skips the insert; the other steps still run.
                    dashboardData.stepperStatuses?.let { insertStepperStatuses(it) }
                    // PanchayatInfoFragment reads the district, division, mandal and panchayat
                    // keys back from here.
                    storeContext(dashboardData)
                    activity.showStatus(
                        activity.getString(R.string.dashboard_loaded, dashboardData.panchayatName)
                    )
                    hideLoadingAfterDashboard()
                }
            }
            is ApiResponse.Error -> showApiError(apiResponse)
        }
    }

    /**
     * Null fields are passed to put as they are; LAND_SURVEY_NUMBERS keeps the server's
     * comma-separated string unsplit.
     */
    private fun storeContext(dashboardData: MainDashboardResponse) {
        ContextPreferences.getInstance()?.apply {
            put(ContextPreferences.Key.DISTRICT_NAME, dashboardData.districtName)
            put(ContextPreferences.Key.DIVISION_NAME, dashboardData.divisionName)
            put(ContextPreferences.Key.MANDAL_NAME, dashboardData.mandalName)
            put(ContextPreferences.Key.PANCHAYAT_NAME, dashboardData.panchayatName)
            put(ContextPreferences.Key.LAND_SURVEY_NUMBERS, dashboardData.landSurveyNumbers)
        }
    }
}
