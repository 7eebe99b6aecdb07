package com.beltelin.panchayatseva.govt.ap.persistance.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.beltelin.panchayatseva.govt.ap.persistance.entity.PanchayatBankAccount

@Dao
interface PanchayatBankAccountDao {

    /** pattern is a LIKE pattern such as "%q%", matched against bank name, account number and IFSC. */
    @Query(
        "SELECT * FROM PanchayatBankAccount WHERE bankName LIKE :pattern " +
            "OR accountNumber LIKE :pattern OR ifscCode LIKE :pattern"
    )
    suspend fun searchPanchayatBankAccounts(pattern: String): List<PanchayatBankAccount>?

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertPanchayatBankAccounts(list: List<PanchayatBankAccount>)
}
