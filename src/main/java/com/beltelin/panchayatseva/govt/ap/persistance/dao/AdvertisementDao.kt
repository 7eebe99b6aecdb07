/*
 * Room access to Advertisement rows: a total count and an authorized count, pattern and geoId
 * lookups, a newest-first list and bulk insert with replace.
 */
package com.beltelin.panchayatseva.govt.ap.persistance.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.beltelin.panchayatseva.govt.ap.persistance.entity.Advertisement

@Dao
interface AdvertisementDao {

    /**
     * Counts every row whatever its authorization, the total shown beside getAuthorizedRecords.
     */
    @Query("SELECT COUNT(*) FROM Advertisement")
    suspend fun getTotalRecords(): Int

    /** Records authorized locally or by the server. */
    @Query("SELECT COUNT(*) FROM Advertisement WHERE (isAuthorizedLocal = 1 OR serverAuthorizedStatus = 'AUTHORIZED')")
    suspend fun getAuthorizedRecords(): Int

    /** pattern is a LIKE pattern such as "%q%", matched against name, category, door number and village. */
    @Query(
        "SELECT * FROM Advertisement WHERE advertisementName LIKE :pattern OR advCategory LIKE :pattern " +
            "OR geoId LIKE :pattern OR villageName LIKE :pattern"
    )
    /**
     * SQLite LIKE ignores ASCII case, so "%shop%" also matches "Shop". Any % or _ left in the
     * query text acts as a wildcard.
     */
    suspend fun searchAdvertisements(pattern: String): List<Advertisement>?

    @Query("SELECT * FROM Advertisement WHERE geoId = :geoId")
    suspend fun getAdvertisementByGeoId(geoId: String): List<Advertisement>?

    /** Newest first. */
    @Query("SELECT * FROM Advertisement ORDER BY createdTime DESC")
    suspend fun getAllAdvertisements(): List<Advertisement>

    /**
     * A row sharing a primary key with an incoming one is replaced whole.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertAdvertisements(list: List<Advertisement>)
}
