/*
 * Shows trade license records in a RecyclerView list, or a single placeholder row whenever there
 * is nothing to show. The adapter keeps two lists: the full source list, and the displayed list
 * that the filter narrows. Both lists start as the constructor data and are reset together by
 * updateData. The filter keeps records that contain every whitespace-separated query term and then
 * sorts them newest first. Tapping a row hands its record to the listener lambda, and the
 * placeholder's retry button goes to the optional Callback.
 */
package com.beltelin.panchayatseva.govt.ap.module.home.ui.properties.survey.tradelicense.list

import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Filter
import android.widget.Filterable
import androidx.recyclerview.widget.RecyclerView
import com.beltelin.panchayatseva.govt.ap.R
import com.beltelin.panchayatseva.govt.ap.commons.BaseViewHolder
import com.beltelin.panchayatseva.govt.ap.databinding.TradeLicenseEmptyViewBinding
import com.beltelin.panchayatseva.govt.ap.databinding.TradelicenseItemRowBinding
import com.beltelin.panchayatseva.govt.ap.exception.ActivityException
import com.beltelin.panchayatseva.govt.ap.model.dao.tradelicense.SectorType
import com.beltelin.panchayatseva.govt.ap.persistance.entity.TradeLicense
import com.beltelin.panchayatseva.govt.ap.sharedPreferences.AppSharedPreferences
import com.beltelin.panchayatseva.govt.ap.utils.ImageUtils
import com.beltelin.panchayatseva.govt.ap.utils.PropertyUtils
import com.beltelin.panchayatseva.govt.ap.utils.ViewUtils

/**
 * The listener receives the tapped record. The dataList argument may be null, which the adapter
 * treats the same as an empty list and shows the placeholder row.
 */
class TradeLicenseListAdapter @Throws(ActivityException::class) constructor(
    private var listener: (tradeModel: TradeModel?) -> Unit,
    private var dataList: List<TradeModel>?,
    private var activity: TradeLicenseListActivity
) : RecyclerView.Adapter<BaseViewHolder>(), Filterable {
    /**
     * The retry button in the placeholder row calls this only when it is non-null.
     */
    private var mCallback: Callback? = null

    /**
     * This is the unfiltered source list. The filter always searches this list, and row clicks map
     * back into it.
     */
    private var tradeLicenseList: List<TradeModel>? = null
    /**
     * This is the list the RecyclerView shows. At first it is the same list object as
     * tradeLicenseList, and only publishResults or updateData replace it.
     */
    var tradeLicenseListFiltered: List<TradeModel>? = null
    var appSharedPreferences: AppSharedPreferences? = null
    var panchayatSurveyStatus: String = ""

    var selected: MutableList<TradeLicense?> = ArrayList()
    private val TAG = "TradeLicenseListAdapter"

    init {
        appSharedPreferences = AppSharedPreferences.getInstance()
        // String.valueOf turns a missing value into the text "null", which simply fails the
        // DATA_LOCKED check.
        panchayatSurveyStatus = java.lang.String.valueOf(appSharedPreferences?.getString(AppSharedPreferences.Key.PANCHYAT_SURVEY_STATUS))
        try {
            this.tradeLicenseList = dataList
            this.tradeLicenseListFiltered = this.tradeLicenseList
        } catch (exception: java.lang.Exception) {
            // Any failure here is rethrown as ActivityException, which matches the constructor's
            // @Throws declaration.
            throw ActivityException(exception)
        }
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        when (viewType) {
            VIEW_TYPE_EMPTY -> {
                val emptyViewBinding = TradeLicenseEmptyViewBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
                // Message depends on survey lock, search and village filter state
                val emptyMessage = if ("DATA_LOCKED" == panchayatSurveyStatus) {
                    // The checks run in order, so a locked survey wins over the search and
                    // village-filter messages.
                    R.string.trade_license_list_text_data_locked
                } else if (appSharedPreferences?.getBoolean(AppSharedPreferences.Key.IS_FROM_SEARCH) == true) {
                    R.string.empty_matches_found
                } else if (activity.isFromVillageFilter) {
                    R.string.no_trade_properties_in_village
                } else {
                    R.string.item_empty_trade
                }
                emptyViewBinding.tradeLicenseEmptyTextView.text = activity.getString(emptyMessage)
                return EmptyViewHolder(emptyViewBinding)
            }

            VIEW_TYPE_NORMAL -> {
                val propertyItemRowBinding = TradelicenseItemRowBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
                val viewHolder = ViewHolder(propertyItemRowBinding)
                viewHolder.itemView.setOnClickListener { view ->
                    val clickedTrade: TradeModel? = tradeLicenseListFiltered!!.getOrNull(viewHolder.adapterPosition)
                    // The record is matched back into the full list by equality. For example, if
                    // the filtered list is [B] and the full list is [A, B], a tap at position 0
                    // finds index 1 and passes B to the listener.
                    val position = tradeLicenseList!!.indexOf(clickedTrade)
                    if (position != RecyclerView.NO_POSITION) {
                        listener(tradeLicenseList?.get(position))
                    }
                }
                return viewHolder
            }

            else -> {
                val emptyViewBinding = TradeLicenseEmptyViewBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
                return EmptyViewHolder(emptyViewBinding)
            }
        }
    }

    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
        // Marking the holder unrecyclable keeps views from being reused across positions, so each
        // bind starts from a freshly inflated row.
        holder.isRecyclable = false
        holder.onBind(position)
    }

    override fun getItemViewType(position: Int): Int {
        // The type depends only on whether the list is empty. That is why the single row at
        // position 0 is the placeholder when there is no data.
        return if (tradeLicenseListFiltered != null && !tradeLicenseListFiltered!!.isEmpty()) {
            VIEW_TYPE_NORMAL
        } else {
            VIEW_TYPE_EMPTY
        }
    }

    override fun getItemCount(): Int {
        return if (tradeLicenseListFiltered != null && !tradeLicenseListFiltered!!.isEmpty()) {
            tradeLicenseListFiltered!!.size
        } else {
            // When the list is empty, reporting one item makes the RecyclerView ask for the
            // placeholder row.
            1
        }
    }

    /**
     * Null and empty input both become empty lists. Any active filter result is discarded, and the
     * new data is shown in the order given, without the sort that filtering applies.
     */
    fun updateData(newList: List<TradeModel>?) {
        if (newList.isNullOrEmpty()) {
            tradeLicenseList = emptyList()
            tradeLicenseListFiltered = emptyList()
            notifyDataSetChanged()
        } else {
            tradeLicenseList = newList
            tradeLicenseListFiltered = newList
            notifyDataSetChanged()
        }
    }

    override fun getFilter(): Filter {
        return object : Filter() {
            override fun performFiltering(charSequence: CharSequence?): FilterResults {
                val query = charSequence?.toString() ?: ""

                // An empty query restores the whole list without building a copy. The result is
                // shown only by publishResults, on the main thread.
                val results = if (query.isEmpty()) {
                    tradeLicenseList
                } else {
                    // Leading whitespace produces an empty first term. Every text contains the
                    // empty string, so that term does not narrow the results.
                    val queryTerms = query.lowercase().split("\\s+".toRegex())
                    val filteredList = mutableListOf<TradeModel>()

                    tradeLicenseList?.forEach { item ->
                        val searchableText = listOfNotNull(
                            item.tradeLicense?.tradeName,
                            item.tradeLicense?.tradeCategory,
                            item.tradeLicense?.sectorType
                        ).joinToString(" ").lowercase()

                        // A record with no owners contributes an empty string here, so only its
                        // license fields can match.
                        val ownerDetails = item.tradeOwners?.joinToString(" ") { owner ->
                            listOfNotNull(owner.name, owner.aid, owner.mobile).joinToString(" ")
                        }?.lowercase() ?: ""

                        // Terms contain no whitespace and fields are joined with spaces, so a term
                        // can only match within a single field value.
                        val fullSearchText = "$searchableText $ownerDetails"

                        // A record matches only if it contains every term. For example, the query
                        // "tea ravi" keeps a "Tea Stall" owned by "Ravi" but drops a tea shop with
                        // a different owner.
                        if (queryTerms.all { term ->
                                fullSearchText.contains(term)
                            }) {
                            filteredList.add(item)
                        }
                    }
                    filteredList
                }

                val filterResults = FilterResults()
                filterResults.values = results
                return filterResults
            }

            override fun publishResults(charSequence: CharSequence?, filterResults: FilterResults?) {
                // Null results become an empty list, which shows the placeholder row.
                tradeLicenseListFiltered = (filterResults?.values as List<TradeModel>?) ?: mutableListOf()
                // Newest createdTime comes first. Records with a null createdTime compare as
                // smallest, so they end up last.
                tradeLicenseListFiltered = tradeLicenseListFiltered?.sortedByDescending { it.tradeLicense?.createdTime }
                notifyDataSetChanged()
            }
        }
    }

    /**
     * This is implemented by whoever sets mCallback, to react to the placeholder's retry button.
     */
    interface Callback {
        fun onEmptyViewRetryClick()
    }

    inner class ViewHolder(val binding: TradelicenseItemRowBinding) :
        BaseViewHolder(binding.root) {

        override fun onBind(position: Int) {
            super.onBind(position)
            // Any failure is only logged. Fields set before the failing step stay shown, and the
            // later steps do not run, including the foreground click listener. A missing image
            // leaves the row without a picture.
            try {
                // Positions index the filtered list, because that is the list getItemCount
                // reports.
                val data: TradeModel = tradeLicenseListFiltered!![position]
                val displayTextForTradeCategory = ViewUtils.getTradeCategoryString(
                    data.tradeLicense?.sectorType,
                    data.tradeLicense?.tradeCategory
                )


                binding.listNameTV.text = data.tradeLicense?.tradeName
                binding.listCategoryTV.text = displayTextForTradeCategory
                // The sector enum is turned into display text only when present. Otherwise the
                // view's text is set to null.
                binding.tvListSectorType.text = data.tradeLicense?.let { license -> if (license.sectorType != null)
                    SectorType.getStringByEnum(license.sectorType!!) else null }
                binding.listVillageTV.text = data.tradeLicense?.villageName
                binding.digitalDoorNumberLayout.tvDigitalDoorNumberValue.text =
                    data.tradeLicense?.geoId

                val imageData = ImageUtils.decodeBase64Image(data.tradeLicense?.image.toString())
                // If decoding yields null, the bitmap is set to null and the row shows no image.
                binding.image.setImageBitmap(imageData?.let { ImageUtils.byteArrayToBitmap(it) })
                PropertyUtils.displayDigitalDoorNumInListItem(binding.digitalDoorNumberLayout.llDigitalDoorNumberLayout)
                // The upload indicator's look is chosen from the sync flag, the server origin flag
                // and any response error.
                PropertyUtils.updateDataUploadIndicatorColour(
                    data.tradeLicense?.isDataSync,
                    data.tradeLicense?.isFromServer, data.tradeLicense?.responseErrorMsg,
                    binding.dataUploadIndicator
                )
                PropertyUtils.updateAuthorizeIndicatorImage(
                    data.tradeLicense?.serverAuthorizedStatus, data.tradeLicense?.isAuthorizedLocal,
                    binding.dataAuthorizeIndicatorIV
                )

                // Set onClick listener for viewForeground
                binding.viewForeground.setOnClickListener {
                    // Unlike the item-view click, this passes the filtered record directly,
                    // without looking it up in the full list.
                    listener(data)
                }
            } catch (exception: java.lang.Exception) {
                Log.i(TAG, exception.message.toString())
            }
        }

        /**
         * Only the text fields are reset. The image and the indicators keep whatever the last bind
         * set.
         */
        override fun clear() {
            binding.listNameTV.text = ""
            binding.listCategoryTV.text = ""
            binding.tvListSectorType.text = ""
            binding.listVillageTV.text = ""
            binding.digitalDoorNumberLayout.tvDigitalDoorNumberValue.text = ""
        }

    }

    inner class EmptyViewHolder(val binding: TradeLicenseEmptyViewBinding) :
        BaseViewHolder(binding.root) {
        init {
            // The button does nothing when no callback has been set.
            binding.buttonRetry.setOnClickListener { v: View? ->
                if (mCallback != null) mCallback!!.onEmptyViewRetryClick()
            }
        }

        override fun clear() {}
    }

    companion object {
        /**
         * These are the values returned by getItemViewType and switched on in onCreateViewHolder.
         */
        const val VIEW_TYPE_EMPTY = 0
        const val VIEW_TYPE_NORMAL = 1
    }
}
