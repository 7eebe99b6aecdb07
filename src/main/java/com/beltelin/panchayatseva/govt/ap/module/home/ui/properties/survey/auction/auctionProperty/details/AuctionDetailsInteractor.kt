package com.beltelin.panchayatseva.govt.ap.module.home.ui.properties.survey.auction.auctionProperty.details

import com.beltelin.panchayatseva.govt.ap.persistance.entity.ActiveAuction
import com.beltelin.panchayatseva.govt.ap.persistance.entity.AuctionData
import com.beltelin.panchayatseva.govt.ap.persistance.entity.Citizen
import com.beltelin.panchayatseva.govt.ap.utils.DatabaseProvider

/** Room queries of the auction details screen; the id is the AuctionData id unless named otherwise. */
class AuctionDetailsInteractor : AuctionDetailsContract.Interactor {

    private val db get() = DatabaseProvider.appDatabase

    override suspend fun getAuctionDataById(id: String): AuctionData? =
        db.auctionDao().getAuctionDataById(id)

    override suspend fun getActiveAuctionCount(id: String): Int =
        db.activeAuctionDao().getActiveAuctionCount(id)

    override suspend fun getActiveAuctionsData(id: String): ActiveAuction? =
        db.activeAuctionDao().getActiveAuction(id)

    /** Owners are the citizens whose propertyId is the active auction's id. */
    override suspend fun getOwnersListByActiveAuctionId(id: String): List<Citizen>? =
        db.citizenDao().getOwnersByPropertyId(id)

    override suspend fun getInactiveAuctionsData(id: String): List<ActiveAuction>? =
        db.activeAuctionDao().getInactiveAuctions(id)

    override suspend fun deleteUnSyncedActiveAuction(id: String) {
        db.activeAuctionDao().deleteUnSyncedActiveAuction(id)
    }
}
