package com.beltelin.panchayatseva.govt.ap

import android.app.Application
import android.content.Context

/**
 * The application class named in the manifest. It publishes itself through [app] so that code
 * without a Context (preference wrappers, utils) can reach resources and storage.
 */
class PanchayatSevaGovtApplication : Application() {

    override fun onCreate() {
        super.onCreate()
        app = this
    }

    companion object {
        lateinit var app: PanchayatSevaGovtApplication

        val appContext: Context
            get() = app
    }
}
