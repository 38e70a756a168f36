package app.ui9

import app.fuel.FuelingPrice
import app.fuel.FuelingSession
import app.fuel.FuelingState
import app.fuel.GasStationSummary
import cz.prinenix.api.bff_fueling.v2.FuelingSessionDto

/**
 * The backend's fueling session as the app's, field by field. The state is matched by name with
 * the underscores dropped (PUMP_READY is PumpReady); a missing currency or station reads as empty.
 */
object FuelingMappers {
    @JvmStatic
    fun toFuelingSession(dto: FuelingSessionDto): FuelingSession = FuelingSession(
        id = dto.id,
        locationId = dto.locationId,
        formattedCardName = dto.formattedCardName,
        state = FuelingState.entries.first { it.name.equals(dto.state.replace("_", ""), ignoreCase = true) },
        price = dto.price?.let { FuelingPrice(it.pricePerUnit, it.total, it.currency ?: "") },
        fuelName = dto.fuelName,
        dateTime = dto.dateTime,
        quantityUnit = dto.quantityUnit,
        quantity = dto.quantity,
        gasStationSummary = GasStationSummary(dto.gasStation?.name ?: "", dto.gasStation?.formattedAddress ?: "")
    )
}
