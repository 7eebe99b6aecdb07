/*
 * Reads active auctions for the auction list and changes their local authorization flags in Room.
 * loadAuctionList runs in a new IO scope and builds one AuctionPropertyModel per auction. It then
 * posts the finished list to the presenter's onQuerySuccess on the main thread. The two update
 * functions are suspend calls that run on whatever dispatcher their caller uses.
 */
package com.beltelin.panchayatseva.govt.ap.module.home.ui.properties.survey.auction.auctionProperty.list

import com.beltelin.panchayatseva.govt.ap.module.home.ui.properties.survey.auction.auctionOptions.AuctionPropertyModel
import com.beltelin.panchayatseva.govt.ap.utils.DatabaseProvider
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class AuctionListInteractor(private val presenter: AuctionListContract.Presenter) :
    AuctionListContract.Interactor {

    override fun loadAuctionList(villageNames: List<String>) {
        CoroutineScope(Dispatchers.IO).launch {
            val db = DatabaseProvider.appDatabase
            // Each active auction is joined with its asset (name, category, street, photo) and
            // its owners.
            val models = db.activeAuctionDao().getActiveAuctionsByVillages(villageNames).map { auction ->
                val asset = auction.auctionDataId?.let { db.auctionDao().getAuctionDataById(it) }
                // If auctionDataId is null or no asset is found, name, category, street and image
                // stay null. Owners are looked up by the active auction's own id, not the asset
                // id.
                AuctionPropertyModel(
                    activeAuctionListModel = ActiveAuctionListModel(
                        id = auction.id,
                        auctionDataId = auction.auctionDataId,
                        auctionName = asset?.auctionName,
                        auctionCategory = asset?.auctionCategory,
                        address = asset?.street,
                        villageName = auction.villageName,
                        auctionDate = auction.auctionDate,
                        geoId = auction.geoId,
                        image = asset?.image,
                        isDataSync = auction.isDataSync,
                        isFromServer = auction.isFromServer,
                        isAuthorizedLocal = auction.isAuthorizedLocal,
                        responseErrorMsg = auction.responseErrorMsg,
                        serverAuthorizedStatus = auction.serverAuthorizedStatus,
                        createdTime = auction.createdTime
                    ),
                    auctionOwners = db.citizenDao().getOwnersByPropertyId(auction.id)
                )
            }
            // Switches to the main thread only after every row is built, so the presenter gets the
            // whole list in one call.
            withContext(Dispatchers.Main) {
                presenter.onQuerySuccess(models)
            }
        }
    }

    override suspend fun updateAllAuctionLocalAuthorization() {
        // Covers every active auction row; the village variant below limits the update to the
        // given list.
        DatabaseProvider.appDatabase.activeAuctionDao().updateAllLocalAuthorization()
    }

    override suspend fun updateAuctionsLocalAuthorizationForVillages(villageList: List<String>) {
        DatabaseProvider.appDatabase.activeAuctionDao().updateLocalAuthorizationForVillages(villageList)
    }
}
