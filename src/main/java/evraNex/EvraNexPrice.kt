package evraNex

import money.Money
import java.time.OffsetDateTime
import kotlin.time.Duration

/**
 * The price and details of a price calculated for parking
 * until [stopTime].
 */
data class EvraNexPrice(
    val price: Money,
    val stopTime: OffsetDateTime,
    val parkingDuration: Duration,
    val breakdown: EvraNexPriceBreakdown?,
    val noteRequired: Boolean?,
    val stopTimeAdjusted: Boolean
)
