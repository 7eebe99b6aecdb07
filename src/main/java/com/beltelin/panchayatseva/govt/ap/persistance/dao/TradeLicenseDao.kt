package com.beltelin.panchayatseva.govt.ap.persistance.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.beltelin.panchayatseva.govt.ap.persistance.entity.TradeLicense

@Dao
interface TradeLicenseDao {

    @Query("SELECT COUNT(*) FROM TradeLicense")
    suspend fun getTotalRecords(): Int

    /** Records authorized locally or by the server. */
    @Query("SELECT COUNT(*) FROM TradeLicense WHERE (isAuthorizedLocal = 1 OR serverAuthorizedStatus = 'AUTHORIZED')")
    suspend fun getAuthorizedRecords(): Int

    /** pattern is a LIKE pattern such as "%q%", matched against name, category, door number and village. */
    @Query(
        "SELECT * FROM TradeLicense WHERE tradeName LIKE :pattern OR tradeCategory LIKE :pattern " +
            "OR geoId LIKE :pattern OR villageName LIKE :pattern"
    )
    suspend fun searchTradeLicense(pattern: String): List<TradeLicense>?

    @Query("SELECT * FROM TradeLicense WHERE geoId = :geoId")
    suspend fun getTradeLicenseByGeoId(geoId: String): List<TradeLicense>?

    /** Newest first. */
    @Query("SELECT * FROM TradeLicense ORDER BY createdTime DESC")
    suspend fun getAllTradeLicenses(): List<TradeLicense>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertTradeLicenses(list: List<TradeLicense>)
}
