/*
 * On accept, asks the presenter to delete the held active auction, passing both the auction and
 * its id.
 */
package com.beltelin.panchayatseva.govt.ap.module.home.ui.properties.survey.auction.auctionProperty.details

import com.beltelin.panchayatseva.govt.ap.persistance.entity.ActiveAuction
import com.beltelin.panchayatseva.govt.ap.utils.AlertDialogCallback
import com.beltelin.panchayatseva.govt.ap.utils.AlertDialogUtils

class RemoveReasonCallback(private val activeAuction: ActiveAuction, private val presenter: AuctionDetailsPresenter) : AlertDialogCallback {
    override fun onAccept() {
        try {
            presenter.deleteUnSyncedActiveAuctionHelper(activeAuction, activeAuction.id)
        } catch (e: Exception) {
            AlertDialogUtils.exceptionCustomDialog(presenter.activity, e)
        }
    }

}
