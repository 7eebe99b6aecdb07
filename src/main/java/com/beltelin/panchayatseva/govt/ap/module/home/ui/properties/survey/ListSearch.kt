package com.beltelin.panchayatseva.govt.ap.module.home.ui.properties.survey

import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText
import android.widget.Filterable
import com.beltelin.panchayatseva.govt.ap.sharedPreferences.AppSharedPreferences

/**
 * Sends this search field's text to the list adapter's filter. AppSharedPreferences IS_FROM_SEARCH,
 * which the adapters read to show "No matches found" as their empty row, is true while the field
 * holds text; it starts false, so a search left on another screen does not carry over.
 */
fun EditText.sendSearchTo(adapter: () -> Filterable?) {
    setSearching(false)
    addTextChangedListener(object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        override fun afterTextChanged(s: Editable?) {
            setSearching(!s.isNullOrEmpty())
            adapter()?.filter?.filter(s)
        }
    })
}

private fun setSearching(searching: Boolean) {
    AppSharedPreferences.getInstance()?.put(AppSharedPreferences.Key.IS_FROM_SEARCH, searching)
}
