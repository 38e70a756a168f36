package app.binding

import cz.prinenix.api.bff.v1.BatterySupportDto
import cz.prinenix.api.bff.v1.GarriVia

/**
 * ************************************************************************* BATTERY SUPPORT
 * *************************************************************************
 */
suspend fun DependencyPair.BatterySupportUpdater(vin: String, enabled: Boolean) =
    logger.loadNext<GarriVia>().updateBatterySupport(vin, BatterySupportDto(enabled))
