package com.beltelin.panchayatseva.govt.ap.model.dao.house

/**
 * Kinds of drainage at a house.
 */
enum class DrainageType(val drainageType: String) {
    OPEN("Open"),
    CLOSED("Closed"),
    NONE("None");

    companion object {
        /** The label of the constant with this name; null when no constant has it. */
        fun getStringByEnum(name: String): String? = entries.firstOrNull { it.name == name }?.drainageType

        /** The name of the constant with this label; null when no constant has it. */
        fun getEnumByString(label: String): String? = entries.firstOrNull { it.drainageType == label }?.name

        /** All labels, in declaration order. */
        fun getValues(): Array<String> = entries.map { it.drainageType }.toTypedArray()
    }
}
