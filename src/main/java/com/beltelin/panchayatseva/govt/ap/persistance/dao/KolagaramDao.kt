package com.beltelin.panchayatseva.govt.ap.persistance.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.beltelin.panchayatseva.govt.ap.persistance.entity.Kolagaram

@Dao
interface KolagaramDao {

    @Query("SELECT COUNT(*) FROM Kolagaram")
    suspend fun getTotalRecords(): Int

    /** Records authorized locally or by the server. */
    @Query("SELECT COUNT(*) FROM Kolagaram WHERE (isAuthorizedLocal = 1 OR serverAuthorizedStatus = 'AUTHORIZED')")
    suspend fun getAuthorizedRecords(): Int

    /** pattern is a LIKE pattern such as "%q%", matched against name, category, door number and village. */
    @Query(
        "SELECT * FROM Kolagaram WHERE kolagaramName LIKE :pattern OR goodsType LIKE :pattern " +
            "OR geoId LIKE :pattern OR villageName LIKE :pattern"
    )
    suspend fun searchKolagarams(pattern: String): List<Kolagaram>?

    @Query("SELECT * FROM Kolagaram WHERE geoId = :geoId")
    suspend fun getKolagaramByGeoId(geoId: String): List<Kolagaram>?

    /** Newest first. */
    @Query("SELECT * FROM Kolagaram ORDER BY createdTime DESC")
    suspend fun getAllKolagarams(): List<Kolagaram>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertKolagarams(list: List<Kolagaram>)
}
