/*
 * Passes the dashboard's village code map list to LoginUtils.manageVillages, or null when the
 * response is null.
 */
package com.beltelin.panchayatseva.govt.ap.module.home.ui.mainDashboard

import com.beltelin.panchayatseva.govt.ap.module.login.LoginUtils

suspend fun manageVillagesFromDashboard(dashboardData: MainDashboardResponse?) {
    LoginUtils.manageVillages(dashboardData?.villageCodeMapList)
}
