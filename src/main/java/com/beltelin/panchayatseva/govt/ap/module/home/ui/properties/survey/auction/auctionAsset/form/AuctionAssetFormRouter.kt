/*
 * Maps the form's two navigation steps onto AppUtils.startAppNavigation, each starting from the
 * held form activity with either the asset details screen or the geo-location screen as target.
 */
package com.beltelin.panchayatseva.govt.ap.module.home.ui.properties.survey.auction.auctionAsset.form

import com.beltelin.panchayatseva.govt.ap.module.home.ui.geoLocation.GeoLocationActivity
import com.beltelin.panchayatseva.govt.ap.module.home.ui.properties.survey.auction.auctionAsset.details.AuctionAssetDetailsActivity
import com.beltelin.panchayatseva.govt.ap.utils.AppUtils

class AuctionAssetFormRouter(private val activity: AuctionAssetFormActivity) :
    AuctionAssetFormContract.Router {

    override fun goToAuctionAssetDetailsPage() {
        AppUtils.startAppNavigation(activity, AuctionAssetDetailsActivity::class.java)
    }

    override fun goToGeoLocation() {
        AppUtils.startAppNavigation(activity, GeoLocationActivity::class.java)
    }
}
