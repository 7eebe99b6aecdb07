package com.beltelin.panchayatseva.govt.ap.module.home.ui.geoLocation

import com.beltelin.panchayatseva.govt.ap.R
import com.beltelin.panchayatseva.govt.ap.module.home.ui.PlainScreenActivity

/** The location capture screen opened from the forms' location block: a plain start target. */
class GeoLocationActivity : PlainScreenActivity(R.string.geo_location_title)
