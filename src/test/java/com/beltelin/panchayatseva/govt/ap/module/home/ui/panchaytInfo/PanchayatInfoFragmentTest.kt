/*
 * Checks the panchayat information screen reached from the launcher. Rows inserted into an
 * in-memory Room database, and names put in ContextPreferences, must come back as the header
 * values and as per-property-type counts. The test clicks the launcher's button and builds
 * PanchayatInfoActivity from the intent that click recorded. It then waits for the statistics
 * list, which fills after the screen opens, and finally toggles the statistics card with the
 * expand icon.
 */
package com.beltelin.panchayatseva.govt.ap.module.home.ui.panchaytInfo

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.room.Room
import com.beltelin.panchayatseva.govt.ap.R
import com.beltelin.panchayatseva.govt.ap.module.home.ui.mainDashboard.MainDashboardActivity
import com.beltelin.panchayatseva.govt.ap.persistance.AppDatabase
import com.beltelin.panchayatseva.govt.ap.persistance.entity.House
import com.beltelin.panchayatseva.govt.ap.persistance.entity.Kolagaram
import com.beltelin.panchayatseva.govt.ap.sharedPreferences.ContextPreferences
import com.beltelin.panchayatseva.govt.ap.utils.DatabaseProvider
import com.beltelin.panchayatseva.govt.ap.waitUntil
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class PanchayatInfoFragmentTest {

    /**
     * Built in a field initializer, so each test instance gets a new, empty database. JUnit
     * creates one instance per test method, and tearDown closes the database.
     */
    private val db: AppDatabase =
        Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), AppDatabase::class.java)
            .allowMainThreadQueries().build()

    @After
    fun tearDown() {
        db.close()
    }

    @Test
    fun showsPanchayatNamesAndStatisticsOfStoredRows() {
        // Set before any activity is built, so both screens read these rows.
        DatabaseProvider.appDatabase = db
        runBlocking {
            // h1 counts as authorized through its local flag and h2 through the server status
            // AUTHORIZED; h3 has neither. That gives "3 total, 2 authorized".
            db.houseDao().insertHouses(
                listOf(
                    House(id = "h1", isAuthorizedLocal = true),
                    House(id = "h2", serverAuthorizedStatus = "AUTHORIZED"),
                    House(id = "h3", serverAuthorizedStatus = "PENDING", isAuthorizedLocal = false),
                )
            )
            // Only k1 is authorized, giving "2 total, 1 authorized". Types with no rows show zero
            // counts.
            db.kolagaramDao().insertKolagarams(
                listOf(Kolagaram(id = "k1", isAuthorizedLocal = true), Kolagaram(id = "k2"))
            )
        }
        // These four values are read back as the district, division, mandal and panchayat shown in
        // the header below.
        ContextPreferences.getInstance()!!.apply {
            put(ContextPreferences.Key.DISTRICT_NAME, "Guntur")
            put(ContextPreferences.Key.DIVISION_NAME, "Tenali")
            put(ContextPreferences.Key.MANDAL_NAME, "Duggirala")
            put(ContextPreferences.Key.PANCHAYAT_NAME, "Peddapalem")
        }

        val launcher = Robolectric.buildActivity(MainDashboardActivity::class.java).setup().get()
        // Under Robolectric the click records the start intent instead of launching.
        // nextStartedActivity takes that intent from the launcher's shadow.
        launcher.findViewById<View>(R.id.btn_panchayat_info).performClick()
        val intent = shadowOf(launcher).nextStartedActivity
        assertEquals(PanchayatInfoActivity::class.java.name, intent.component?.className)
        // Building from the captured intent gives the activity whatever extras the launcher put in
        // it.
        val activity = Robolectric.buildActivity(PanchayatInfoActivity::class.java, intent).setup().get()

        assertEquals("Guntur", activity.findViewById<TextView>(R.id.district_value).text.toString())
        assertEquals("Tenali", activity.findViewById<TextView>(R.id.division_value).text.toString())
        assertEquals("Duggirala", activity.findViewById<TextView>(R.id.manadal_value).text.toString())
        assertEquals("Peddapalem", activity.findViewById<TextView>(R.id.panchayat_value).text.toString())

        val card = activity.findViewById<View>(R.id.propertyStatisticsCardView)
        val content = activity.findViewById<LinearLayout>(R.id.propertyStatsContent)
        // The statistics fill in after setup returns. Six rows are expected, one per property
        // type, so the test waits for at least six before reading them.
        waitUntil { content.childCount >= 6 }
        // Row order is fixed: houses, auctions, trade licences, kolagarams, advertisements, vacant
        // lands.
        assertEquals(
            listOf(
                "Houses: 3 total, 2 authorized",
                "Auctions: 0 total, 0 authorized",
                "Trade licences: 0 total, 0 authorized",
                "Kolagarams: 2 total, 1 authorized",
                "Advertisements: 0 total, 0 authorized",
                "Vacant lands: 0 total, 0 authorized",
            ),
            (0 until content.childCount).map { (content.getChildAt(it) as TextView).text.toString() }
        )

        // The expand icon shows the collapsed card, and a second tap hides it again.
        assertEquals(View.GONE, card.visibility)
        activity.findViewById<View>(R.id.ivExpandIcon).performClick()
        assertEquals(View.VISIBLE, card.visibility)
        activity.findViewById<View>(R.id.ivExpandIcon).performClick()
        assertEquals(View.GONE, card.visibility)
    }
}
