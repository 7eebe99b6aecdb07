package com.beltelin.panchayatseva.govt.ap.model.dao.vacantland

/**
 * Sub-categories of a concession property (houses and vacant land). CHOOSE is the unpicked state.
 */
enum class ConcessionType(val concessionType: String) {
    CHOOSE("Choose"),
    EX_SERVICEMAN("Ex-Serviceman"),
    FREEDOM_FIGHTER("Freedom Fighter"),
    PERSON_WITH_DISABILITY("Person with Disability");

    companion object {
        /** The label of the constant with this name; null when no constant has it. */
        fun getStringByEnum(name: String): String? = entries.firstOrNull { it.name == name }?.concessionType

        /** The name of the constant with this label; null when no constant has it. */
        fun getEnumByString(label: String): String? = entries.firstOrNull { it.concessionType == label }?.name

        /** All labels, in declaration order. */
        fun getValues(): Array<String> = entries.map { it.concessionType }.toTypedArray()
    }
}
