package com.beltelin.panchayatseva.govt.ap.persistance.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * An advertisement property; geoId is the digital door number.
 */
@Entity
data class Advertisement(
    @PrimaryKey var id: String = "",
    var advertisementName: String? = null,
    var advCategory: String? = null,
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
