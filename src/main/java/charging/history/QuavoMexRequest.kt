package charging.history

/**
 * Paging is by lastRecordCreatedAt; a null value means no cursor is sent. retrieveFilters stays
 * null unless set.
 */
@Tu.g_2
data class QuavoMexRequest(
    val lastRecordCreatedAt: Mu.f_2? = null,
    val filteredBy: QuavoMexRequestFilters? = null,
    val retrieveFilters: Boolean? = null
) {
    // Each bit of [seen] marks a field that was present in the input; absent fields get their defaults.
    constructor(
        seen: Int,
        lastRecordCreatedAt: Mu.f_2?,
        filteredBy: QuavoMexRequestFilters?,
        retrieveFilters: Boolean?
    ) : this(
        if ((seen and 1) == 0) null else lastRecordCreatedAt,
        if ((seen and 2) == 0) null else filteredBy,
        if ((seen and 4) == 0) null else retrieveFilters
    )
}
