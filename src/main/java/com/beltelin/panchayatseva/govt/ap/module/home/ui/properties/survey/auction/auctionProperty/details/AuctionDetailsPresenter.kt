package com.beltelin.panchayatseva.govt.ap.module.home.ui.properties.survey.auction.auctionProperty.details

import com.beltelin.panchayatseva.govt.ap.persistance.entity.ActiveAuction
import com.beltelin.panchayatseva.govt.ap.persistance.entity.AuctionData
import com.beltelin.panchayatseva.govt.ap.persistance.entity.Citizen
import com.beltelin.panchayatseva.govt.ap.sharedPreferences.AuctionPreferences
import com.beltelin.panchayatseva.govt.ap.utils.AlertDialogUtils
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Holds what loadAuctionDetails reads (the asset and its active auction, or with several active
 * auctions the active object, the inactive ones and the selected id). The members are public
 * because loadAuctionDetails, loadAuctionDataForForm and RemoveReasonCallback use them.
 */
class AuctionDetailsPresenter(val activity: AuctionDetailsActivity) {

    val auctionPrefs: AuctionPreferences? = AuctionPreferences.getInstance()
    val interactor: AuctionDetailsContract.Interactor = AuctionDetailsInteractor()
    val router: AuctionDetailsContract.Router = AuctionDetailsRouter(activity)

    var auctionData: AuctionData? = null
    var activeAuctionCount: Int = 0
    var activeAuctionObject: ActiveAuction? = null
    var activeAuction: ActiveAuction? = null
    var ownersList: List<Citizen>? = null
    var inactiveAuctionList: List<ActiveAuction>? = null
    var activeAuctionId: String? = null

    /** Runs loadAuctionDetails on the IO dispatcher, then shows the result. */
    fun onViewCreated() {
        activity.myScope.launch {
            withContext(activity.dispatcherIO) { loadAuctionDetails() }
            activity.showAuctionDetails()
        }
    }

    /**
     * Deletes the unsynced active auction [id], then returns to the auction list. RemoveReasonCallback
     * also hands over the auction itself, which the delete does not need.
     */
    @Suppress("UNUSED_PARAMETER")
    fun deleteUnSyncedActiveAuctionHelper(activeAuction: ActiveAuction, id: String) {
        activity.myScope.launch {
            try {
                withContext(activity.dispatcherIO) { interactor.deleteUnSyncedActiveAuction(id) }
                router.goToAuctionList()
            } catch (e: Exception) {
                AlertDialogUtils.exceptionCustomDialog(activity, e)
            }
        }
    }
}
