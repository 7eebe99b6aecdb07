package com.beltelin.panchayatseva.govt.ap.model.dao.invoice

/**
 * Whether a payment is collected offline (cash) or through an online gateway.
 */
enum class PgType(private val pgType: String) {
    OFFLINE("Offline"),
    ONLINE("Online");

    /** The display label. */
    fun getPgType(): String = pgType

    companion object {
        /** The label of the constant with this name; null when no constant has it. */
        fun getStringByEnum(name: String): String? = entries.firstOrNull { it.name == name }?.pgType

        /** The name of the constant with this label; null when no constant has it. */
        fun getEnumByString(label: String): String? = entries.firstOrNull { it.pgType == label }?.name

        /** All labels, in declaration order. */
        fun getValues(): Array<String> = entries.map { it.pgType }.toTypedArray()
    }
}
