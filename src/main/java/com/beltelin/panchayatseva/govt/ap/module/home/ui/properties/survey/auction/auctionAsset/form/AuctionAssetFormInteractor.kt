package com.beltelin.panchayatseva.govt.ap.module.home.ui.properties.survey.auction.auctionAsset.form

import com.beltelin.panchayatseva.govt.ap.persistance.entity.AuctionData
import com.beltelin.panchayatseva.govt.ap.persistance.entity.Village
import com.beltelin.panchayatseva.govt.ap.utils.DatabaseProvider

/** Reads the villages and the edited auction asset from Room. A null id finds nothing. */
class AuctionAssetFormInteractor : AuctionAssetFormContract.Interactor {

    override suspend fun fetchVillageList(): List<Village> =
        DatabaseProvider.appDatabase.villageDao().getAllVillages()

    override suspend fun loadAuctionAssetData(objectId: String?): AuctionData? =
        objectId?.let { DatabaseProvider.appDatabase.auctionDao().getAuctionDataById(it) }
}
