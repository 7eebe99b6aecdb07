package com.beltelin.panchayatseva.govt.ap.sharedPreferences

import android.content.Context
import com.beltelin.panchayatseva.govt.ap.PanchayatSevaGovtApplication

/** The panchayat context loaded with the dashboard (names, land survey numbers as a comma-separated list). */
class ContextPreferences private constructor(context: Context) :
    BasePreferences<ContextPreferences.Key>(context, "context_preferences") {

    enum class Key {
        DISTRICT_NAME,
        DIVISION_NAME,
        MANDAL_NAME,
        PANCHAYAT_NAME,
        LAND_SURVEY_NUMBERS
    }

    companion object {
        fun getInstance(): ContextPreferences? = ContextPreferences(PanchayatSevaGovtApplication.app)
    }
}
