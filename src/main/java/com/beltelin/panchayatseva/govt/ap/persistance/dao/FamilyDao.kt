package com.beltelin.panchayatseva.govt.ap.persistance.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.beltelin.panchayatseva.govt.ap.persistance.entity.Family

@Dao
interface FamilyDao {

    /** The families living at the house with this digital door number. */
    @Query("SELECT * FROM Family WHERE geoId = :id")
    suspend fun getFamilyByDigitalId(id: String): List<Family>?

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertFamilies(list: List<Family>)
}
