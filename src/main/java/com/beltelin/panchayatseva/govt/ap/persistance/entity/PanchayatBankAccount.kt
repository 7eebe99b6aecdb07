package com.beltelin.panchayatseva.govt.ap.persistance.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * A bank account held by the panchayat.
 */
@Entity
data class PanchayatBankAccount(
    @PrimaryKey var id: String = "",
    var bankName: String? = null,
    var accountNumber: String? = null,
    var ifscCode: String? = null,
)
