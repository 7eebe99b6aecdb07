/*
 * Declares the contracts for a screen that reports record counts, pairing seven suspending
 * presenter count getters with seven interactor count getters of parallel names.
 */
package com.beltelin.panchayatseva.govt.ap.module.home.ui.panchaytInfo

class PanchayatInfoContract {

    /**
     * Declares no members.
     */
    interface View

    interface Presenter {
        /**
         * Being suspend, every getter must be called from a coroutine.
         */
        suspend fun getTotalHouseRecords(): Int

        suspend fun getTotalKolagaramRecords(): Int

        suspend fun getTotalVacantLandRecords(): Int

        suspend fun getTotalPendingPropertyRecords(): Int

        suspend fun getTotalAdvertisementRecords(): Int

        suspend fun getTotalAuctionRecords(): Int

        suspend fun getTotalTradeLicenseRecords(): Int
    }

    interface Interactor {
        /**
         * Interactor names differ from the presenter's in word order, so rename each interface
         * separately.
         */
        suspend fun getHouseTotalRecords(): Int

        suspend fun getKolagaramRecords(): Int

        suspend fun getVacantLandRecords(): Int

        suspend fun getPendingPropertyRecords(): Int

        suspend fun getAdvertisementRecords(): Int

        suspend fun getAuctionTotalRecords(): Int

        suspend fun getTradeLicenseRecords(): Int
    }
}
