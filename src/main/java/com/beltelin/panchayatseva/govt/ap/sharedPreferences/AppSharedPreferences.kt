package com.beltelin.panchayatseva.govt.ap.sharedPreferences

import android.content.Context
import com.beltelin.panchayatseva.govt.ap.PanchayatSevaGovtApplication

/** App-wide flags and values shared between screens. */
class AppSharedPreferences private constructor(context: Context) :
    BasePreferences<AppSharedPreferences.Key>(context, "app_shared_preferences") {

    enum class Key {
        PANCHYAT_SURVEY_STATUS,
        IS_FROM_SEARCH,
        IS_LOCATION_CAPTURED,
        IS_VIEW_TO_MAPS,
        STREET_NAME_KEY,
        AADHAAR_INPUT_TYPE,
        PROPERTY_IMAGE
    }

    companion object {
        fun getInstance(): AppSharedPreferences? = AppSharedPreferences(PanchayatSevaGovtApplication.app)

        /** The same as [getInstance], for callers that read it as a property. */
        @get:JvmName("instanceProperty")
        val instance: AppSharedPreferences?
            get() = getInstance()
    }
}
