package app.screens2

import app.vehicle7.DeliveredVehicleSpecificationEntity

/** The static form of [DeliveredVehicleSpecificationEntity.toVehicleInfo]. */
internal fun toVehicleInfo(entity: DeliveredVehicleSpecificationEntity) = entity.toVehicleInfo()
