package com.beltelin.panchayatseva.govt.ap.persistance.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * A member of the panchayat staff; aid is the 12-digit Aadhaar number.
 */
@Entity
data class PanchayatStaff(
    @PrimaryKey var id: String = "",
    var name: String? = null,
    var designation: String? = null,
    var mobile: String? = null,
    var aid: String? = null,
)
