package com.beltelin.panchayatseva.govt.ap.model.dao.house

/**
 * Sub-categories of an exempted house. CHOOSE is the unpicked state.
 */
enum class ExemptionType(val exemptionType: String) {
    CHOOSE("Choose"),
    GOVERNMENT_BUILDING("Government Building"),
    PLACE_OF_WORSHIP("Place of Worship"),
    EDUCATIONAL_INSTITUTION("Educational Institution");

    companion object {
        /** The label of the constant with this name; null when no constant has it. */
        fun getStringByEnum(name: String): String? = entries.firstOrNull { it.name == name }?.exemptionType

        /** The name of the constant with this label; null when no constant has it. */
        fun getEnumByString(label: String): String? = entries.firstOrNull { it.exemptionType == label }?.name

        /** All labels, in declaration order. */
        fun getValues(): Array<String> = entries.map { it.exemptionType }.toTypedArray()
    }
}
