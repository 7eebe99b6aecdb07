package com.beltelin.panchayatseva.govt.ap.module.login

import com.beltelin.panchayatseva.govt.ap.persistance.entity.Village
import com.beltelin.panchayatseva.govt.ap.utils.DatabaseProvider

object LoginUtils {

    /**
     * Stores the panchayat's villages, replacing rows with the same id. A null or empty list
     * changes nothing.
     */
    suspend fun manageVillages(villages: List<Village>?) {
        if (villages.isNullOrEmpty()) return
        DatabaseProvider.getAppDatabase().villageDao().insertVillages(villages)
    }
}
