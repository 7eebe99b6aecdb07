/*
 * House download for the dashboard. onViewCreated requests the houses on the IO dispatcher, stores
 * a successful result through the house DAO, hides the loader and then calls the listener. Error
 * responses go to ApiErrorResHandler. Any exception, including one from the insert or the listener
 * callback, hides the loader and shows an exception dialog.
 */
package com.beltelin.panchayatseva.govt.ap.module.home.ui.properties.downloadProperties

import android.app.Activity
import com.beltelin.panchayatseva.govt.ap.api.RetrofitBuilder
import com.beltelin.panchayatseva.govt.ap.api.network.ApiErrorResHandler
import com.beltelin.panchayatseva.govt.ap.api.network.ApiResponse
import com.beltelin.panchayatseva.govt.ap.api.network.NetworkServiceImpl
import com.beltelin.panchayatseva.govt.ap.api.service.DashboardAPIService
import com.beltelin.panchayatseva.govt.ap.utils.AlertDialogUtils
import com.beltelin.panchayatseva.govt.ap.utils.DatabaseProvider
import com.beltelin.panchayatseva.govt.ap.utils.WidgetUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Downloads the panchayat's house properties into Room, then hides the loader and tells the
 * listener.
 */
class DownloadPropertiesApiPresenter(
    private val activity: Activity,
    private val listener: DownloadPropertiesListener
) {

    /**
     * Suspends its caller; the network call and the Room insert each switch to IO themselves, so
     * it can be called from a main-thread scope.
     */
    suspend fun onViewCreated() {
        try {
            val apiResponse = withContext(Dispatchers.IO) {
                val dashboardAPIService = RetrofitBuilder.createService(DashboardAPIService::class.java)
                NetworkServiceImpl().apiRequest { dashboardAPIService.getHouses() }
            }
            when (apiResponse) {
                is ApiResponse.Success -> {
                    withContext(Dispatchers.IO) {
                        // A null data list becomes an empty one, so insertHouses is still called,
                        // with nothing to store.
                        DatabaseProvider.appDatabase.houseDao().insertHouses(apiResponse.data.orEmpty())
                    }
                    WidgetUtils.hideLoading()
                    listener.onPropertiesDownloadComplete()
                }
                is ApiResponse.Error -> ApiErrorResHandler.handleApiError(apiResponse, activity, null, null, false)
            }
        } catch (e: Exception) {
            WidgetUtils.hideLoading()
            AlertDialogUtils.exceptionCustomDialog(activity, e)
        }
    }
}
