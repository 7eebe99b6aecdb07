// Stand-in for the maker's Aadhaar OCR library (not available here). Only init(context) is
// called by the app; it does nothing.
package com.beltelin.aadhaarOcr

import android.content.Context

class AadhaarOcrLibraryApplication {

    companion object {
        @JvmStatic
        fun init(context: Context) {
        }
    }
}
