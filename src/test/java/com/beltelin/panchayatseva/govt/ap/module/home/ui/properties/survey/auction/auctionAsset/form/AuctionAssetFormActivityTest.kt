/*
 * Drives the auction asset form activity under Robolectric against a fresh in-memory Room
 * database, in both create and edit mode. setUp stores one village, enables GPS and sets the
 * create flag. Each test then starts the activity through startForm, which waits until a
 * caller-given check on the bound views holds. clickNext taps the next button and drains the main
 * looper, so dialogs, field errors and the started intent can be read afterwards. The edit test
 * changes the preference flags and stores an auction row before the activity starts, so both are
 * in place when it is created.
 */
package com.beltelin.panchayatseva.govt.ap.module.home.ui.properties.survey.auction.auctionAsset.form

import android.location.LocationManager
import android.os.Looper
import android.widget.TextView
import androidx.room.Room
import com.beltelin.panchayatseva.govt.ap.PanchayatSevaGovtApplication
import com.beltelin.panchayatseva.govt.ap.R
import com.beltelin.panchayatseva.govt.ap.module.home.ui.properties.survey.auction.auctionAsset.details.AuctionAssetDetailsActivity
import com.beltelin.panchayatseva.govt.ap.persistance.AppDatabase
import com.beltelin.panchayatseva.govt.ap.persistance.entity.AuctionData
import com.beltelin.panchayatseva.govt.ap.persistance.entity.Village
import com.beltelin.panchayatseva.govt.ap.sharedPreferences.AuctionAssetPreferences
import com.beltelin.panchayatseva.govt.ap.sharedPreferences.AuctionAssetPreferences.Key
import com.beltelin.panchayatseva.govt.ap.utils.DatabaseProvider
import com.beltelin.panchayatseva.govt.ap.waitUntil
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class AuctionAssetFormActivityTest {

    /**
     * Getters rather than stored values, so each access reads the current application and
     * preferences instance instead of one captured when the test object was built.
     */
    private val app get() = PanchayatSevaGovtApplication.app
    /**
     * The !! makes a missing preferences instance fail the test at once with a
     * NullPointerException.
     */
    private val prefs get() = AuctionAssetPreferences.getInstance()!!

    @Before
    fun setUp() {
        // A new in-memory database is swapped into DatabaseProvider for every test, so rows from
        // one test never reach the next; allowMainThreadQueries lets the runBlocking DAO calls run
        // on the test thread.
        DatabaseProvider.appDatabase = Room.inMemoryDatabaseBuilder(app, AppDatabase::class.java)
            .allowMainThreadQueries().build()
        runBlocking {
            // Street and block fields are JSON array strings. The fill test types this village and
            // street, and expects the row's id v1 in the preferences.
            DatabaseProvider.appDatabase.villageDao()
                .insertVillages(listOf(Village("v1", "Rampur", "[\"Main Road\"]", "[\"1\"]")))
        }
        // Marks the GPS provider enabled on Robolectric's shadow LocationManager before any
        // activity is created.
        shadowOf(app.getSystemService(LocationManager::class.java))
            .setProviderEnabled(LocationManager.GPS_PROVIDER, true)
        // Create mode is the default for every test; the edit test overrides these flags before
        // starting the activity.
        prefs.put(Key.IS_AUCTION_ASSET_FORM_CREATE, true)
    }

    /**
     * setup() runs the activity through create, start and resume. The instance is then held until
     * waitUntil sees the ready check pass, so callers touch views only after asynchronous loading
     * has filled them.
     */
    private fun startForm(ready: (AuctionAssetFormActivity) -> Boolean): AuctionAssetFormActivity {
        val activity = Robolectric.buildActivity(AuctionAssetFormActivity::class.java).setup().get()
        waitUntil { ready(activity) }
        return activity
    }

    private fun startCreateForm() = startForm {
        // In create mode, the tenure field showing the choose_item prompt is taken as the sign
        // that initialisation has run.
        it.binding.tenureMonthsSpinner.text.toString() == app.getString(R.string.choose_item)
    }

    private fun clickNext(activity: AuctionAssetFormActivity) {
        activity.binding.auctionAssetNextBtn.performClick()
        // The click queues work on the main looper; idling runs it, so any dialog, field error or
        // started intent exists before the assertions.
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun blankNextMarksRequiredFieldsAndShowsBlankFormDialog() {
        val activity = startCreateForm()
        clickNext(activity)

        activity.binding.run {
            assertEquals(app.getString(R.string.empty_sugg_msg_auc_name), auctionNameLayout.error)
            assertEquals(app.getString(R.string.empty_sugg_msg_village_name), villageNameLayout.error)
            assertEquals(app.getString(R.string.select_tenure_months), tenureMonthsSpinnerLayout.error)
            assertEquals(app.getString(R.string.select_installment_months), installmentsSpinnerLayout.error)
        }
        // The blank-form alert's text is read from the standard android.R.id.message view of the
        // latest dialog.
        assertEquals(
            app.getString(R.string.form_error_alert_message),
            ShadowDialog.getLatestDialog().findViewById<TextView>(android.R.id.message)!!.text.toString()
        )
        // No intent may be started while required fields are empty.
        assertNull(shadowOf(activity).nextStartedActivity)
    }

    @Test
    fun filledFormWithPhotoOpensAssetDetails() {
        val activity = startCreateForm()
        activity.binding.run {
            auctionNameEt.setText("Market Shop 4")
            auctionCategoryEt.setText("Shop")
            villageNameSpinner.setText("Rampur")
            auctionStreetNameSpinner.setText("Main Road")
            startBidEt.setText("25000")
            depositAmountEt.setText("0")
            tenureMonthsSpinner.setText("12")
            installmentsSpinner.setText("4")
            gpsCaptureLayout.latitudeEt.setText("16.5")
            gpsCaptureLayout.longitudeEt.setText("80.6")
        }
        // The photo flag is set directly, with no camera result involved.
        activity.auctionAssetTakenPhoto = true
        clickNext(activity)

        assertEquals(
            AuctionAssetDetailsActivity::class.java.name,
            shadowOf(activity).nextStartedActivity.component?.className
        )
        // The category typed as Shop is expected to be stored upper-case as SHOP, and the village
        // name to resolve to the stored row's id v1.
        assertEquals("SHOP", prefs.getString(Key.AUCTION_CATEGORY))
        assertEquals("v1", prefs.getString(Key.VILLAGE_ID))
    }

    @Test
    fun installmentsOfferTheDivisorsOfTheTenure() {
        val activity = startCreateForm()
        // With a 12-month tenure, the installment choices are expected to be every divisor of 12
        // in ascending order: 1, 2, 3, 4, 6, 12.
        activity.binding.tenureMonthsSpinner.setText("12")
        activity.binding.installmentsSpinner.performClick()
        shadowOf(Looper.getMainLooper()).idle()

        // Items are read from the dialog list's adapter rather than its child views, so no layout
        // pass is needed.
        val list = (ShadowDialog.getLatestDialog() as androidx.appcompat.app.AlertDialog).listView
        val items = (0 until list.adapter.count).map { list.adapter.getItem(it).toString() }
        assertEquals(listOf("1", "2", "3", "4", "6", "12"), items)
    }

    @Test
    fun editModeFillsFromStoredAuctionData() {
        runBlocking {
            // The row stores the category as POND, and the form is expected to show Pond, the
            // reverse of the SHOP mapping in the fill test.
            DatabaseProvider.appDatabase.auctionDao().insertAuctionData(
                listOf(
                    AuctionData(
                        id = "a1", auctionName = "Fish Pond", auctionCategory = "POND",
                        startBid = "40000", depositAmount = "1000", tenureMonths = "24",
                        noOfInstallment = "6", villageName = "Rampur", street = "Main Road",
                        latitude = "16.5", longitude = "80.6", image = "AQID"
                    )
                )
            )
        }
        // The flags and the object id must be stored before startForm, because the activity reads
        // them when it is created.
        prefs.put(Key.IS_AUCTION_ASSET_FORM_CREATE, false)
        prefs.put(Key.IS_AUCTION_ASSET_FORM_EDIT, true)
        prefs.put(Key.OBJECT_ID, "a1")

        // Edit mode does not show the create-mode prompt, so readiness is the stored name
        // appearing in the name field.
        val activity = startForm { it.binding.auctionNameEt.text.toString() == "Fish Pond" }
        activity.binding.run {
            assertEquals("Pond", auctionCategoryEt.text.toString())
            assertEquals("Rampur", villageNameSpinner.text.toString())
            assertEquals("Main Road", auctionStreetNameSpinner.text.toString())
            assertEquals("24", tenureMonthsSpinner.text.toString())
            assertEquals("6", installmentsSpinner.text.toString())
            assertEquals("16.5", gpsCaptureLayout.latitudeEt.text.toString())
        }
        // A stored row carrying an image string is expected to set the photo flag without any new
        // capture.
        assertTrue(activity.auctionAssetTakenPhoto)
    }
}
