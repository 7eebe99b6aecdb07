package com.beltelin.panchayatseva.govt.ap.api.anonymousCalls

/**
 * Common super-interface of the anonymous-call listeners. It declares no member.
 */
interface AnonymousCallsBaseListener
