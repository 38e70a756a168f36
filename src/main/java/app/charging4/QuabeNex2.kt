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

    /**
     * The form ChargeLimitViewModel2 builds the detail by, under its names: [cruisingRange] is the
     * charged level in percent, [chargePercent] the charge limit, [currentCharge] the limit's text,
     * [chargingPower] the charger type's text (AC/DC), [estimatedTime] the formatted power. (The
     * order differs from the primary constructor's only to keep the two apart.)
     */
    constructor(
        remainingTime: String,
        cruisingRange: Int,
        chargePercent: Int?,
        currentCharge: String,
        chargingPower: String?,
        estimatedTime: String,
    ) : this(cruisingRange, remainingTime, chargePercent, currentCharge, chargingPower, estimatedTime)

    /** The battery card's names: the charged level in percent, the charge limit, the texts. */
    val level: Int get() = batteryValue
    val maxValue: Int? get() = limit
    val remainingTime: String get() = timeLeft
    val chargingType: String? get() = type
    val powerText: String get() = power
}
