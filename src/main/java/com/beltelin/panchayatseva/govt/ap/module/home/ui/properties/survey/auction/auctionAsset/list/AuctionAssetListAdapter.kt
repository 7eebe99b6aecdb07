/*
 * Shows auction assets as rows in a RecyclerView, or as a single placeholder row when there is
 * nothing to show, and narrows the rows by a typed search. Two lists are kept: auctionAssetList is
 * the full data from the constructor or updateData, and auctionAssetListFiltered is what is
 * displayed, which every count, view type and bind reads. The Filter builds the matching list and
 * publishResults swaps it in, sorts it newest first by createdTime and redraws. Row taps hand a
 * record to the listener lambda, and the placeholder's retry button calls mCallback when it is
 * set.
 */
package com.beltelin.panchayatseva.govt.ap.module.home.ui.properties.survey.auction.auctionAsset.list

import android.annotation.SuppressLint
import android.util.Log
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.Filter
import android.widget.Filterable

import androidx.recyclerview.widget.RecyclerView

import com.beltelin.panchayatseva.govt.ap.PanchayatSevaGovtApplication
import com.beltelin.panchayatseva.govt.ap.R
import com.beltelin.panchayatseva.govt.ap.commons.BaseViewHolder
import com.beltelin.panchayatseva.govt.ap.databinding.AuctionAssetEmptyViewBinding
import com.beltelin.panchayatseva.govt.ap.databinding.AuctionAssetItemRowBinding
import com.beltelin.panchayatseva.govt.ap.exception.ActivityException
import com.beltelin.panchayatseva.govt.ap.model.dao.auction.AuctionCategoryType
import com.beltelin.panchayatseva.govt.ap.persistance.entity.AuctionData
import com.beltelin.panchayatseva.govt.ap.sharedPreferences.AppSharedPreferences
import com.beltelin.panchayatseva.govt.ap.utils.ImageUtils
import com.beltelin.panchayatseva.govt.ap.utils.PropertyUtils
import com.beltelin.panchayatseva.govt.ap.utils.ValidationUtils

import java.util.Locale

/**
 * dataList only seeds both lists in init; later data goes through updateData. The activity
 * supplies strings and the village-filter flag for the placeholder text.
 */
class AuctionAssetListAdapter(
    private val listener: (AuctionData?) -> Unit,
    private var dataList: List<AuctionData>?,
    private var activity: AuctionAssetListFragment,
) : RecyclerView.Adapter<BaseViewHolder>(), Filterable {
    /**
     * getItemViewType returns the same one of these for every position, so the list shows either
     * all data rows or one placeholder row, never a mix.
     */
    companion object {
        const val VIEW_TYPE_EMPTY = 0
        const val VIEW_TYPE_NORMAL = 1
        private const val TAG = "AuctionAssetListAdapter"
    }

    private var mCallback: Callback? = null
    var selected: List<AuctionData> = ArrayList()
    var selectedItems: List<AuctionData> = ArrayList()
    /**
     * Read once in init and compared with "DATA_LOCKED" when the placeholder is created; if
     * appSharedPreferences is null, toString() turns the null into the text "null", which matches
     * no case.
     */
    var panchayatSurveyStatus: String = ""
    var appSharedPreferences = AppSharedPreferences.instance
    var auctionAssetListFiltered: List<AuctionData>? = null
    private var auctionAssetList: List<AuctionData>? = null

    /**
     * Both lists start as the same reference, so with no filter applied the displayed rows are the
     * given rows in the given order.
     */
    init {
        panchayatSurveyStatus =
            appSharedPreferences?.getString(AppSharedPreferences.Key.PANCHYAT_SURVEY_STATUS).toString()
        try {
            this.auctionAssetListFiltered = dataList
            this.auctionAssetList = auctionAssetListFiltered
        } catch (e: Exception) {
            throw ActivityException(e)
        }
    }

    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
        holder.onBind(position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        val viewHolder: BaseViewHolder = when (viewType) {
            VIEW_TYPE_EMPTY -> {
                val binding = AuctionAssetEmptyViewBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                )
                // The first matching case wins: a locked survey, then an empty search result, then
                // an empty village filter, then the plain empty text.
                val emptyTextRes = if ("DATA_LOCKED" == panchayatSurveyStatus) {
                    R.string.auction_asset_list_text_data_locked
                } else if (appSharedPreferences?.getBoolean(AppSharedPreferences.Key.IS_FROM_SEARCH) == true) {
                    R.string.empty_matches_found
                } else if (activity.isFromVillageFilter) {
                    R.string.no_auctionasset_properties_in_village
                } else {
                    R.string.item_empty_auction_asset
                }
                binding.auctionAssestEmptyTextView.text = activity.getString(emptyTextRes)
                EmptyViewHolder(binding)
            }

            VIEW_TYPE_NORMAL -> {
                val binding = AuctionAssetItemRowBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                )
                ViewHolder(binding).apply {
                    itemView.setOnClickListener {
                        // Clicks resolve the tapped row in the filtered list, then look up that
                        // record's index in the full list. If it is not there, nothing is handed
                        // over.
                        val auctionAsset = auctionAssetListFiltered!!.getOrNull(bindingAdapterPosition)
                        // Map the position in the filtered list to the position in the full list
                        val fullListPosition = auctionAssetList!!.indexOf(auctionAsset)

                        // indexOf returns -1, which equals NO_POSITION, both when the record is
                        // absent from the full list and when getOrNull gave null because the tap
                        // came while bindingAdapterPosition was NO_POSITION.
                        if (fullListPosition != RecyclerView.NO_POSITION) {
                            listener(auctionAssetList?.get(fullListPosition))
                        }
                    }

                }
            }

            else -> {
                val binding = AuctionAssetEmptyViewBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                )
                EmptyViewHolder(binding)
            }
        }
        return viewHolder
    }

    override fun getItemViewType(position: Int): Int {
        // For example, an empty filtered list after a search with no matches gives VIEW_TYPE_EMPTY
        // at position 0.
        return if (auctionAssetListFiltered != null && !auctionAssetListFiltered!!.isEmpty()) VIEW_TYPE_NORMAL
        else VIEW_TYPE_EMPTY
    }

    /**
     * A null or empty filtered list still counts 1 so that the placeholder row is drawn; this must
     * agree with getItemViewType.
     */
    override fun getItemCount(): Int {
        return if (auctionAssetListFiltered != null && !auctionAssetListFiltered!!.isEmpty()) auctionAssetListFiltered!!.size
        else 1
    }

    inner class ViewHolder(val binding: AuctionAssetItemRowBinding
    ) : BaseViewHolder(binding.root) {
        override fun onBind(position: Int) {
            super.onBind(position)
            try {
                // The position indexes the filtered list. Any exception during binding is caught
                // below and only logged, leaving the row with whatever it showed before.
                val auctionAsset = auctionAssetListFiltered!![position]
                val categoryType =
                    AuctionCategoryType.getStringByEnum(auctionAsset.auctionCategory.toString())

                binding.listAuctionAssetCategoryTV.text = categoryType
                binding.listAuctionAssetNameTV.text = auctionAsset.auctionName
                binding.listAuctionAssetStreetTV.text = auctionAsset.street

                // auctioned is nullable, so null is shown the same as false: orange with the "no"
                // text.
                if (auctionAsset.auctioned == true) {
                    ValidationUtils.updateAuctionStatusView(
                        binding.isAuctionedLabelTV,
                        PanchayatSevaGovtApplication.appContext,
                        R.drawable.rounded_corner_background_green,
                        R.color.green_700,
                        R.string.yes
                    )
                } else {
                    ValidationUtils.updateAuctionStatusView(
                        binding.isAuctionedLabelTV,
                        PanchayatSevaGovtApplication.appContext,
                        R.drawable.rounded_corner_background_orange,
                        R.color.orange_700,
                        R.string.no
                    )
                }

                // If decoding returns null, the row shows no picture.
                val image = ImageUtils.decodeBase64Image(auctionAsset.image.toString())
                binding.listImageView.setImageBitmap(image?.let { ImageUtils.byteArrayToBitmap(it) })

                // The upload indicator's colour is chosen from the sync flag, the server-origin
                // flag and any stored error message.
                PropertyUtils.updateDataUploadIndicatorColour(
                    auctionAsset.isDataSync,
                    auctionAsset.isFromServer,
                    auctionAsset.responseErrorMsg,
                    binding.dataUploadIndicator
                )

                // This hands over the record captured at bind time directly, whereas the itemView
                // click maps the tap through the full list first.
                binding.viewForeground.setOnClickListener {
                    listener(auctionAsset)
                }

            } catch (e: Exception) {
                Log.i(TAG, e.message.toString())
            }
        }


        /**
         * Only the three text fields and the status label are reset; the image and upload
         * indicator keep their last values until the next bind.
         */
        override fun clear() {
            binding.listAuctionAssetCategoryTV.text = ""
            binding.listAuctionAssetNameTV.text = ""
            binding.listAuctionAssetStreetTV.text = ""
            binding.isAuctionedLabelTV.text = ""
        }
    }

    inner class EmptyViewHolder(val binding: AuctionAssetEmptyViewBinding
    ) : BaseViewHolder(binding.root) {
        init {
            // The listener is set once per holder when it is created, not on each bind.
            binding.buttonRetry.setOnClickListener {
                mCallback?.onEmptyViewRetryClick()
            }
        }
        override fun clear() {
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    fun updateData(list: List<AuctionData>?) {
        // Null and empty input both become empty lists, so getItemCount returns 1 and the
        // placeholder is shown. Either branch replaces both lists, so any search in effect is
        // dropped until the filter runs again.
        if (list == null || list.isEmpty()) {
            auctionAssetList = emptyList()
            auctionAssetListFiltered = emptyList()
            notifyDataSetChanged() // Notify the adapter
        } else {
            auctionAssetList = list
            auctionAssetListFiltered = list
            notifyDataSetChanged()
        }
    }

    override fun getFilter(): Filter {
        return object : Filter() {
            /**
             * Builds the matching list from auctionAssetList and leaves both adapter fields
             * unchanged; only publishResults assigns the displayed list.
             */
            override fun performFiltering(charSequence: CharSequence?): FilterResults {
                val searchQuery = charSequence?.toString() ?: ""
                // An empty query restores the full list unchanged. The result is shown only by
                // publishResults, on the main thread.
                val results = if (searchQuery.isEmpty()) {
                    auctionAssetList
                } else {
                    val lowerCaseQuery = searchQuery.lowercase(Locale.ROOT)
                    // For example, " Shop Main" lowercases and splits into "", "shop" and "main";
                    // the empty first token is contained in any text, so it does not exclude
                    // anything.
                    val filteringWords = lowerCaseQuery.split("\\s+".toRegex())

                    // An asset matches when every query word occurs in its name, category or street
                    (auctionAssetList ?: emptyList()).filter { asset ->
                        val combinedText = listOfNotNull(
                            asset.auctionName,
                            asset.auctionCategory,
                            asset.street
                        ).joinToString(" ").lowercase(Locale.ROOT)
                        // With the words "shop" and "main", an asset named "Shop 4" on "Main Road"
                        // matches, because each word is found somewhere in the joined text; null
                        // fields are dropped before joining, and word order does not matter.
                        filteringWords.all { word -> combinedText.contains(word) }
                    }
                }
                return FilterResults().apply {
                    values = results
                }
            }

            @SuppressLint("NotifyDataSetChanged")
            @Suppress("UNCHECKED_CAST")
            override fun publishResults(
                charSequence: CharSequence?,
                filterResults: FilterResults?
            ) {
                // Null values, as when the query is empty and auctionAssetList is null, become an
                // empty list, which brings up the placeholder row.
                auctionAssetListFiltered = if (filterResults?.values == null) {
                    ArrayList()
                } else {
                    filterResults.values as List<AuctionData>
                }
                // Sorting happens only here, so lists set by init or updateData keep their given
                // order until a filter runs.
                auctionAssetListFiltered = auctionAssetListFiltered?.sortedByDescending { it.createdTime }
                notifyDataSetChanged()
            }
        }
    }

    /**
     * The placeholder's retry button reports through this interface.
     */
    interface Callback {
        fun onEmptyViewRetryClick()
    }
}
