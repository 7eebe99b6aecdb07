/*
 * Runs the four survey list screens (Kolagaram, Advertisement, VacantLand and TradeLicense) under
 * Robolectric over rows the test writes into an in-memory Room database. Each test loops over
 * listTypes and, for each entry, stores rows through its store lambda, starts the screen and polls
 * with waitUntil until the RecyclerView holds the expected number of children. It then checks row
 * texts, search narrowing, the toast a tap shows and the empty-row text. setUp swaps in a fresh
 * database before each test, but all four types of one test share it, so the prefix keeps their
 * ids apart.
 */
package com.beltelin.panchayatseva.govt.ap.module.home.ui.properties.survey

import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.room.Room
import com.beltelin.panchayatseva.govt.ap.PanchayatSevaGovtApplication
import com.beltelin.panchayatseva.govt.ap.R
import com.beltelin.panchayatseva.govt.ap.module.home.ui.mainDashboard.MainDashboardActivity
import com.beltelin.panchayatseva.govt.ap.module.home.ui.properties.survey.advertisement.list.AdvModel
import com.beltelin.panchayatseva.govt.ap.module.home.ui.properties.survey.advertisement.list.AdvertisementListActivity
import com.beltelin.panchayatseva.govt.ap.module.home.ui.properties.survey.advertisement.list.AdvertisementListAdapter
import com.beltelin.panchayatseva.govt.ap.module.home.ui.properties.survey.kolagaram.list.KolModel
import com.beltelin.panchayatseva.govt.ap.module.home.ui.properties.survey.kolagaram.list.KolagaramListActivity
import com.beltelin.panchayatseva.govt.ap.module.home.ui.properties.survey.kolagaram.list.KolagaramListAdapter
import com.beltelin.panchayatseva.govt.ap.module.home.ui.properties.survey.tradelicense.list.TradeLicenseListActivity
import com.beltelin.panchayatseva.govt.ap.module.home.ui.properties.survey.tradelicense.list.TradeLicenseListAdapter
import com.beltelin.panchayatseva.govt.ap.module.home.ui.properties.survey.tradelicense.list.TradeModel
import com.beltelin.panchayatseva.govt.ap.module.home.ui.properties.survey.vacantland.list.VacantLandListActivity
import com.beltelin.panchayatseva.govt.ap.module.home.ui.properties.survey.vacantland.list.VacantLandListAdapter
import com.beltelin.panchayatseva.govt.ap.module.home.ui.properties.survey.vacantland.list.VacantModel
import com.beltelin.panchayatseva.govt.ap.persistance.AppDatabase
import com.beltelin.panchayatseva.govt.ap.persistance.entity.Advertisement
import com.beltelin.panchayatseva.govt.ap.persistance.entity.Citizen
import com.beltelin.panchayatseva.govt.ap.persistance.entity.Kolagaram
import com.beltelin.panchayatseva.govt.ap.persistance.entity.TradeLicense
import com.beltelin.panchayatseva.govt.ap.persistance.entity.VacantLand
import com.beltelin.panchayatseva.govt.ap.sharedPreferences.AppSharedPreferences
import com.beltelin.panchayatseva.govt.ap.utils.DatabaseProvider
import com.beltelin.panchayatseva.govt.ap.waitUntil
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast

/** The four survey lists, each started over rows stored in Room, as a user sees them. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h1200dp") // room for every row: the test fonts make rows tall
class SurveyListActivitiesTest {

    /**
     * Read through a getter, so each use gets the application object Robolectric set up for the
     * current test.
     */
    private val app get() = PanchayatSevaGovtApplication.app
    /**
     * The !! makes a missing preferences instance fail the test at once with a
     * NullPointerException.
     */
    private val appPrefs get() = AppSharedPreferences.getInstance()!!

    /**
     * Holds the fields every list's entity shares; store copies all of them, while update uses
     * only id, name and geoId.
     */
    private class Row(val id: String, val name: String, val geoId: String, val village: String, val time: Long, val image: String? = null)

    /** One list type: its screen, its empty-row text view and texts, and how its rows are stored. */
    private class ListType(
        val screen: Class<out SurveyListActivity<*, *>>,
        val launcherButton: Int,
        val prefix: String,
        val emptyTextId: Int,
        val lockedText: Int,
        val villageText: Int,
        val noneText: Int,
        /** Hands the adapter one new record through its updateData. */
        val update: RecyclerView.Adapter<*>.(Row) -> Unit,
        val store: suspend AppDatabase.(List<Row>) -> Unit
    )

    /**
     * One entry per screen, in the order Kolagaram, Advertisement, VacantLand, TradeLicense. Each
     * update lambda casts the adapter to its concrete class, so a screen with another adapter
     * fails with a ClassCastException. The trailing lambda after each constructor call is the
     * store argument.
     */
    private val listTypes = listOf(
        ListType(
            KolagaramListActivity::class.java, R.id.btn_kolagaram_list, "kol", R.id.kolListTextView, R.string.kol_list_text_data_locked,
            R.string.no_kolagaram_properties_in_village, R.string.item_empty_kolagaram,
            { (this as KolagaramListAdapter).updateData(listOf(KolModel(Kolagaram(id = it.id, kolagaramName = it.name, geoId = it.geoId)))) }
        ) { rows ->
            kolagaramDao().insertKolagarams(rows.map {
                // Row.time becomes createdTime and Row.image the photo; image stays null unless a
                // test passes one.
                Kolagaram(id = it.id, kolagaramName = it.name, geoId = it.geoId, villageName = it.village, createdTime = it.time, image = it.image)
            })
        },
        ListType(
            AdvertisementListActivity::class.java, R.id.btn_advertisement_list, "adv", R.id.advEmptyTextView, R.string.adv_list_text_data_locked,
            R.string.no_advertisement_properties_in_village, R.string.item_empty_advertisement,
            { (this as AdvertisementListAdapter).updateData(listOf(AdvModel(Advertisement(id = it.id, advertisementName = it.name, geoId = it.geoId)))) }
        ) { rows ->
            advertisementDao().insertAdvertisements(rows.map {
                Advertisement(id = it.id, advertisementName = it.name, geoId = it.geoId, villageName = it.village, createdTime = it.time, image = it.image)
            })
        },
        ListType(
            VacantLandListActivity::class.java, R.id.btn_vacant_land_list, "vac", R.id.vacantlandListTextView, R.string.vacantland_list_text_data_locked,
            R.string.no_vacantland_properties_in_village, R.string.item_empty_vacantland,
            { (this as VacantLandListAdapter).updateData(listOf(VacantModel(VacantLand(id = it.id, vacantLandName = it.name, geoId = it.geoId)))) }
        ) { rows ->
            vacantLandDao().insertVacantLands(rows.map {
                VacantLand(id = it.id, vacantLandName = it.name, geoId = it.geoId, villageName = it.village, createdTime = it.time, image = it.image)
            })
        },
        ListType(
            TradeLicenseListActivity::class.java, R.id.btn_trade_license_list, "trd", R.id.tradeLicenseEmptyTextView,
            R.string.trade_license_list_text_data_locked, R.string.no_trade_properties_in_village, R.string.item_empty_trade,
            { (this as TradeLicenseListAdapter).updateData(listOf(TradeModel(TradeLicense(id = it.id, tradeName = it.name, geoId = it.geoId)))) }
        ) { rows ->
            tradeLicenseDao().insertTradeLicenses(rows.map {
                TradeLicense(id = it.id, tradeName = it.name, geoId = it.geoId, villageName = it.village, createdTime = it.time, image = it.image)
            })
        },
    )

    /**
     * Runs before every test, so no rows or citizens carry over from one test to the next.
     */
    @Before
    fun setUp() {
        // Replacing DatabaseProvider.appDatabase points every screen's queries at this database;
        // allowMainThreadQueries is needed because Room otherwise throws when queried on the main
        // thread, where Robolectric runs the activities.
        DatabaseProvider.appDatabase = Room.inMemoryDatabaseBuilder(app, AppDatabase::class.java)
            .allowMainThreadQueries().build()
    }


    /**
     * Reads the text of view id in each child the RecyclerView has laid out, top to bottom, so
     * rows off screen are not counted; a child lacking that view fails the test.
     */
    private fun RecyclerView.texts(id: Int) =
        (0 until childCount).map { getChildAt(it).findViewById<TextView>(id).text.toString() }

    @Test
    fun rowsFromRoomShowAndATapAfterSearchHandsOverTheTappedRecord() {
        // The database is not reset between types, so each type's rows and citizens stay stored
        // while the later types run.
        for (type in listTypes) {
            // Times fall 3000, 2000, 1000 from first row to last, so the expected top-to-bottom
            // order GEO-1, GEO-2, GEO-3 is also newest first.
            val rows = listOf(
                Row("${type.prefix}-1", "Alpha", "GEO-1", "Rampur", 3000),
                Row("${type.prefix}-2", "Bravo", "GEO-2", "Sitapur", 2000),
                Row("${type.prefix}-3", "Charlie", "GEO-3", "Kothapalli", 1000),
            )
            // store and insertCitizens are suspend functions, so they are run to completion here
            // before the screen starts.
            runBlocking {
                type.store(DatabaseProvider.appDatabase, rows)
                // Owners link to records by propertyId: Sita to record 1, Ravi to record 2, and
                // record 3 has none.
                DatabaseProvider.appDatabase.citizenDao().insertCitizens(listOf(
                    Citizen(id = "${type.prefix}-o1", propertyId = "${type.prefix}-1", name = "Sita", mobile = "9000000001"),
                    Citizen(id = "${type.prefix}-o2", propertyId = "${type.prefix}-2", name = "Ravi", mobile = "9876543210"),
                ))
            }
            // Started as a user starts it: the launcher's button, then the Intent it sent.
            val launcher = Robolectric.buildActivity(MainDashboardActivity::class.java).setup().get()
            launcher.findViewById<View>(type.launcherButton).performClick()
            // Takes the Intent the button's click recorded; starting the screen with it passes
            // along whatever extras the launcher set.
            val intent = shadowOf(launcher).nextStartedActivity
            assertEquals(type.screen.name, intent.component?.className)
            val activity = Robolectric.buildActivity(type.screen, intent).setup().get()
            val list = activity.findViewById<RecyclerView>(R.id.recycler_view)
            // Polled rather than checked right after setup; the message names the type so a
            // timeout shows which screen failed.
            waitUntil("${type.prefix} rows") { list.childCount == 3 }
            assertEquals(listOf("GEO-1", "GEO-2", "GEO-3"), list.texts(R.id.tvDigitalDoorNumberValue))
            assertEquals(listOf("Rampur", "Sitapur", "Kothapalli"), list.texts(R.id.listVillageTV))

            // The owner's name and mobile are searched: only the second record is left, at row 0.
            activity.findViewById<EditText>(R.id.search_edit_text).setText("ravi 98")
            // Worked through: "ravi" matches only Ravi's name and "98" only his mobile 9876543210,
            // since Sita's 9000000001 has no "98" and record 3 has no owner, so one row is left.
            waitUntil("${type.prefix} search") { list.childCount == 1 }
            assertEquals(listOf("Sitapur"), list.texts(R.id.listVillageTV))

            list.getChildAt(0).performClick()
            // The prefix is the assertion message; a tap is expected to toast the record's name
            // with its geoId in brackets.
            assertEquals(type.prefix, "Bravo (GEO-2)", ShadowToast.getTextOfLatestToast())
        }
    }

    /** Rows without a photo, rows of the same name, and rows given later through updateData. */
    @Test
    fun aTapHandsOverTheTappedRecordWhateverItsNameOrPhotoOrList() {
        for (type in listTypes) {
            runBlocking {
                // Both rows share the name Alpha and the village Rampur and differ only in id,
                // geoId and time, so the toast tells them apart by geoId alone.
                type.store(DatabaseProvider.appDatabase, listOf(
                    Row("${type.prefix}-1", "Alpha", "GEO-1", "Rampur", 2000, image = ""),
                    Row("${type.prefix}-2", "Alpha", "GEO-2", "Rampur", 1000, image = ""),
                ))
            }
            // Started without the launcher's Intent, unlike the first test.
            val activity = Robolectric.buildActivity(type.screen).setup().get()
            val list = activity.findViewById<RecyclerView>(R.id.recycler_view)
            waitUntil("${type.prefix} rows") { list.childCount == 2 }

            // Row 1 holds the record with time 1000, so GEO-2 must be handed over, not the first
            // Alpha found.
            list.getChildAt(1).performClick()
            assertEquals(type.prefix, "Alpha (GEO-2)", ShadowToast.getTextOfLatestToast())
            // A tap on the row's inner viewForeground must hand over the same record as a tap on
            // the row itself.
            list.getChildAt(0).findViewById<View>(R.id.viewForeground).performClick()
            assertEquals(type.prefix, "Alpha (GEO-1)", ShadowToast.getTextOfLatestToast())

            // The adapter is handed one Delta record; waiting for a count of one checks that it
            // replaces the two stored rows rather than adding to them.
            type.update(list.adapter!!, Row("${type.prefix}-9", "Delta", "GEO-9", "Rampur", 3000))
            waitUntil("${type.prefix} new data") { list.childCount == 1 }
            list.getChildAt(0).performClick()
            assertEquals(type.prefix, "Delta (GEO-9)", ShadowToast.getTextOfLatestToast())
        }
    }

    /**
     * No rows are stored in this test, so each screen shows only its single empty-row placeholder.
     */
    @Test
    fun emptyTextFollowsLockedThenSearchThenVillageThenNone() {
        for (type in listTypes) {
            // Each case sets the conditions of its own text and of every later one. A search left
            // on by the case before does not carry over to the next screen.
            val cases = listOf(
                Triple(true, true, true) to type.lockedText,
                Triple(false, true, true) to R.string.empty_matches_found,
                Triple(false, false, true) to type.villageText,
                Triple(false, false, false) to type.noneText,
            )
            // A new screen is built for each case, so the search text of one case never reaches
            // the next.
            for ((conditions, expected) in cases) {
                val (locked, search, village) = conditions
                // The status is written on every case, because preferences persist across cases
                // and across types.
                appPrefs.put(AppSharedPreferences.Key.PANCHYAT_SURVEY_STATUS, if (locked) "DATA_LOCKED" else "STARTED")
                // Built without setup so that isFromVillageFilter is set on the instance before
                // its lifecycle runs.
                val controller = Robolectric.buildActivity(type.screen)
                controller.get().isFromVillageFilter = village
                val activity = controller.setup().get()
                val list = activity.findViewById<RecyclerView>(R.id.recycler_view)
                waitUntil("${type.prefix} empty row") { list.childCount == 1 }
                // The search is typed only after the empty row has appeared.
                if (search) activity.findViewById<EditText>(R.id.search_edit_text).setText("zzz")
                val text = app.getString(expected)
                // singleOrNull gives null unless exactly one row exists, so the wait keeps polling
                // until the one empty row shows the expected text.
                waitUntil("${type.prefix}: $text") { list.texts(type.emptyTextId).singleOrNull() == text }
            }
        }
    }
}
