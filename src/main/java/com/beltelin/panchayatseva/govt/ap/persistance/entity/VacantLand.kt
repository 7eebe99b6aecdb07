package com.beltelin.panchayatseva.govt.ap.persistance.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * A vacant land property. landCategory holds a LandCategoryType name; geoId is the digital door
 * number.
 */
@Entity
data class VacantLand(
    @PrimaryKey var id: String = "",
    var vacantLandName: String? = null,
    var landCategory: String? = null,
    var area: String? = null,
    var geoId: String? = null,
    var villageName: String? = null,
    var image: String? = null,
    var isDataSync: Boolean? = null,
    var isFromServer: Boolean? = null,
    var responseErrorMsg: String? = null,
    var serverAuthorizedStatus: String? = null,
    var isAuthorizedLocal: Boolean? = null,
    /** Creation time in epoch milliseconds, so that sorting orders by time. */
    var createdTime: Long? = null,
)
