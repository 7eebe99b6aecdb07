package com.beltelin.panchayatseva.govt.ap.module.home.ui.properties.survey

import android.widget.EditText
import android.widget.Filterable
import com.beltelin.panchayatseva.govt.ap.sharedPreferences.AppSharedPreferences
import com.beltelin.panchayatseva.govt.ap.utils.ViewUtils

/**
 * Sends this search field's text to the list adapter's filter. AppSharedPreferences IS_FROM_SEARCH,
 * which the adapters read to show "No matches found" as their empty row, is true while the field
 * holds text; it starts false, so a search left on another screen does not carry over.
 */
fun EditText.sendSearchTo(adapter: () -> Filterable?) {
    setSearching(false)
    addTextChangedListener(ViewUtils.afterTextChanged {
        setSearching(it.isNotEmpty())
        adapter()?.filter?.filter(it)
    })
}

private fun setSearching(searching: Boolean) {
    AppSharedPreferences.getInstance()?.put(AppSharedPreferences.Key.IS_FROM_SEARCH, searching)
}
