package com.beltelin.panchayatseva.govt.ap.model.dao.invoice

/**
 * Payment vendors offered on the payment options screen.
 */
enum class PgVendorType(val pgVendorType: String) {
    CASH("Cash"),
    PAYTM("Paytm"),
    PHONEPE("PhonePe"),
    PIC2PAY("Pic2Pay");

    companion object {
        /** The label of the constant with this name; null when no constant has it. */
        fun getStringByEnum(name: String): String? = entries.firstOrNull { it.name == name }?.pgVendorType

        /** The name of the constant with this label; null when no constant has it. */
        fun getEnumByString(label: String): String? = entries.firstOrNull { it.pgVendorType == label }?.name

        /** All labels, in declaration order. */
        fun getValues(): Array<String> = entries.map { it.pgVendorType }.toTypedArray()
    }
}
