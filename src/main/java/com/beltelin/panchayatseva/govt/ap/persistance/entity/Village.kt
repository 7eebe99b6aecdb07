package com.beltelin.panchayatseva.govt.ap.persistance.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * A village of the panchayat. Street names and ward (block) numbers are kept as JSON arrays of
 * strings.
 */
@Entity
data class Village(
    @PrimaryKey var villageId: String = "",
    var villageName: String? = null,
    var villageStreetName: String? = null,
    var villageWardNumbers: String? = null,
)
