package com.beltelin.panchayatseva.govt.ap.model.dao.vacantland

/**
 * Categories of vacant land.
 */
enum class LandCategoryType(val landCategoryType: String) {
    GOVERNMENT("Government"),
    PRIVATE("Private"),
    EXEMPTION("Exemption"),
    CONCESSION("Concession");

    companion object {
        /** The label of the constant with this name; null when no constant has it. */
        fun getStringByEnum(name: String): String? = entries.firstOrNull { it.name == name }?.landCategoryType

        /** The name of the constant with this label; null when no constant has it. */
        fun getEnumByString(label: String): String? = entries.firstOrNull { it.landCategoryType == label }?.name

        /** All labels, in declaration order. */
        fun getValues(): Array<String> = entries.map { it.landCategoryType }.toTypedArray()
    }
}
