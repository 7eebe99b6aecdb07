package com.beltelin.panchayatseva.govt.ap.module.home.ui

import android.os.Bundle
import android.widget.TextView
import androidx.annotation.StringRes
import com.beltelin.panchayatseva.govt.ap.R

/**
 * A screen that only shows its title: the start target of a flow whose content is not part of
 * this app yet. Subclasses are one line: `class X : PlainScreenActivity(R.string.x_title)`.
 */
abstract class PlainScreenActivity(@StringRes private val titleRes: Int) : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_plain_screen)
        setTitle(titleRes)
        findViewById<TextView>(R.id.plain_screen_text).setText(titleRes)
    }
}
