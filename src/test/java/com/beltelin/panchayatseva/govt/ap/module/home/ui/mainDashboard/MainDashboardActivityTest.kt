/*
 * Tests the launcher, MainDashboardActivity, under Robolectric with a fresh in-memory Room
 * database in DatabaseProvider and StubServer on a free port for each test. Every test first calls
 * launchLoaded, which waits until the status text leaves the loading string. Tests then read Room
 * tables, preference values, the status text and the shown dialogs. The door-number tests click
 * one button and change the server's digitalDoorNumbersFinal flag or the network state to reach
 * the download, the refusal and the offline outcome. The loader is told apart from message dialogs
 * by its exact class.
 */
package com.beltelin.panchayatseva.govt.ap.module.home.ui.mainDashboard

import android.app.Dialog
import android.content.Context
import android.net.ConnectivityManager
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.room.Room
import com.beltelin.panchayatseva.govt.ap.R
import com.beltelin.panchayatseva.govt.ap.api.RetrofitBuilder
import com.beltelin.panchayatseva.govt.ap.persistance.AppDatabase
import com.beltelin.panchayatseva.govt.ap.sharedPreferences.ContextPreferences
import com.beltelin.panchayatseva.govt.ap.sharedPreferences.DashboardPreferences
import com.beltelin.panchayatseva.govt.ap.stubserver.StubServer
import com.beltelin.panchayatseva.govt.ap.utils.DatabaseProvider
import com.beltelin.panchayatseva.govt.ap.waitUntil
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** The launcher against the server stand-in (data: stubs/server/panchayat-data.json). */
@RunWith(RobolectricTestRunner::class)
class MainDashboardActivityTest {

    /**
     * Assigned anew in setUp for every test and closed in tearDown.
     */
    private lateinit var db: AppDatabase

    @Before
    fun setUp() {
        // allowMainThreadQueries lets the runBlocking DAO calls run on the test thread without
        // Room rejecting them.
        db = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), AppDatabase::class.java)
            .allowMainThreadQueries().build()
        // Set before the activity is built, so the screen's DAO calls reach this database.
        DatabaseProvider.appDatabase = db
        // start(0) lets the system choose a free port, and its return value forms the base URL
        // used by the app's Retrofit calls.
        RetrofitBuilder.baseUrl = "http://127.0.0.1:${StubServer.start(0)}/"
    }

    @After
    fun tearDown() {
        // Runs after every test, so no server or database carries over to the next one.
        StubServer.stop()
        db.close()
    }

    /** Also the README's start command: it prints the texts the launcher's screen shows. */
    @Test
    fun dashboardLoadStoresVillagesAndStepperStatusesAndHidesTheLoader() {
        val activity = launchLoaded()
        printTexts(activity.window.decorView)

        // associateBy keys rows by villageId. If an id were repeated, only the last row would
        // remain.
        val villages = runBlocking { db.villageDao().getAllVillages() }.associateBy { it.villageId }
        assertEquals(setOf("VIL-001", "VIL-002"), villages.keys)
        // Street names and ward numbers are each stored as one JSON array string, not as separate
        // rows.
        assertEquals("[\"School Street\",\"Canal Road\"]", villages.getValue("VIL-002").villageStreetName)
        assertEquals("[\"4\",\"5\"]", villages.getValue("VIL-002").villageWardNumbers)
        val steps = runBlocking { db.stepperStatusDao().getAllStepperStatuses() }
        assertEquals(setOf("STEP-1", "STEP-2", "STEP-3"), steps.map { it.id }.toSet())
        val context = ContextPreferences.getInstance()!!
        assertEquals("Krishna", context.getString(ContextPreferences.Key.DISTRICT_NAME))
        // The land survey numbers are kept as one comma-separated string.
        assertEquals("101,102/A,103,215", context.getString(ContextPreferences.Key.LAND_SURVEY_NUMBERS))
        assertEquals("Panchayat: Kondapalli", activity.binding.tvDashboardStatus.text.toString())
        // Once the load has ended, the loader dialog must no longer be showing.
        assertFalse(loaderShowing())
    }

    @Test
    fun finalDoorNumbersDownloadTheHousesAndCallTheListener() {
        val activity = launchLoaded()

        // performClick runs the listener at once, but the download runs in the background, so the
        // test waits for the status text.
        activity.binding.btnDoorNumberStatus.performClick()
        waitUntil {
            activity.binding.tvDashboardStatus.text ==
                activity.getString(R.string.dashboard_house_properties_downloaded)
        }

        // getHouseById returns null for a missing row, so ?.id compares null with the expected id
        // and fails.
        for (id in listOf("HSE-001", "HSE-002", "HSE-003")) {
            assertEquals(id, runBlocking { db.houseDao().getHouseById(id) }?.id)
        }
        assertEquals("Canal Road", runBlocking { db.houseDao().getHouseById("HSE-003") }?.streetName)
        // The flag records that the digital door number data was downloaded.
        assertTrue(
            DashboardPreferences.getInstance()!!
                .getBoolean(DashboardPreferences.Key.IS_DATA_DOWNLOAD_FOR_DIGI_DOOR_NUMS)
        )
        assertFalse(loaderShowing())
    }

    @Test
    fun doorNumbersNotFinalShowTheServerMessage() {
        val activity = launchLoaded()
        // Set after the dashboard load, so only the door-number request sees the not-final answer.
        StubServer.digitalDoorNumbersFinal = false

        activity.binding.btnDoorNumberStatus.performClick()
        // latestDialogMessage counts only a showing dialog that has a message view, so the loader
        // does not end this wait.
        waitUntil { latestDialogMessage() != null }

        assertEquals("Digital door numbers of this panchayat are not final yet.", latestDialogMessage())
        // A refused download stores no houses and leaves the download flag false.
        assertEquals(null, runBlocking { db.houseDao().getHouseById("HSE-001") })
        assertFalse(
            DashboardPreferences.getInstance()!!
                .getBoolean(DashboardPreferences.Key.IS_DATA_DOWNLOAD_FOR_DIGI_DOOR_NUMS)
        )
    }

    @Test
    fun offlineShowsTheNoInternetDialog() {
        val activity = launchLoaded()
        // The network goes away after the load, so only the click meets the missing connection.
        val manager = activity.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // With null active network info, Robolectric's ConnectivityManager shadow reports no
        // connection.
        shadowOf(manager).setActiveNetworkInfo(null)

        activity.binding.btnDoorNumberStatus.performClick()
        waitUntil { latestDialogMessage() != null }

        assertEquals(activity.getString(R.string.internet_connection_error), latestDialogMessage())
        assertEquals(null, runBlocking { db.houseDao().getHouseById("HSE-001") })
    }

    /** Starts the launcher and waits until its dashboard load has ended. */
    private fun launchLoaded(): MainDashboardActivity {
        val activity = Robolectric.buildActivity(MainDashboardActivity::class.java).setup().get()
        // Any text other than the loading string ends the wait, whatever the load's outcome.
        waitUntil { activity.binding.tvDashboardStatus.text != activity.getString(R.string.dashboard_loading) }
        return activity
    }

    /**
     * Walks the view tree depth first and prints each shown TextView. isShown is false when the
     * view or any ancestor is not visible.
     */
    private fun printTexts(view: View) {
        // Buttons extend TextView, so their labels are printed too.
        if (view is TextView && view.isShown) println(view.text)
        if (view is ViewGroup) (0 until view.childCount).forEach { printTexts(view.getChildAt(it)) }
    }

    /** The loader is the one plain Dialog; the others are AlertDialogs. */
    private fun loaderShowing() =
        ShadowDialog.getShownDialogs().any { it.javaClass == Dialog::class.java && it.isShowing }

    /**
     * A dialog that is dismissed, or that has no message view, gives null here.
     */
    private fun latestDialogMessage(): String? =
        ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }
            ?.findViewById<TextView>(android.R.id.message)?.text?.toString()
}
