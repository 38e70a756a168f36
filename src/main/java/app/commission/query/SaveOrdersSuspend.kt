/*
 * Stores one ordered vehicle in three steps: it builds the vehicle entity, with an optional
 * specification, and inserts it; it then hands the vehicle's checkpoints to the checkpoint store
 * under the commission id; last, it rewrites each render and saves that render's layers under the
 * new row id. Each store comes from its own loadNext() call at the step that uses it.
 */
package app.commission.query

import app.vehicle.delivery.OrderedVehicle
import mapping.toCompositeRenderEntity
import app.render.DeliveryMode
import app.render.db.CompositeRenderLayerEntity
import kotlin.math.round

internal suspend fun OrderedVehicleSync.saveOrders(vehicle: OrderedVehicle) {
    val orderedVehicleDao = orderSource.loadNext()
    // The specification stays null when the vehicle has none. Fuel use is rounded to one decimal:
    // 6.46 becomes 64.6, then 65, then 6.5.
    val orderSpecification = vehicle.specification?.let { spec ->
        val fuelConsumptionLitPer100Km: Double? =
            spec.wltpConsumption?.fuelConsumption?.litPer100km?.let { Math.round(it * 10) / 10.0 }
        // Gas consumption is kept as received and is not rounded.
        val gasConsumptionKgPer100Km: Double? =
            spec.wltpConsumption?.gasConsumption?.kgPer100km
        // kotlin.math.round already returns a Double and sends ties to the even number, so 15.27
        // becomes 15.3.
        val electricConsumptionKWhPer100Km: Double? =
            spec.wltpConsumption?.electricConsumption?.kWhPer100km?.let { round(it * 10) / 10.0 }
        OrderedVehicleSpecification(
            model = spec.model,
            trimLevel = spec.trimLevel,
            engine = spec.engine,
            exteriorColor = spec.exteriorColor,
            interiorColor = spec.interiorColor,
            batteryCapacityKWh = spec.batteryCapacity?.kilowatts?.toInt(),
            maxPerformance = spec.maxPerformance?.kilowatts?.toInt(),
            wltpRangeKm = spec.wltpRange?.meters?.toInt(),
            wltpFuelConsumptionLitPer100Km = fuelConsumptionLitPer100Km,
            wltpElectricConsumptionKWhPer100Km = electricConsumptionKWhPer100Km,
            wltpGasConsumptionKgPer100Km = gasConsumptionKgPer100Km
        )
    }
    // The arguments after commissionId are positional, so they depend on the constructor's
    // parameter order.
    val orderedVehicleEntity = vehicle.run {
        OrderedVehicleEntity(
            commissionId = commissionId,
            name,
            vin,
            dealerId,
            priority,
            activationStatus,
            orderStatus,
            deliveryDateFrom = deliveryDate?.from,
            deliveryDateTo = deliveryDate?.to,
            specification = orderSpecification
        )
    }
    orderedVehicleDao.insert(orderedVehicleEntity)

    val checkpointDao = checkpointSource.loadNext()
    val commissionId = vehicle.commissionId
    // A missing checkpoint list is passed on as an empty list, not skipped.
    val orderCheckpointEntities = vehicle.checkPoints?.map { checkpoint ->
        OrderCheckpointEntity(
            0,
            checkpoint.status,
            checkpoint.date,
            checkpoint.dateRange?.from,
            checkpoint.dateRange?.to,
            vehicle.commissionId
        )
    } ?: emptyList()
    checkpointDao.replaceCheckpoints(commissionId, orderCheckpointEntities)

    // The old render for this commission, Ordered mode and view is deleted first, so saving again
    // keeps one render per view.
    vehicle.renders.forEach { render ->
        renderSource.loadNext().deleteRenders(vehicle.commissionId, DeliveryMode.Ordered, render.view)
        val renderId = renderSource.loadNext()
            .insert(render.toCompositeRenderEntity(vehicle.commissionId, DeliveryMode.Ordered))
        // Layers are only stored when the render row was written
        renderId.takeIf { it > 0L }?.let { id ->
            render.layers.forEach { layer ->
                renderLayerSource.loadNext().insert(CompositeRenderLayerEntity(layer.url, 0L, id, layer.position))
            }
        }
    }
}
