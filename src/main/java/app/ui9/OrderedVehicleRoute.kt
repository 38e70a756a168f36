/*
 * Converts a stored ordered-vehicle detail, together with an optional stored render, into the
 * OrderedVehicle model. resolveToRoute copies the plain columns, wraps ids and measures in their
 * value types, and builds the specification, consumption and checkpoints. dateRangeOf decides
 * whether a range exists, both for the delivery date and for each checkpoint's estimate. Nullable
 * columns stay null in the model, except that a missing render gives an empty renders list.
 */
package app.ui9

import app.commission.query.OrderedVehicleDetailEntity
import app.measure.Distance
import app.measure.ElectricConsumption
import app.measure.Energy
import app.measure.FuelConsumption
import app.measure.GasConsumption
import app.measure.Power
import app.render.db.CompositeRenderWithLayersEntity
import app.screens2.toLayerSpec
import app.vehicle.delivery.CommissionId
import app.vehicle.delivery.DateRange
import app.vehicle.delivery.OrderCheckpoint
import app.vehicle.delivery.OrderedVehicle
import app.vehicle.delivery.OrderedVehicleSpecification
import app.vehicle.delivery.Vin
import app.vehicle.delivery.WltpConsumption

/**
 * The stored ordered vehicle (with its checkpoints) as the app's OrderedVehicle, joined with its stored render
 * (OrderedVehicleSync.loadVehiclesByCommission). A date range is built when either bound is stored; the consumption
 * when any of its three values is.
 */
fun OrderedVehicleDetailEntity.resolveToRoute(render: CompositeRenderWithLayersEntity?): OrderedVehicle {
    val entity = vehicleEntity
    // renders holds at most one layer spec: listOfNotNull turns a null render into an empty list
    // and a single render into a one-element list.
    return OrderedVehicle(
        commissionId = CommissionId(entity.commissionId),
        name = entity.name,
        activationStatus = entity.activationStatus,
        renders = listOfNotNull(render).map { toLayerSpec(it) },
        vin = entity.vin?.let { Vin(it) },
        orderStatus = entity.orderStatus,
        deliveryDate = dateRangeOf(entity.startDeliveryDate, entity.endDeliveryDate),
        dealerId = entity.dealerId,
        priority = entity.priority,
        specification = entity.specification?.let { spec ->
            val consumption =
                if (spec.consumptionInLitPer100km == null && spec.consumptionInkWhPer100km == null &&
                    spec.consumptionInKgPer100km == null
                ) {
                    // When all three per-100-km values are null, the specification gets no
                    // consumption, rather than a WltpConsumption whose three parts are all null.
                    null
                } else {
                    // Otherwise each part is wrapped only if present. For example, a stored fuel
                    // value with the other two null gives WltpConsumption(FuelConsumption(value),
                    // null, null).
                    WltpConsumption(
                        spec.consumptionInLitPer100km?.let { FuelConsumption(it) },
                        spec.consumptionInkWhPer100km?.let { ElectricConsumption(it) },
                        spec.consumptionInKgPer100km?.let { GasConsumption(it) },
                    )
                }
            OrderedVehicleSpecification(
                model = spec.model,
                trimLevel = spec.trimLevel,
                engine = spec.engine,
                exteriorColor = spec.exteriorColor,
                interiorColor = spec.interiorColor,
                batteryCapacity = spec.batteryCapacityInKWh?.let { Energy(it) },
                maxPerformance = spec.maxPerformance?.let { Power(it.toDouble()) },
                wltpRange = spec.wltpRangeInM?.let { Distance(it.toDouble()) },
                wltpConsumption = consumption,
            )
        },
        checkPoints = checkPoints.map {
            // Each checkpoint keeps its date as stored and gets an estimate range only when at
            // least one estimated bound exists.
            OrderCheckpoint(it.orderStatus, it.date, dateRangeOf(it.startEstimatedDate, it.endEstimatedDate))
        },
    )
}

/**
 * Half-open ranges are kept: a start with no end gives DateRange(start, null). Only two nulls give
 * no range.
 */
private fun dateRangeOf(from: java.time.LocalDate?, to: java.time.LocalDate?): DateRange? =
    if (from == null && to == null) null else DateRange(from, to)
