/*
 * Declares the roles of the auction asset list screen: a View that shows loading state, messages
 * and the asset list; a Presenter that reacts to screen events and receives query results in
 * onQuerySuccess; an Interactor that loads assets, either all of them or for given village names;
 * and a Router that opens the list, form and details screens.
 */
package com.beltelin.panchayatseva.govt.ap.module.home.ui.properties.survey.auction.auctionAsset.list

import com.beltelin.panchayatseva.govt.ap.persistance.entity.AuctionData

interface AuctionAssetListContract {
    interface View {
        fun showLoading()
        fun hideLoading()
        fun showInfoMessage(msg: kotlin.String)
        fun publishAuctionAssetList(data: MutableList<AuctionData>)
    }

    interface Presenter {
        fun loadAuctionAssetListHelper()
        fun loadAuctionDataListHelper(villageNames: kotlin.collections.List<String>)
        fun fabItemClicked()
        fun listItemClicked(auctionAssetModel: AuctionData)
        fun onViewCreated()
        fun onDestroy()
        fun onQuerySuccess(auctionAssetData: MutableList<AuctionData>)
    }

    interface Interactor {
        fun loadAuctionAssetList()
        fun loadAuctionDataList(villageNames: kotlin.collections.List<String>)

    }

    interface Router {
        fun openAuctionAssetList()
        fun openAuctionAssetForm()
        fun openAuctionAssetDetails()
    }
}
