/*
 * Runs as a started foreground service whose only work is to post an ongoing, low-importance
 * notification and promote itself with it. Each start repeats the same steps. The channel is
 * registered only on Android 8.0 and later, where notifications need one.
 */
package com.beltelin.panchayatseva.govt.ap.foregroundService

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.Service
import android.content.Intent
import android.os.Build
import android.os.IBinder

import androidx.core.app.NotificationCompat

import com.beltelin.panchayatseva.govt.ap.R

/**
 * A foreground service that only shows its notification; the work it covers runs in the screen
 * that started it.
 */
class DownloadForegroundService : Service() {

    companion object {
        private const val CHANNEL_ID = "payment_foreground_service"
        private const val NOTIFICATION_ID = 1001
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            getSystemService(NotificationManager::class.java).createNotificationChannel(
                NotificationChannel(
                    CHANNEL_ID,
                    getString(R.string.foreground_service_channel_name),
                    NotificationManager.IMPORTANCE_LOW
                )
            )
        }
        val notification = NotificationCompat.Builder(this, CHANNEL_ID)
            .setSmallIcon(android.R.drawable.stat_sys_download)
            .setContentTitle(getString(R.string.app_name))
            .setContentText(getString(R.string.foreground_service_text))
            .setOngoing(true)
            .build()
        // Called on every start; reusing NOTIFICATION_ID means repeated starts update one
        // notification rather than adding more.
        startForeground(NOTIFICATION_ID, notification)
        // If the system kills the process, the service is not recreated until it is started again.
        return START_NOT_STICKY
    }

    override fun onBind(intent: Intent?): IBinder? = null
}
