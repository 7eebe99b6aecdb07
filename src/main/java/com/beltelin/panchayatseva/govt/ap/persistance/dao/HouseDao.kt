/*
 * Room access to House rows: total and authorized counts, a free-text search across six columns,
 * lookups by geoId or id, and bulk insert with replace.
 */
package com.beltelin.panchayatseva.govt.ap.persistance.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.beltelin.panchayatseva.govt.ap.persistance.entity.House

@Dao
interface HouseDao {

    /**
     * Counts all houses, authorized or not.
     */
    @Query("SELECT COUNT(*) FROM House")
    suspend fun getTotalHouseRecords(): Int

    /** Houses authorized locally or by the server. */
    @Query("SELECT COUNT(*) FROM House WHERE (isAuthorizedLocal = 1 OR serverAuthorizedStatus = 'AUTHORIZED')")
    suspend fun getTotalAuthorizedRecords(): Int

    /** pattern is a LIKE pattern such as "%q%", matched against door numbers, names and places. */
    @Query(
        "SELECT * FROM House WHERE doorNumber LIKE :pattern OR geoId LIKE :pattern " +
            "OR apartmentName LIKE :pattern OR communityName LIKE :pattern " +
            "OR villageName LIKE :pattern OR streetName LIKE :pattern"
    )
    /**
     * A house is returned once even when several columns match. For example, "%12%" against door
     * number "12" and geoId "A12" yields that house one time.
     */
    suspend fun searchHouses(pattern: String): List<House>?

    @Query("SELECT * FROM House WHERE geoId = :geoId")
    suspend fun gethouseByGeoId(geoId: String): List<House>?

    @Query("SELECT * FROM House WHERE id = :id")
    suspend fun getHouseById(id: String?): House?

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertHouses(list: List<House>)
}
