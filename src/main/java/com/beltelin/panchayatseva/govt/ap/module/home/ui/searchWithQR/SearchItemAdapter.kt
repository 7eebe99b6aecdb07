/*
 * Holds the latest result list and draws each SearchItem into a TextView built in code, with no
 * layout file. submitList swaps the whole list and asks RecyclerView to redraw, so it has to run
 * on the main thread like any adapter notification.
 */
package com.beltelin.panchayatseva.govt.ap.module.home.ui.searchWithQR

import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

/**
 * Shows each SearchItem as one text row: type and title on the first line, the door number or
 * Aadhaar on the second.
 */
class SearchItemAdapter : RecyclerView.Adapter<SearchItemAdapter.SearchItemViewHolder>() {

    private var items: List<SearchItem> = emptyList()

    fun submitList(list: List<SearchItem>) {
        items = list
        // The old and new lists are not compared, so every row is rebound.
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SearchItemViewHolder {
        val textView = TextView(parent.context).apply {
            layoutParams = RecyclerView.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT
            )
            // Converts 8dp to pixels; at density 2.0 this gives 16 px of padding on each side.
            val padding = (8 * parent.resources.displayMetrics.density).toInt()
            setPadding(padding, padding, padding, padding)
        }
        return SearchItemViewHolder(textView)
    }

    override fun onBindViewHolder(holder: SearchItemViewHolder, position: Int) {
        val item = items[position]
        // A null title or subtitle shows as empty text. For example, a House with no door number
        // renders "House: " above its geoId.
        holder.textView.text = "${item.type}: ${item.title.orEmpty()}\n${item.subtitle.orEmpty()}"
    }

    override fun getItemCount(): Int = items.size

    class SearchItemViewHolder(val textView: TextView) : RecyclerView.ViewHolder(textView)
}
