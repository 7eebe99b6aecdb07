/*
 * Checks the invoice cipher of CryptoBlockUtils from the outside. The same plaintext must encrypt
 * to different ciphers that both decrypt back to it. Every malformed method or cipher must decrypt
 * to an empty string instead of throwing.
 */
package com.beltelin.panchayatseva.govt.ap.utils

import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class CryptoBlockUtilsTest {

    /**
     * Read through the property here, while the second decrypt below goes through
     * getInvoiceEncMethod(), so both ways of reading the method are exercised.
     */
    private val method = CryptoBlockUtils.invoiceEncMethod

    @Test
    fun encryptedTextDecryptsToThePlainText() {
        val plain = """{"invoiceId":"inv-1","txnDate":"1700000000000","id":"tx-1"}"""
        val first = CryptoBlockUtils.encryptInvoiceDtoString(plain)
        val second = CryptoBlockUtils.encryptInvoiceDtoString(plain)

        assertNotEquals("a fresh IV each time", first, second)
        assertEquals(plain, CryptoBlockUtils.decryptInvoiceString(method, first))
        assertEquals(plain, CryptoBlockUtils.decryptInvoiceString(CryptoBlockUtils.getInvoiceEncMethod(), second))
    }

    @Test
    fun badInputGivesEmptyText() {
        val cipher = CryptoBlockUtils.encryptInvoiceDtoString("{}")

        assertEquals("", CryptoBlockUtils.decryptInvoiceString("", ""))
        assertEquals("", CryptoBlockUtils.decryptInvoiceString("null", "null"))
        // A real cipher under a method name other than invoiceEncMethod still yields empty text.
        assertEquals("", CryptoBlockUtils.decryptInvoiceString("OTHER-METHOD", cipher))
        assertEquals("", CryptoBlockUtils.decryptInvoiceString(method, "not base64 !"))
        assertEquals("", CryptoBlockUtils.decryptInvoiceString(method, "null"))
        // Well-formed Base64 that encryptInvoiceDtoString did not produce must also fail quietly.
        assertEquals("", CryptoBlockUtils.decryptInvoiceString(method, "c2hvcnQ="))
    }
}
