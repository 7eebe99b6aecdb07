/*
 * Reads the global airplane-mode setting. A missing setting defaults to 0, which counts as off.
 */
package com.beltelin.panchayatseva.govt.ap.utils

import android.content.Context
import android.provider.Settings

object ReadPhoneStateUtils {

    fun isAirplaneModeOn(context: Context): Boolean =
        Settings.Global.getInt(context.contentResolver, Settings.Global.AIRPLANE_MODE_ON, 0) != 0
}
