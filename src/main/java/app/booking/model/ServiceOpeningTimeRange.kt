/*
 * One opening interval from timeFrom to timeTo; each OffsetTime carries its own UTC offset.
 */
package app.booking.model

import java.time.OffsetTime

data class ServiceOpeningTimeRange (
    val timeFrom: OffsetTime,
    val timeTo: OffsetTime,
)
