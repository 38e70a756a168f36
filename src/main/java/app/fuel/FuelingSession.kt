/*
 * Holds one fueling session's state, card name and station summary. Price, fuel name, time,
 * quantity and quantity unit may each be null, so readers must handle their absence.
 */
package app.fuel

import java.time.OffsetDateTime

data class FuelingSession(
    val id: String,
    val locationId: String,
    val formattedCardName: String,
    val state: FuelingState,
    val price: FuelingPrice?,
    val fuelName: String?,
    val dateTime: OffsetDateTime?,
    val quantityUnit: String?,
    val quantity: Double?,
    val gasStationSummary: GasStationSummary
)
