package com.beltelin.panchayatseva.govt.ap.module.home.ui.properties.survey.arrears

import com.beltelin.panchayatseva.govt.ap.R
import com.beltelin.panchayatseva.govt.ap.module.home.ui.PlainScreenActivity

/** Start target of the arrears form; the form itself is not part of this app yet. */
class ArrearsActivity : PlainScreenActivity(R.string.arrears_title)
