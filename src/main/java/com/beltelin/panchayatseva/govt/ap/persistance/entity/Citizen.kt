package com.beltelin.panchayatseva.govt.ap.persistance.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * A citizen; as a property owner, propertyId is the id of the owned Kolagaram, Advertisement,
 * VacantLand, TradeLicense or ActiveAuction. aid is the 12-digit Aadhaar number.
 */
@Entity
data class Citizen(
    @PrimaryKey var id: String = "",
    var propertyId: String? = null,
    var name: String? = null,
    var surName: String? = null,
    var aid: String? = null,
    var mobile: String? = null,
)
