/*
 * Splits the auction asset form into view, presenter, interactor and router roles. The activity
 * creates the presenter and calls onViewCreated. Clicks go to clickListener, and for the
 * installments picker installmentMonthsArraySpinnerValues is called first. The interactor reads
 * Room, and the router starts the details or geo-location screen.
 */
package com.beltelin.panchayatseva.govt.ap.module.home.ui.properties.survey.auction.auctionAsset.form

import com.beltelin.panchayatseva.govt.ap.persistance.entity.AuctionData
import com.beltelin.panchayatseva.govt.ap.persistance.entity.Village

/**
 * MVP contract of the auction asset form (AuctionAssetFormActivity, AuctionAssetFormPresenter).
 */
interface AuctionAssetFormContract {

    interface View {
        fun initializeClickListeners()
        fun getVillageList(villages: List<Village>)
        fun setFormValuesInEditCase(auctionAsset: AuctionData)
        fun initializeFormDefaultValues()
        fun openCamera()
    }

    interface Presenter {
        fun onViewCreated()
        fun onInitValue()
        fun captureFormData()
        fun clickListener(view: android.view.View?)
        fun installmentMonthsArraySpinnerValues(installmentMonthsArray: Array<String>)
        fun checkValidation(): Boolean
    }

    /** Room reads; the presenter calls them on the IO dispatcher. */
    interface Interactor {
        suspend fun fetchVillageList(): List<Village>
        /**
         * A null objectId returns null without any query.
         */
        suspend fun loadAuctionAssetData(objectId: String?): AuctionData?
    }

    interface Router {
        fun goToAuctionAssetDetailsPage()
        fun goToGeoLocation()
    }
}
