package com.beltelin.panchayatseva.govt.ap.persistance.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * A family living at a house; geoId is the house's digital door number.
 */
@Entity
data class Family(
    @PrimaryKey var id: String = "",
    var geoId: String? = null,
    var familyHeadName: String? = null,
)
