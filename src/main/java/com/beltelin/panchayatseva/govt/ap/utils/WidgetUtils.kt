/*
 * Keeps at most one loading dialog in the loader field. Both public show calls go through show(),
 * which differ only in whether a text line sits beside the ProgressBar. The dialog is
 * non-cancelable, so only hideLoading closes it, and each show needs a matching hide.
 */
package com.beltelin.panchayatseva.govt.ap.utils

import android.app.Activity
import android.app.Dialog
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView

/** One shared loader: showing a new one closes the old, and [hideLoading] closes whatever shows. */
object WidgetUtils {

    private var loader: Dialog? = null

    fun showLoading(activity: Activity) {
        show(activity, null)
    }

    /** A loader with a line of text beside the spinner. */
    fun showCustomDownloadingProgressLoader(activity: Activity, message: String) {
        show(activity, message)
    }

    fun hideLoading() {
        loader?.takeIf { it.isShowing }?.dismiss()
        // The field is cleared even when the dialog was not showing, so a dismissed dialog is
        // never reused.
        loader = null
    }

    private fun show(activity: Activity, message: String?) {
        hideLoading()
        // Converts 24 dp to pixels using the screen density, e.g. 72 px at density 3.0.
        val padding = (24 * activity.resources.displayMetrics.density).toInt()
        val content = LinearLayout(activity).apply {
            gravity = Gravity.CENTER_VERTICAL
            setPadding(padding, padding, padding, padding)
            addView(ProgressBar(activity))
            if (message != null) {
                addView(TextView(activity).apply {
                    text = message
                    setPadding(padding, 0, 0, 0)
                })
            }
        }
        loader = Dialog(activity).apply {
            setContentView(content)
            setCancelable(false)
            show()
        }
    }
}
