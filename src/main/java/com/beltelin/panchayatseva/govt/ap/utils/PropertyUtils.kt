package com.beltelin.panchayatseva.govt.ap.utils

import android.view.View
import android.widget.ImageView
import androidx.core.content.ContextCompat
import com.beltelin.panchayatseva.govt.ap.R
import com.beltelin.panchayatseva.govt.ap.sharedPreferences.AppSharedPreferences
import com.beltelin.panchayatseva.govt.ap.sharedPreferences.GeoLocationPreferences

/** Row indicators of the property lists, and the captured location. */
object PropertyUtils {

    /** The server's authorization status of an authorized property. */
    private const val AUTHORIZED = "AUTHORIZED"

    /** The digital door number row of a list item is always shown. */
    fun displayDigitalDoorNumInListItem(layout: View) {
        layout.visibility = View.VISIBLE
    }

    /**
     * Colours the upload indicator: error (a response error message), from server, synced, or not
     * uploaded yet, checked in that order.
     */
    fun updateDataUploadIndicatorColour(
        isDataSync: Boolean?,
        isFromServer: Boolean?,
        responseErrorMsg: String?,
        indicator: View
    ) {
        val colour = when {
            !responseErrorMsg.isNullOrEmpty() -> R.color.indicator_upload_error
            isFromServer == true -> R.color.indicator_from_server
            isDataSync == true -> R.color.indicator_synced
            else -> R.color.indicator_not_uploaded
        }
        indicator.setBackgroundColor(ContextCompat.getColor(indicator.context, colour))
    }

    /** Authorized when authorized locally or when the server says "AUTHORIZED". */
    fun updateAuthorizeIndicatorImage(
        serverAuthorizedStatus: String?,
        isAuthorizedLocal: Boolean?,
        iv: ImageView
    ) {
        val authorized = isAuthorizedLocal == true || serverAuthorizedStatus == AUTHORIZED
        iv.setImageResource(if (authorized) R.drawable.ic_authorized else R.drawable.ic_not_authorized)
    }

    /** Stores a captured location, as the geo-capture screen does. */
    fun saveLocationInPreferences(latitude: String?, longitude: String?) {
        GeoLocationPreferences.getInstance()?.apply {
            put(GeoLocationPreferences.Key.GEO_LATTITUDE_KEY, latitude)
            put(GeoLocationPreferences.Key.GEO_LONGITUDE_KEY, longitude)
        }
        AppSharedPreferences.getInstance()?.put(AppSharedPreferences.Key.IS_LOCATION_CAPTURED, true)
    }
}
