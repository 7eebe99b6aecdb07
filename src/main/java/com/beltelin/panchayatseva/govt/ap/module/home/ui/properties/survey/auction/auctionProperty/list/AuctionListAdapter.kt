/*
 * Shows auction properties in a RecyclerView with a text search over them. Two lists are kept:
 * activeAuctionList holds everything passed in, and activeAuctionListFiltered drives the item
 * count, the view type and what each row binds. getFilter builds a matching subset from the full
 * list, and publishResults sorts it and swaps it in. A tapped row is traced back to its entry in
 * the full list before the listener gets it. When the filtered list is null or empty, one empty
 * row is shown, with its message chosen from saved preferences and the owning fragment.
 */
package com.beltelin.panchayatseva.govt.ap.module.home.ui.properties.survey.auction.auctionProperty.list

import android.graphics.Bitmap
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.Filter
import android.widget.Filterable
import androidx.recyclerview.widget.RecyclerView
import com.beltelin.panchayatseva.govt.ap.R
import com.beltelin.panchayatseva.govt.ap.commons.BaseViewHolder
import com.beltelin.panchayatseva.govt.ap.databinding.AuctionItemRowBinding
import com.beltelin.panchayatseva.govt.ap.databinding.AuctionPropertyEmptyViewBinding
import com.beltelin.panchayatseva.govt.ap.exception.ActivityException
import com.beltelin.panchayatseva.govt.ap.model.dao.auction.AuctionCategoryType
import com.beltelin.panchayatseva.govt.ap.module.home.ui.properties.survey.auction.auctionOptions.AuctionPropertyModel
import com.beltelin.panchayatseva.govt.ap.sharedPreferences.AppSharedPreferences
import com.beltelin.panchayatseva.govt.ap.utils.ImageUtils
import com.beltelin.panchayatseva.govt.ap.utils.PropertyUtils

class AuctionListAdapter(
    private val listener: (AuctionPropertyModel?) -> Unit,
    private val dataList: List<AuctionPropertyModel>?,
    private val activity: AuctionListFragment
) : RecyclerView.Adapter<BaseViewHolder>(), Filterable {

    private var mCallback: Callback? = null

    var selected: List<ActiveAuctionListModel> = ArrayList()
    var selectedItems: List<ActiveAuctionListModel> = ArrayList()
    var panchayatSurveyStatus: String = ""
    var activeAuctionListFiltered: List<AuctionPropertyModel>? = null
    /**
     * Full, unfiltered data; searches and click lookups always start from this list, never from
     * the filtered one.
     */
    private var activeAuctionList: List<AuctionPropertyModel>? = null
    var appSharedPreferences: AppSharedPreferences? = null

    init {
        appSharedPreferences = AppSharedPreferences.getInstance()
        // toString() on a missing value gives the text "null", which is not "DATA_LOCKED", so the
        // empty view falls through to the other messages.
        panchayatSurveyStatus =
            appSharedPreferences?.getString(AppSharedPreferences.Key.PANCHYAT_SURVEY_STATUS).toString()
        try {
            activeAuctionList = dataList
            activeAuctionListFiltered = dataList
        } catch (e: Exception) {
            throw ActivityException(
                e
            )
        }
    }

    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
        holder.onBind(position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {

        return when (viewType) {
            VIEW_TYPE_NORMAL -> {
                val itemListRowBinding = AuctionItemRowBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                )
                val viewHolder: ViewHolder = ViewHolder(itemListRowBinding)
                // The handler is attached once per holder, so it reads bindingAdapterPosition at
                // tap time rather than capturing a position that recycling would make stale.
                viewHolder.itemView.setOnClickListener {
                    var activeAuctionListModel: ActiveAuctionListModel? =
                        activeAuctionListFiltered!!.getOrNull(viewHolder.bindingAdapterPosition)?.activeAuctionListModel
                    var pos: Int = RecyclerView.NO_POSITION
                    var propertyID: String? = activeAuctionListModel?.id
                    // Map the filtered position back to its index in the full list
                    for (i in activeAuctionList!!.indices) {
                        if (propertyID == activeAuctionList!!.get(i).activeAuctionListModel?.id) {
                            // If no id in the full list matches, nothing is handed over.
                            pos = i
                            break
                        }
                    }
                    if (pos != RecyclerView.NO_POSITION) {
                        listener(activeAuctionList?.get(pos))
                    }
                }
                viewHolder
            }

            VIEW_TYPE_EMPTY -> {
                val emptyViewBinding: AuctionPropertyEmptyViewBinding =
                    AuctionPropertyEmptyViewBinding.inflate(
                        LayoutInflater.from(parent.context), parent, false
                    )
                // Checks run in priority order: locked survey data, then an active search flag,
                // then the fragment's village filter, then the default text.
                val emptyMessageRes = if ("DATA_LOCKED" == panchayatSurveyStatus) {
                    R.string.auction_pro_list_text_data_locked
                } else if (appSharedPreferences?.getBoolean(AppSharedPreferences.Key.IS_FROM_SEARCH) == true) {
                    R.string.empty_matches_found
                } else if (activity.isFromVillageFilter) {
                    R.string.no_auction_properties_in_village
                } else {
                    R.string.item_empty_auction_property
                }
                emptyViewBinding.auctionPropertyTextView.text = activity.getString(emptyMessageRes)
                EmptyViewHolder(emptyViewBinding)
            }

            else -> {
                val emptyViewBinding: AuctionPropertyEmptyViewBinding =
                    AuctionPropertyEmptyViewBinding.inflate(
                        LayoutInflater.from(parent.context), parent, false
                    )
                EmptyViewHolder(emptyViewBinding)
            }
        }
    }

    override fun getItemViewType(position: Int): Int {
        // With nothing to show, the single placeholder position reports VIEW_TYPE_EMPTY, so
        // onCreateViewHolder builds the empty view for it.
        return if (activeAuctionListFiltered != null && activeAuctionListFiltered!!.isNotEmpty()) VIEW_TYPE_NORMAL else VIEW_TYPE_EMPTY
    }


    override fun getItemCount(): Int {
        return if (activeAuctionListFiltered != null && activeAuctionListFiltered!!.isNotEmpty()) {
            activeAuctionListFiltered!!.size
        } else {
            // One row is reserved for the empty view; a null list and an empty list both count as
            // having no items.
            1
        }
    }

    /**
     * Null and empty input both reset the lists to emptyList(). Any search in effect is dropped:
     * the filtered list becomes the new full list as given, unsorted until the next filter pass.
     */
    fun updateData(dataList: List<AuctionPropertyModel>?) {
        if (dataList != null && dataList.isNotEmpty()) {
            activeAuctionList = dataList
            activeAuctionListFiltered = activeAuctionList
            notifyDataSetChanged()
        } else {
            activeAuctionList = emptyList()
            activeAuctionListFiltered = emptyList()
            notifyDataSetChanged()
        }
    }

    override fun getFilter(): Filter {
        return object : Filter() {
            /**
             * Android's Filter runs this off the main thread; it only reads activeAuctionList and
             * returns a new list without touching adapter state.
             */
            override fun performFiltering(charSequence: CharSequence?): FilterResults {
                val searchText = charSequence?.toString().orEmpty().lowercase()
                // An empty query restores the full list. The result is shown only by
                // publishResults, on the main thread.
                val results = if (searchText.isEmpty()) {
                    activeAuctionList
                } else {
                    // Matching is AND over whitespace-separated words, each a substring test.
                    // Example: "ram 98" keeps an item named "Ramesh Shop" whose owner's mobile
                    // starts "98", because both words occur in its lowercased text. Leading spaces
                    // yield an empty first word, which every text contains.
                    val searchWords = searchText.split("\\s+".toRegex())
                    val filteredList = mutableListOf<AuctionPropertyModel>()

                    for (item in activeAuctionList.orEmpty()) {
                        val auctionFields = listOfNotNull(
                            item.activeAuctionListModel?.auctionName,
                            item.activeAuctionListModel?.auctionCategory,
                            item.activeAuctionListModel?.address
                        )
                        // Fields are joined with spaces; a query word holds no space, so it never
                        // matches across two adjacent fields.
                        val auctionString = auctionFields.joinToString(" ").lowercase()

                        // Each owner contributes name, aid and mobile; items with null
                        // auctionOwners are searched on their auction fields alone.
                        val ownersString = item.auctionOwners?.joinToString(" ") { owner ->
                            listOfNotNull(
                                owner.name,
                                owner.aid,
                                owner.mobile
                            ).joinToString(" ")
                        }?.lowercase().orEmpty()

                        // The space keeps the last auction field and the first owner field from
                        // running together into one searchable word.
                        val allContent = "$auctionString $ownersString"

                        val match = searchWords.all { word -> allContent.contains(word) }

                        if (match) {
                            filteredList.add(item)
                        }
                    }

                    filteredList
                }

                return FilterResults().apply {
                    values = results
                }
            }

            override fun publishResults(charSequence: CharSequence?, filterResults: FilterResults?) {
                activeAuctionListFiltered =
                    (filterResults?.values as List<AuctionPropertyModel>?) ?: ArrayList()
                // Newest createdTime comes first, parsed as AuctionListPresenter parses it; items
                // whose createdTime is null end up last.
                val sdf = java.text.SimpleDateFormat("dd MMM yyyy, hh:mm a", java.util.Locale.ENGLISH)
                // sortedByDescending returns a new list, so sorting here never reorders
                // activeAuctionList, even when the empty query handed back that same list.
                activeAuctionListFiltered = activeAuctionListFiltered?.sortedByDescending {
                    it.activeAuctionListModel?.createdTime?.let { time -> sdf.parse(time) }
                }
                notifyDataSetChanged()
            }
        }
    }

    /**
     * Receives the retry tap from the empty view through mCallback.
     */
    interface Callback {

        fun onEmptyViewRetryClick()
    }

    inner class ViewHolder(view: AuctionItemRowBinding) : BaseViewHolder(view.root) {

        val binding: AuctionItemRowBinding = view

        /**
         * Binds the item at this position in the filtered list; any exception while binding is
         * wrapped in ActivityException and rethrown.
         */
        override fun onBind(position: Int) {
            super.onBind(position)
            try {
                val auctionPropertyModel: AuctionPropertyModel =
                    activeAuctionListFiltered!!.get(position)
                val category = auctionPropertyModel.activeAuctionListModel?.auctionCategory
                // A null category is passed on as the text "null", since toString() is called on
                // the nullable value.
                val categoryType = AuctionCategoryType.getStringByEnum(category.toString())

                binding.listCategoryTV.text = categoryType
                binding.listNameTV.text = auctionPropertyModel.activeAuctionListModel?.auctionName
                binding.listVillageTV.text =
                    auctionPropertyModel.activeAuctionListModel?.villageName
                binding.listauctionDate.text =
                    auctionPropertyModel.activeAuctionListModel?.auctionDate
                binding.digitalDoorNumberLayout.tvDigitalDoorNumberValue.text =
                    auctionPropertyModel.activeAuctionListModel?.geoId

                // Bytes that do not decode leave the row without a picture. Any failure while
                // binding is rethrown as ActivityException below.
                val bytes =
                    ImageUtils.decodeBase64Image(auctionPropertyModel.activeAuctionListModel?.image.toString())
                val bitmap: Bitmap? = bytes?.let { ImageUtils.byteArrayToBitmap(it) }
                binding.listImageView.setImageBitmap(bitmap)

                PropertyUtils.displayDigitalDoorNumInListItem(binding.digitalDoorNumberLayout.llDigitalDoorNumberLayout)

                PropertyUtils.updateDataUploadIndicatorColour(
                    auctionPropertyModel.activeAuctionListModel?.isDataSync,
                    auctionPropertyModel.activeAuctionListModel?.isFromServer,
                    auctionPropertyModel.activeAuctionListModel?.responseErrorMsg,
                    binding.dataUploadIndicator
                )

                PropertyUtils.updateAuthorizeIndicatorImage(
                    auctionPropertyModel.activeAuctionListModel?.serverAuthorizedStatus,
                    auctionPropertyModel.activeAuctionListModel?.isAuthorizedLocal,
                    binding.dataAuthorizeIndicatorIV
                )

                // This listener passes the bound filtered item directly, while the itemView
                // listener set in onCreateViewHolder looks the entry up in the full list by id.
                binding.viewForeground.setOnClickListener { listener(auctionPropertyModel) }
            } catch (e: Exception) {
                throw ActivityException(
                    e
                )
            }
        }


        /**
         * Resets only the text fields; the image and indicator views are left for the next onBind
         * to overwrite.
         */
        override fun clear() {
            binding.listCategoryTV.text = ""
            binding.listNameTV.text = ""
            binding.listVillageTV.text = ""
            binding.listauctionDate.text = ""
            binding.dataUploadIndicatorTV.text = ""
            binding.digitalDoorNumberLayout.tvDigitalDoorNumberValue.text = ""
        }


    }

    inner class EmptyViewHolder(view: AuctionPropertyEmptyViewBinding) :
        BaseViewHolder(view.root) {

        val binding: AuctionPropertyEmptyViewBinding = view

        init {
            // The safe call means a retry tap does nothing while no Callback is held.
            this.binding.buttonRetry.setOnClickListener { mCallback?.onEmptyViewRetryClick() }
        }

        override fun clear() {}
    }

    companion object {

        private const val TAG = "AuctionListAdapter"

        /**
         * Must differ from VIEW_TYPE_NORMAL, because getItemViewType and onCreateViewHolder tell
         * the two row kinds apart by these values.
         */
        const val VIEW_TYPE_EMPTY = 0

        const val VIEW_TYPE_NORMAL = 1
    }
}
