package com.beltelin.panchayatseva.govt.ap.model.dao.house

/**
 * Sub-categories of a commercial house. CHOOSE is the unpicked state.
 */
enum class CommercialType(val commercialType: String) {
    CHOOSE("Choose"),
    SHOP("Shop"),
    HOTEL("Hotel"),
    OFFICE("Office"),
    INDUSTRY("Industry");

    companion object {
        /** The label of the constant with this name; null when no constant has it. */
        fun getStringByEnum(name: String): String? = entries.firstOrNull { it.name == name }?.commercialType

        /** The name of the constant with this label; null when no constant has it. */
        fun getEnumByString(label: String): String? = entries.firstOrNull { it.commercialType == label }?.name

        /** All labels, in declaration order. */
        fun getValues(): Array<String> = entries.map { it.commercialType }.toTypedArray()
    }
}
