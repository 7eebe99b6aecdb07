package com.beltelin.panchayatseva.govt.ap.module.home.ui

import android.os.Bundle
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AppCompatActivity
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel

/**
 * Base of the app's screens. System Back is routed to [onBackPress], which subclasses override
 * (confirmation dialogs, "Back acts like Continue"). It does not override onCreateOptionsMenu, so
 * subclasses may declare its parameter as `Menu` or `Menu?`.
 */
open class BaseActivity : AppCompatActivity() {

    /** Main-thread scope of this screen, cancelled when the screen is destroyed. */
    val myScope: CoroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.Main)

    val dispatcherIO: CoroutineDispatcher = Dispatchers.IO

    private val backCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            onBackPress()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        onBackPressedDispatcher.addCallback(this, backCallback)
    }

    /** Called for system Back; by default the screen closes. */
    open fun onBackPress() {
        finish()
    }

    override fun onDestroy() {
        myScope.cancel()
        super.onDestroy()
    }
}
