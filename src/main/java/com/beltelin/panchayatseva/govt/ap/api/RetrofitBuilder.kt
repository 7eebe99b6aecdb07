package com.beltelin.panchayatseva.govt.ap.api

import com.beltelin.panchayatseva.govt.ap.PanchayatSevaGovtApplication
import com.beltelin.panchayatseva.govt.ap.R
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/** Builds the Retrofit services (Gson bodies) against [baseUrl]. */
object RetrofitBuilder {

    private var customBaseUrl: String? = null

    /** The server; by default the `api_base_url` setting (res/values/config.xml). */
    var baseUrl: String
        get() = customBaseUrl ?: PanchayatSevaGovtApplication.app.getString(R.string.api_base_url)
        set(value) {
            customBaseUrl = value
        }

    fun <T> createService(service: Class<T>): T =
        Retrofit.Builder()
            .baseUrl(baseUrl)
            .addConverterFactory(GsonConverterFactory.create())
            .build()
            .create(service)
}
