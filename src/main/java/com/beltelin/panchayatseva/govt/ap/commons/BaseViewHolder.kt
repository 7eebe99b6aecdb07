package com.beltelin.panchayatseva.govt.ap.commons

import android.view.View
import androidx.annotation.VisibleForTesting
import androidx.recyclerview.widget.RecyclerView

/**
 * Base of the list holders: [onBind] remembers the position and clears the row before the
 * subclass fills it.
 */
abstract class BaseViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    var currentPosition: Int = 0
        private set

    /**
     * `holder.isRecyclable = false` in Kotlin. The accessors are renamed so that they do not clash
     * with the platform's final `isRecyclable()` / `setIsRecyclable()`, to which they delegate.
     */
    @get:JvmName("getRecyclableFlag")
    @set:JvmName("setRecyclableFlag")
    var isRecyclable: Boolean
        get() = super.isRecyclable()
        set(value) = setIsRecyclable(value)

    open fun onBind(position: Int) {
        currentPosition = position
        clear()
    }

    @VisibleForTesting
    abstract fun clear()
}
