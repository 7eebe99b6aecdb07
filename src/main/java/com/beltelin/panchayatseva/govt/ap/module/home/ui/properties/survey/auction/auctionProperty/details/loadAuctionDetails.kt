/*
 * Loads the auction for the stored object id, then uses the active auction count to decide which
 * presenter fields get filled.
 */
package com.beltelin.panchayatseva.govt.ap.module.home.ui.properties.survey.auction.auctionProperty.details

import com.beltelin.panchayatseva.govt.ap.sharedPreferences.AuctionPreferences

suspend fun AuctionDetailsPresenter.loadAuctionDetails() {
    val id = auctionPrefs?.getString(AuctionPreferences.Key.OBJECT_ID).toString()
    auctionData = interactor.getAuctionDataById(id)
    activeAuctionCount = interactor.getActiveAuctionCount(id)
    // A count of 2 or more fills activeAuctionObject, the inactive list and activeAuctionId. A
    // count of 0 or 1 fills activeAuction and its owners.
    if (activeAuctionCount > 1) {
        activeAuctionObject = interactor.getActiveAuctionsData(id)
    } else {
        activeAuction = interactor.getActiveAuctionsData(id)
        // With no active auction, the function returns and leaves ownersList unchanged.
        val auction = activeAuction ?: return
        ownersList = interactor.getOwnersListByActiveAuctionId(auction.id)
        return
    }

    inactiveAuctionList = interactor.getInactiveAuctionsData(id)
    activeAuctionId = auctionPrefs?.getString(AuctionPreferences.Key.ID)
}
