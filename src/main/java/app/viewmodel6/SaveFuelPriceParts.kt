package app.viewmodel6

import app.charging10.FuelPriceRepository
import app.flow15.TripSupplier

/** The fuel price store that the save step writes to (the trip statistics API's fuel prices). */
internal val TripSupplier.driveStats: FuelPriceRepository
    get() = repository
