/*
 * Turns the two house form exits into activity starts, the details page and GeoLocationActivity,
 * each launched from the given HouseFormActivity through AppUtils.startAppNavigation.
 */
package com.beltelin.panchayatseva.govt.ap.module.home.ui.properties.survey.house.form

import com.beltelin.panchayatseva.govt.ap.module.home.ui.geoLocation.GeoLocationActivity
import com.beltelin.panchayatseva.govt.ap.module.home.ui.properties.survey.house.addHouse.HouseFormActivity
import com.beltelin.panchayatseva.govt.ap.module.home.ui.properties.survey.house.details.HouseDetailsActivity
import com.beltelin.panchayatseva.govt.ap.utils.AppUtils

class HouseFormRouter(private val activity: HouseFormActivity) : HouseFormContract.Router {

    override fun goToHouseDetailsPage() {
        AppUtils.startAppNavigation(activity, HouseDetailsActivity::class.java)
    }

    override fun goToGeoLocation() {
        AppUtils.startAppNavigation(activity, GeoLocationActivity::class.java)
    }
}
