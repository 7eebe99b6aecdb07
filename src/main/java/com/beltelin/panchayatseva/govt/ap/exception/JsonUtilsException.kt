/*
 * Carries another throwable as cause, taking its message from cause.toString().
 */
package com.beltelin.panchayatseva.govt.ap.exception

class JsonUtilsException(cause: Throwable) : Exception(cause)
