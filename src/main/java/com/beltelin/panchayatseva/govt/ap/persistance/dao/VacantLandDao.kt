package com.beltelin.panchayatseva.govt.ap.persistance.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.beltelin.panchayatseva.govt.ap.persistance.entity.VacantLand

@Dao
interface VacantLandDao {

    @Query("SELECT COUNT(*) FROM VacantLand")
    suspend fun getTotalRecords(): Int

    /** Records authorized locally or by the server. */
    @Query("SELECT COUNT(*) FROM VacantLand WHERE (isAuthorizedLocal = 1 OR serverAuthorizedStatus = 'AUTHORIZED')")
    suspend fun getAuthorizedRecords(): Int

    /** pattern is a LIKE pattern such as "%q%", matched against name, category, door number and village. */
    @Query(
        "SELECT * FROM VacantLand WHERE vacantLandName LIKE :pattern OR landCategory LIKE :pattern " +
            "OR geoId LIKE :pattern OR villageName LIKE :pattern"
    )
    suspend fun searchVacantLands(pattern: String): List<VacantLand>?

    @Query("SELECT * FROM VacantLand WHERE geoId = :geoId")
    suspend fun getVacantLandByGeoId(geoId: String): List<VacantLand>?

    /** Newest first. */
    @Query("SELECT * FROM VacantLand ORDER BY createdTime DESC")
    suspend fun getAllVacantLands(): List<VacantLand>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertVacantLands(list: List<VacantLand>)
}
