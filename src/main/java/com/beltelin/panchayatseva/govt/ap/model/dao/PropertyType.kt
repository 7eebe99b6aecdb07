package com.beltelin.panchayatseva.govt.ap.model.dao

/**
 * Kinds of property a panchayat taxes or surveys.
 */
enum class PropertyType(val propertyType: String) {
    HOUSE("House"),
    KOLAGARAM("Kolagaram"),
    VACANT_LAND("Vacant Land"),
    ADVERTISEMENT("Advertisement"),
    TRADE_LICENSE("Trade License"),
    AUCTION("Auction");

    companion object {
        /** The label of the constant with this name; null when no constant has it. */
        fun getStringByEnum(name: String): String? = entries.firstOrNull { it.name == name }?.propertyType

        /** The name of the constant with this label; null when no constant has it. */
        fun getEnumByString(label: String): String? = entries.firstOrNull { it.propertyType == label }?.name

        /** All labels, in declaration order. */
        fun getValues(): Array<String> = entries.map { it.propertyType }.toTypedArray()
    }
}
