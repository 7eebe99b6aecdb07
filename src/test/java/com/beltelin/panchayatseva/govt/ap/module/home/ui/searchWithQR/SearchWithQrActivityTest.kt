/*
 * Checks the QR search screen end to end under Robolectric. An in-memory database is seeded with
 * two citizens, two houses and one kolagaram, and the screen is opened through the dashboard's
 * search button. runSearch types a query and presses a button, then waits for the expected result
 * count. It lays the list out so the rows can be read as text. A text search on a fragment returns
 * matches from all three tables in the order citizen, kolagaram, house, while the scanned-value
 * button matches a full ID or geo ID to its single row.
 */
package com.beltelin.panchayatseva.govt.ap.module.home.ui.searchWithQR

import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.room.Room
import com.beltelin.panchayatseva.govt.ap.R
import com.beltelin.panchayatseva.govt.ap.module.home.ui.mainDashboard.MainDashboardActivity
import com.beltelin.panchayatseva.govt.ap.persistance.AppDatabase
import com.beltelin.panchayatseva.govt.ap.persistance.entity.Citizen
import com.beltelin.panchayatseva.govt.ap.persistance.entity.House
import com.beltelin.panchayatseva.govt.ap.persistance.entity.Kolagaram
import com.beltelin.panchayatseva.govt.ap.utils.DatabaseProvider
import com.beltelin.panchayatseva.govt.ap.waitUntil
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class SearchWithQrActivityTest {

    /**
     * Kept in a field so tearDown can close the same database the activity used.
     */
    private lateinit var db: AppDatabase

    @Before
    fun setUp() {
        db = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), AppDatabase::class.java)
            .allowMainThreadQueries().build()
        // Installed in DatabaseProvider so the activity queries these seeded rows.
        DatabaseProvider.appDatabase = db
        runBlocking {
            db.citizenDao().insertCitizens(
                listOf(
                    Citizen(id = "c1", name = "Ravi Kumar", aid = "123456789012"),
                    Citizen(id = "c2", name = "Sita Devi", aid = "999988887777"),
                )
            )
            db.houseDao().insertHouses(
                listOf(
                    House(id = "h1", doorNumber = "1-23", communityName = "Ravi Nagar", geoId = "AB123456789C1234"),
                    House(id = "h2", doorNumber = "4-56", communityName = "Lake View", geoId = "AB123456789C9999"),
                )
            )
            db.kolagaramDao().insertKolagarams(
                listOf(Kolagaram(id = "k1", kolagaramName = "Ravi Market", geoId = "KL123456789C0001"))
            )
        }
    }

    @After
    fun tearDown() {
        db.close()
    }

    /** Opens the search screen the way a user does: from the launcher's Search button. */
    private fun openFromLauncher(): SearchWithQrActivity {
        // Opening through the dashboard also checks that its search button targets this activity,
        // and the same intent is then used to build the screen.
        val launcher = Robolectric.buildActivity(MainDashboardActivity::class.java).setup().get()
        launcher.findViewById<View>(R.id.btn_search).performClick()
        val intent = shadowOf(launcher).nextStartedActivity
        assertEquals(SearchWithQrActivity::class.java.name, intent.component?.className)
        return Robolectric.buildActivity(SearchWithQrActivity::class.java, intent).setup().get()
    }

    private fun runSearch(activity: SearchWithQrActivity, text: String, buttonId: Int, expectedRows: Int): List<String> {
        activity.findViewById<EditText>(R.id.et_search_query).setText(text)
        activity.findViewById<View>(buttonId).performClick()
        val list = activity.findViewById<RecyclerView>(R.id.rv_search_results)
        // Results arrive asynchronously, and a matching adapter count alone does not create any
        // row views.
        waitUntil { list.adapter?.itemCount == expectedRows }
        shadowOf(Looper.getMainLooper()).idle()
        // Measuring and laying out at a fixed 1080 by 1920 size makes the RecyclerView create and
        // attach its visible rows; without this, childCount stays at zero.
        list.measure(
            View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY)
        )
        list.layout(0, 0, 1080, 1920)
        // Each row is expected to be a single TextView holding the type and name on the first line
        // and the ID on the second.
        return (0 until list.childCount).map { (list.getChildAt(it) as TextView).text.toString() }
    }

    @Test
    fun textSearchListsCitizenKolagaramAndHouseInRepositoryOrder() {
        // The query matches one citizen's name, the kolagaram's name and one house's community
        // name. The expected order is citizen, kolagaram, house, not the order the rows were
        // seeded.
        val rows = runSearch(openFromLauncher(), "Ravi", R.id.btn_search, 3)

        assertEquals(
            listOf(
                "Citizen: Ravi Kumar\n123456789012",
                "Kolagaram: Ravi Market\nKL123456789C0001",
                "House: 1-23\nAB123456789C1234",
            ),
            rows
        )
    }

    @Test
    fun scannedAadhaarFindsTheCitizen() {
        // A full 12-digit value sent through the scanned-value button matches the citizen's aid
        // exactly.
        val rows = runSearch(openFromLauncher(), "123456789012", R.id.btn_scanned_value, 1)

        assertEquals(listOf("Citizen: Ravi Kumar\n123456789012"), rows)
    }

    @Test
    fun scannedDoorNumberFindsTheHouse() {
        // The full geo ID returns only its own house, not the other house that shares its prefix.
        val rows = runSearch(openFromLauncher(), "AB123456789C1234", R.id.btn_scanned_value, 1)

        assertEquals(listOf("House: 1-23\nAB123456789C1234"), rows)
    }
}
