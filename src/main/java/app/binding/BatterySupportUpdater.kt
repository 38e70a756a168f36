package app.binding

import cz.prinenix.api.bff.v1.BatterySupportDto

/**
 * ************************************************************************* BATTERY SUPPORT
 * *************************************************************************
 */
suspend fun DependencyPair.BatterySupportUpdater(vin: String, enabled: Boolean) =
    logger.loadNext().updateBatterySupport(vin, BatterySupportDto(enabled))
