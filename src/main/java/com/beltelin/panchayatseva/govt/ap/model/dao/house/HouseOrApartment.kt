package com.beltelin.panchayatseva.govt.ap.model.dao.house

/**
 * Whether a house record is an independent house or an apartment.
 */
enum class HouseOrApartment(val houseOrApartment: String) {
    HOUSE("House"),
    APARTMENT("Apartment");

    companion object {
        /** The label of the constant with this name; null when no constant has it. */
        fun getStringByEnum(name: String): String? = entries.firstOrNull { it.name == name }?.houseOrApartment

        /** The name of the constant with this label; null when no constant has it. */
        fun getEnumByString(label: String): String? = entries.firstOrNull { it.houseOrApartment == label }?.name

        /** All labels, in declaration order. */
        fun getValues(): Array<String> = entries.map { it.houseOrApartment }.toTypedArray()
    }
}
