/*
 * Supplies the counts behind a properties statistics view, with a total count and an authorized
 * count for each of six record kinds. Every function is a one-line suspend delegation to the
 * matching DAO, so it must be called from a coroutine and returns whatever type that DAO query
 * returns. The class holds nothing beyond DAO references.
 */
package com.beltelin.panchayatseva.govt.ap.module.home.ui.properties.viewPropertiesStatistics

import com.beltelin.panchayatseva.govt.ap.persistance.AppDatabase
import com.beltelin.panchayatseva.govt.ap.persistance.dao.ActiveAuctionDao
import com.beltelin.panchayatseva.govt.ap.persistance.dao.AdvertisementDao
import com.beltelin.panchayatseva.govt.ap.persistance.dao.HouseDao
import com.beltelin.panchayatseva.govt.ap.persistance.dao.KolagaramDao
import com.beltelin.panchayatseva.govt.ap.persistance.dao.TradeLicenseDao
import com.beltelin.panchayatseva.govt.ap.persistance.dao.VacantLandDao
import com.beltelin.panchayatseva.govt.ap.utils.DatabaseProvider

class ViewPropertiesStatisticsRepository {

    /**
     * The database is taken from DatabaseProvider during construction, so the provider must be
     * ready before this repository is created; each DAO below is fetched once and reused by every
     * call.
     */
    private val appDatabase: AppDatabase = DatabaseProvider.getAppDatabase()

    private val houseDao: HouseDao = appDatabase.houseDao()
    private val activeAuctionDao: ActiveAuctionDao = appDatabase.activeAuctionDao()
    private val kolagaramDao: KolagaramDao = appDatabase.kolagaramDao()
    private val tradeLicenseDao: TradeLicenseDao = appDatabase.tradeLicenseDao()
    private val advertisementDao: AdvertisementDao = appDatabase.advertisementDao()
    private val vacantLandDao: VacantLandDao = appDatabase.vacantLandDao()

    // for fetching total list Elements
    suspend fun getTotalListRecordsForHouse() = houseDao.getTotalHouseRecords()

    /**
     * House uses getTotalHouseRecords, while the other five kinds call a DAO method named
     * getTotalRecords.
     */
    suspend fun getTotalListRecordsForActiveAuction() = activeAuctionDao.getTotalRecords()

    suspend fun getTotalListRecordsForTradeLicense() = tradeLicenseDao.getTotalRecords()

    suspend fun getTotalListRecordsForKolagaram() = kolagaramDao.getTotalRecords()

    suspend fun getTotalListRecordsForAdvertisement() = advertisementDao.getTotalRecords()

    suspend fun getTotalListRecordsForVacantLand() = vacantLandDao.getTotalRecords()

    // for fetching total Authorized list Elements
    suspend fun getAuthorizedListRecordsCountForHouse() = houseDao.getTotalAuthorizedRecords()

    /**
     * Each authorized count pairs with the total of the same kind, so a view can show, for
     * example, 3 authorized of 10 total.
     */
    suspend fun getAuthorizedListRecordsCountForActiveAuction() = activeAuctionDao.getAuthorizedRecords()

    suspend fun getAuthorizedListRecordsCountForKolagaram() = kolagaramDao.getAuthorizedRecords()

    suspend fun getAuthorizedListRecordsCountForTradeLicense() = tradeLicenseDao.getAuthorizedRecords()

    suspend fun getAuthorizedListRecordsCountForAdvertisement() = advertisementDao.getAuthorizedRecords()

    suspend fun getAuthorizedListRecordsCountForVacantLand() = vacantLandDao.getAuthorizedRecords()
}
