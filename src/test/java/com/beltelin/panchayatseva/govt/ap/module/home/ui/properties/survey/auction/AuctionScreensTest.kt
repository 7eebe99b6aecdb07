/*
 * Drives AuctionPropertyActivity's auction and asset lists and AuctionDetailsActivity under
 * Robolectric over an in-memory Room database that setUp seeds with one village, two assets, two
 * active auctions and two owners of auction aa-1. startAuctionList starts the list screen, by
 * default with the Intent the dashboard's auction button sends, and waits for two rows;
 * openAssetTab switches tabs and waits for the two asset rows. A tap on a row is checked through
 * the ids and flags it writes into AuctionPreferences or AuctionAssetPreferences and the screen it
 * starts. startDetails writes those ids first, then starts the details screen and waits for its
 * count text.
 */
package com.beltelin.panchayatseva.govt.ap.module.home.ui.properties.survey.auction

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import androidx.room.Room
import com.beltelin.panchayatseva.govt.ap.PanchayatSevaGovtApplication
import com.beltelin.panchayatseva.govt.ap.R
import com.beltelin.panchayatseva.govt.ap.module.home.ui.mainDashboard.MainDashboardActivity
import com.beltelin.panchayatseva.govt.ap.module.home.ui.properties.survey.auction.auctionAsset.form.AuctionAssetFormActivity
import com.beltelin.panchayatseva.govt.ap.module.home.ui.properties.survey.auction.auctionAsset.list.AuctionAssetListAdapter
import com.beltelin.panchayatseva.govt.ap.module.home.ui.properties.survey.auction.auctionOptions.AuctionPropertyActivity
import com.beltelin.panchayatseva.govt.ap.module.home.ui.properties.survey.auction.auctionOptions.AuctionPropertyModel
import com.beltelin.panchayatseva.govt.ap.module.home.ui.properties.survey.auction.auctionProperty.details.AuctionDetailsActivity
import com.beltelin.panchayatseva.govt.ap.module.home.ui.properties.survey.auction.auctionProperty.list.ActiveAuctionListModel
import com.beltelin.panchayatseva.govt.ap.module.home.ui.properties.survey.auction.auctionProperty.list.AuctionListAdapter
import com.beltelin.panchayatseva.govt.ap.persistance.AppDatabase
import com.beltelin.panchayatseva.govt.ap.persistance.entity.ActiveAuction
import com.beltelin.panchayatseva.govt.ap.persistance.entity.AuctionData
import com.beltelin.panchayatseva.govt.ap.persistance.entity.Citizen
import com.beltelin.panchayatseva.govt.ap.persistance.entity.Village
import com.beltelin.panchayatseva.govt.ap.sharedPreferences.AuctionAssetPreferences
import com.beltelin.panchayatseva.govt.ap.sharedPreferences.AuctionPreferences
import com.beltelin.panchayatseva.govt.ap.utils.DatabaseProvider
import com.beltelin.panchayatseva.govt.ap.waitUntil
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

/** The auction property and asset lists (AuctionPropertyActivity) and the auction details screen. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h1200dp") // room for every row: the test fonts make rows tall
class AuctionScreensTest {

    private val app get() = PanchayatSevaGovtApplication.app
    /**
     * A getter, so it always returns the database setUp placed in DatabaseProvider for the current
     * test.
     */
    private val db get() = DatabaseProvider.appDatabase
    /**
     * The !! fails the test at once if no preferences instance exists.
     */
    private val auctionPrefs get() = AuctionPreferences.getInstance()!!

    @Before
    fun setUp() {
        // A fresh in-memory database per test; allowMainThreadQueries lets the screens and these
        // helpers query Room on the main thread without Room throwing.
        DatabaseProvider.appDatabase = Room.inMemoryDatabaseBuilder(app, AppDatabase::class.java)
            .allowMainThreadQueries().build()
        // "28 Dec 2023" sorts after "05 Jan 2024" as text, but it is the older auction.
        runBlocking {
            db.villageDao().insertVillages(listOf(Village(villageId = "v1", villageName = "Rampur")))
            // asset-1 is the older asset (time 1000) and asset-2 the newer (2000).
            db.auctionDao().insertAuctionData(listOf(
                AuctionData(id = "asset-1", auctionName = "Shop One", street = "Main Road", createdTime = 1000),
                AuctionData(id = "asset-2", auctionName = "Pond Two", street = "Main Road", createdTime = 2000),
            ))
            // aa-1 belongs to asset-1 and aa-2 to asset-2; both are active and in Rampur.
            db.activeAuctionDao().insertActiveAuctions(listOf(
                auction("aa-1", "asset-1", "28 Dec 2023, 10:00 AM", "GEO-1"),
                auction("aa-2", "asset-2", "05 Jan 2024, 09:00 AM", "GEO-2"),
            ))
            // Both owners point to aa-1, so aa-2 has no owners and a search for an owner's name
            // can match only Shop One.
            db.citizenDao().insertCitizens(listOf(
                Citizen(id = "c1", propertyId = "aa-1", name = "Ravi"),
                Citizen(id = "c2", propertyId = "aa-1", name = "Lakshmi"),
            ))
        }
    }

    /**
     * auctionDate keeps the text before the first comma, for example "28 Dec 2023, 10:00 AM" gives
     * "28 Dec 2023", while createdTime keeps the whole text; every auction is placed in Rampur.
     */
    private fun auction(id: String, assetId: String, created: String, geoId: String, isActive: Boolean = true) =
        ActiveAuction(
            id = id, auctionDataId = assetId, auctionDate = created.substringBefore(","), isActive = isActive,
            villageName = "Rampur", geoId = geoId, createdTime = created
        )


    /**
     * Reads view id from each laid-out child, top to bottom; rows off screen are not counted.
     */
    private fun RecyclerView.names(id: Int) =
        (0 until childCount).map { getChildAt(it).findViewById<TextView>(id).text.toString() }

    /** Starts the auction lists with [intent], by default the one the launcher's button sends. */
    private fun startAuctionList(intent: Intent = launcherIntent()): Pair<AuctionPropertyActivity, RecyclerView> {
        // The default argument builds a fresh launcher and clicks its button on each call that
        // passes no Intent.
        val activity = Robolectric.buildActivity(AuctionPropertyActivity::class.java, intent).setup().get()
        val list = activity.findViewById<RecyclerView>(R.id.auctionRecyclerView)
        // Always waits for two rows, so callers need exactly two auctions in view.
        waitUntil("auction rows") { list.childCount == 2 }
        return activity to list
    }

    private fun launcherIntent(): Intent {
        val launcher = Robolectric.buildActivity(MainDashboardActivity::class.java).setup().get()
        launcher.findViewById<View>(R.id.btn_auction_property).performClick()
        // nextStartedActivity removes the Intent it returns from the shadow's queue.
        return shadowOf(launcher).nextStartedActivity
    }

    /** Switches to the asset tab and waits for its two rows. */
    private fun openAssetTab(activity: Activity): RecyclerView {
        activity.findViewById<View>(R.id.btn_auction_asset_tab).performClick()
        // The asset list is looked up on each poll and may not exist yet, so a null counts as not
        // ready.
        waitUntil("asset rows") {
            activity.findViewById<RecyclerView?>(R.id.auction_asset_recycler_view)?.childCount == 2
        }
        return activity.findViewById(R.id.auction_asset_recycler_view)
    }

    /**
     * Consumes the next started Intent and gives its class name, or null when nothing was started.
     */
    private fun nextScreen(activity: Activity) = shadowOf(activity).nextStartedActivity?.component?.className

    @Test
    fun auctionListStaysNewestFirstAfterSearchAndATapOpensDetails() {
        val (activity, list) = startAuctionList()
        // Pond Two (aa-2, 05 Jan 2024) comes before Shop One (aa-1, 28 Dec 2023), newest first.
        assertEquals(listOf("Pond Two", "Shop One"), list.names(R.id.listNameTV))

        // Narrow to one row by an owner's name, then widen again: the re-sorted result keeps the
        // newest auction first although its date text sorts lower.
        val search = activity.findViewById<EditText>(R.id.search_edit_text)
        // Matches owner Ravi of aa-1 only, leaving Shop One.
        search.setText("ravi")
        waitUntil("narrowed") { list.childCount == 1 }
        assertEquals(listOf("Shop One"), list.names(R.id.listNameTV))
        // Both assets are on Main Road, so the street matches both and the two rows come back.
        search.setText("main road")
        waitUntil("widened") { list.childCount == 2 }
        assertEquals(listOf("Pond Two", "Shop One"), list.names(R.id.listNameTV))

        // Row 1 is Shop One; the tap must store its asset id asset-1 as OBJECT_ID and its auction
        // id aa-1 as ID.
        list.getChildAt(1).performClick()
        assertEquals(AuctionDetailsActivity::class.java.name, nextScreen(activity))
        assertEquals("asset-1", auctionPrefs.getString(AuctionPreferences.Key.OBJECT_ID))
        assertEquals("aa-1", auctionPrefs.getString(AuctionPreferences.Key.ID))
        assertTrue(auctionPrefs.getBoolean(AuctionPreferences.Key.IS_AUCTION_DETAILS_PAGE))
    }

    @Test
    fun authorizeAllMarksTheRowsAuthorizedAndReloadsTheList() {
        val (activity, _) = startAuctionList()
        activity.findViewById<View>(R.id.authorizeAllButton).performClick()
        waitUntil("authorized in Room") {
            // == true also treats a null flag as not authorized; since all on an empty list is
            // true, this wait relies on the two seeded auctions.
            runBlocking { db.activeAuctionDao().getAllActiveAuctions() }.all { it.isAuthorizedLocal == true }
        }
        // The screen finishes itself after authorizing, and the Intent it started is read next to
        // reopen it.
        waitUntil("list restarted") { activity.isFinishing }
        val restart = shadowOf(activity).nextStartedActivity
        assertEquals(AuctionPropertyActivity::class.java.name, restart.component?.className)

        // Started with the Intent the screen sent itself, as the app would reopen it.
        val (_, reloaded) = startAuctionList(restart)
        for (i in 0 until reloaded.childCount) {
            val indicator = reloaded.getChildAt(i).findViewById<ImageView>(R.id.dataAuthorizeIndicatorIV)
            // createdFromResId gives the drawable resource the indicator was set from.
            assertEquals(R.drawable.ic_authorized, shadowOf(indicator.drawable).createdFromResId)
        }
    }

    @Test
    fun assetTabOpensTheAssetFormInEditModeOnATapAndInCreateModeFromItsButton() {
        val (activity, _) = startAuctionList()
        val assets = openAssetTab(activity)
        val assetPrefs = AuctionAssetPreferences.getInstance()!!

        // Row 1 of the asset list is asset-1, the older asset; the newer asset-2 is row 0.
        assets.getChildAt(1).performClick()
        assertEquals(AuctionAssetFormActivity::class.java.name, nextScreen(activity))
        assertTrue(assetPrefs.getBoolean(AuctionAssetPreferences.Key.IS_AUCTION_ASSET_FORM_EDIT))
        assertFalse(assetPrefs.getBoolean(AuctionAssetPreferences.Key.IS_AUCTION_ASSET_FORM_CREATE))
        assertEquals("asset-1", assetPrefs.getString(AuctionAssetPreferences.Key.OBJECT_ID))

        // The button must set the create flag and clear the edit flag left by the tap, so only one
        // of the two is on.
        activity.findViewById<View>(R.id.add_auction_asset_fab).performClick()
        assertEquals(AuctionAssetFormActivity::class.java.name, nextScreen(activity))
        assertTrue(assetPrefs.getBoolean(AuctionAssetPreferences.Key.IS_AUCTION_ASSET_FORM_CREATE))
        assertFalse(assetPrefs.getBoolean(AuctionAssetPreferences.Key.IS_AUCTION_ASSET_FORM_EDIT))
    }

    /** Assets without a photo and of the same name, and lists given later through updateData. */
    @Test
    fun aTapHandsOverTheTappedRecordWhateverItsNameOrPhotoOrList() {
        runBlocking {
            // Reuses setUp's ids with the same name Shop and an empty image, so the two assets
            // differ only in id and time.
            db.auctionDao().insertAuctionData(listOf(
                AuctionData(id = "asset-1", auctionName = "Shop", street = "Main Road", createdTime = 1000, image = ""),
                AuctionData(id = "asset-2", auctionName = "Shop", street = "Main Road", createdTime = 2000, image = ""),
            ))
        }
        val (activity, list) = startAuctionList()
        (list.adapter as AuctionListAdapter).updateData(listOf(
            AuctionPropertyModel(ActiveAuctionListModel(id = "aa-9", auctionDataId = "asset-9", auctionName = "Pond"))
        ))
        waitUntil("new auction") { list.childCount == 1 }
        list.getChildAt(0).performClick()
        assertEquals("asset-9", auctionPrefs.getString(AuctionPreferences.Key.OBJECT_ID))

        val assets = openAssetTab(activity)
        val assetPrefs = AuctionAssetPreferences.getInstance()!!
        assets.getChildAt(1).performClick()
        assertEquals("asset-1", assetPrefs.getString(AuctionAssetPreferences.Key.OBJECT_ID))
        // A tap on the inner viewForeground of row 0 must hand over asset-2, the same record as a
        // tap on the row.
        assets.getChildAt(0).findViewById<View>(R.id.viewForeground).performClick()
        assertEquals("asset-2", assetPrefs.getString(AuctionAssetPreferences.Key.OBJECT_ID))

        (assets.adapter as AuctionAssetListAdapter).updateData(listOf(AuctionData(id = "asset-9", auctionName = "Pond")))
        // A count of one shows that updateData replaced the two asset rows rather than adding to
        // them.
        waitUntil("new asset") { assets.childCount == 1 }
        assets.getChildAt(0).performClick()
        assertEquals("asset-9", assetPrefs.getString(AuctionAssetPreferences.Key.OBJECT_ID))
    }

    /**
     * The ids are written before the screen is built so that it can read them when it starts; the
     * wait ends once the count text is filled.
     */
    private fun startDetails(assetId: String, auctionId: String): AuctionDetailsActivity {
        auctionPrefs.put(AuctionPreferences.Key.OBJECT_ID, assetId)
        auctionPrefs.put(AuctionPreferences.Key.ID, auctionId)
        val activity = Robolectric.buildActivity(AuctionDetailsActivity::class.java).setup().get()
        waitUntil("details") { activity.text(R.id.auction_details_count).isNotEmpty() }
        return activity
    }

    private fun Activity.text(id: Int) = findViewById<TextView>(id).text.toString()

    /**
     * True only for VISIBLE; both INVISIBLE and GONE give false.
     */
    private fun Activity.isShown(id: Int) = findViewById<View>(id).visibility == View.VISIBLE

    @Test
    fun detailsShowOneActiveAuctionWithItsOwnersOrSeveralWithTheInactiveOnes() {
        // asset-1 has one active auction, aa-1, with owners Ravi and Lakshmi joined in insertion
        // order, and no inactive auction, so the inactive line is hidden.
        val one = startDetails("asset-1", "aa-1")
        assertTrue(one.text(R.id.auction_details_asset).startsWith("Shop One"))
        assertEquals(app.getString(R.string.auction_details_count, 1), one.text(R.id.auction_details_count))
        assertEquals(
            app.getString(R.string.auction_details_active, "28 Dec 2023", "Rampur", "GEO-1"),
            one.text(R.id.auction_details_active)
        )
        assertEquals(app.getString(R.string.auction_details_owners, "Ravi, Lakshmi"), one.text(R.id.auction_details_owners))
        assertFalse(one.isShown(R.id.auction_details_inactive))

        runBlocking {
            // asset-2 now has two active auctions (aa-2 and aa-3) and one inactive (aa-4, dated 01
            // Jan 2023), which gives a count of 2 and shows the inactive line.
            db.activeAuctionDao().insertActiveAuctions(listOf(
                auction("aa-3", "asset-2", "06 Jan 2024, 09:00 AM", "GEO-3"),
                auction("aa-4", "asset-2", "01 Jan 2023, 09:00 AM", "GEO-4", isActive = false),
            ))
        }
        val several = startDetails("asset-2", "aa-3")
        assertEquals(app.getString(R.string.auction_details_count, 2), several.text(R.id.auction_details_count))
        assertEquals(app.getString(R.string.auction_details_inactive, "01 Jan 2023"), several.text(R.id.auction_details_inactive))
        // With several active auctions the owners line is hidden.
        assertFalse(several.isShown(R.id.auction_details_owners))
    }

    @Test
    fun removingAnUnsyncedAuctionDeletesItAndReturnsToTheList() {
        val activity = startDetails("asset-1", "aa-1")
        activity.findViewById<View>(R.id.btn_remove_auction).performClick()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // The DAO is looked up with the asset id, so the wait ends once asset-1's auction is gone.
        waitUntil("deleted") { runBlocking { db.activeAuctionDao().getActiveAuction("asset-1") } == null }
        // peekNextStartedActivity leaves the Intent queued, so nextScreen below still reads it.
        waitUntil("list started") { shadowOf(activity).peekNextStartedActivity() != null }
        assertEquals(AuctionPropertyActivity::class.java.name, nextScreen(activity))
    }
}
