package com.beltelin.panchayatseva.govt.ap.model.dao.auction

/**
 * Kinds of auctioned assets.
 */
enum class AuctionCategoryType(val auctionCategoryType: String) {
    SHOP("Shop"),
    LAND("Land"),
    POND("Pond"),
    MARKET("Market"),
    TREES("Trees");

    companion object {
        /** The label of the constant with this name; null when no constant has it. */
        fun getStringByEnum(name: String): String? = entries.firstOrNull { it.name == name }?.auctionCategoryType

        /** The name of the constant with this label; null when no constant has it. */
        fun getEnumByString(label: String): String? = entries.firstOrNull { it.auctionCategoryType == label }?.name

        /** All labels, in declaration order. */
        fun getValues(): Array<String> = entries.map { it.auctionCategoryType }.toTypedArray()
    }
}
