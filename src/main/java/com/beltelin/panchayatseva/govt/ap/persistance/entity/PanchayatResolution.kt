package com.beltelin.panchayatseva.govt.ap.persistance.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * A resolution passed by the panchayat.
 */
@Entity
data class PanchayatResolution(
    @PrimaryKey var id: String = "",
    var resolutionNumber: String? = null,
    var subject: String? = null,
    var resolutionDate: String? = null,
)
