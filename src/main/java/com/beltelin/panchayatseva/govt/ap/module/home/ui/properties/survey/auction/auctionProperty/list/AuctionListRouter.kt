/*
 * Turns the presenter's three navigation requests into activity launches through
 * AppUtils.startAppNavigation, using the activity passed in at construction, which may be null.
 * Opening the form also sets the shared form-mode flags to create, so the form screen starts in
 * create mode.
 */
package com.beltelin.panchayatseva.govt.ap.module.home.ui.properties.survey.auction.auctionProperty.list

import android.app.Activity
import com.beltelin.panchayatseva.govt.ap.module.home.ui.properties.survey.auction.auctionOptions.AuctionPropertyActivity
import com.beltelin.panchayatseva.govt.ap.module.home.ui.properties.survey.auction.auctionProperty.details.AuctionDetailsActivity
import com.beltelin.panchayatseva.govt.ap.module.home.ui.properties.survey.auction.auctionProperty.form.AuctionFormActivity
import com.beltelin.panchayatseva.govt.ap.sharedPreferences.AuctionPreferences
import com.beltelin.panchayatseva.govt.ap.utils.AppUtils

class AuctionListRouter(val activity: Activity?) : AuctionListContract.Router{

    override fun openAuctionForm() {
        val auctionPreference = AuctionPreferences.getInstance()
        auctionPreference?.put(AuctionPreferences.Key.IS_AUCTION_FORM_CREATE, true)
        auctionPreference?.put(AuctionPreferences.Key.IS_AUCTION_FORM_EDIT, false)
        auctionPreference?.put(AuctionPreferences.Key.IS_AUCTION_DETAILS_PAGE, false)
        AppUtils.startAppNavigation(activity , AuctionFormActivity::class.java)
    }

    override fun openAuctionList() {
        // finish only schedules this activity to close, so it can still start the auction property
        // screen, which then replaces the current one instead of stacking on it.
        activity?.finish()
        AppUtils.startAppNavigation(activity , AuctionPropertyActivity::class.java)
    }

    override fun openAuctionDetails() {
        AppUtils.startAppNavigation(activity, AuctionDetailsActivity::class.java)
    }

}
