@file:JvmName("GarageMapKt")
package app.ui9

import android.util.Log
import app.vehicle.delivery.OrderStatus
import cz.prinenix.api.bff_garage.v2.OrderStatusDto
import app.measure.Distance
import app.measure.ElectricConsumption
import app.measure.Energy
import app.measure.FuelConsumption
import app.measure.GasConsumption
import app.measure.Power
import app.vehicle.delivery.ActivationStatus
import app.vehicle.delivery.CommissionId
import app.vehicle.delivery.DateRange
import app.vehicle.delivery.OrderCheckpoint
import app.vehicle.delivery.OrderedVehicle
import app.vehicle.delivery.OrderedVehicleSpecification
import app.vehicle.delivery.Vin
import app.vehicle.delivery.WltpConsumption
import cz.prinenix.api.bff_garage.v2.ActivationStateDto
import cz.prinenix.api.bff_garage.v2.OrderedVehicleDto
import garage.render.toRenderData

// The parts of GarageMap.kt that callers use (keychain.KeychainFactory logs through logError). GarageMap.kt is left
// out of the build: beside them it carries maps-compose internals (MapContent, MapNodeContent, MapListeners over the
// library's internal MapApplier and listener nodes) and an ordered-vehicle mapper (toVehicleOrder over
// garage.render.RenderMapper, declared nowhere) that no file calls.

fun logError(format: String, vararg args: Any?) {
    // String.format uses the default locale, so numbers in the message may be formatted per
    // locale.
    Log.e("PowerAuthLibrary", String.format(format, *args))
}

/**
 * Exhaustive over OrderStatusDto; it is shared by the order status and every checkpoint status.
 */
fun OrderStatusDto.toDomainOrderStatus(): OrderStatus = when (this) {
    OrderStatusDto.ORDER_CONFIRMED -> OrderStatus.Ordered
    OrderStatusDto.IN_PRODUCTION -> OrderStatus.InProduction
    OrderStatusDto.IN_DELIVERY -> OrderStatus.InDelivery
    OrderStatusDto.TO_HANDOVER -> OrderStatus.ToHandover
    OrderStatusDto.UNKNOWN -> OrderStatus.Unknown
}

/**
 * GarageMap.kt's ordered-vehicle mapper (callers: di38.KoinModuleLambda, vehicle.config.ConfigBlock), with the
 * renders mapped by garage.render's toRenderData (as flow14's garage mapper does) and the ids wrapped in their types.
 */
fun OrderedVehicleDto.toVehicleOrder(): OrderedVehicle {
    val activationStatus = when (activationState) {
        ActivationStateDto.ENABLED -> ActivationStatus.CanBeActivated
        ActivationStateDto.DISABLED -> ActivationStatus.CanNotBeActivated
        ActivationStateDto.IN_PROGRESS -> ActivationStatus.InProgress
        ActivationStateDto.UNKNOWN -> ActivationStatus.Unknown
    }
    // A missing dealer or delivery range maps to null rather than failing.
    val specification = vehicleSpecification?.let { spec ->
        OrderedVehicleSpecification(
            spec.model,
            spec.trimLevel,
            spec.engine,
            spec.exteriorColour,
            spec.interiorColour,
            spec.battery?.let { Energy(it.capacityInKWh) },
            spec.maxPerformanceInKW?.let { Power(it.toDouble()) },
            // Range is given in kilometres, the distance is kept in metres
            spec.wltpRangeInKm?.let { Distance(it * 1000.0) },
            spec.wltpConsumption?.let { consumption ->
                WltpConsumption(
                    consumption.consumptionInLitersPer100Km?.let { FuelConsumption(it.toDouble()) },
                    consumption.consumptionInKWhPer100Km?.let { ElectricConsumption(it.toDouble()) },
                    consumption.consumptionInKgPer100Km?.let { GasConsumption(it.toDouble()) }
                )
            }
        )
    }
    val checkpoints = checkPoints?.map { checkPoint ->
        OrderCheckpoint(
            checkPoint.status.toDomainOrderStatus(),
            checkPoint.date,
            checkPoint.estimatedDateRange?.let { DateRange(it.from, it.to) }
        )
    }
    return OrderedVehicle(
        CommissionId(commissionId),
        name,
        activationStatus,
        compositeRenders.map { it.toRenderData() },
        vin?.let { Vin(it) },
        orderStatus.toDomainOrderStatus(),
        deliveryDateRange?.let { DateRange(it.from, it.to) },
        dealer?.servicePartnerId,
        0,
        specification,
        checkpoints
    )
}
