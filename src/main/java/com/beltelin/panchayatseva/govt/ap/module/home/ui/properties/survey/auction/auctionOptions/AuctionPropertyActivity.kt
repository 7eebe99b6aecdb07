/*
 * Hosts two list fragments in auction_fragment_container. Each tab button replaces the shown
 * fragment with a new instance, so switching back reloads that list from scratch.
 */
package com.beltelin.panchayatseva.govt.ap.module.home.ui.properties.survey.auction.auctionOptions

import android.os.Bundle
import android.widget.Button
import androidx.fragment.app.Fragment
import com.beltelin.panchayatseva.govt.ap.R
import com.beltelin.panchayatseva.govt.ap.module.home.ui.BaseActivity
import com.beltelin.panchayatseva.govt.ap.module.home.ui.properties.survey.auction.auctionAsset.list.AuctionAssetListFragment
import com.beltelin.panchayatseva.govt.ap.module.home.ui.properties.survey.auction.auctionProperty.list.AuctionListFragment

/**
 * Auction options: two tabs, the auction property list (shown first) and the auction asset list.
 */
class AuctionPropertyActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_auction_property)
        setTitle(R.string.auction_property_title)
        findViewById<Button>(R.id.btn_auction_list_tab)
            .setOnClickListener { show(AuctionListFragment()) }
        findViewById<Button>(R.id.btn_auction_asset_tab)
            .setOnClickListener { show(AuctionAssetListFragment()) }
        // On recreation the fragment manager restores the last shown fragment itself; adding the
        // default here too would swap it back to the property list.
        if (savedInstanceState == null) {
            show(AuctionListFragment())
        }
    }

    /**
     * No addToBackStack, so Back leaves the activity instead of stepping back through tab
     * switches.
     */
    private fun show(fragment: Fragment) {
        supportFragmentManager.beginTransaction()
            .replace(R.id.auction_fragment_container, fragment)
            .commit()
    }
}
