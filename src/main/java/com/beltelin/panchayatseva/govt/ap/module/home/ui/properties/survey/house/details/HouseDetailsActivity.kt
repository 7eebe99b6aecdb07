package com.beltelin.panchayatseva.govt.ap.module.home.ui.properties.survey.house.details

import com.beltelin.panchayatseva.govt.ap.R
import com.beltelin.panchayatseva.govt.ap.module.home.ui.PlainScreenActivity

/** The page after the house form: a plain start target. */
class HouseDetailsActivity : PlainScreenActivity(R.string.house_details_title)
