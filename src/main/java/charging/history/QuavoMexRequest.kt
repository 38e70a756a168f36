package charging.history

/**
 * Paging is by lastRecordCreatedAt; a null value means no cursor is sent. retrieveFilters stays
 * null unless set.
 */
@kotlinx.serialization.Serializable(with = QuavoMexRequestSerializer::class)
data class QuavoMexRequest(
    val lastRecordCreatedAt: kotlinx.datetime.Instant? = null,
    val filteredBy: QuavoMexRequestFilters? = null,
    val retrieveFilters: Boolean? = null
) {
    // Each bit of [seen] marks a field that was present in the input; absent fields get their defaults.
    constructor(
        seen: Int,
        lastRecordCreatedAt: kotlinx.datetime.Instant?,
        filteredBy: QuavoMexRequestFilters?,
        retrieveFilters: Boolean?
    ) : this(
        if ((seen and 1) == 0) null else lastRecordCreatedAt,
        if ((seen and 2) == 0) null else filteredBy,
        if ((seen and 4) == 0) null else retrieveFilters
    )
}
