/*
 * Shows vacant-land survey records in a RecyclerView, with one placeholder row when there is
 * nothing to show, and filters them by free-text search. The full list and the filtered list are
 * kept side by side: updateData replaces both, the Filter narrows the filtered one, and binding
 * and clicks read from the filtered one. Item clicks reach the caller through the listener lambda,
 * while the empty row's retry button goes through the optional Callback.
 */
package com.beltelin.panchayatseva.govt.ap.module.home.ui.properties.survey.vacantland.list

import android.util.Log
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.Filter
import android.widget.Filterable
import androidx.recyclerview.widget.RecyclerView
import com.beltelin.panchayatseva.govt.ap.R
import com.beltelin.panchayatseva.govt.ap.commons.BaseViewHolder
import com.beltelin.panchayatseva.govt.ap.databinding.VacantLandEmptyViewBinding
import com.beltelin.panchayatseva.govt.ap.databinding.VacantlandItemRowBinding
import com.beltelin.panchayatseva.govt.ap.exception.ActivityException
import com.beltelin.panchayatseva.govt.ap.model.dao.vacantland.LandCategoryType
import com.beltelin.panchayatseva.govt.ap.persistance.entity.VacantLand
import com.beltelin.panchayatseva.govt.ap.sharedPreferences.AppSharedPreferences
import com.beltelin.panchayatseva.govt.ap.utils.ImageUtils
import com.beltelin.panchayatseva.govt.ap.utils.PropertyUtils

class VacantLandListAdapter(
    private val listener: (VacantModel?) -> Unit,
    private var dataList: List<VacantModel>?,
    private var activity: VacantLandListActivity,
) :
    RecyclerView.Adapter<BaseViewHolder>(), Filterable {
    private var mCallback: Callback? = null
    private val TAG = "VacantLandListAdapter"
    /**
     * Not read anywhere in this adapter.
     */
    var selected: List<VacantLand> = ArrayList()
    /**
     * Read once at construction. A missing preference becomes the text "null" through toString,
     * which never equals "DATA_LOCKED".
     */
    var panchayatSurveyStatus: String = ""
    var appSharedPreferences: AppSharedPreferences? = null
    /**
     * What the rows show. It starts as the full list and is replaced by publishResults and
     * updateData.
     */
    var vacantLandListFiltered: List<VacantModel>? = null
    /**
     * The unfiltered source that each search starts from, so a shorter query can bring back rows a
     * longer one removed.
     */
    private var vacantLandList: List<VacantModel>? = null

    init {
        appSharedPreferences = AppSharedPreferences.getInstance()
        panchayatSurveyStatus =
            appSharedPreferences?.getString(AppSharedPreferences.Key.PANCHYAT_SURVEY_STATUS).toString()

        try {
            vacantLandList = dataList
            vacantLandListFiltered = vacantLandList
        } catch (e: Exception) {
            throw ActivityException(e)
        }
    }

    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
        // The holder is never recycled, so each bound row keeps its own views and listeners.
        holder.setIsRecyclable(false)
        holder.onBind(position)
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): BaseViewHolder {
        val viewHolder: BaseViewHolder
        when (viewType) {
            VIEW_TYPE_EMPTY -> {
                val emptyViewBinding =
                    VacantLandEmptyViewBinding.inflate(
                        LayoutInflater.from(viewGroup.context),
                        viewGroup, false
                    )
                // The status check comes first, so a locked survey shows the locked message even
                // during a search or a village filter.
                val textId: Int = if ("DATA_LOCKED" == panchayatSurveyStatus) {
                    R.string.vacantland_list_text_data_locked
                } else {
                    if (appSharedPreferences != null && appSharedPreferences!!.getBoolean(AppSharedPreferences.Key.IS_FROM_SEARCH)) {
                        R.string.empty_matches_found
                    } else if (activity.isFromVillageFilter) {
                        R.string.no_vacantland_properties_in_village
                    } else {
                        R.string.item_empty_vacantland
                    }
                }
                emptyViewBinding.vacantlandListTextView.text = activity.getString(textId)
                viewHolder = EmptyViewHolder(emptyViewBinding)
            }

            VIEW_TYPE_NORMAL -> {
                val binding = VacantlandItemRowBinding.inflate(
                    LayoutInflater.from(viewGroup.context),
                    viewGroup, false
                )
                viewHolder = ViewHolder(binding)
                val holder = viewHolder
                holder.itemView.setOnClickListener {
                        // Clicking an unbound row gives getOrNull a null model. indexOf then
                        // returns -1, which equals NO_POSITION, so no click is sent.
                        view ->
                    // Map the filtered row back to its position in the full list
                    val vacantModel = vacantLandListFiltered!!.getOrNull(holder.adapterPosition)
                    val fullListPosition = vacantLandList!!.indexOf(vacantModel)
                    if (fullListPosition != RecyclerView.NO_POSITION) {
                        listener(vacantLandList?.get(fullListPosition))
                    }
                }
            }

            else -> {
                val emptyViewBinding =
                    VacantLandEmptyViewBinding.inflate(
                        LayoutInflater.from(viewGroup.context),
                        viewGroup, false
                    )
                // Any other view type gets an empty row with the layout's default text.
                viewHolder = EmptyViewHolder(emptyViewBinding)
            }
        }
        return viewHolder
    }

    override fun getItemViewType(position: Int): Int {
        // This uses the same test as getItemCount, so position 0 of an empty list is always drawn
        // as the placeholder row.
        return if (!vacantLandListFiltered.isNullOrEmpty()) VIEW_TYPE_NORMAL else VIEW_TYPE_EMPTY
    }

    override fun getItemCount(): Int {
        // An empty or null list still counts one item, which is the placeholder row.
        return if (vacantLandListFiltered.isNullOrEmpty()) 1 else vacantLandListFiltered!!.size
    }

    fun updateData(list: List<VacantModel>?) {
        // Both lists are reset together, so any previous search result is dropped. Null and empty
        // input both end up as an empty list.
        if (list != null && list.isNotEmpty()) {
            vacantLandList = list
            vacantLandListFiltered = list
            notifyDataSetChanged()
        } else {
            vacantLandList = emptyList()
            vacantLandListFiltered = emptyList()
            notifyDataSetChanged()
        }
    }

    override fun getFilter(): Filter {
        return object : Filter() {
            /**
             * Android's Filter calls this off the main thread. It only reads vacantLandList and
             * builds a new list.
             */
            override fun performFiltering(charSequence: CharSequence?): FilterResults {
                val searchQuery = charSequence?.toString() ?: ""

                // The result is shown only by publishResults, on the main thread.
                val results: List<VacantModel>?
                if (searchQuery.isEmpty()) {
                    results = vacantLandList
                } else {
                    val filteredList = mutableListOf<VacantModel>()
                    val lowerCaseSearchQuery = searchQuery.lowercase()

                    // The query is split on whitespace and every term must match somewhere. For
                    // example, "ravi 98" keeps a record only if both "ravi" and "98" appear, say
                    // the owner's name and mobile number.
                    val searchTerms = lowerCaseSearchQuery.split("\\s+".toRegex())

                    vacantLandList?.forEach { model ->
                        val propertyFields = listOfNotNull(
                            model.vacantLand?.vacantLandName,
                            model.vacantLand?.landCategory
                        ).joinToString(" ").lowercase()

                        // Extract fields from owners
                        val ownerFields = model.vacantOwners?.joinToString(" ") { owner ->
                            listOfNotNull(
                                owner.name,owner.aid, owner.mobile
                            ).joinToString(" ")
                        } ?.lowercase() ?: ""

                        // Property and owner text are joined into one string, so a term can match
                        // any field. A term may also run across the space between two joined
                        // fields.
                        val combinedFields = "$propertyFields $ownerFields"

                        // Matching is by substring and ignores case, because both the query and
                        // the fields are lowercased.
                        val matchesAllSearchTerms = searchTerms.all { term ->
                            combinedFields.contains(term)
                        }

                        if (matchesAllSearchTerms) {
                            filteredList.add(model)
                        }
                    }
                    results = filteredList
                }

                return FilterResults().apply {
                    values = results
                }
            }

            override fun publishResults(
                charSequence: CharSequence?,
                filterResults: FilterResults?
            ) {
                // No results become an empty list, which shows the placeholder row.
                vacantLandListFiltered = (filterResults?.values ?: ArrayList<VacantModel>()) as List<VacantModel>
                // The newest records come first, and this happens after every filter pass,
                // including an empty query. Lists set through the constructor or updateData keep
                // their given order until a filter runs.
                vacantLandListFiltered = vacantLandListFiltered?.sortedByDescending { it.vacantLand?.createdTime }
                notifyDataSetChanged()
            }
        }
    }

    interface Callback {
        fun onEmptyViewRetryClick()
    }

    inner class ViewHolder(val binding: VacantlandItemRowBinding) :
        BaseViewHolder(
            binding.root
        ) {
        /**
         * Blanks the text fields only. The image and the indicators are set again on each bind.
         */
        override fun clear() {
            binding.listVacantLandNameTV.text = ""
            binding.listVacantLandCategoryTV.text = ""
            binding.listVillageTV.text = ""
            binding.listVacantLandAreaTV.text = ""
            binding.digitalDoorNumberLayout.tvDigitalDoorNumberValue.text = ""
        }

        override fun onBind(position: Int) {
            super.onBind(position)
            try {
                // Reads from the filtered list, so the position must come from the rows that are
                // currently shown.
                val vacantModel: VacantModel = vacantLandListFiltered!![position]
                val stringByEnum = LandCategoryType.getStringByEnum(vacantModel.vacantLand?.landCategory.toString())
                if (vacantModel.vacantLand?.isFromServer == true){
                    // A server record shows its own name only when it has the form "Vacantland-"
                    // plus four digits, such as "Vacantland-0042". Any other name, and every local
                    // record, shows the fixed label. A null name throws here and is caught below.
                    if (vacantModel.vacantLand?.vacantLandName!!.matches("Vacantland-\\d{4}".toRegex())) {
                        binding.listVacantLandNameTV.text = vacantModel.vacantLand?.vacantLandName
                    } else{
                        binding.listVacantLandNameTV.text = "VacantLand"
                    }
                } else {
                    binding.listVacantLandNameTV.text = "VacantLand"
                }
                binding.listVacantLandCategoryTV.text = stringByEnum
                binding.listVillageTV.text = vacantModel.vacantLand?.villageName
                binding.listVacantLandAreaTV.text = vacantModel.vacantLand?.area
                binding.digitalDoorNumberLayout.tvDigitalDoorNumberValue.text = vacantModel.vacantLand?.geoId
                // An image that does not decode leaves the row without a picture.
                val decodedImage: ByteArray? =
                    ImageUtils.decodeBase64Image(vacantModel.vacantLand?.image.toString())
                binding.listImageView.setImageBitmap(decodedImage?.let { ImageUtils.byteArrayToBitmap(it) })
                // The calls below hand the sync, error and authorization fields to PropertyUtils,
                // which sets the row's indicators.
                PropertyUtils.displayDigitalDoorNumInListItem(binding.digitalDoorNumberLayout.llDigitalDoorNumberLayout)
                PropertyUtils.updateDataUploadIndicatorColour(
                    vacantModel.vacantLand?.isDataSync, vacantModel.vacantLand?.isFromServer,
                    vacantModel.vacantLand?.responseErrorMsg, binding.dataUploadIndicator
                )
                PropertyUtils.updateAuthorizeIndicatorImage(
                    vacantModel.vacantLand?.serverAuthorizedStatus,
                    vacantModel.vacantLand?.isAuthorizedLocal, binding.dataAuthorizeIndicatorIV
                )
                // This sends the filtered model directly, while the itemView click maps it to the
                // full list first.
                binding.viewForeground.setOnClickListener {
                    listener(vacantModel)
                }

            } catch (ex: Exception) {
                // Any failure while binding is only logged, so the row keeps whatever fields were
                // set before the exception.
                Log.i(TAG, ex.message.toString())
            }
        }
    }

    inner class EmptyViewHolder(val binding: VacantLandEmptyViewBinding) :
        BaseViewHolder(
            binding.root
        ) {
        override fun clear() {}

        init {
            binding.buttonRetry.setOnClickListener {
                // The retry tap does nothing unless a Callback has been assigned to mCallback.
                if (mCallback != null) mCallback!!.onEmptyViewRetryClick()
            }
        }
    }

    companion object {
        /**
         * These are the values getItemViewType returns and onCreateViewHolder switches on.
         */
        const val VIEW_TYPE_EMPTY: Int = 0
        const val VIEW_TYPE_NORMAL: Int = 1
    }
}
