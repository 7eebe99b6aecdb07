package com.beltelin.panchayatseva.govt.ap.model.dao.house

/**
 * Units in which a site is measured. LBW is length by breadth; CHOOSE is the unpicked state.
 */
enum class LandMeasurementType(val landMeasurementType: String) {
    CHOOSE("Choose"),
    LBW("Length x Breadth"),
    YARDS("Yards"),
    CENTS("Cents"),
    GUNTHAS("Gunthas"),
    SQUARE_FEET("Square Feet");

    companion object {
        /** All labels, in declaration order; the first is CHOOSE's. The same array as getValues(). */
        @get:JvmName("labels")
        val values: Array<String>
            get() = entries.map { it.landMeasurementType }.toTypedArray()

        fun getValues(): Array<String> = values

        /** The label of the constant with this name; null when no constant has it. */
        fun getStringByEnum(name: String): String? = entries.firstOrNull { it.name == name }?.landMeasurementType

        /** The name of the constant with this label; null when no constant has it. */
        fun getEnumByString(label: String): String? = entries.firstOrNull { it.landMeasurementType == label }?.name
    }
}
