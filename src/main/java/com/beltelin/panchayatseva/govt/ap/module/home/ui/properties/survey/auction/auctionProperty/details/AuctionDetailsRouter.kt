/*
 * Implements the auction details router: each navigation method passes the held activity and one
 * destination activity class to AppUtils.clearAndStartAppNavigation, and passes nothing else.
 */
package com.beltelin.panchayatseva.govt.ap.module.home.ui.properties.survey.auction.auctionProperty.details

import android.app.Activity

import com.beltelin.panchayatseva.govt.ap.module.home.ui.invoice.details.InvoiceDetailsActivity
import com.beltelin.panchayatseva.govt.ap.module.home.ui.properties.survey.arrears.ArrearsActivity
import com.beltelin.panchayatseva.govt.ap.module.home.ui.properties.survey.auction.auctionOptions.AuctionPropertyActivity
import com.beltelin.panchayatseva.govt.ap.module.home.ui.properties.survey.auction.auctionProperty.form.AuctionFormActivity
import com.beltelin.panchayatseva.govt.ap.utils.AppUtils

/**
 * The activity is the starting point for every navigation call, and the router keeps no other
 * state.
 */
class AuctionDetailsRouter(private val activity: Activity) : AuctionDetailsContract.Router {

    override fun goToAuctionList(){
        AppUtils.clearAndStartAppNavigation(
            activity,
            AuctionPropertyActivity::class.java
        )
    }

    override fun openAuctionForm() {
        AppUtils.clearAndStartAppNavigation(
            activity,
            AuctionFormActivity::class.java
        )
    }


    /**
     * No invoice identifier is passed here, so the destination gets only what the helper supplies.
     */
    override fun goToAuctionInvoiceDetails() {
        AppUtils.clearAndStartAppNavigation(activity, InvoiceDetailsActivity::class.java)
    }

    override fun goToAddArrearsForm() {
        AppUtils.clearAndStartAppNavigation(activity, ArrearsActivity::class.java)
    }
}
