package app.commission.query

import app.render.DeliveryMode
import app.render.db.replaceRenders
import app.vehicle.delivery.OrderCheckpoint
import app.vehicle.delivery.OrderedVehicle

// Storing an ordered vehicle (OrderedVehicleSync.saveVehicles, in one transaction): its row, its checkpoints (the
// stored ones of the commission replaced) and its renders, all under the commission id.

/** Stores [vehicle]: the ordered_vehicle row, its checkpoints and its renders. */
internal suspend fun OrderedVehicleSync.storeOrdered(vehicle: OrderedVehicle) {
    val commissionId = vehicle.commissionId.value
    orderSource.loadNext().save(vehicle.toEntity())
    checkpointSource.loadNext().deleteByCommission(commissionId)
    orderSource.loadNext().save(
        vehicle.checkPoints.orEmpty().filterIsInstance<OrderCheckpoint>().map { checkpoint ->
            OrderCheckpointEntity(
                0,
                checkpoint.orderStatus,
                checkpoint.date,
                checkpoint.estimatedDateRange?.from,
                checkpoint.estimatedDateRange?.to,
                commissionId,
            )
        },
    )
    renderSource.loadNext().replaceRenders(renderLayerSource.loadNext(), commissionId, DeliveryMode.Ordered, vehicle.renders)
}

/** The ordered_vehicle row of [this] (the reverse of app.ui9.resolveToRoute; kW, kWh and metres as whole numbers). */
fun OrderedVehicle.toEntity(): OrderedVehicleEntity =
    OrderedVehicleEntity(
        commissionId = commissionId.value,
        name = name,
        vin = vin?.value,
        dealerId = dealerId,
        priority = priority,
        activationStatus = activationStatus,
        orderStatus = orderStatus,
        startDeliveryDate = deliveryDate?.from,
        endDeliveryDate = deliveryDate?.to,
        specification = specification?.let { spec ->
            OrderedVehicleSpecificationEntity(
                model = spec.model,
                trimLevel = spec.trimLevel,
                engine = spec.engine,
                exteriorColor = spec.exteriorColor,
                interiorColor = spec.interiorColor,
                batteryCapacityInKWh = spec.batteryCapacity?.kWh,
                maxPerformance = spec.maxPerformance?.kilowatts?.toInt(),
                wltpRangeInM = spec.wltpRange?.meters?.toInt(),
                consumptionInLitPer100km = spec.wltpConsumption?.fuelConsumption?.litPer100km,
                consumptionInkWhPer100km = spec.wltpConsumption?.electricConsumption?.kWhPer100km,
                consumptionInKgPer100km = spec.wltpConsumption?.gasConsumption?.kgPer100km,
            )
        },
    )
