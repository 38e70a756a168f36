/*
 * Holds a start and end timestamp plus optional card and station id lists.
 */
package charging.history

import app.serialization.InstantTimestamp

data class HomeChargingRecordsPdfRequest(
  val startDate: InstantTimestamp,
  val endDate: InstantTimestamp,
  val rfidCardsIds: List<String>?,
  val stationId: List<String>?
)
