/*
 * Declares the roles of the advertisement list screen as nested interfaces. The View shows
 * messages, loading state and the list. The Presenter handles screen events and receives query
 * results. The Interactor loads advertisements for villages and updates local authorization, and
 * the Router moves between screens.
 */
package com.beltelin.panchayatseva.govt.ap.module.home.ui.properties.survey.advertisement.list

import com.beltelin.panchayatseva.govt.ap.exception.ActivityException

interface AdvertisementListContract {

    interface View {

        fun showInfoMessage(msg: String)

        fun showLoading()

        fun hideLoading()

        @Throws(ActivityException::class)
        fun publishAdvertisementList(data: List<AdvModel>)

    }

    interface Presenter {

        fun fabItemClicked()

        fun onDestroy()

        fun onViewCreated()

        fun listItemClicked(advertisementModel: AdvModel)

        fun onLoadAdvertisementListQuerySuccess(advertisementModel: List<AdvModel>)

        fun loadVillageListHelper(villageList: List<String>)

        fun navigateToPropertiesLandingPage()

        fun authorizeAllProperties(villageList: List<String>)

    }

    interface Interactor {
        fun loadAdvertisementList(villageList: List<String>)
        /**
         * Both update methods suspend, so they must be called from a coroutine.
         */
        suspend fun updateAllAdvertisementLocalAuthorization()
        suspend fun updateAdvertisementsLocalAuthorizationForVillages(villageList: List<String>)
    }

    interface Router {
        fun openAdvertisementForm()
        fun openAdvertisementList()
        fun openAdvertisementDetails()
        fun goToPropertiesLandingPage()

    }
}
