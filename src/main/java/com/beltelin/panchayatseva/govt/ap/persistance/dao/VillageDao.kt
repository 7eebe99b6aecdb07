package com.beltelin.panchayatseva.govt.ap.persistance.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.beltelin.panchayatseva.govt.ap.persistance.entity.Village

@Dao
interface VillageDao {

    @Query("SELECT * FROM Village")
    suspend fun getAllVillages(): List<Village>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertVillages(list: List<Village>)

    @Query("SELECT * FROM Village WHERE villageId = :villageId")
    suspend fun getVillageById(villageId: String): Village?

    @Query("UPDATE Village SET villageStreetName = :streetNamesJson WHERE villageId = :villageId")
    suspend fun updateVillageStreetNames(villageId: String, streetNamesJson: String)

    /** The village's street names as a JSON array; "[]" when none are stored, null for an unknown village. */
    @Query("SELECT COALESCE(villageStreetName, '[]') FROM Village WHERE villageName = :villageName LIMIT 1")
    suspend fun getStreetNamesBasedOnVillageName(villageName: String): String?

    /** The village's ward numbers as a JSON array; "[]" when none are stored, null for an unknown village. */
    @Query("SELECT COALESCE(villageWardNumbers, '[]') FROM Village WHERE villageName = :villageName LIMIT 1")
    suspend fun getBlockNumbersByVillageName(villageName: String): String?
}
