/*
 * Wraps any throwable as cause; getMessage returns the cause's toString.
 */
package com.beltelin.panchayatseva.govt.ap.exception

class ActivityException(cause: Throwable) : Exception(cause)
