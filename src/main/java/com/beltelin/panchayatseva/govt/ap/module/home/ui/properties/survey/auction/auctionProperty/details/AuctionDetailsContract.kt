package com.beltelin.panchayatseva.govt.ap.module.home.ui.properties.survey.auction.auctionProperty.details

import com.beltelin.panchayatseva.govt.ap.persistance.entity.ActiveAuction
import com.beltelin.panchayatseva.govt.ap.persistance.entity.AuctionData
import com.beltelin.panchayatseva.govt.ap.persistance.entity.Citizen

/**
 * Contract of the auction details screen. The presenter's load runs as the extension
 * loadAuctionDetails, which calls the interactor from a coroutine.
 */
interface AuctionDetailsContract {

    interface Interactor {
        suspend fun getAuctionDataById(id: String): AuctionData?
        suspend fun getActiveAuctionCount(id: String): Int
        suspend fun getActiveAuctionsData(id: String): ActiveAuction?
        suspend fun getOwnersListByActiveAuctionId(id: String): List<Citizen>?
        suspend fun getInactiveAuctionsData(id: String): List<ActiveAuction>?
        /** Deletes the active auction with this id unless it is already synced. */
        suspend fun deleteUnSyncedActiveAuction(id: String)
    }

    interface Router {
        fun goToAuctionList()
        fun openAuctionForm()
        fun goToAuctionInvoiceDetails()
        fun goToAddArrearsForm()
    }
}
