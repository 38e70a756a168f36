package app.ui9

import android.util.Log
import androidx.compose.runtime.Composable
import androidx.compose.runtime.ComposeNode
import androidx.compose.runtime.NonRestartableComposable
import androidx.compose.runtime.currentComposer
import app.measure.Distance
import app.measure.ElectricConsumption
import app.measure.Energy
import app.measure.FuelConsumption
import app.measure.GasConsumption
import app.measure.Power
import app.vehicle.delivery.ActivationStatus
import app.vehicle.delivery.DateRange
import app.vehicle.delivery.OrderCheckpoint
import app.vehicle.delivery.OrderStatus
import app.vehicle.delivery.OrderedVehicle
import app.vehicle.delivery.OrderedVehicleSpecification
import app.vehicle.delivery.WltpConsumption
import com.google.maps.android.compose.MapApplier
import cz.prinenix.api.bff_garage.v2.ActivationStateDto
import cz.prinenix.api.bff_garage.v2.OrderStatusDto
import cz.prinenix.api.bff_garage.v2.OrderedVehicleDto
import garage.render.RenderMapper
import kotlin.reflect.KProperty0

/** Adds a map node only while the listener behind [mapState] is set. */
@Composable
fun MapContent(
    mapState: KProperty0<*>,
    mapContent: () -> Any
) {
    // The property is read during composition, so the node enters the map composition when the
    // listener becomes non-null and leaves it when the listener is reset to null.
    if (mapState.get() != null) {
        // The update block is empty, so nothing is pushed into an existing node on recomposition;
        // a node's contents are fixed by the factory call that created it.
        ComposeNode<Any, MapApplier>(
            factory = { mapContent() },
            update = {}
        )
    }
}

@Composable
@NonRestartableComposable
fun MapNodeContent(property: KProperty0<*>, setter: Function2<*, *, *>, listener: Any) {
    // The cast throws if this composable is called outside a map composition, where the applier is
    // not a MapApplier.
    val mapApplier = currentComposer.applier as MapApplier
    MapContent(property) { ListenerNode(mapApplier, setter, listener) }
}

@Composable
fun MapListeners() {
    val mapApplier = currentComposer.applier as MapApplier
    val listeners = mapApplier.f
    val indoorStateChangeListener = listeners::indoorStateChangeListener
    // Each call passes a bound property reference from the same holder, so every listener gets its
    // own node that exists only while that property is non-null.
    MapNodeContent(indoorStateChangeListener, app.session4.G_2.d, app.session4.H_2(indoorStateChangeListener))
    val onMapClick = listeners::onMapClick
    MapNodeContent(onMapClick, app.session4.I_2.d, ed.x_2(onMapClick))
    val onMapLongClick = listeners::onMapLongClick
    MapNodeContent(onMapLongClick, app.session4.J_2.d, ed.y_2(onMapLongClick))
    val onMapLoaded = listeners::onMapLoaded
    MapNodeContent(onMapLoaded, app.session4.K_2.d, ed.z_2(onMapLoaded))
    val onMyLocationButtonClick = listeners::onMyLocationButtonClick
    MapNodeContent(onMyLocationButtonClick, app.session4.D_2.d, app.session4.A_2(onMyLocationButtonClick))
    val onMyLocationClick = listeners::onMyLocationClick
    MapNodeContent(onMyLocationClick, app.session4.E_2.d, app.session4.B_2(onMyLocationClick))
    val onPOIClick = listeners::onPOIClick
    MapNodeContent(onPOIClick, app.session4.F_2.d, app.session4.C_2(onPOIClick))
}

fun logError(format: String, vararg args: Any?) {
    // String.format throws if the format string and the arguments do not match.
    Log.e("PowerAuthLibrary", String.format(format, *args))
}

fun OrderedVehicleDto.toVehicleOrder(): OrderedVehicle {
    val commissionId = commissionId
    val name = name
    val compositeImages = compositeRenders.map { RenderMapper.toCompositeImage(it) }
    // The when has no else branch, so a new ActivationStateDto constant fails compilation here
    // until it is mapped.
    val activationStatus = when (activationState) {
        ActivationStateDto.ENABLED -> ActivationStatus.CanBeActivated
        ActivationStateDto.DISABLED -> ActivationStatus.CanNotBeActivated
        ActivationStateDto.IN_PROGRESS -> ActivationStatus.InProgress
        ActivationStateDto.UNKNOWN -> ActivationStatus.Unknown
    }
    val vin = vin
    val orderStatus = orderStatus.toDomainOrderStatus()
    val servicePartnerId = dealer?.servicePartnerId
    // A missing delivery range stays null rather than becoming an empty range.
    val deliveryDate = deliveryDateRange?.let { DateRange(it.from, it.to) }
    val specification = vehicleSpecification?.let { spec ->
        OrderedVehicleSpecification(
            spec.model,
            spec.trimLevel,
            spec.engine,
            spec.exteriorColour,
            spec.interiorColour,
            spec.battery?.let { Energy(it.capacityInKWh) },
            spec.maxPerformanceInKW?.let { Power(it) },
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
    // A null checkpoint list stays null, while an empty list maps to an empty list.
    val checkpoints = checkPoints?.map { checkPoint ->
        OrderCheckpoint(
            checkPoint.status.toDomainOrderStatus(),
            checkPoint.date,
            checkPoint.estimatedDateRange?.let { DateRange(it.from, it.to) }
        )
    }
    // Arguments are positional, so their order must follow the OrderedVehicle constructor rather
    // than the order in which the locals above were built.
    return OrderedVehicle(
        commissionId,
        name,
        activationStatus,
        compositeImages,
        vin,
        orderStatus,
        deliveryDate,
        servicePartnerId,
        0,
        specification,
        checkpoints
    )
}

/**
 * Maps each DTO status to exactly one domain status, for example ORDER_CONFIRMED to Ordered; with
 * no else branch, a new DTO constant fails compilation here.
 */
fun OrderStatusDto.toDomainOrderStatus(): OrderStatus = when (this) {
    OrderStatusDto.ORDER_CONFIRMED -> OrderStatus.Ordered
    OrderStatusDto.IN_PRODUCTION -> OrderStatus.InProduction
    OrderStatusDto.IN_DELIVERY -> OrderStatus.InDelivery
    OrderStatusDto.TO_HANDOVER -> OrderStatus.ToHandover
    OrderStatusDto.UNKNOWN -> OrderStatus.Unknown
}
