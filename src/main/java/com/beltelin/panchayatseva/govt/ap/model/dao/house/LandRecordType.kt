package com.beltelin.panchayatseva.govt.ap.model.dao.house

/**
 * Documents that record the ownership of a site.
 */
enum class LandRecordType(val landRecordType: String) {
    PATTA("Patta"),
    REGISTERED_DOCUMENT("Registered Document"),
    ADANGAL("Adangal"),
    NONE("None");

    companion object {
        /** The label of the constant with this name; null when no constant has it. */
        fun getStringByEnum(name: String): String? = entries.firstOrNull { it.name == name }?.landRecordType

        /** The name of the constant with this label; null when no constant has it. */
        fun getEnumByString(label: String): String? = entries.firstOrNull { it.landRecordType == label }?.name

        /** All labels, in declaration order. */
        fun getValues(): Array<String> = entries.map { it.landRecordType }.toTypedArray()
    }
}
