package charging.history

/**
 * Request filters for home charging history; every field is optional, so an empty instance means
 * no filtering and startedByApp defaults to false.
 */
@kotlinx.serialization.Serializable(with = QuavoMexRequestFiltersSerializer::class)
data class QuavoMexRequestFilters(
    val stationId: List<String>? = null,
    val rfidCardId: List<String>? = null,
    val startDateTimeAfter: kotlinx.datetime.Instant? = null,
    val startDateTimeBefore: kotlinx.datetime.Instant? = null,
    val startedByApp: Boolean = false
) {
    // Each bit of [seen] marks a field that was present in the input; absent fields get their defaults.
    constructor(
        seen: Int,
        stationId: List<String>?,
        rfidCardId: List<String>?,
        startDateTimeAfter: kotlinx.datetime.Instant?,
        startDateTimeBefore: kotlinx.datetime.Instant?,
        startedByApp: Boolean
    ) : this(
        if ((seen and 1) == 0) null else stationId,
        if ((seen and 2) == 0) null else rfidCardId,
        if ((seen and 4) == 0) null else startDateTimeAfter,
        if ((seen and 8) == 0) null else startDateTimeBefore,
        if ((seen and 0x10) == 0) false else startedByApp
    )

    companion object {
        // Serializers of the elements, by index; only the two id lists need one
        @JvmField
        val childSerializers: Array<kotlinx.serialization.KSerializer<*>?> = arrayOf(
            kotlinx.serialization.builtins.ListSerializer(kotlinx.serialization.serializer<String>()),
            kotlinx.serialization.builtins.ListSerializer(kotlinx.serialization.serializer<String>()),
            null,
            null,
            null,
        )
    }
}
