package com.beltelin.panchayatseva.govt.ap.model.dao.tradelicense

/**
 * Sectors a trade licence can belong to.
 */
enum class SectorType(val sectorType: String) {
    PRIVATE("Private"),
    GOVERNMENT("Government"),
    NGO("NGO");

    companion object {
        /** The label of the constant with this name; null when no constant has it. */
        fun getStringByEnum(name: String): String? = entries.firstOrNull { it.name == name }?.sectorType

        /** The name of the constant with this label; null when no constant has it. */
        fun getEnumByString(label: String): String? = entries.firstOrNull { it.sectorType == label }?.name

        /** All labels, in declaration order. */
        fun getValues(): Array<String> = entries.map { it.sectorType }.toTypedArray()
    }
}
