package com.beltelin.panchayatseva.govt.ap.foregroundService

import android.app.Activity
import android.content.Intent

import androidx.core.content.ContextCompat

/**
 * Starts and stops [DownloadForegroundService], which keeps the app in the foreground while a
 * payment is awaited.
 */
object ForegroundServiceUtils {

    fun startDownloadService(activity: Activity) {
        ContextCompat.startForegroundService(activity, Intent(activity, DownloadForegroundService::class.java))
    }

    fun stopDownloadService(activity: Activity) {
        activity.stopService(Intent(activity, DownloadForegroundService::class.java))
    }
}
