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
}
