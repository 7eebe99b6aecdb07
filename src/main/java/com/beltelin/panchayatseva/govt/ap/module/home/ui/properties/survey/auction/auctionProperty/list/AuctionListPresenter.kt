/*
 * Drives the auction list screen: once the view is created it loads preferences and shows a
 * loading indicator, the interactor's result comes back through onQuerySuccess, and taps, the add
 * button and bulk authorization write mode flags and identifiers into shared preference singletons
 * before the router opens the next screen. onViewCreated must run before the others, because the
 * preference fields stay null until then and every put made earlier is skipped.
 */
package com.beltelin.panchayatseva.govt.ap.module.home.ui.properties.survey.auction.auctionProperty.list

import com.beltelin.panchayatseva.govt.ap.exception.ActivityException
import com.beltelin.panchayatseva.govt.ap.module.home.ui.properties.survey.auction.auctionOptions.AuctionPropertyModel
import com.beltelin.panchayatseva.govt.ap.sharedPreferences.AppSharedPreferences
import com.beltelin.panchayatseva.govt.ap.sharedPreferences.AuctionPreferences
import com.beltelin.panchayatseva.govt.ap.sharedPreferences.GeoLocationPreferences
import com.beltelin.panchayatseva.govt.ap.utils.ViewUtils
import com.beltelin.panchayatseva.govt.ap.utils.WidgetUtils
import java.text.SimpleDateFormat
import java.util.Locale
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class AuctionListPresenter(private var view: AuctionListFragment,
                           private val activity: AuctionListFragment):
    AuctionListContract.Presenter {

    private var auctionPrefs: AuctionPreferences? = null
    var appSharedPreferences: AppSharedPreferences? = null
    private var contractRouter: AuctionListContract.Router? = null

    internal val interactor: AuctionListContract.Interactor
    private val dispatcherIo: CoroutineDispatcher =  Dispatchers.IO
    /**
     * Coroutines launched here resume on the main thread, and onDestroy cancels all of them.
     */
    private val scope = CoroutineScope(Dispatchers.Main)

    init {
        // requireActivity throws if the fragment is not attached, so the presenter must be created
        // after attachment.
        interactor = AuctionListInteractor(this)
        contractRouter = AuctionListRouter(activity.requireActivity())
    }

    override fun onDestroy() {
        scope.cancel()
    }

    override fun listItemClicked(auctionModel: AuctionPropertyModel?) {
        // Switches the shared form mode to read-only details; if the model or its active listing
        // is null, both identifiers are stored as null.
        auctionPrefs?.put(AuctionPreferences.Key.IS_AUCTION_FORM_CREATE, false)
        auctionPrefs?.put(AuctionPreferences.Key.IS_AUCTION_FORM_EDIT, false)
        auctionPrefs?.put(AuctionPreferences.Key.IS_AUCTION_DETAILS_PAGE, true)
        auctionPrefs?.put(AuctionPreferences.Key.OBJECT_ID, auctionModel?.activeAuctionListModel?.auctionDataId)
        auctionPrefs?.put(AuctionPreferences.Key.ID, auctionModel?.activeAuctionListModel?.id)
        contractRouter?.openAuctionDetails()
    }

    override fun onViewCreated() {
        auctionPrefs= AuctionPreferences.getInstance()
        WidgetUtils.showLoading(activity.requireActivity())
        appSharedPreferences = AppSharedPreferences.getInstance()
        ViewUtils.updateFabVisibilityInListPage(activity.binding.fabOptionsButton, activity.binding.addAuctionFab)
    }

    override fun loadAuctionListHelper(villageNames: List<String>) {
        interactor.loadAuctionList(villageNames)
    }

    override fun onQuerySuccess(auctionData: List<AuctionPropertyModel>) {
        // createdTime must match this pattern from its first character, otherwise parse throws a
        // ParseException out of the comparator.
        val sdf = SimpleDateFormat("dd MMM yyyy, hh:mm a", Locale.ENGLISH)
        // Newest first; entries without a created time sort last
        val sortedModels = auctionData.sortedWith { model1, model2 ->
            val date1 = model2.activeAuctionListModel?.createdTime?.let { sdf.parse(it) }
            // Swapping the arguments gives descending order: model1 at 09:00 AM and model2 at
            // 10:30 PM on the same day make date1 the later value, so the result is positive and
            // model2 comes first.
            val date2 = model1.activeAuctionListModel?.createdTime?.let { sdf.parse(it) }
            compareValues(date1, date2)
        }
        WidgetUtils.hideLoading()
        view.publishAuctionList(sortedModels)
    }

    override fun fabItemClicked() {
        auctionPrefs?.put(AuctionPreferences.Key.ARREARS_VALUE, "")
        auctionPrefs?.put(AuctionPreferences.Key.PROP_UPDATION_TIME, "")
        auctionPrefs?.put(AuctionPreferences.Key.PROP_UPDATED_USER, "")
        auctionPrefs?.put(AuctionPreferences.Key.IS_FROM_SERVER, false)
        auctionPrefs?.put(AuctionPreferences.Key.ARREARS_VALUE, "0")
        // Location flags and the stored geolocation are reset so the new form starts with no
        // captured position; the router then sets create mode.
        appSharedPreferences?.put(AppSharedPreferences.Key.IS_VIEW_TO_MAPS, false)
        appSharedPreferences?.put(AppSharedPreferences.Key.IS_LOCATION_CAPTURED, false)
        GeoLocationPreferences.getInstance()?.clear()
        contractRouter?.openAuctionForm()
    }
    @Throws(ActivityException::class)
    override fun authorizeAllProperties(villageList: List<String>) {
        // The database update runs on the IO dispatcher and the reload starts only after it
        // returns to the main thread; if onDestroy cancels the scope first, the reload does not
        // happen.
        scope.launch {
            withContext(dispatcherIo) {
                // A single "All" entry, in any letter case, overrides the other names and updates
                // every local auction.
                if (villageList.any { it.equals("All", ignoreCase = true) }) {
                    interactor.updateAllAuctionLocalAuthorization()
                } else {
                    interactor.updateAuctionsLocalAuthorizationForVillages(villageList)
                }
            }

            // After DB update completes, reload the list
            contractRouter?.openAuctionList()
        }
    }
}
