/*
 * Keeps a single dashboard flag in its own preference file.
 */
package com.beltelin.panchayatseva.govt.ap.sharedPreferences

import android.content.Context
import com.beltelin.panchayatseva.govt.ap.PanchayatSevaGovtApplication

/** Dashboard flags. */
class DashboardPreferences private constructor(context: Context) :
    BasePreferences<DashboardPreferences.Key>(context, "dashboard_preferences") {

    enum class Key {
        /**
         * Read with getBoolean, this flag reads as false until something stores true.
         */
        IS_DATA_DOWNLOAD_FOR_DIGI_DOOR_NUMS
    }

    companion object {
        fun getInstance(): DashboardPreferences? = DashboardPreferences(PanchayatSevaGovtApplication.app)
    }
}
