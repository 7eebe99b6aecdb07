/*
 * Shows advertisement survey records in a RecyclerView with free-text search. The adapter keeps
 * two lists: advertisementList holds everything given at construction or by updateData, and
 * advertisementListFiltered holds what the rows show. getFilter fills the second list from the
 * first and sorts it newest first. When the shown list is null or empty, a single empty-view row
 * appears, and its message depends on the stored survey status, a search flag and the activity's
 * village filter. Row clicks go to the listener lambda, and the empty view's retry button goes to
 * mCallback.
 */
package com.beltelin.panchayatseva.govt.ap.module.home.ui.properties.survey.advertisement.list

import android.util.Log
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.Filter
import android.widget.Filterable
import androidx.recyclerview.widget.RecyclerView
import com.beltelin.panchayatseva.govt.ap.R
import com.beltelin.panchayatseva.govt.ap.commons.BaseViewHolder
import com.beltelin.panchayatseva.govt.ap.databinding.AdvertisementEmptyViewBinding
import com.beltelin.panchayatseva.govt.ap.databinding.AdvertisementItemRowBinding
import com.beltelin.panchayatseva.govt.ap.exception.ActivityException
import com.beltelin.panchayatseva.govt.ap.persistance.entity.Advertisement
import com.beltelin.panchayatseva.govt.ap.sharedPreferences.AppSharedPreferences
import com.beltelin.panchayatseva.govt.ap.utils.ImageUtils
import com.beltelin.panchayatseva.govt.ap.utils.PropertyUtils
import java.util.Locale

/**
 * The constructor stores the same dataList reference as both the full and the shown list, so the
 * rows start unsorted and unfiltered until a filter runs.
 */
class AdvertisementListAdapter @Throws(ActivityException::class) constructor(
    private var listener: (AdvModel) -> Unit,
    private var dataList: List<AdvModel>?,
    private val activity: AdvertisementListActivity
) : RecyclerView.Adapter<BaseViewHolder>(), Filterable {
    /**
     * The empty view's retry button calls this; while it is null, the retry click does nothing.
     */
    private var mCallback: Callback? = null
    private var advertisementList: List<AdvModel>? = null
    /**
     * Every bind and click reads this list, and both publishResults and updateData replace it
     * before redrawing the whole list.
     */
    var advertisementListFiltered: List<AdvModel>? = null
    var selectedItems: MutableList<Advertisement> = mutableListOf()
    /**
     * This is read once at construction, and only the value "DATA_LOCKED" changes the empty-view
     * message.
     */
    var panchayatSurveyStatus: String = ""

    var selected: MutableList<Advertisement> = ArrayList()
    private var appSharedPreferences: AppSharedPreferences?

    init {
        appSharedPreferences = AppSharedPreferences.getInstance()
        panchayatSurveyStatus =
            appSharedPreferences?.getString(AppSharedPreferences.Key.PANCHYAT_SURVEY_STATUS)
                .toString()
        try {
            advertisementList = dataList
            advertisementListFiltered = dataList
        } catch (e: Exception) {
            throw ActivityException(e)
        }
    }

    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
        // The holder is flagged as not recyclable, so RecyclerView keeps it out of its reuse pool
        // while the flag is set.
        holder.setIsRecyclable(false)
        holder.onBind(position)
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        return when (viewType) {
            VIEW_TYPE_EMPTY -> {
                val binding = AdvertisementEmptyViewBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                )
                // The checks run in order and the first match wins: a locked survey beats a search
                // with no hits, which beats an empty village filter, and otherwise the plain empty
                // text is used. The text is fixed when the holder is created, not on each bind.
                val stringResId: Int = if ("DATA_LOCKED" == panchayatSurveyStatus) {
                    R.string.adv_list_text_data_locked
                } else {
                    if (appSharedPreferences != null && appSharedPreferences!!.getBoolean(
                            AppSharedPreferences.Key.IS_FROM_SEARCH
                        )
                    ) {
                        R.string.empty_matches_found
                    } else {
                        if (activity.isFromVillageFilter) {
                            R.string.no_advertisement_properties_in_village
                        } else {
                            R.string.item_empty_advertisement
                        }
                    }
                }
                binding.advEmptyTextView.text = activity.getString(stringResId)
                EmptyViewHolder(binding)
            }

            VIEW_TYPE_NORMAL -> {
                val binding = AdvertisementItemRowBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                )
                val viewHolder = ViewHolder(binding)
                viewHolder.itemView.setOnClickListener {
                    // adapterPosition can be NO_POSITION (-1) while the layout changes, and
                    // getOrNull then gives null instead of throwing.
                    val selectedAdv = advertisementListFiltered!!.getOrNull(viewHolder.adapterPosition)
                    // Map the filtered position back to its position in the full list
                    val fullListPosition = advertisementList!!.indexOf(selectedAdv)
                    // indexOf returns -1 when the item is not in the full list, which equals
                    // NO_POSITION, so a stale or null pick sends nothing to the listener.
                    if (fullListPosition != RecyclerView.NO_POSITION) {
                        listener(advertisementList!![fullListPosition])
                    }
                }
                viewHolder
            }

            else -> {
                val binding = AdvertisementEmptyViewBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                )
                EmptyViewHolder(binding)
            }
        }
    }


    /**
     * Every position gets the same type, because the choice depends only on whether the shown list
     * has items, not on the position.
     */
    override fun getItemViewType(position: Int): Int {
        return if (!advertisementListFiltered.isNullOrEmpty()) {
            VIEW_TYPE_NORMAL
        } else {
            VIEW_TYPE_EMPTY
        }
    }

    /**
     * The empty case reports one row so the empty view can appear. For example, a search with zero
     * matches gives a count of 1 and the type VIEW_TYPE_EMPTY.
     */
    override fun getItemCount(): Int {
        return if (!advertisementListFiltered.isNullOrEmpty()) {
            advertisementListFiltered!!.size
        } else {
            1
        }
    }

    /**
     * Both lists are replaced, so an active search is dropped until the filter runs again. The new
     * list is shown in its given order, because sorting happens only in publishResults. A null or
     * empty list is stored as an empty list.
     */
    fun updateData(list: List<AdvModel>?) {
        if (list.isNullOrEmpty()) {
            advertisementList = emptyList()
            advertisementListFiltered = emptyList()
            notifyDataSetChanged()
        } else {
            advertisementList = list
            advertisementListFiltered = list
            notifyDataSetChanged()
        }
    }

    /**
     * Under Filter's contract, performFiltering runs on a worker thread and reads
     * advertisementList. publishResults then swaps the shown list on the main thread.
     */
    override fun getFilter(): Filter {
        return object : Filter() {
            override fun performFiltering(charSequence: CharSequence?): FilterResults {
                val query: String = charSequence?.toString() ?: ""
                // An empty query restores the full list unfiltered. The result is shown only by
                // publishResults, on the main thread.
                val results = if (query.isEmpty()) {
                    advertisementList
                } else {
                    // The query is lowercased (Locale.ROOT) and split on whitespace. For
                    // example, "Shop  Ravi" gives ["shop", "ravi"].
                    val lowercaseQuery = query.lowercase().split("\\s+".toRegex())
                    val filtered = arrayListOf<AdvModel>()
                    var propertyValue: String
                    // Each record is matched against its name and category plus, for each owner,
                    // the name, aid and mobile; null fields are left out of the text.
                    for (advModel in advertisementList ?: emptyList()) {
                        propertyValue = listOfNotNull(
                            advModel.advertisement?.advertisementName, advModel.advertisement?.advCategory
                        ).joinToString(" ")
                            .lowercase(Locale.ROOT)


                        val ownerDetails = advModel.advOwners?.joinToString(" ") { owner ->
                            listOfNotNull(
                                owner.name, owner.aid, owner.mobile
                            ).joinToString(" ")
                        }?.lowercase(Locale.ROOT)
                            ?: ""

                        // Every word of the query must appear in the advertisement or owner fields
                        val combinedString =
                            "$propertyValue $ownerDetails"
                        // Matching is by substring, so the query "rav shop" matches a record whose
                        // text holds "ravi" and "shop", in any order and in any field.
                        if (lowercaseQuery.all { word ->
                                combinedString.contains(
                                    word
                                )
                            }) {
                            filtered.add(advModel)
                        }

                    }
                    filtered
                }
                val filterResults = FilterResults()
                filterResults.values = results
                return filterResults
            }

            override fun publishResults(charSequence: CharSequence?, filterResults: FilterResults?) {
                // A null result becomes an empty list, which makes getItemCount show the single
                // empty row.
                advertisementListFiltered = if (filterResults?.values != null) {
                    filterResults.values as List<AdvModel>
                } else {
                    ArrayList()
                }
                // Records are shown newest createdTime first, and records with a null createdTime
                // sort after the rest.
                advertisementListFiltered =
                    advertisementListFiltered?.sortedByDescending { advModel -> advModel.advertisement?.createdTime }
                notifyDataSetChanged()
            }
        }
    }

    inner class ViewHolder(val binding: AdvertisementItemRowBinding) :
        BaseViewHolder(
            binding.root
        ) {
        /**
         * Binds the record at this position in the shown list. Any exception is logged, and fields
         * set before it stay filled.
         */
        override fun onBind(position: Int) {
            super.onBind(position)
            try {

                val advertisementModel: AdvModel =
                    advertisementListFiltered!![position]

                binding.listAdvNameTV.text = advertisementModel.advertisement?.advertisementName
                binding.listAdvCategoryTV.text = advertisementModel.advertisement?.advCategory
                binding.listVillageTV.text =
                    advertisementModel.advertisement?.villageName
                binding.digitalDoorNumberLayout.tvDigitalDoorNumberValue.text =
                    advertisementModel.advertisement?.geoId


                // A null image is passed on as the text "null". An image that does not decode
                // leaves the row without a picture.
                val image: ByteArray? = ImageUtils.decodeBase64Image(advertisementModel.advertisement?.image.toString())
                binding.listImageView.setImageBitmap(image?.let { ImageUtils.byteArrayToBitmap(it) })
                PropertyUtils.displayDigitalDoorNumInListItem(
                    binding.digitalDoorNumberLayout.llDigitalDoorNumberLayout
                )

                PropertyUtils.updateDataUploadIndicatorColour(
                    advertisementModel.advertisement?.isDataSync,
                    advertisementModel.advertisement?.isFromServer,
                    advertisementModel.advertisement?.responseErrorMsg, binding.dataUploadIndicator
                )
                PropertyUtils.updateAuthorizeIndicatorImage(advertisementModel.advertisement?.serverAuthorizedStatus,advertisementModel.advertisement?.isAuthorizedLocal, binding.dataAuthorizeIndicatorIV)

                // This click passes the filtered item directly, without the lookup used for the
                // row click.
                binding.viewForeground.setOnClickListener {
                    listener(advertisementModel)
                }

            } catch (e: Exception) {
                Log.i(AdvertisementListAdapter.TAG, e.message.toString())
            }
        }

        /**
         * Only the text fields are reset; the image, indicators and click listener are left as
         * they were.
         */
        override fun clear() {
            binding.listAdvNameTV.text = ""
            binding.listAdvCategoryTV.text = ""
            binding.listVillageTV.text = ""
            binding.digitalDoorNumberLayout.tvDigitalDoorNumberValue.text = ""
        }


    }

    /**
     * One holder serves the whole empty state, and its retry button forwards the click to
     * mCallback.
     */
    inner class EmptyViewHolder(val binding: AdvertisementEmptyViewBinding) :
        BaseViewHolder(
            binding.root
        ) {
        override fun clear() {}

        init {
            binding.buttonRetry.setOnClickListener {
                mCallback?.let { callback ->
                    callback.onEmptyViewRetryClick()
                }
            }
        }
    }

    /**
     * Whoever wants retry clicks from the empty view implements this.
     */
    interface Callback {
        fun onEmptyViewRetryClick()
    }

    companion object {
        private const val TAG = "AdvertisementListAdapter"
        /**
         * These are the two types that getItemViewType returns; any other value gets an empty view
         * with no text set.
         */
        const val VIEW_TYPE_EMPTY = 0
        const val VIEW_TYPE_NORMAL = 1
    }
}
