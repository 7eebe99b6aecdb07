package com.beltelin.panchayatseva.govt.ap.utils

import androidx.room.Room
import com.beltelin.panchayatseva.govt.ap.PanchayatSevaGovtApplication
import com.beltelin.panchayatseva.govt.ap.persistance.AppDatabase

/**
 * Holds the app's one AppDatabase. It is built from the application on first use; tests may set
 * another one (for example an in-memory database) before any caller reads it.
 */
object DatabaseProvider {

    private const val DATABASE_NAME = "panchayat_seva.db"

    private var database: AppDatabase? = null

    /** Read from Kotlin as a property and from other callers as getAppDatabase(); both give the same instance. */
    @get:JvmName("appDatabase")
    @set:JvmName("appDatabase")
    var appDatabase: AppDatabase
        get() = synchronized(this) {
            database ?: Room.databaseBuilder(
                PanchayatSevaGovtApplication.app,
                AppDatabase::class.java,
                DATABASE_NAME
            ).build().also { database = it }
        }
        set(value) = synchronized(this) { database = value }

    fun getAppDatabase(): AppDatabase = appDatabase
}
