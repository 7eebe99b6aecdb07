/*
 * Exercises the house survey form activity under Robolectric with an in-memory Room database
 * holding two villages. The tests cover validation when next is pressed, area checks and derived
 * area, street and block lookups that depend on the village, and the edit and pending-property
 * prefills. Activities start through startForm with a readiness check; this is usually created,
 * which waits for the creation time that create mode writes into HousePreferences. fill gives
 * every required field a valid value, so each case changes only what it tests. takePhoto sets what
 * a camera result leaves behind, and clickNext taps next and drains the main looper before
 * assertions.
 */
package com.beltelin.panchayatseva.govt.ap.module.home.ui.properties.survey.house.addHouse

import android.app.Dialog
import android.location.LocationManager
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.room.Room
import com.beltelin.panchayatseva.govt.ap.PanchayatSevaGovtApplication
import com.beltelin.panchayatseva.govt.ap.R
import com.beltelin.panchayatseva.govt.ap.model.dao.house.DrainageType
import com.beltelin.panchayatseva.govt.ap.model.dao.house.HouseCategoryType
import com.beltelin.panchayatseva.govt.ap.model.dao.house.LandMeasurementType
import com.beltelin.panchayatseva.govt.ap.model.dao.house.LandRecordType
import com.beltelin.panchayatseva.govt.ap.model.dao.house.RoadType
import com.beltelin.panchayatseva.govt.ap.module.home.ui.properties.survey.house.details.HouseDetailsActivity
import com.beltelin.panchayatseva.govt.ap.persistance.AppDatabase
import com.beltelin.panchayatseva.govt.ap.persistance.entity.House
import com.beltelin.panchayatseva.govt.ap.persistance.entity.Village
import com.beltelin.panchayatseva.govt.ap.sharedPreferences.HousePreferences
import com.beltelin.panchayatseva.govt.ap.sharedPreferences.HousePreferences.Key
import com.beltelin.panchayatseva.govt.ap.sharedPreferences.PendingPropertyPreferences
import com.beltelin.panchayatseva.govt.ap.utils.DatabaseProvider
import com.beltelin.panchayatseva.govt.ap.waitUntil
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class HouseFormActivityTest {

    /**
     * Getters, so every use reads the current application and preferences instance rather than one
     * captured at construction.
     */
    private val app get() = PanchayatSevaGovtApplication.app
    private val housePrefs get() = HousePreferences.getInstance()!!
    /**
     * Image bytes shared by takePhoto and the pending-property test; the assertions check only the
     * photo flag, not these bytes.
     */
    private val photo = byteArrayOf(1, 2, 3)

    @Before
    fun setUp() {
        // A new in-memory database per test keeps rows from leaking between tests, and
        // allowMainThreadQueries lets the runBlocking inserts run on the test thread.
        DatabaseProvider.appDatabase = Room.inMemoryDatabaseBuilder(app, AppDatabase::class.java)
            .allowMainThreadQueries().build()
        runBlocking {
            // v1 has one street and blocks 1 and 2, while v2 has an empty street array. fill uses
            // v1's street with block 1, and the edit test uses block 2.
            DatabaseProvider.appDatabase.villageDao().insertVillages(
                listOf(
                    Village("v1", "Rampur", "[\"Main Road\"]", "[\"1\",\"2\"]"),
                    Village("v2", "Sitapur", "[]", "[\"3\"]")
                )
            )
        }
        // GPS is marked enabled on the shadow LocationManager before any activity is created.
        shadowOf(app.getSystemService(LocationManager::class.java))
            .setProviderEnabled(LocationManager.GPS_PROVIDER, true)
        // Create mode is the default; the edit test replaces these flags before starting its
        // activity.
        housePrefs.put(Key.IS_HOUSE_CREATE_PAGE, true)
    }


    private fun startForm(ready: (HouseFormActivity) -> Boolean): HouseFormActivity {
        // setup() runs the full create, start and resume lifecycle, then waitUntil holds the test
        // until the ready check passes.
        val activity = Robolectric.buildActivity(HouseFormActivity::class.java).setup().get()
        waitUntil { ready(activity) }
        return activity
    }

    /** Create mode is set up once setInitValue has stamped the creation time. */
    private val created: (HouseFormActivity) -> Boolean =
        { housePrefs.getString(Key.PROP_CREATION_TIME) != null }

    /** Fills a valid house; the caller then changes what its case needs. */
    private fun fill(activity: HouseFormActivity) = activity.contentHouseForm.run {
        // Keep the village first: moving the street or ward above it would let the village's
        // watcher overwrite them.
        villageNameSpinner.setText("Rampur")
        // Enum-backed fields get their display text through getStringByEnum, so the test never
        // hard-codes the labels.
        houseCategorySpinner.setText(HouseCategoryType.getStringByEnum("RESIDENTIAL"))
        houseOrApartmentSpinner.setText(app.getString(R.string.house))
        doorNoEdittxt.setText("4-12")
        houseStreetNameSpinner.setText("Main Road")
        wardNumberSpinner.setText("1")
        landSurveyNumber.setText("101")
        landRecordType.setText(LandRecordType.getStringByEnum("PATTA"))
        landMeasurementTypeSpinner.setText(LandMeasurementType.getStringByEnum("YARDS"))
        // With the YARDS measurement type, 150 is expected to be stored as 150.00 in SITE_AREA_KEY
        // by the filled-form test.
        measurementValueEdittxt.setText("150")
        // The legal-issue radio group must have a choice; the blank test expects an error message
        // when it has none.
        radioLegalIssue.check(R.id.radioNo)
        privatetapSpinner.setText("1")
        toiletCountSpinner.setText("1")
        soakpitsSpinner.setText("0")
        treeSpinner.setText("2")
        drainageSpinner.setText(DrainageType.getStringByEnum("OPEN"))
        roadSpinner.setText(RoadType.getStringByEnum("CEMENT"))
        gpsCaptureLayout.latitudeEt.setText("16.5")
        gpsCaptureLayout.longitudeEt.setText("80.6")
    }

    /** The photo as the camera result leaves it: the flag and the bytes in the house prefs. */
    private fun takePhoto(activity: HouseFormActivity) {
        // Both the flag on the activity and the image bytes in the house preferences are set.
        activity.HOUSE_TAKEN_PHOTO = true
        housePrefs.setHOUSE_IMAGE(photo)
    }

    private fun clickNext(activity: HouseFormActivity) {
        activity.contentHouseForm.houseNextBtn.performClick()
        // Idling runs the click's queued work, including showing dialogs and starting the next
        // activity.
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun blankNextMarksRequiredFieldsAndShowsBlankFormDialog() {
        val activity = startForm(created)
        clickNext(activity)

        val form = activity.contentHouseForm
        // Fields with a text-input layout report the missing value through the layout's error
        // text.
        assertEquals(app.getString(R.string.empty_sugg_msg_house_building_category), form.houseCategoryTypeWidget.error)
        assertEquals(app.getString(R.string.empty_sugg_msg_house_door_number), form.houseDoorNumberWidget.error)
        assertEquals(app.getString(R.string.empty_sugg_msg_village_name), form.villageNameLayout.error)
        assertEquals(app.getString(R.string.empty_sugg_msg_house_road_type), form.houseRoadTypeWidget.error)
        // The legal-issue radio group has no such layout, so its error is a separate view that
        // becomes visible.
        assertEquals(View.VISIBLE, form.legalIssueErrorMsg.visibility)
        val dialog: Dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog.isShowing)
        assertEquals(
            app.getString(R.string.form_error_alert_message),
            dialog.findViewById<TextView>(android.R.id.message)!!.text.toString()
        )
        // No activity may be started from a blank form.
        assertNull(shadowOf(activity).nextStartedActivity)
    }

    @Test
    fun filledFormWithPhotoOpensHouseDetails() {
        val activity = startForm(created)
        fill(activity)
        takePhoto(activity)
        clickNext(activity)

        assertEquals(
            HouseDetailsActivity::class.java.name,
            shadowOf(activity).nextStartedActivity.component?.className
        )
        // The door number and village id are stored as given, and the area is stored with two
        // decimals: 150 becomes 150.00.
        assertEquals("4-12", housePrefs.getString(Key.DOOR_NUMBER_KEY))
        assertEquals("v1", housePrefs.getString(Key.VILLAGE_ID))
        assertEquals("150.00", housePrefs.getString(Key.SITE_AREA_KEY))
    }

    @Test
    fun apartmentAreaOutOfRangeIsCaught() {
        val activity = startForm(created)
        fill(activity)
        activity.contentHouseForm.run {
            // Switching the same valid house to an apartment with a name and an area of 6000 is
            // expected to fail the apartment total-area check. A toast reports it, and no activity
            // is started.
            houseOrApartmentSpinner.setText(app.getString(R.string.apartment))
            apartmentNameEdittxt.setText("Green Towers")
            measurementValueEdittxt.setText("6000")
        }
        takePhoto(activity)
        clickNext(activity)

        assertEquals(app.getString(R.string.invalid_apartment_site_area_total), ShadowToast.getTextOfLatestToast())
        assertNull(shadowOf(activity).nextStartedActivity)
    }

    @Test
    fun measurementValueOfOnlyADotStopsNext() {
        val activity = startForm(created)
        fill(activity)
        // A lone dot does not parse as a number, so next must do nothing even though every other
        // field is valid.
        activity.contentHouseForm.measurementValueEdittxt.setText(".")
        takePhoto(activity)
        clickNext(activity)

        assertNull(shadowOf(activity).nextStartedActivity)
    }

    @Test
    fun lengthTimesBreadthShowsAreaWithTwoDecimals() {
        val activity = startForm(created)
        activity.contentHouseForm.run {
            // LBW switches to length-by-breadth entry: 1.1 × 1.1 = 1.21, shown with two decimals.
            // The area is read right after setText, so the watchers are expected to update it
            // synchronously.
            landMeasurementTypeSpinner.setText(LandMeasurementType.getStringByEnum("LBW"))
            siteareaLengthEdittxt.setText("1.1")
            siteareaBreadthEdittxt.setText("1.1")
            assertEquals("1.21", siteareaEdittxt.text.toString())
        }
    }

    @Test
    fun villageWithoutStoredStreetsOrBlocksSaysNoneFound() {
        runBlocking {
            // Empty strings rather than empty JSON arrays; the row is inserted before the activity
            // starts, so it is part of the village list.
            DatabaseProvider.appDatabase.villageDao().insertVillages(listOf(Village("v3", "Kothapalli", "", "")))
        }
        val activity = startForm(created)
        // The same not-found text, formatted with the village name, is expected for both the block
        // and the street lookups.
        val notFound = app.getString(R.string.street_name_not_found, "Kothapalli")
        activity.contentHouseForm.run {
            villageNameSpinner.setText("Kothapalli")
            wardNumberSpinner.performClick()
            // The lookup finishes asynchronously, so the toast is polled; the label names which
            // wait failed.
            waitUntil("block numbers not found") { ShadowToast.getTextOfLatestToast() == notFound }
            // Clearing the latest toast stops the second wait from passing on the toast left by
            // the block lookup.
            ShadowToast.reset()
            houseStreetNameSpinner.performClick()
            waitUntil("street names not found") { ShadowToast.getTextOfLatestToast() == notFound }
        }
    }

    @Test
    fun editModeFillsFromStoredHouse() {
        runBlocking {
            // The enum fields are stored as keys such as RESIDENTIAL and PATTA, and the form is
            // expected to show their display text.
            DatabaseProvider.appDatabase.houseDao().insertHouses(
                listOf(
                    House(
                        id = "h1", isApartment = false, doorNumber = "7-1", isFromServer = true,
                        villageName = "Rampur", streetName = "Main Road", wardNumber = "2",
                        houseCategory = "RESIDENTIAL", landMeasurementType = "YARDS",
                        landMeasurementValue = "120", landSurveyNumber = "55",
                        landRecordType = "PATTA", isHaveLegalIssue = true, latitude = "16.5",
                        longitude = "80.6", image = "AQID"
                    )
                )
            )
        }
        // The create flag is cleared and the edit flag and id are stored before startForm, because
        // the activity reads them when it is created.
        housePrefs.put(Key.IS_HOUSE_CREATE_PAGE, false)
        housePrefs.put(Key.IS_HOUSE_EDIT_PAGE, true)
        housePrefs.put(Key.HOUSE_ID, "h1")

        // Edit mode writes no creation time, so readiness is the stored door number appearing.
        val activity = startForm { it.contentHouseForm.doorNoEdittxt.text.toString() == "7-1" }
        activity.contentHouseForm.run {
            assertEquals("Rampur", villageNameSpinner.text.toString())
            // In edit mode the village and category fields are expected to be filled but disabled.
            assertFalse(villageNameSpinner.isEnabled)
            // Street and ward are written after the village, so its watcher leaves them.
            assertEquals("Main Road", houseStreetNameSpinner.text.toString())
            assertEquals("2", wardNumberSpinner.text.toString())
            assertEquals("Residential", houseCategorySpinner.text.toString())
            assertFalse(houseCategorySpinner.isEnabled)
            assertEquals("120", measurementValueEdittxt.text.toString())
            // isHaveLegalIssue true is expected to select the Yes radio button.
            assertEquals(R.id.radioYes, radioLegalIssue.checkedRadioButtonId)
        }
        assertTrue(activity.HOUSE_TAKEN_PHOTO)
    }

    @Test
    fun pendingPropertyKeepsItsStreet() {
        // Pending-property values live in their own preferences; IS_FROM_LOCKED_PROPERTY_HOUSE
        // below makes the form prefill from them.
        PendingPropertyPreferences.getInstance()!!.run {
            put(PendingPropertyPreferences.Key.VILLAGE_NAME, "Rampur")
            put(PendingPropertyPreferences.Key.STREET, "Main Road")
            put(PendingPropertyPreferences.Key.WARD_NUMBER_KEY, "2")
            put(PendingPropertyPreferences.Key.DOOR_NUMBER, "9")
            // A stored pending image is expected to set the photo flag, as the final assertion
            // checks.
            PENDING_PROPERTY_IMAGE = photo
        }
        housePrefs.put(Key.IS_FROM_LOCKED_PROPERTY_HOUSE, true)

        // The form still writes its creation time on this path, so created works as the readiness
        // check.
        val activity = startForm(created)
        activity.contentHouseForm.run {
            assertEquals("Rampur", villageNameSpinner.text.toString())
            // The street is expected to keep its pending value after the village has been filled
            // in.
            assertEquals("Main Road", houseStreetNameSpinner.text.toString())
            assertEquals("2", wardNumberSpinner.text.toString())
            assertEquals("9", doorNoEdittxt.text.toString())
        }
        assertTrue(activity.HOUSE_TAKEN_PHOTO)
    }
}
