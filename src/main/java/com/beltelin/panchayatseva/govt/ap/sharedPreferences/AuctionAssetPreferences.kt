/*
 * Holds the auction asset form's create/edit mode and field values in one preference file. Screens
 * write and read them by Key through BasePreferences, so any fresh getInstance wrapper sees the
 * same values.
 */
package com.beltelin.panchayatseva.govt.ap.sharedPreferences

import android.content.Context
import com.beltelin.panchayatseva.govt.ap.PanchayatSevaGovtApplication

/** The auction asset form's mode and captured values. */
class AuctionAssetPreferences private constructor(context: Context) :
    BasePreferences<AuctionAssetPreferences.Key>(context, "auction_asset_preferences") {

    /**
     * Values are stored under each constant's name, so renaming one orphans the saved values,
     * while reordering is harmless.
     */
    enum class Key {
        IS_AUCTION_ASSET_FORM_CREATE,
        IS_AUCTION_ASSET_FORM_EDIT,
        OBJECT_ID,
        AUCTION_NAME,
        AUCTION_CATEGORY,
        START_BID,
        DEPOSIT_AMOUNT,
        TENURE_MONTHS,
        NO_OF_INSTALLMENT,
        AUCTION_ASSET_LATITUDE,
        AUCTION_ASSET_LONGITUDE,
        VILLAGE_NAME,
        VILLAGE_ID,
        AUCTION_STREET_NAME_KEY,
        STREET_NAME,
        IS_AUCTION_ASSET_ASSIGNED
    }

    companion object {
        fun getInstance(): AuctionAssetPreferences? = AuctionAssetPreferences(PanchayatSevaGovtApplication.app)
    }
}
