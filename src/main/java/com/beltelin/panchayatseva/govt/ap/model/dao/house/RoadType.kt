package com.beltelin.panchayatseva.govt.ap.model.dao.house

/**
 * Kinds of road in front of a house.
 */
enum class RoadType(val roadType: String) {
    CEMENT("Cement"),
    TAR("Tar"),
    GRAVEL("Gravel"),
    MUD("Mud");

    companion object {
        /** The label of the constant with this name; null when no constant has it. */
        fun getStringByEnum(name: String): String? = entries.firstOrNull { it.name == name }?.roadType

        /** The name of the constant with this label; null when no constant has it. */
        fun getEnumByString(label: String): String? = entries.firstOrNull { it.roadType == label }?.name

        /** All labels, in declaration order. */
        fun getValues(): Array<String> = entries.map { it.roadType }.toTypedArray()
    }
}
