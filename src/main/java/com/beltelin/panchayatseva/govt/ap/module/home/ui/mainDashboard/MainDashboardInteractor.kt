/*
 * Data access for the dashboard. Each of the two network calls builds a DashboardAPIService from
 * RetrofitBuilder and runs the request through NetworkServiceImpl.apiRequest. Any thrown exception
 * is turned into ActivityException for the presenter's catch. The stepper status insert goes
 * straight to the Room DAO without wrapping.
 */
package com.beltelin.panchayatseva.govt.ap.module.home.ui.mainDashboard

import com.beltelin.panchayatseva.govt.ap.api.RetrofitBuilder
import com.beltelin.panchayatseva.govt.ap.api.network.ApiResponse
import com.beltelin.panchayatseva.govt.ap.api.network.NetworkServiceImpl
import com.beltelin.panchayatseva.govt.ap.api.service.DashboardAPIService
import com.beltelin.panchayatseva.govt.ap.exception.ActivityException
import com.beltelin.panchayatseva.govt.ap.persistance.entity.dashboard.StepperStatus
import com.beltelin.panchayatseva.govt.ap.utils.DatabaseProvider
import com.google.gson.JsonObject

class MainDashboardInteractor {

    private val networkServiceImpl = NetworkServiceImpl()

    /**
     * The service is created anew on each call; a thrown failure surfaces only as
     * ActivityException, while results, including ApiResponse.Error, come back as the return
     * value.
     */
    @Throws(ActivityException::class)
    suspend fun getDashboardApi(): ApiResponse<MainDashboardResponse> {
        return try {
            val dashboardAPIService = RetrofitBuilder.createService(DashboardAPIService::class.java)
            networkServiceImpl.apiRequest { dashboardAPIService.getDashboard() }
        } catch (e: Exception) {
            throw ActivityException(e)
        }
    }

    @Throws(ActivityException::class)
    suspend fun getFinalDigitalDoorNumGenStatusApi(): ApiResponse<JsonObject> {
        return try {
            val dashboardAPIService = RetrofitBuilder.createService(DashboardAPIService::class.java)
            networkServiceImpl.apiRequest { dashboardAPIService.getFinalDigitalDoorNumGenStatus() }
        } catch (e: Exception) {
            throw ActivityException(e)
        }
    }

    /**
     * Exceptions from the DAO are not wrapped and reach the caller as thrown.
     */
    suspend fun insertStepperStatusInDatabase(stepperStatuses: List<StepperStatus>) {
        DatabaseProvider.appDatabase.stepperStatusDao().insertStepperStatuses(stepperStatuses)
    }
}
