package com.beltelin.panchayatseva.govt.ap.module.home.ui.properties.survey.vacantland.form

/** Marker for a view of the form flow that can be validated; it declares no members yet. */
interface ValidatableFlowView
