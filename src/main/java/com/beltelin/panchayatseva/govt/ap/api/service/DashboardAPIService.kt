package com.beltelin.panchayatseva.govt.ap.api.service

import com.beltelin.panchayatseva.govt.ap.module.home.ui.mainDashboard.MainDashboardResponse
import com.beltelin.panchayatseva.govt.ap.persistance.entity.House
import com.google.gson.JsonObject
import retrofit2.Response
import retrofit2.http.GET

/**
 * Dashboard calls of the backend. Bodies are plain JSON; each call goes through
 * NetworkServiceImpl.apiRequest.
 */
interface DashboardAPIService {

    @GET("dashboard")
    suspend fun getDashboard(): Response<MainDashboardResponse>

    /** 200 when the panchayat's digital door numbers are final; 400 with a message otherwise. */
    @GET("dashboard/digital-door-number-status")
    suspend fun getFinalDigitalDoorNumGenStatus(): Response<JsonObject>

    /** The panchayat's house properties. */
    @GET("properties/houses")
    suspend fun getHouses(): Response<List<House>>
}
