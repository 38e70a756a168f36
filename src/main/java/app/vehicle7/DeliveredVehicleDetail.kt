package app.vehicle7

/**
 * The stored vehicle with its capabilities and capability errors as app.vehicle7.VehicleByVinFlow emits it: the
 * Room relation that VehicleDetailDao.getVehicleFlow observes.
 */
typealias DeliveredVehicleDetail = DeliveredVehicleDetailEntity
