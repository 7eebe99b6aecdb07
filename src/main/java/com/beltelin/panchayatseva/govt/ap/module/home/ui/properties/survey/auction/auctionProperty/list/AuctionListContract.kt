package com.beltelin.panchayatseva.govt.ap.module.home.ui.properties.survey.auction.auctionProperty.list

import com.beltelin.panchayatseva.govt.ap.module.home.ui.properties.survey.auction.auctionOptions.AuctionPropertyModel

/**
 * Contract of the auction property list: AuctionListFragment is its view, used directly by the
 * presenter.
 */
interface AuctionListContract {

    interface Presenter {
        fun onDestroy()
        fun listItemClicked(auctionModel: AuctionPropertyModel?)
        fun onViewCreated()
        fun loadAuctionListHelper(villageNames: List<String>)
        fun onQuerySuccess(auctionData: List<AuctionPropertyModel>)
        fun fabItemClicked()
        fun authorizeAllProperties(villageList: List<String>)
    }

    interface Interactor {
        /** Loads the auctions of these villages and hands them to onQuerySuccess on the main thread. */
        fun loadAuctionList(villageNames: List<String>)
        suspend fun updateAllAuctionLocalAuthorization()
        suspend fun updateAuctionsLocalAuthorizationForVillages(villageList: List<String>)
    }

    interface Router {
        fun openAuctionForm()
        fun openAuctionList()
        fun openAuctionDetails()
    }
}
