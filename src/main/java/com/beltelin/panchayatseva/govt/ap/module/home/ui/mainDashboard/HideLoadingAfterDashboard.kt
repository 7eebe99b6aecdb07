/*
 * Top-level helper that only hides the loading indicator through WidgetUtils.
 */
package com.beltelin.panchayatseva.govt.ap.module.home.ui.mainDashboard

import com.beltelin.panchayatseva.govt.ap.utils.WidgetUtils

fun hideLoadingAfterDashboard() {
    WidgetUtils.hideLoading()
}
