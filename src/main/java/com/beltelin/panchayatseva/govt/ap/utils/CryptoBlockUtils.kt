package com.beltelin.panchayatseva.govt.ap.utils

import android.util.Base64
import java.security.MessageDigest
import java.security.SecureRandom
import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec

/**
 * The payment envelope's cipher: AES/CBC/PKCS5Padding with the project key and a random IV that
 * is prepended to the cipher text, all Base64 encoded. The server stand-in uses the same object.
 */
object CryptoBlockUtils {

    /** The `encMethod` value of every envelope this app sends and accepts. */
    const val invoiceEncMethod = "AES-CBC-PKCS5-V1"

    private const val TRANSFORMATION = "AES/CBC/PKCS5Padding"
    private const val IV_SIZE = 16

    private val key = SecretKeySpec(
        MessageDigest.getInstance("SHA-256").digest("panchayat-seva-invoice-envelope".toByteArray()),
        "AES"
    )

    fun getInvoiceEncMethod(): String = invoiceEncMethod

    fun encryptInvoiceDtoString(plainJson: String): String {
        val iv = ByteArray(IV_SIZE).also { SecureRandom().nextBytes(it) }
        val cipher = Cipher.getInstance(TRANSFORMATION)
        cipher.init(Cipher.ENCRYPT_MODE, key, IvParameterSpec(iv))
        return Base64.encodeToString(iv + cipher.doFinal(plainJson.toByteArray()), Base64.NO_WRAP)
    }

    /** The plain text, or "" for another method or any input that does not decrypt. */
    fun decryptInvoiceString(encMethod: String, cipher: String): String {
        if (encMethod != invoiceEncMethod) return ""
        return try {
            val bytes = Base64.decode(cipher, Base64.NO_WRAP)
            val aes = Cipher.getInstance(TRANSFORMATION)
            aes.init(Cipher.DECRYPT_MODE, key, IvParameterSpec(bytes, 0, IV_SIZE))
            String(aes.doFinal(bytes, IV_SIZE, bytes.size - IV_SIZE))
        } catch (e: Exception) {
            ""
        }
    }
}
