/*
 * Declares the four roles of the house survey form: the view draws the form, the presenter handles
 * input and validation, the interactor reads Room, and the router leaves the screen.
 */
package com.beltelin.panchayatseva.govt.ap.module.home.ui.properties.survey.house.form

import com.beltelin.panchayatseva.govt.ap.persistance.entity.House
import com.beltelin.panchayatseva.govt.ap.persistance.entity.Village

/**
 * MVP contract of the house survey form (HouseFormActivity, HouseFormPresenter).
 */
interface HouseFormContract {

    interface View {
        fun getVillageList(villages: List<Village>)
        fun setInitValue()
        fun initListenersOnViewActions()
        fun setFormValuesInEditCase(houseModel: House?)
        fun openCamera()
    }

    interface Presenter {
        fun onViewCreated()
        fun onInitValue()
        fun fetchVillageListHelper()
        fun captureFormData()
        fun clickListener(v: android.view.View?)
        fun checkValidation(): Boolean
        fun captureSiteDetails()
        fun landMeasurementTypeTextChanges(landMeasurementTypeSelectedText: String)
    }

    /** Room reads; the presenter calls them on the IO dispatcher. */
    interface Interactor {
        suspend fun fetchVillageList(): List<Village>
        /**
         * houseId may be null; HouseFormInteractor passes it unchanged to getHouseById.
         */
        suspend fun loadHouseData(houseId: String?): House?
    }

    /**
     * Implemented by HouseFormRouter, which starts each target activity from HouseFormActivity.
     */
    interface Router {
        fun goToHouseDetailsPage()
        fun goToGeoLocation()
    }
}
