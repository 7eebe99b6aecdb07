package com.beltelin.panchayatseva.govt.ap.module.home.ui.properties.survey.auction.auctionAsset.details

import com.beltelin.panchayatseva.govt.ap.R
import com.beltelin.panchayatseva.govt.ap.module.home.ui.PlainScreenActivity

/** The page after the auction asset form: a plain start target. */
class AuctionAssetDetailsActivity : PlainScreenActivity(R.string.auction_asset_details_title)
