package com.beltelin.panchayatseva.govt.ap.utils

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.util.Base64
import java.io.ByteArrayOutputStream
import java.io.File

object ImageUtils {

    private const val IMAGES_DIR = "images"
    private const val JPEG_QUALITY = 90

    /** The decoded bytes, or null when the text is not Base64 or holds nothing. */
    fun decodeBase64Image(base64: String): ByteArray? = try {
        Base64.decode(base64, Base64.DEFAULT).takeIf { it.isNotEmpty() }
    } catch (e: IllegalArgumentException) {
        null
    }

    fun byteArrayToBitmap(bytes: ByteArray): Bitmap? = BitmapFactory.decodeByteArray(bytes, 0, bytes.size)

    /** The bitmap as JPEG bytes; null for a null bitmap. */
    fun getImageBytes(bitmap: Bitmap?): ByteArray? {
        if (bitmap == null) return null
        val out = ByteArrayOutputStream()
        bitmap.compress(Bitmap.CompressFormat.JPEG, JPEG_QUALITY, out)
        return out.toByteArray()
    }

    /** Saves the bitmap as a JPEG file under the app's files directory. */
    fun saveImage(bitmap: Bitmap, context: Context) {
        val dir = File(context.filesDir, IMAGES_DIR).apply { mkdirs() }
        File(dir, "IMG_${System.currentTimeMillis()}.jpg").outputStream().use {
            bitmap.compress(Bitmap.CompressFormat.JPEG, JPEG_QUALITY, it)
        }
    }

    fun stringToBase64(s: String): String? = Base64.encodeToString(s.toByteArray(), Base64.NO_WRAP)
}
