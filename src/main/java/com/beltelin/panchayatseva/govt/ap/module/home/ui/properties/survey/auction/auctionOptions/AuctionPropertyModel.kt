package com.beltelin.panchayatseva.govt.ap.module.home.ui.properties.survey.auction.auctionOptions

import com.beltelin.panchayatseva.govt.ap.module.home.ui.properties.survey.auction.auctionProperty.list.ActiveAuctionListModel
import com.beltelin.panchayatseva.govt.ap.persistance.entity.Citizen

/**
 * One row of the auction property list: the auction and the owners (bidders) it was given to.
 */
data class AuctionPropertyModel(
    val activeAuctionListModel: ActiveAuctionListModel? = null,
    val auctionOwners: List<Citizen>? = null,
)
