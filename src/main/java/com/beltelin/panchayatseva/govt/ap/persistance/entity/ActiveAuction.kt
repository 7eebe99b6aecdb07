package com.beltelin.panchayatseva.govt.ap.persistance.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * One auction of an asset (AuctionData, through auctionDataId). isActive is true for the running
 * auction; ended or removed ones are false.
 */
@Entity
data class ActiveAuction(
    @PrimaryKey var id: String = "",
    var auctionDataId: String? = null,
    var auctionDate: String? = null,
    var isActive: Boolean? = null,
    var villageName: String? = null,
    var geoId: String? = null,
    var isDataSync: Boolean? = null,
    var isFromServer: Boolean? = null,
    var responseErrorMsg: String? = null,
    var serverAuthorizedStatus: String? = null,
    var isAuthorizedLocal: Boolean? = null,
    /** Text in the form "dd MMM yyyy, hh:mm a" (Locale.ENGLISH), as in ActiveAuctionListModel. */
    var createdTime: String? = null,
)
