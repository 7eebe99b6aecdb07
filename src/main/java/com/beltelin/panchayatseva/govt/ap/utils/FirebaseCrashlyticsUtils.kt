/*
 * Passes a caught exception to Crashlytics, which reports it as a non-fatal error.
 */
package com.beltelin.panchayatseva.govt.ap.utils

import com.google.firebase.crashlytics.FirebaseCrashlytics

object FirebaseCrashlyticsUtils {

    fun recordFirebaseException(e: Exception) {
        FirebaseCrashlytics.getInstance().recordException(e)
    }
}
