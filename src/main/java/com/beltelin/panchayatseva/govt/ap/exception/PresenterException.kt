/*
 * Wrapper exception whose cause its Kotlin type requires to be non-null.
 */
package com.beltelin.panchayatseva.govt.ap.exception

class PresenterException(cause: Throwable) : Exception(cause)
