/*
 * Drives a screen's GPS-capture widgets from stored coordinates and two nullable flags, and reads
 * or extends the per-village street and block number lists that the database keeps as JSON arrays
 * of strings. Street and block lookups run on the IO dispatcher inside coroutines started on the
 * Main dispatcher. Results reach the user either as a spinner dialog or through a callback.
 * updateStreetName appends the street name saved in preferences to the village's JSON list, which
 * later feeds the street spinner and the duplicate check.
 */
package com.beltelin.panchayatseva.govt.ap.utils

import android.app.Activity
import android.content.Context
import android.location.LocationManager
import android.view.View
import android.widget.AutoCompleteTextView
import android.widget.ImageView
import android.widget.TextView
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.beltelin.panchayatseva.govt.ap.PanchayatSevaGovtApplication
import com.beltelin.panchayatseva.govt.ap.R
import com.beltelin.panchayatseva.govt.ap.exception.ActivityException
import com.beltelin.panchayatseva.govt.ap.sharedPreferences.AppSharedPreferences
import com.beltelin.panchayatseva.govt.ap.sharedPreferences.GeoLocationPreferences
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

// Shared helpers for the location layout, name splitting and street / block number spinners
object ActivityHelper {

    fun handleLocationLayout(
        activity: Activity,
        isFromDoorLockedProperty: Boolean?,
        isEditPage: Boolean?,
        gpsMapIcon: ImageView,
        gpsText: TextView,
        latitudeEditText: TextInputEditText,
        longitudeEditText: TextInputEditText,
        isLocationCalled: Boolean,
    ) {

        val appSharedPreferences = AppSharedPreferences.instance
        val geoLocationPreferences = GeoLocationPreferences.instance
        // Coordinates come back as strings with "0.0" as the default, and later code compares
        // against that exact string; if the preferences instance is null both values stay null.
        val latitude =
            geoLocationPreferences?.getString(GeoLocationPreferences.Key.GEO_LATTITUDE_KEY, "0.0")
        val longitude =
            geoLocationPreferences?.getString(GeoLocationPreferences.Key.GEO_LONGITUDE_KEY, "0.0")

        // check gps is enabled or not
        val lm: LocationManager =
            activity.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        val gpsEnabled = lm.isProviderEnabled(LocationManager.GPS_PROVIDER)
        // A disabled GPS provider only changes the label and shows the help dialog; execution
        // continues, so the branches below can still overwrite the label and icon.
        if (!gpsEnabled) {
            gpsText.setText(R.string.captured_location)

            try {
                val enable_gps_title = activity.resources.getString(R.string.enable_gps_title)
                val enable_gps_msg = activity.resources.getString(R.string.enable_gps_msg)
                val warning =
                    activity.resources.getDrawable(R.drawable.alert_warning_dialog_fillrequired_rounder_top_corners)
                val warning_btn =
                    activity.resources.getDrawable(R.drawable.button_rounded_warning)
                AlertDialogUtils.showGPSHelpAlertDialog(
                    activity,
                    enable_gps_title,
                    enable_gps_msg,
                    warning,
                    warning_btn,
                    R.drawable.ic_map_locate
                )
            } catch (e: ActivityException) {
                // The checked ActivityException from the dialog is rethrown unchecked, so this
                // method needs no throws declaration.
                throw RuntimeException(e)
            }
        }

        // Neither a door-locked property nor the edit page: show the stored coordinates
        if (appSharedPreferences != null && isFromDoorLockedProperty == false) {
            if (appSharedPreferences.getBoolean(
                    AppSharedPreferences.Key.IS_LOCATION_CAPTURED
                )
            ) {
                // The flags are nullable, so null counts as neither true nor false here; with both
                // flags null none of the three blocks run and only the GPS check above has any
                // effect.
                if (isEditPage == false) {
                    latitudeEditText.setText(latitude)
                    longitudeEditText.setText(longitude)
                    // Fields are filled either way, but the captured icon appears only if a
                    // location was just requested or the stored latitude is not the default;
                    // latitude "0.0" with isLocationCalled false leaves the icon as it was.
                    if (isLocationCalled || "0.0" != latitude) {
                        gpsMapIcon.setImageResource(R.drawable.location_captured)
                        gpsText.setText(R.string.location_captured)
                    }
                }
            }
        }

        // Edit page: location is marked as captured
        if (isEditPage == true) {
            // On the edit page the captured state is shown unconditionally, while coordinates are
            // copied only when the captured flag is set in preferences.
            gpsMapIcon.setImageResource(R.drawable.location_captured)
            gpsText.setText(R.string.location_captured)
            if (appSharedPreferences != null) {
                if (appSharedPreferences.getBoolean(
                        AppSharedPreferences.Key.IS_LOCATION_CAPTURED
                    )
                ) {
                    latitudeEditText.setText(latitude)
                    longitudeEditText.setText(longitude)
                }
            }
        }
        // Door-locked property
        if (isFromDoorLockedProperty == true) {
            // This branch fills coordinates without checking IS_LOCATION_CAPTURED and clears
            // IS_VIEW_TO_MAPS; if both flags are true it runs after the edit-page block and its
            // values win.
            gpsMapIcon.setImageResource(R.drawable.location_captured)
            gpsText.setText(R.string.location_captured)
            appSharedPreferences?.put(AppSharedPreferences.Key.IS_VIEW_TO_MAPS, false)
            latitudeEditText.setText(latitude)
            longitudeEditText.setText(longitude)
        }
    }

    /**
     * Returns everything after the first space: "Ravi Kumar Rao" gives "Kumar Rao" because the
     * split limit of 2 keeps the remainder intact; a string without a space gives "". Any failure
     * is wrapped in ActivityException.
     */
    @Throws(ActivityException::class)
    fun splitString(careOf: String): String {
        try {
            var result = ""
            if (careOf.contains(" ")) {
                val stringsForName = careOf.split(" ".toRegex(), 2)
                result = stringsForName[1]
            }
            return result
        } catch (e: Exception) {
            throw ActivityException(e)
        }
    }

    @Throws(ActivityException::class)
    fun getFirstString(careOf: String): String {
        return try {
            var result = ""
            if (careOf.contains(" ")) {
                val stringsForName = careOf.split(" ".toRegex(), 2)
                result = stringsForName[0]
            }
            result

        } catch (e: Exception) {
            throw ActivityException(e)
        }
    }

    /**
     * Adds the street name saved in preferences to the village's stored list. It returns silently
     * when no name is saved or the village id is unknown, and it writes only when the trimmed name
     * is new.
     */
    suspend fun updateStreetName(villageId: String) {
        val appSharedPreferences = AppSharedPreferences.instance
        val streetName =
            appSharedPreferences?.getString(AppSharedPreferences.Key.STREET_NAME_KEY)
        if (streetName.isNullOrEmpty()) return
        val streetNameValue = streetName.trim()
        val villageDao = DatabaseProvider.appDatabase.villageDao()
        val currentVillage = villageDao.getVillageById(villageId) ?: return
        val streetList: MutableList<String> = if (
            currentVillage.villageStreetName.isNullOrEmpty()
        ) {
            mutableListOf()
        } else {
            Gson().fromJson(
                currentVillage.villageStreetName,
                object : TypeToken<MutableList<String>>() {}.type
            )
        }
        // Membership is an exact, case-sensitive match, so "Main Road" and "main road" are stored
        // as separate entries.
        if (!streetList.contains(streetNameValue)) {
            streetList.add(streetNameValue)
            val updatedJson = Gson().toJson(streetList)
            villageDao.updateVillageStreetNames(villageId, updatedJson)
        }
    }

    fun duplicateStreetName(
        villageName: String?,
        streetName: String,
        streetNameLayout: TextInputLayout,
        errorMsg: String,
        onResult: (Boolean) -> Unit
    ) {
        // Each call starts its own Main-dispatcher scope, so the answer arrives later through
        // onResult rather than as a return value.
        val coroutineScope = CoroutineScope(Dispatchers.Main)
        coroutineScope.launch {
            var isDuplicate = false

            val streetNames: List<String>? =
                withContext(Dispatchers.IO) {
                    val villageDao = DatabaseProvider.appDatabase.villageDao()
                    // A null village name yields null JSON, which Gson turns into a null list, so
                    // the check reports no duplicate.
                    val streetDetails =
                        if (villageName == null) null else villageDao.getStreetNamesBasedOnVillageName(
                            villageName
                        )
                    Gson().fromJson(streetDetails, object : TypeToken<List<String>>() {}.type)
                }
            val normalizedInput = ViewUtils.normalizeWhitespace(streetName)
            if (streetNames != null) {
                for (name in streetNames) {
                    val nameValue = ViewUtils.normalizeWhitespace(name)
                    // Both sides pass through ViewUtils.normalizeWhitespace and are then compared
                    // ignoring case. The loop does not stop at the first match; it sets the layout
                    // error for each match, and isDuplicate stays true.
                    if (nameValue.equals(normalizedInput, ignoreCase = true)) {
                        isDuplicate = true
                        streetNameLayout.error = errorMsg
                    }
                }
            }

            onResult(isDuplicate)
        }
    }

    fun handleStreetNameSpinner(
        activity: Activity,
        view: View,
        villageNameSpinner: AutoCompleteTextView,
        streetNameSpinner: AutoCompleteTextView
    ) {
        val coroutineScope = CoroutineScope(Dispatchers.Main)
        coroutineScope.launch {
            // The village text is read on Main before switching to IO, since view state must be
            // touched on the UI thread.
            val villageName = villageNameSpinner.text.toString()
            val streetNames = withContext(Dispatchers.IO) {
                getStreetNameList(villageName)
            }
            // An empty list means the village guard in getStreetNameList already showed a toast; a
            // valid village always yields at least the trailing "other" entry, so the dialog
            // opens.
            if (streetNames.isNotEmpty()) {
                ViewUtils.showSpinnerDialog(
                    view,
                    streetNames.toTypedArray(),
                    streetNameSpinner,
                    activity.resources.getString(R.string.street),
                    activity
                )
            }
        }
    }

    fun handleBlockNumberSpinner(
        activity: Activity,
        view: View,
        villageNameSpinner: AutoCompleteTextView,
        blockNumberSpinner: AutoCompleteTextView
    ) {
        val coroutineScope = CoroutineScope(Dispatchers.Main)
        coroutineScope.launch {
            val villageName = villageNameSpinner.text.toString()
            // Unlike the street list, block numbers are shown in stored order, untrimmed and
            // without an extra entry.
            val blockNumbers = withContext(Dispatchers.IO) {
                getBlockNumbersList(villageName)
            }
            if (blockNumbers.isNotEmpty()) {
                ViewUtils.showSpinnerDialog(
                    view,
                    blockNumbers.toTypedArray(),
                    blockNumberSpinner,
                    activity.resources.getString(R.string.Ward),
                    activity
                )
            }
        }
    }

    private suspend fun getBlockNumbersList(villageName: String): MutableList<String> {
        val blockNumbers = mutableListOf<String>()
        // An empty selection or the placeholder choose_item text counts as no village; the toast
        // is posted on Main because this runs on the IO dispatcher.
        if (villageName.isEmpty() || villageName == PanchayatSevaGovtApplication.app.resources.getString(R.string.choose_item)) {
            withContext(Dispatchers.Main) {
                ViewUtils.showToast(PanchayatSevaGovtApplication.app.resources.getString(R.string.empty_sugg_msg_village_name))
            }
            return blockNumbers
        }

        val villageDao = DatabaseProvider.appDatabase.villageDao()
        val wardDetails = villageDao.getBlockNumbersByVillageName(villageName)
        // The elvis fallback covers null JSON, for example when no row matches the village name.
        val wardList: List<String> = Gson().fromJson(wardDetails, object : TypeToken<List<String>>() {}.type) ?: emptyList()
        if (wardList.isNotEmpty()) {
            blockNumbers.addAll(wardList)
        } else {
            withContext(Dispatchers.Main) {
                ViewUtils.showToast(PanchayatSevaGovtApplication.app.resources.getString(R.string.street_name_not_found, villageName))
            }
        }

        return blockNumbers
    }

    suspend fun getStreetNameList(villageNameSpinnerValue: String): MutableList<String> {
        val streetNames = mutableListOf<String>()
        // Same guard as getBlockNumbersList: an empty or placeholder village yields an empty list
        // after a toast.
        if (villageNameSpinnerValue.isEmpty() || villageNameSpinnerValue == PanchayatSevaGovtApplication.app.resources.getString(R.string.choose_item)) {
            withContext(Dispatchers.Main) {
                ViewUtils.showToast(PanchayatSevaGovtApplication.app.resources.getString(R.string.empty_sugg_msg_village_name))
            }
            return streetNames
        }

        val villageDao = DatabaseProvider.appDatabase.villageDao()
        val streetDetails =
            villageDao.getStreetNamesBasedOnVillageName(villageNameSpinnerValue)
        val streetList: List<String> =
            Gson().fromJson(streetDetails, object : TypeToken<List<String>>() {}.type) ?: emptyList()
        // An empty list still continues below, so the caller receives just the "other" entry.
        if (streetList.isEmpty()) {
            withContext(Dispatchers.Main) {
                ViewUtils.showToast(PanchayatSevaGovtApplication.app.resources.getString(R.string.street_name_not_found, villageNameSpinnerValue))
            }
        }

        // Example: stored ["  Temple St", "bazaar", " "] trims to ["Temple St", "bazaar", ""],
        // drops the blank, sorts case-insensitively to ["bazaar", "Temple St"], then gets the
        // R.string.other text appended. The filter uses R.string.others while the appended text
        // uses R.string.other, so the appended entry always comes last.
        val sortedList = streetList
            .map { it.trim() } //  Trim first
            .filter { it.isNotEmpty() && it.lowercase() != PanchayatSevaGovtApplication.app.resources.getString(R.string.others) } //  Remove empty entries and the "others" entry
            .sortedBy { it.lowercase() } //  Sort alphabetically
            .toMutableList()

        val others = PanchayatSevaGovtApplication.app.resources.getString(R.string.other)
        sortedList.add(others)
        streetNames.clear()
        streetNames.addAll(sortedList)

        return streetNames
    }

}
