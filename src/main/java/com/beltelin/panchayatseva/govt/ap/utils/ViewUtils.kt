package com.beltelin.panchayatseva.govt.ap.utils

import android.app.Activity
import android.text.Editable
import android.text.TextWatcher
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.ArrayAdapter
import android.widget.AutoCompleteTextView
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.ListView
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import com.beltelin.panchayatseva.govt.ap.PanchayatSevaGovtApplication
import com.beltelin.panchayatseva.govt.ap.R
import com.beltelin.panchayatseva.govt.ap.sharedPreferences.AppSharedPreferences
import com.google.android.material.textfield.TextInputLayout

object ViewUtils {

    /** Id of the menu item that captures the form (the house form handles it). */
    const val MENU_CAPTURE_FORM_ID = 2

    /** The survey status of a panchayat whose data can no longer be changed. */
    private const val DATA_LOCKED = "DATA_LOCKED"

    /** A TextWatcher that only reacts after a change, with the new text. */
    fun afterTextChanged(onChange: (String) -> Unit) = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        override fun afterTextChanged(s: Editable?) = onChange(s.toString())
    }

    /** Trims and turns every run of whitespace into one space. */
    fun normalizeWhitespace(s: String): String = s.trim().replace(Regex("\\s+"), " ")

    /** A pick-one dialog; the picked item is set as [target]'s text. */
    fun showSpinnerDialog(
        view: View,
        items: Array<String>,
        target: AutoCompleteTextView,
        title: String,
        activity: Activity
    ) {
        AlertDialog.Builder(activity)
            .setTitle(title)
            .setItems(items) { dialog, which ->
                target.setText(items[which])
                dialog.dismiss()
            }
            .show()
    }

    /** A pick-one dialog with a search box; picking clears [layout]'s error. */
    fun showSearchableCategoryDialog(
        view: View,
        items: Array<String>,
        target: AutoCompleteTextView,
        layout: TextInputLayout,
        title: String,
        activity: Activity
    ) {
        val adapter = ArrayAdapter(activity, android.R.layout.simple_list_item_1, items.toMutableList())
        val search = EditText(activity).apply { setHint(R.string.common_search_hint) }
        val list = ListView(activity).apply { this.adapter = adapter }
        val content = LinearLayout(activity).apply {
            orientation = LinearLayout.VERTICAL
            addView(search)
            addView(list)
        }
        val dialog = AlertDialog.Builder(activity)
            .setTitle(title)
            .setView(content)
            .setNegativeButton(R.string.common_dialog_cancel, null)
            .create()
        search.addTextChangedListener(afterTextChanged { adapter.filter.filter(it) })
        list.setOnItemClickListener { _, _, position, _ ->
            target.setText(adapter.getItem(position))
            layout.error = null
            dialog.dismiss()
        }
        dialog.show()
    }

    fun getSortedListIgnoreCase(list: List<String>): List<String> = list.sortedWith(String.CASE_INSENSITIVE_ORDER)

    fun showToast(message: String) {
        Toast.makeText(PanchayatSevaGovtApplication.app, message, Toast.LENGTH_SHORT).show()
    }

    /** Adds the app menu: the "capture form" item ([MENU_CAPTURE_FORM_ID]). */
    fun setupMenu(activity: Activity, menu: Menu?) {
        menu?.add(Menu.NONE, MENU_CAPTURE_FORM_ID, Menu.NONE, R.string.capture_form)
            ?.setShowAsAction(MenuItem.SHOW_AS_ACTION_IF_ROOM)
    }

    /** The trade category name as words, e.g. "GENERAL_STORE" → "General Store". */
    fun getTradeCategoryString(sectorType: String?, tradeCategory: String?): String? =
        tradeCategory?.split('_')?.joinToString(" ") { word ->
            word.lowercase().replaceFirstChar { it.uppercase() }
        }

    /** The list page's two buttons are hidden once the panchayat's survey data is locked. */
    fun updateFabVisibilityInListPage(fabOptions: View, addFab: View) {
        val status = AppSharedPreferences.getInstance()?.getString(AppSharedPreferences.Key.PANCHYAT_SURVEY_STATUS)
        val visibility = if (status == DATA_LOCKED) View.GONE else View.VISIBLE
        fabOptions.visibility = visibility
        addFab.visibility = visibility
    }
}
