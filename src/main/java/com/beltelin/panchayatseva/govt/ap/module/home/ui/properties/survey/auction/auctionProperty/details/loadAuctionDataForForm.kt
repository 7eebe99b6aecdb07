/*
 * Reads the stored auction object id and loads that auction's data into the presenter's
 * auctionData.
 */
package com.beltelin.panchayatseva.govt.ap.module.home.ui.properties.survey.auction.auctionProperty.details

import com.beltelin.panchayatseva.govt.ap.sharedPreferences.AuctionPreferences

suspend fun AuctionDetailsPresenter.loadAuctionDataForForm() {
    // If auctionPrefs is null, the id becomes the text "null".
    val id = auctionPrefs?.getString(AuctionPreferences.Key.OBJECT_ID).toString()
    auctionData = interactor.getAuctionDataById(id)
}
