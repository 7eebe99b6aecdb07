/*
 * Pins DAO query behaviour against a new in-memory Room database per test, with no activity
 * involved. Each test seeds one DAO through its insert method, then asserts the rows or counts its
 * queries return. The cases cover ID matching, authorized and active counts, the delete rule for
 * synced auctions, exact matching in auction search, and the JSON default for village streets.
 */
package com.beltelin.panchayatseva.govt.ap.persistance

import androidx.room.Room
import com.beltelin.panchayatseva.govt.ap.persistance.entity.ActiveAuction
import com.beltelin.panchayatseva.govt.ap.persistance.entity.AuctionData
import com.beltelin.panchayatseva.govt.ap.persistance.entity.Citizen
import com.beltelin.panchayatseva.govt.ap.persistance.entity.Kolagaram
import com.beltelin.panchayatseva.govt.ap.persistance.entity.Village
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The query rules the search and statistics screens rely on. */
@RunWith(RobolectricTestRunner::class)
class DaoRulesTest {

    private lateinit var db: AppDatabase

    @Before
    fun setUp() {
        // Each test gets its own database, closed again in tearDown; allowMainThreadQueries lets
        // runBlocking call the DAOs on the test thread.
        db = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), AppDatabase::class.java)
            .allowMainThreadQueries().build()
    }

    @After
    fun tearDown() = db.close()

    @Test
    fun aadhaarLookupTakesTheWholeNumberOrItsLastFourDigits() = runBlocking {
        val dao = db.citizenDao()
        dao.insertCitizens(
            listOf(Citizen("c1", name = "Ravi", aid = "123456789012"), Citizen("c2", name = "Sita", aid = "999988887777"))
        )
        // The full value 123456789012 and its last four digits 9012 both find c1.
        assertEquals(listOf("c1"), dao.getCitizenListByAadhaarScanner("123456789012")!!.map { it.id })
        assertEquals(listOf("c1"), dao.getCitizenListByAadhaarScanner("9012")!!.map { it.id })
        // Four digits from the middle of the number are no match.
        assertEquals(emptyList<String>(), dao.getCitizenListByAadhaarScanner("5678")!!.map { it.id })
        // "%%" is what an empty search query becomes: every row.
        assertEquals(2, dao.searchCitizens("%%")!!.size)
    }

    @Test
    fun authorizedCountTakesLocalOrServerAuthorization() = runBlocking {
        val dao = db.kolagaramDao()
        dao.insertKolagarams(
            listOf(
                Kolagaram("k1", isAuthorizedLocal = true),
                Kolagaram("k2", serverAuthorizedStatus = "AUTHORIZED"),
                Kolagaram("k3", serverAuthorizedStatus = "PENDING", isAuthorizedLocal = false),
                Kolagaram("k4"),
            )
        )
        // The total counts all four rows, whatever their flags.
        assertEquals(4, dao.getTotalRecords())
        // k1 counts by its local flag and k2 by server status AUTHORIZED. k3, which is PENDING and
        // not authorized locally, and k4, with defaults, do not count, giving 2.
        assertEquals(2, dao.getAuthorizedRecords())
    }

    @Test
    fun auctionCountsOnlyActiveAuctionsAndKeepsSyncedOnesOnDelete() = runBlocking {
        val dao = db.activeAuctionDao()
        dao.insertActiveAuctions(
            listOf(
                ActiveAuction("a1", auctionDataId = "d1", isActive = true, villageName = "North", isDataSync = true),
                ActiveAuction("a2", auctionDataId = "d1", isActive = false, villageName = "North"),
                ActiveAuction("a3", auctionDataId = "d2", isActive = true, villageName = "South"),
            )
        )
        // Only a1 and a3 are active, so the total is 2 of 3.
        assertEquals(2, dao.getTotalRecords())
        dao.updateLocalAuthorizationForVillages(listOf("South"))
        // Marking South authorizes only a3, the one active South row, so the count is 1.
        assertEquals(1, dao.getAuthorizedRecords())
        // a2 is the only inactive row under auction data d1.
        assertEquals(listOf("a2"), dao.getInactiveAuctions("d1").map { it.id })

        // a1 is marked synced and must survive this delete, while the unsynced a3 is removed.
        dao.deleteUnSyncedActiveAuction("a1")
        dao.deleteUnSyncedActiveAuction("a3")
        // Only a1 remains listed: a3 was deleted and a2 is inactive, even though it still exists.
        assertEquals(listOf("a1"), dao.getAllActiveAuctions().map { it.id })
    }

    @Test
    fun auctionSearchWithoutWildcardsMatchesTheWholeDoorNumber() = runBlocking {
        val dao = db.auctionDao()
        dao.insertAuctionData(listOf(AuctionData("d1", auctionName = "Fish pond", geoId = "AB123456789C1234")))
        // With no % in the query the whole geo ID must match, so dropping its last character finds
        // nothing; callers add wildcards for partial matches.
        assertEquals(1, dao.searchAuctions("AB123456789C1234").size)
        assertEquals(0, dao.searchAuctions("AB123456789C123").size)
        // With wildcards, a fragment of the auction name matches.
        assertEquals(1, dao.searchAuctions("%pond%").size)
    }

    @Test
    fun villageJsonIsNeverNullForAKnownVillage() = runBlocking {
        val dao = db.villageDao()
        dao.insertVillages(listOf(Village("v1", "North", null, "[\"1\"]")))
        // A null street field reads back as [] for a known village, and a stored block array is
        // returned as is.
        assertEquals("[]", dao.getStreetNamesBasedOnVillageName("North"))
        assertEquals("[\"1\"]", dao.getBlockNumbersByVillageName("North"))
        // An unknown village yields null, so null marks a missing village rather than an empty
        // street list.
        assertNull(dao.getStreetNamesBasedOnVillageName("Nowhere"))
    }
}
