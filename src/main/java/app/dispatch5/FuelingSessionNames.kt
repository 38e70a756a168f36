package app.dispatch5

import app.fuel.FuelingPrice
import app.fuel.FuelingSession
import app.fuel.FuelingState
import app.fuel.GasStationSummary
import java.time.OffsetDateTime

/** The session's price under the name the history list reads it by (the amount paid). */
internal val FuelingSession.totalAmount: FuelingPrice?
    get() = price

/** The session's fuel under the name the history list reads it by (the product pumped). */
internal val FuelingSession.productName: String?
    get() = fuelName

/** The unit of the pumped quantity under the name the history list reads it by. */
internal val FuelingSession.unitOfPumpQuantity: String?
    get() = quantityUnit

/** Builds a [FuelingSession] from the history list's names for its price, fuel and quantity unit. */
internal fun FuelingSession(
    id: String,
    locationId: String,
    formattedCardName: String,
    state: FuelingState,
    totalAmount: FuelingPrice?,
    productName: String?,
    dateTime: OffsetDateTime?,
    unitOfPumpQuantity: String?,
    quantity: Double?,
    gasStationSummary: GasStationSummary,
): FuelingSession = FuelingSession(
    id = id,
    locationId = locationId,
    formattedCardName = formattedCardName,
    state = state,
    price = totalAmount,
    fuelName = productName,
    dateTime = dateTime,
    quantityUnit = unitOfPumpQuantity,
    quantity = quantity,
    gasStationSummary = gasStationSummary,
)
