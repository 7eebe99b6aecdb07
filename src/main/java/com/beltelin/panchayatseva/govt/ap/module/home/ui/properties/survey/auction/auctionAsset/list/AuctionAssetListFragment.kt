/*
 * Lists every AuctionData row from Room, loaded on the IO dispatcher and shown on the main thread
 * in an AuctionAssetListAdapter that also receives the search text. The FAB and a row tap both go
 * through openAssetForm. It writes the mode flags and object id into AuctionAssetPreferences
 * before starting AuctionAssetFormActivity, which reads the edit flag back from those preferences.
 */
package com.beltelin.panchayatseva.govt.ap.module.home.ui.properties.survey.auction.auctionAsset.list

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.beltelin.panchayatseva.govt.ap.R
import com.beltelin.panchayatseva.govt.ap.module.home.ui.properties.survey.auction.auctionAsset.form.AuctionAssetFormActivity
import com.beltelin.panchayatseva.govt.ap.module.home.ui.properties.survey.sendSearchTo
import com.beltelin.panchayatseva.govt.ap.sharedPreferences.AuctionAssetPreferences
import com.beltelin.panchayatseva.govt.ap.utils.AppUtils
import com.beltelin.panchayatseva.govt.ap.utils.DatabaseProvider
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The auction assets (AuctionData). A tap opens the asset form in edit mode for that asset, the
 * FAB opens it in create mode.
 */
class AuctionAssetListFragment : Fragment() {

    /** Read by the adapter for its empty text. All villages are listed, so it stays false. */
    var isFromVillageFilter: Boolean = false

    /**
     * Null until the load finishes; the lambda given to sendSearchTo reads this field each time it
     * runs, so it sees the adapter once the load has set it.
     */
    private var adapter: AuctionAssetListAdapter? = null
    /**
     * Lives until onDestroy, not only as long as the view; cancelling there stops a pending load
     * from setting an adapter once the fragment is gone.
     */
    private val scope = MainScope()

    /**
     * attachToRoot is false because the fragment manager adds the returned view to the container
     * itself.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_auction_asset_list, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val recyclerView = view.findViewById<RecyclerView>(R.id.auction_asset_recycler_view)
        recyclerView.layoutManager = LinearLayoutManager(requireContext())
        view.findViewById<View>(R.id.add_auction_asset_fab).setOnClickListener { openAssetForm(null) }
        view.findViewById<EditText>(R.id.search_edit_text).sendSearchTo { adapter }
        // Starts on the main thread, does only the query on IO, then resumes on main before
        // touching the RecyclerView.
        scope.launch {
            val assets = withContext(Dispatchers.IO) {
                DatabaseProvider.appDatabase.auctionDao().getAllAuctionData()
            }
            // A null asset from the adapter is ignored; otherwise its id opens the form in edit
            // mode.
            adapter = AuctionAssetListAdapter(
                { asset -> asset?.let { openAssetForm(it.id) } }, assets, this@AuctionAssetListFragment
            )
            recyclerView.adapter = adapter
        }
    }

    /** A null id opens the form in create mode, otherwise in edit mode for that asset. */
    private fun openAssetForm(objectId: String?) {
        val prefs = AuctionAssetPreferences.getInstance()
        // Both flags are written on every open so a flag from an earlier open never lingers; the
        // FAB writes CREATE true, EDIT false and OBJECT_ID null. With no preferences instance
        // nothing is stored, but the form still opens.
        prefs?.put(AuctionAssetPreferences.Key.IS_AUCTION_ASSET_FORM_CREATE, objectId == null)
        prefs?.put(AuctionAssetPreferences.Key.IS_AUCTION_ASSET_FORM_EDIT, objectId != null)
        prefs?.put(AuctionAssetPreferences.Key.OBJECT_ID, objectId)
        AppUtils.startAppNavigation(requireActivity(), AuctionAssetFormActivity::class.java)
    }

    override fun onDestroy() {
        scope.cancel()
        super.onDestroy()
    }
}
