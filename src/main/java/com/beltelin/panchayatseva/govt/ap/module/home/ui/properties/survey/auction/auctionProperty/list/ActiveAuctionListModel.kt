package com.beltelin.panchayatseva.govt.ap.module.home.ui.properties.survey.auction.auctionProperty.list

/**
 * An active auction joined with its asset, as the auction property list shows it. id is the
 * ActiveAuction id, auctionDataId the asset's id; auctionCategory holds an AuctionCategoryType
 * name; address is the asset's street.
 */
data class ActiveAuctionListModel(
    val id: String? = null,
    val auctionDataId: String? = null,
    val auctionName: String? = null,
    val auctionCategory: String? = null,
    val address: String? = null,
    val villageName: String? = null,
    val auctionDate: String? = null,
    val geoId: String? = null,
    val image: String? = null,
    val isDataSync: Boolean? = null,
    val isFromServer: Boolean? = null,
    val isAuthorizedLocal: Boolean? = null,
    val responseErrorMsg: String? = null,
    val serverAuthorizedStatus: String? = null,
    /** Text in the form "dd MMM yyyy, hh:mm a" (Locale.ENGLISH); the list presenter parses it. */
    val createdTime: String? = null,
)
