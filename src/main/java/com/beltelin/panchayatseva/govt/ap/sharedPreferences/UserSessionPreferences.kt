/*
 * Keeps the logged-in user's name in its own preference file, read and written by Key through
 * BasePreferences.
 */
package com.beltelin.panchayatseva.govt.ap.sharedPreferences

import android.content.Context
import com.beltelin.panchayatseva.govt.ap.PanchayatSevaGovtApplication

/** The logged-in user. */
class UserSessionPreferences private constructor(context: Context) :
    BasePreferences<UserSessionPreferences.Key>(context, "user_session_preferences") {

    enum class Key {
        /**
         * An unset name reads as null from getString.
         */
        USER_NAME
    }

    companion object {
        fun getInstance(): UserSessionPreferences? = UserSessionPreferences(PanchayatSevaGovtApplication.app)
    }
}
