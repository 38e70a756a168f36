package app.charging4

/**
 * Charge level of the battery in steps of ten percent, from empty to full; picks the battery icon.
 */
enum class BatteryLevelRange {
    Zero,
    Ten,
    Twenty,
    Thirty,
    Forty,
    Fifty,
    Sixty,
    Seventy,
    Eighty,
    Ninety,
    Hundred
}
