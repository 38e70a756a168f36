package charging.history

import app.serialization.InstantTimestamp

/**
 * The period and the optional card and station filters of a charging history export; the
 * repository passes each field as its own query parameter.
 */
data class LatestMove(
    val startDate: InstantTimestamp,
    val endDate: InstantTimestamp,
    val rfidCardsIds: List<String>?,
    val stationId: List<String>?,
)
