package charging.history

/**
 * Request filters for home charging history; every field is optional, so an empty instance means
 * no filtering and startedByApp defaults to false.
 */
@Tu.g_2
data class QuavoMexRequestFilters(
    val stationId: List<String>? = null,
    val rfidCardId: List<String>? = null,
    val startDateTimeAfter: Mu.f_2? = null,
    val startDateTimeBefore: Mu.f_2? = null,
    val startedByApp: Boolean = false
) {
    // Each bit of [seen] marks a field that was present in the input; absent fields get their defaults.
    constructor(
        seen: Int,
        stationId: List<String>?,
        rfidCardId: List<String>?,
        startDateTimeAfter: Mu.f_2?,
        startDateTimeBefore: Mu.f_2?,
        startedByApp: Boolean
    ) : this(
        if ((seen and 1) == 0) null else stationId,
        if ((seen and 2) == 0) null else rfidCardId,
        if ((seen and 4) == 0) null else startDateTimeAfter,
        if ((seen and 8) == 0) null else startDateTimeBefore,
        if ((seen and 0x10) == 0) false else startedByApp
    )
}
