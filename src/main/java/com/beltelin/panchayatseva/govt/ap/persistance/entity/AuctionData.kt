package com.beltelin.panchayatseva.govt.ap.persistance.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * An auction asset (shop, land, pond...). auctionCategory holds an AuctionCategoryType name;
 * auctioned is true once the asset is assigned. The other values mirror the asset form.
 */
@Entity
data class AuctionData(
    @PrimaryKey var id: String = "",
    var auctionName: String? = null,
    var auctionCategory: String? = null,
    var startBid: String? = null,
    var depositAmount: String? = null,
    var tenureMonths: String? = null,
    var noOfInstallment: String? = null,
    var villageId: String? = null,
    var villageName: String? = null,
    var street: String? = null,
    var latitude: String? = null,
    var longitude: String? = null,
    var auctioned: Boolean? = null,
    var geoId: String? = null,
    var image: String? = null,
    var isDataSync: Boolean? = null,
    var isFromServer: Boolean? = null,
    var responseErrorMsg: String? = null,
    /** Creation time in epoch milliseconds, so that sorting orders by time. */
    var createdTime: Long? = null,
)
