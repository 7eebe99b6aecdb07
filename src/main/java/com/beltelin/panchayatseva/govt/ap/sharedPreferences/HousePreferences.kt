/*
 * Carries the house form's mode flags and entered values from one house page to the next through a
 * preference file. Text and flags go through BasePreferences by Key, and the photo is written
 * separately as Base64 text.
 */
package com.beltelin.panchayatseva.govt.ap.sharedPreferences

import android.content.Context
import android.util.Base64
import com.beltelin.panchayatseva.govt.ap.PanchayatSevaGovtApplication

/** The house form's mode flags and the values it hands to the next house page. */
class HousePreferences private constructor(context: Context) :
    BasePreferences<HousePreferences.Key>(context, "house_preferences") {

    /**
     * Each constant's name is the stored key, so a rename loses values saved under the old name.
     */
    enum class Key {
        IS_HOUSE_CREATE_PAGE,
        IS_HOUSE_EDIT_PAGE,
        IS_EDIT_HOUSE_PROPERTY,
        IS_FROM_LOCKED_PROPERTY_HOUSE,
        HOUSE_ID,
        PROP_CREATION_TIME,
        PROP_CREATED_USER,
        PROP_UPDATION_TIME,
        PROP_UPDATED_USER,
        LATITUDE_KEY,
        LONGITUDE_KEY,
        PROPERTY_GEO_ID,
        LEGAL_ISSUE,
        HOUSE_OR_APARTMENT,
        APARTMENT_NAME,
        COMMUNITY_NAME,
        LATEST_APARTMENT_NAME,
        LATEST_COMMUNITY_NAME,
        DOOR_NUMBER_KEY,
        HOUSE_STREET_NAME_KEY,
        STREET_KEY,
        VILLAGE_NAME,
        VILLAGE_ID,
        HOUSE_CATEGORY_KEY,
        HOUSE_SUB_CATEGORY_KEY,
        SITE_AREA_KEY,
        SITE_AREA_LENGTH_KEY,
        SITE_AREA_BREADTH_KEY,
        MEASUREMENT_VALUE,
        LAND_MEASUREMENT_TYPE,
        LAND_SURVEY_NUMBER,
        LAND_RECORD_TYPE,
        WARD_NUMBER_KEY,
        PRIVATE_TAPS_KEY,
        IHHL_KEY,
        SOAK_PITS_KEY,
        TREES_KEY,
        DRAINAGE_KEY,
        ROAD_KEY,
        ARREARS_VALUE,
        WATER_TAX_ARREARS_VALUE,
        OBJECT_STATE
    }

    /** Stores the house photo (Base64 in the file) for the next house page. */
    fun setHOUSE_IMAGE(bytes: ByteArray) {
        // The photo key is outside Key, so it cannot collide with a Key name, yet clear() still
        // drops it. NO_WRAP keeps the text on one line, and every 3 bytes become 4 characters, so
        // a 3000-byte photo takes 4000.
        prefs.edit().putString(HOUSE_IMAGE_KEY, Base64.encodeToString(bytes, Base64.NO_WRAP)).apply()
    }

    companion object {
        private const val HOUSE_IMAGE_KEY = "HOUSE_IMAGE"

        fun getInstance(): HousePreferences? = HousePreferences(PanchayatSevaGovtApplication.app)
    }
}
