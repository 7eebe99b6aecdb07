/*
 * Hides the loading indicator, then reports an error response through ApiErrorResHandler using the
 * presenter's activity and scope.
 */
package com.beltelin.panchayatseva.govt.ap.module.home.ui.mainDashboard

import com.beltelin.panchayatseva.govt.ap.api.network.ApiErrorResHandler
import com.beltelin.panchayatseva.govt.ap.api.network.ApiResponse
import com.beltelin.panchayatseva.govt.ap.utils.WidgetUtils

fun MainDashboardPresenter.showApiError(apiResponse: ApiResponse<MainDashboardResponse>) {
    WidgetUtils.hideLoading()
    // Callers must pass only ApiResponse.Error, since the cast throws on any other response.
    ApiErrorResHandler.handleApiError(apiResponse as ApiResponse.Error, activity, null, myScope, false)
}
