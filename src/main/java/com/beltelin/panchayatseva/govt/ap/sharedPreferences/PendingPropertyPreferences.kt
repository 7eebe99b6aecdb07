/*
 * Holds a door-locked property's values for prefilling the house form. Text and flags go by Key
 * through BasePreferences, while the photo is kept as Base64 text under its own key and turned
 * back into bytes on each read.
 */
package com.beltelin.panchayatseva.govt.ap.sharedPreferences

import android.content.Context
import android.util.Base64
import com.beltelin.panchayatseva.govt.ap.PanchayatSevaGovtApplication

/** A door-locked (pending) property whose values prefill the house form. */
class PendingPropertyPreferences private constructor(context: Context) :
    BasePreferences<PendingPropertyPreferences.Key>(context, "pending_property_preferences") {

    enum class Key {
        IS_APARTMENT,
        APARTMENT_NAME,
        COMMUNITY_NAME,
        DOOR_NUMBER,
        STREET,
        VILLAGE_NAME,
        WARD_NUMBER_KEY,
        LAND_RECORD_TYPE_PENDING,
        LAND_SURVEY_NUMBER_PENDING,
        HOUSE_CATEGORY_KEY_PENDING,
        HOUSE_SUB_CATEGORY_KEY,
        LATITUDE,
        LONGITUDE,
        PROP_CREATED_USER
    }

    /** The pending property photo (stored as Base64 in the file); null when none is stored. */
    var PENDING_PROPERTY_IMAGE: ByteArray?
        get() = prefs.getString(PENDING_PROPERTY_IMAGE_KEY, null)?.let { Base64.decode(it, Base64.NO_WRAP) }
        set(value) {
            // Setting null stores a null string, which SharedPreferences treats as removing the
            // entry, so the getter then returns null again.
            prefs.edit()
                .putString(PENDING_PROPERTY_IMAGE_KEY, value?.let { Base64.encodeToString(it, Base64.NO_WRAP) })
                .apply()
        }

    companion object {
        /**
         * Not a Key constant, so no Key name can overwrite the photo.
         */
        private const val PENDING_PROPERTY_IMAGE_KEY = "PENDING_PROPERTY_IMAGE"

        fun getInstance(): PendingPropertyPreferences? = PendingPropertyPreferences(PanchayatSevaGovtApplication.app)
    }
}
