/*
 * Presenter extension that passes a list of stepper statuses to the interactor to store them in
 * the database.
 */
package com.beltelin.panchayatseva.govt.ap.module.home.ui.mainDashboard

import com.beltelin.panchayatseva.govt.ap.persistance.entity.dashboard.StepperStatus

suspend fun MainDashboardPresenter.insertStepperStatuses(stepperStatuses: List<StepperStatus>) {
    interactor.insertStepperStatusInDatabase(stepperStatuses)
}
