package com.beltelin.panchayatseva.govt.ap.module.home.ui.properties.survey.auction.auctionProperty.form

import com.beltelin.panchayatseva.govt.ap.R
import com.beltelin.panchayatseva.govt.ap.module.home.ui.PlainScreenActivity

/** Start target of the auction form (create and edit); the form itself is not part of this app yet. */
class AuctionFormActivity : PlainScreenActivity(R.string.auction_form_title)
