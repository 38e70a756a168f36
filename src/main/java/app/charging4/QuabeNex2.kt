package app.charging4

data class QuabeNex2(
    val batteryValue: Int,
    val timeLeft: String,
    val limit: Int?,
    val limitText: String,
    val type: String?,
    val power: String
) {
    /**
     * The string is labelled "QuabeNex" rather than QuabeNex2.
     */
    override fun toString(): String =
        "QuabeNex(batteryValue=$batteryValue, timeLeft=$timeLeft, limit=$limit, limitText=$limitText, " +
            "type=$type, power=$power)"

    /** The battery card's names: the charged level in percent, the charge limit, the texts. */
    val level: Int get() = batteryValue
    val maxValue: Int? get() = limit
    val remainingTime: String get() = timeLeft
    val chargingType: String? get() = type
    val powerText: String get() = power
}
