package com.beltelin.panchayatseva.govt.ap.persistance.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.beltelin.panchayatseva.govt.ap.persistance.entity.PanchayatStaff

@Dao
interface PanchayatStaffDao {

    /** pattern is a LIKE pattern such as "%q%", matched against name, designation, mobile and Aadhaar. */
    @Query(
        "SELECT * FROM PanchayatStaff WHERE name LIKE :pattern OR designation LIKE :pattern " +
            "OR mobile LIKE :pattern OR aid LIKE :pattern"
    )
    suspend fun searchPanchayatStaff(pattern: String): List<PanchayatStaff>?

    /** value is a whole 12-digit Aadhaar number, or its last 4 digits. */
    @Query("SELECT * FROM PanchayatStaff WHERE aid = :value OR (length(:value) = 4 AND substr(aid, -4) = :value)")
    suspend fun getStaffListByAadhaarScanner(value: String): List<PanchayatStaff>?

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertPanchayatStaff(list: List<PanchayatStaff>)
}
