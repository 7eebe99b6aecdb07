package com.beltelin.panchayatseva.govt.ap.persistance.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.beltelin.panchayatseva.govt.ap.persistance.entity.PanchayatResolution

@Dao
interface PanchayatResolutionDao {

    /** pattern is a LIKE pattern such as "%q%", matched against number and subject. */
    @Query("SELECT * FROM PanchayatResolution WHERE resolutionNumber LIKE :pattern OR subject LIKE :pattern")
    suspend fun searchResolutions(pattern: String): List<PanchayatResolution>?

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertResolutions(list: List<PanchayatResolution>)
}
