/*
 * Declares a listener interface that adds nothing beyond AnonymousCallsBaseListener.
 */
package com.beltelin.panchayatseva.govt.ap.api.anonymousCalls

interface AnonymousCallsListener : AnonymousCallsBaseListener
