/*
 * One history row: date and charged amount are required, and duration may be null.
 */
package app.charging4

data class HistoryChargingSessionLog(
    val date: String,
    val duration: String?,
    val chargedInKw: String,
)
