package com.beltelin.panchayatseva.govt.ap.sharedPreferences

import android.content.Context
import com.beltelin.panchayatseva.govt.ap.PanchayatSevaGovtApplication

/** The last captured GPS location (text values). */
class GeoLocationPreferences private constructor(context: Context) :
    BasePreferences<GeoLocationPreferences.Key>(context, "geo_location_preferences") {

    enum class Key {
        GEO_LATTITUDE_KEY,
        GEO_LONGITUDE_KEY
    }

    companion object {
        fun getInstance(): GeoLocationPreferences? = GeoLocationPreferences(PanchayatSevaGovtApplication.app)

        /** The same as [getInstance], for callers that read it as a property. */
        @get:JvmName("instanceProperty")
        val instance: GeoLocationPreferences?
            get() = getInstance()
    }
}
