/*
 * Screen shell that sets the info layout and title and places PanchayatInfoFragment in its
 * container.
 */
package com.beltelin.panchayatseva.govt.ap.module.home.ui.panchaytInfo

import android.os.Bundle

import com.beltelin.panchayatseva.govt.ap.R
import com.beltelin.panchayatseva.govt.ap.module.home.ui.BaseActivity

/**
 * Hosts PanchayatInfoFragment.
 */
class PanchayatInfoActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_panchayat_info)
        setTitle(R.string.info_title)
        // Only on a first start; after recreation the FragmentManager restores the fragment
        // itself, and replacing it again would rebuild it.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .replace(R.id.panchayat_info_container, PanchayatInfoFragment())
                .commit()
        }
    }
}
