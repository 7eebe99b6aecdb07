package com.beltelin.panchayatseva.govt.ap.persistance.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.beltelin.panchayatseva.govt.ap.persistance.entity.Citizen

@Dao
interface CitizenDao {

    /** pattern is a LIKE pattern such as "%q%", matched against name, surname, Aadhaar and mobile. */
    @Query(
        "SELECT * FROM Citizen WHERE name LIKE :pattern OR surName LIKE :pattern " +
            "OR aid LIKE :pattern OR mobile LIKE :pattern"
    )
    suspend fun searchCitizens(pattern: String): List<Citizen>?

    /** value is a whole 12-digit Aadhaar number, or its last 4 digits. */
    @Query("SELECT * FROM Citizen WHERE aid = :value OR (length(:value) = 4 AND substr(aid, -4) = :value)")
    suspend fun getCitizenListByAadhaarScanner(value: String): List<Citizen>?

    @Query("SELECT * FROM Citizen WHERE propertyId = :propertyId")
    suspend fun getOwnersByPropertyId(propertyId: String): List<Citizen>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertCitizens(list: List<Citizen>)
}
