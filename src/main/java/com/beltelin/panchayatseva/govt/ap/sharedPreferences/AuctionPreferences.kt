/*
 * Passes the auction screens' mode flags and the selected record between list, details and form
 * through one preference file keyed by Key. Each getInstance call wraps the same file anew.
 */
package com.beltelin.panchayatseva.govt.ap.sharedPreferences

import android.content.Context
import com.beltelin.panchayatseva.govt.ap.PanchayatSevaGovtApplication

/** State handed between the auction property screens (list, details, form). */
class AuctionPreferences private constructor(context: Context) :
    BasePreferences<AuctionPreferences.Key>(context, "auction_preferences") {

    /**
     * Renaming a constant changes its stored key name.
     */
    enum class Key {
        IS_AUCTION_FORM_CREATE,
        IS_AUCTION_FORM_EDIT,
        IS_AUCTION_DETAILS_PAGE,
        IS_FROM_SERVER,
        OBJECT_ID,
        ID,
        ARREARS_VALUE,
        PROP_UPDATION_TIME,
        PROP_UPDATED_USER
    }

    companion object {
        fun getInstance(): AuctionPreferences? = AuctionPreferences(PanchayatSevaGovtApplication.app)
    }
}
