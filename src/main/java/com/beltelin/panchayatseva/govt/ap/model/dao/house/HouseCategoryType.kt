package com.beltelin.panchayatseva.govt.ap.model.dao.house

/**
 * Tax categories of a house. COMMERCIAL, EXEMPTION and CONCESSION need a sub-category; CHOOSE is
 * the unpicked state.
 */
enum class HouseCategoryType(val houseCategoryType: String) {
    CHOOSE("Choose"),
    RESIDENTIAL("Residential"),
    COMMERCIAL("Commercial"),
    EXEMPTION("Exemption"),
    CONCESSION("Concession");

    companion object {
        /** The label of the constant with this name; null when no constant has it. */
        fun getStringByEnum(name: String): String? = entries.firstOrNull { it.name == name }?.houseCategoryType

        /**
         * The name of the constant with this label.
         * @throws NoSuchElementException when no constant has this label
         */
        fun getEnumByString(label: String): String = entries.first { it.houseCategoryType == label }.name

        /** All labels, in declaration order. */
        fun getValues(): Array<String> = entries.map { it.houseCategoryType }.toTypedArray()
    }
}
