package app.flow14

import app.binding2.GetGarageContinuation
import app.binding2.RepositoryBinding
import app.cache2.AppContext
import app.commission.query.OrderedVehicleSync
import app.flow3.SettledResult
import app.flow3.SuccessResult
import app.flow6.StartupFlow
import app.modules4.ScanConfig
import app.vehicle.delivery.ActivationStatus
import app.vehicle.delivery.CommissionId
import app.vehicle.delivery.DeliveredVehicle
import app.vehicle.delivery.DevicePlatform
import app.vehicle.delivery.OrderStatus
import app.vehicle.delivery.OrderedVehicle
import app.vehicle.delivery.Vin
import app.vehicle7.ConnectivityGeneration
import app.vehicle7.DtoMapper
import app.vehicle7.PartnerService
import connected.ConnectedVehicle
import cz.prinenix.api.bff_garage.v2.ActivationStateDto
import cz.prinenix.api.bff_garage.v2.GarageDto
import cz.prinenix.api.bff_garage.v2.GaragedOrderedVehicleDto
import cz.prinenix.api.bff_garage.v2.GaragedVehicleDto
import garage.render.VehicleIdentifierRepository
import garage.render.toRenderData
import kotlinx.coroutines.flow.Flow

// The garage's local stores as ConnectivityInitializer and VehicleSource use them: the delivered vehicles are
// PartnerService's (the vehicle table and its cache stamps), the ordered ones OrderedVehicleSync's, the selection
// VehicleIdentifierRepository's (ScanConfig), and a changed selection starts the initial-vehicle load again
// (StartupFlow), as di32 builds VehicleSource.

/**
 * The garage list for the connectivity generations (one settled result per collection): its delivered and ordered
 * vehicles.
 */
@Suppress("UNCHECKED_CAST")
internal fun RepositoryBinding.observeConnectedVehicles(
    connectivityGenerations: List<ConnectivityGeneration>,
): Flow<SettledResult<ConnectedVehicle>> =
    repository.callMapped(
        { GetGarageContinuation(this, connectivityGenerations)() },
        { (it as GarageDto).toConnectedVehicle() },
        null,
    ) as Flow<SettledResult<ConnectedVehicle>>

internal fun GarageDto.toConnectedVehicle(): ConnectedVehicle =
    ConnectedVehicle(
        vehicles.map { it.toDeliveredVehicle() },
        orderedVehicles.orEmpty().map { it.toOrderedVehicle() },
    )

/**
 * A garage entry carries no detail, software version or workshop mode: the detail comes from the stored vehicle
 * (ConvertStatesContinuation), the rest stays unknown until the vehicle itself is loaded.
 */
internal fun GaragedVehicleDto.toDeliveredVehicle(): DeliveredVehicle =
    DeliveredVehicle(
        vin = Vin(vin),
        name = name,
        licensePlate = licensePlate,
        state = DtoMapper.toState(state),
        title = title,
        systemModelId = systemModelId,
        renders = compositeRenders.map { it.toRenderData() },
        priority = priority,
        detail = null,
        devicePlatform = when (devicePlatform) {
            "MBB" -> DevicePlatform.Mbb
            "WCAR" -> DevicePlatform.Wcar
            "MBB_ODP" -> DevicePlatform.MbbOdp
            else -> DevicePlatform.Unknown
        },
        softwareVersion = null,
        isWorkshopMode = false,
    )

/**
 * A garage entry carries no order status, delivery date, dealer, specification or checkpoints: a stored ordered
 * vehicle gives them (ConvertStatesContinuation), a new one has them unknown.
 */
internal fun GaragedOrderedVehicleDto.toOrderedVehicle(): OrderedVehicle =
    OrderedVehicle(
        commissionId = CommissionId(commissionId),
        name = name,
        activationStatus = when (activationState) {
            ActivationStateDto.ENABLED -> ActivationStatus.CanBeActivated
            ActivationStateDto.DISABLED -> ActivationStatus.CanNotBeActivated
            ActivationStateDto.IN_PROGRESS -> ActivationStatus.InProgress
            ActivationStateDto.UNKNOWN -> ActivationStatus.Unknown
        },
        renders = compositeRenders.map { it.toRenderData() },
        vin = vin?.let { Vin(it) },
        orderStatus = OrderStatus.Unknown,
        deliveryDate = null,
        dealerId = null,
        priority = priority,
        specification = null,
        checkPoints = null,
    )

/** A settled success's value, as the continuations read it. */
internal val <T> SuccessResult<T>.data: T get() = value

internal val DeliveredVehicle.id: Vin get() = vin

internal val OrderedVehicle.id: CommissionId get() = commissionId

/** The stored delivered vehicle of this VIN, or null. */
internal suspend fun PartnerService.getVehicle(vin: Vin): DeliveredVehicle? = fetch(vin.value)

internal suspend fun PartnerService.saveVehicles(vehicles: List<DeliveredVehicle>) {
    vehicles.forEach { update(it) }
}

/** Removes the stored vehicle of this VIN (the vehicle table's delete by VIN, as a deleted vehicle is removed). */
internal suspend fun PartnerService.deleteVehicle(vin: String) = save(vin)

/** The vehicle list's cache stamp: cleared, the list loads afresh. */
internal val PartnerService.vehiclesTrigger: AppContext get() = retryPolicy

/** The selected vehicle's cache stamp (stamped when the initial vehicle is stored): cleared, it loads afresh. */
internal val PartnerService.selectionTrigger: AppContext get() = fallbackPolicy

internal fun AppContext.trigger() = clear()

/** The stored ordered vehicle of this commission, or null. */
internal suspend fun OrderedVehicleSync.find(commissionId: CommissionId): OrderedVehicle? =
    loadVehiclesByCommission(commissionId.value)

internal suspend fun OrderedVehicleSync.saveAll(vehicles: List<OrderedVehicle>) {
    vehicles.forEach { saveVehicles(it) }
}

/** Forgets the selected vehicle (the stored identifier and the one in memory). */
internal suspend fun ScanConfig.clearSelection() = (this as VehicleIdentifierRepository).clearIdentifiers()

/** The selection changed: the initial vehicle is loaded and stored again. */
internal suspend fun StartupFlow.notifyChanged() = execute()
