package com.beltelin.panchayatseva.govt.ap.model.dao.kolagaram

/**
 * Kinds of goods traded under a kolagaram.
 */
enum class GoodsType(val goodsType: String) {
    GRAINS("Grains"),
    VEGETABLES("Vegetables"),
    FRUITS("Fruits"),
    LIVESTOCK("Livestock"),
    OTHERS("Others");

    companion object {
        /** The label of the constant with this name; null when no constant has it. */
        fun getStringByEnum(name: String): String? = entries.firstOrNull { it.name == name }?.goodsType

        /** The name of the constant with this label; null when no constant has it. */
        fun getEnumByString(label: String): String? = entries.firstOrNull { it.goodsType == label }?.name

        /** All labels, in declaration order. */
        fun getValues(): Array<String> = entries.map { it.goodsType }.toTypedArray()
    }
}
