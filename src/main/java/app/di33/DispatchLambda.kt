package app.di33

import chargesettings.ChargeSettings
import chargingevents.InvalidChargesDetailsFound
import chargingevents.InvalidChargesEvent
import chargingevents.InvalidChargesFound
import chargingevents.InvalidEvDetailsFound
import chargingstate.ChargeSettingsState
import chargingstate.InvalidCharges
import chargingstate.InvalidChargesDetails
import chargingstate.InvalidChargesDialog
import chargingstate.InvalidEvDetails
import maps.MapsSectionKeys.mapsSectionTypeAlt as welviViaWorker
import maps.MapsSectionKeys.mapsSectionTag as quadaRiaWorker
import maps.MapsSectionKeys.mapsSectionTypeDefault as chargingStatusWorker
import app.ui9.logWarning
import app.ui9.ModuleSetup.include as registerDefinitions
import app.ui9.toUserModel as toDomain
import app.measure.ElectricConsumption
import app.measure.FuelConsumption
import app.measure.GasConsumption
import cz.prinenix.api.bff.v1.FuelPriceDto
import cz.prinenix.api.bff.v1.FuelPriceResponseDto
import cz.prinenix.api.bff.v1.SpinVerificationResultDto
import cz.prinenix.api.bff.v1.TripStatisticsDto
import cz.prinenix.api.bff.v1.VehicleServicesBackupsDto
import cz.prinenix.api.bff.v1.VehicleTypeDto
import cz.prinenix.api.bff_garage.v2.ActivationStateDto
import cz.prinenix.api.bff_garage.v2.GarageDto
import cz.prinenix.api.bff_garage.v2.UserDto
import cz.prinenix.api.bff_garage.v2.UsersCountDto
import cz.prinenix.api.bff_garage.v2.UsersDto
import app.ui10.toLocalDate
import dialogs.DialogResult
import garagemapping.toDomain
import garagemodel.Garage
import garagemodel.GarageError
import java.math.BigDecimal
import java.time.LocalTime
import java.time.OffsetDateTime
import java.time.ZoneOffset
import kotlin.time.DurationUnit
import kotlin.time.toDuration
import location.GeoCoordinates
import mapdata.MapPoint
import app.data.remote.MessageProvider
import navigation.ComposeRetryTarget
import org.koin.core.module.Module
import org.koin.core.module.dsl.factoryOf
import rendermapping.toDomain
import responses.parseResponse
import app.garage.VehicleCard
import app.booking2.ServiceBookingViewModel
import teldatro.ServiceDetailViewModel
import app.booking2.ServiceListViewModel
import app.spin2.SpinState
import app.spin2.SpinStatus
import app.spin2.SpinVerificationResult
import app.spin2.SpinVerificationStatus
import startup.StartupConfig
import tripdata.toDomain
import app.trip.stats.FuelPrice
import app.trip.stats.StatusType as FuelType
import app.trip.stats.TripStatistics
import app.trip.stats.TripStatisticsDetail
import app.trip.stats.VehicleType
import app.viewmodel6.ScreenViewModel as FuelPriceViewModel
import app.feature.report.TripStatisticsViewModel
import vehiclemodel.ActivationState
import app.vehicle.delivery.DevicePlatform
import app.vehicle.delivery.OrderStatus
import app.vehicle.delivery.OrderedVehicle
import vehiclemodel.Vehicle

/**
 * A single function object whose behaviour is picked by kind: registers a Koin module, maps a DTO
 * to a domain value, or performs a small action. Each kind casts p1 to one fixed type, so passing
 * any other type throws ClassCastException rather than returning null. Kinds outside 0 to 28 all
 * fall through to the InvalidChargesEvent mapping.
 */
class DispatchLambda(val kind: Int) : (Any?) -> Any? {

    /**
     * Registers the trip statistics feature: view models and use cases as factories, so each
     * injection gets a fresh instance; repositories and APIs as singletons shared across the app.
     */
    private fun defineTripStatisticsModule(p1: Any?): Any {
        val module = p1 as Module
        module.factoryOf(::TripStatisticsViewModel)
        module.factoryOf(::FuelPriceViewModel)
        return Unit
    }

    /**
     * Registers the service feature with the same split: factories for view models, use cases and
     * the sync worker, singletons for repositories, the API and the scheduler.
     */
    private fun defineServicesModule(p1: Any?): Any {
        val module = p1 as Module
        module.factoryOf(::ServiceListViewModel)
        module.factoryOf(::ServiceDetailViewModel)
        module.factoryOf(::ServiceBookingViewModel)
        return Unit
    }

    override fun invoke(p1: Any?): Any? {
        return when (kind) {
            0 -> {
                p1 as String
                // Accepts any String and always answers true; a non-String argument throws.
                true
            }
            1 -> {
                p1 as StartupConfig
                Unit
            }
            2 -> {
                val module = p1 as Module
                Unit
            }
            3 -> {
                val module = p1 as Module
                Unit
            }
            4 -> {
                val dto = p1 as GarageDto
                // Unrecognised device platform strings map to Unknown rather than failing the
                // whole garage.
                val vehicles = dto.vehicles.map { vehicle ->
                    val devicePlatform = when (vehicle.devicePlatform) {
                        "MBB" -> DevicePlatform.Mbb
                        "WCAR" -> DevicePlatform.Wcar
                        "MBB_ODP" -> DevicePlatform.MbbOdp
                        else -> DevicePlatform.Unknown
                    }
                    // Fields with no counterpart in the DTO are filled with null, and the trailing
                    // flag is always false at this point.
                    Vehicle(
                        vehicle.vin,
                        vehicle.name,
                        vehicle.licensePlate,
                        vehicle.state.toDomain(),
                        vehicle.title,
                        vehicle.systemModelId,
                        vehicle.compositeRenders.map { it.toDomain() },
                        vehicle.priority,
                        null,
                        devicePlatform,
                        null,
                        false,
                    )
                }
                // A missing ordered-vehicle list becomes empty, while a missing error list stays
                // null; the two cases are not treated alike.
                val orderedVehicles = dto.orderedVehicles?.map { vehicle ->
                    val compositeRenders = vehicle.compositeRenders.map { it.toDomain() }
                    // This when has no else, so adding an ActivationStateDto value stops it
                    // compiling until a branch is added.
                    val activationState = when (vehicle.activationState) {
                        ActivationStateDto.ENABLED -> ActivationState.CanBeActivated
                        ActivationStateDto.DISABLED -> ActivationState.CanNotBeActivated
                        ActivationStateDto.IN_PROGRESS -> ActivationState.InProgress
                        ActivationStateDto.UNKNOWN -> ActivationState.Unknown
                    }
                    // Order status is always Unknown here; the DTO fields used carry no order
                    // status.
                    OrderedVehicle(
                        vehicle.commissionId,
                        vehicle.name,
                        activationState,
                        compositeRenders,
                        vehicle.vin,
                        OrderStatus.Unknown,
                        null,
                        null,
                        vehicle.priority,
                        null,
                        null,
                    )
                } ?: emptyList()
                val errors = dto.errors?.map { GarageError(it.type, it.description) }
                Garage(vehicles, orderedVehicles, errors)
            }
            5 -> {
                val dto = p1 as SpinVerificationResultDto
                // Status strings are matched case-insensitively against each entry's raw value; no
                // match, including a null status, falls back to Unknown instead of throwing.
                val verificationStatus = SpinVerificationStatus.values()
                    .firstOrNull { it.raw.equals(dto.verificationStatus, ignoreCase = true) }
                    ?: SpinVerificationStatus.Unknown
                // spinStatus stays null when the DTO has none, so callers must handle a result
                // without tries or lock time.
                val spinStatus = dto.spinStatus?.let { status ->
                    val state = SpinState.values()
                        .firstOrNull { it.raw.equals(status.state, ignoreCase = true) }
                        ?: SpinState.Unknown
                    // The lock wait arrives in seconds and is turned into a Duration, so 90
                    // becomes 1m 30s.
                    SpinStatus(
                        state,
                        status.remainingTries,
                        status.lockedWaitingTimeInSeconds.toDuration(DurationUnit.SECONDS),
                    )
                }
                SpinVerificationResult(verificationStatus, spinStatus)
            }
            // True only when at least one backup exists; an empty list gives false.
            6 -> (p1 as VehicleServicesBackupsDto).vehicleServicesBackups.isNotEmpty()
            7 -> {
                val coordinates = p1 as GeoCoordinates
                "${coordinates.latitude},${coordinates.longitude}"
            }
            8 -> parseResponse(p1 as String)
            9 -> {
                p1 as FuelPriceDto
                Unit
            }
            10 -> parseResponse(p1 as String)
            11 -> {
                val dto = p1 as FuelPriceResponseDto
                dto.fuelPrices.mapNotNull { price ->
                    val fuelType = when (price.fuelType) {
                        "ELECTRIC" -> FuelType.Electricity
                        "FUEL" -> FuelType.Fuel
                        "GAS" -> FuelType.Cng
                        else -> null
                    }
                    // mapNotNull drops entries mapped to null here, so the result may be shorter
                    // than the input, and an all-unknown response yields an empty list.
                    if (fuelType == null) {
                        // Prices of unsupported fuel types are logged and skipped
                        logWarning(dto, MessageProvider(price, 21))
                        null
                    } else {
                        FuelPrice(
                            price.id,
                            BigDecimal(price.pricePerUnit.toString()),
                            price.priceCurrency,
                            fuelType,
                            price.validFromDate,
                        )
                    }
                }
            }
            12 -> {
                val dto = p1 as TripStatisticsDto
                // Distances arrive in kilometres and are kept in metres
                val mileage = (dto.overallMileageInKm?.toInt() ?: 0) * 1000.0
                val travelTime = dto.overallTravelTimeInMin?.toInt() ?: 0
                // The same truncation applies to the average, so an average of 0.9 km becomes 0.0
                // metres.
                val averageMileage = (dto.overallAverageMileageInKm?.toInt() ?: 0) * 1000.0
                val averageTravelTime = dto.overallAverageTravelTimeInMin?.toInt() ?: 0
                // Missing consumption and speed values default to 0.0 rather than staying null, so
                // downstream code never sees null here.
                val averageFuelConsumption = dto.overallAverageFuelConsumption ?: 0.0
                val averageElectricConsumption = dto.overallAverageElectricConsumption ?: 0.0
                val averageGasConsumption = dto.overallAverageGasConsumption ?: 0.0
                val averageSpeed = dto.overallAverageSpeedInKmph?.toDouble() ?: 0.0
                // A null vehicle type and any DTO value not listed both map to Unspecified; the
                // else branch keeps the mapping total if new DTO values appear.
                val vehicleType = when (dto.vehicleType) {
                    null -> VehicleType.Unspecified
                    VehicleTypeDto.ELECTRIC -> VehicleType.Electric
                    VehicleTypeDto.HYBRID -> VehicleType.Hybrid
                    VehicleTypeDto.GAS -> VehicleType.Gas
                    VehicleTypeDto.FUEL -> VehicleType.Fuel
                    else -> VehicleType.Unspecified
                }
                // Each day is pinned to noon UTC; noon keeps the calendar date unchanged when the
                // instant is shown in any offset from -12:00 to +12:00.
                val details = dto.detailedStatistics?.map {
                    TripStatisticsDetail(
                        OffsetDateTime.of(it.date, LocalTime.NOON, ZoneOffset.UTC),
                        it.tripIds ?: emptyList(),
                        (it.mileageInKm?.toInt() ?: 0) * 1000.0,
                        it.travelTimeInMin?.toInt() ?: 0,
                        it.averageFuelConsumption ?: 0.0,
                        it.averageElectricConsumption ?: 0.0,
                        it.averageGasConsumption ?: 0.0,
                        it.averageSpeedInKmph?.toDouble() ?: 0.0,
                        it.cost?.toDomain(),
                    )
                } ?: emptyList()
                val cost = dto.overallCost?.toDomain()
                TripStatistics(
                    cost,
                    mileage,
                    travelTime,
                    averageMileage,
                    averageTravelTime,
                    FuelConsumption(averageFuelConsumption),
                    ElectricConsumption(averageElectricConsumption),
                    GasConsumption(averageGasConsumption),
                    averageSpeed,
                    vehicleType,
                    details,
                )
            }
            13 -> {
                val module = p1 as Module
                Unit
            }
            14 -> {
                val module = p1 as Module
                Unit
            }
            15 -> {
                val module = p1 as Module
                Unit
            }
            16 -> {
                val module = p1 as Module
                // Worker definitions are added by a shared helper after the repositories, in the
                // same module.
                registerDefinitions(module, chargingStatusWorker)
                registerDefinitions(module, welviViaWorker)
                registerDefinitions(module, quadaRiaWorker)
                Unit
            }
            17 -> {
                (p1 as ComposeRetryTarget).navigate("/edit")
                Unit
            }
            18 -> (p1 as VehicleCard).id
            19 -> {
                p1 as DialogResult
                Unit
            }
            20 -> defineTripStatisticsModule(p1)
            21 -> {
                val module = p1 as Module
                Unit
            }
            22 -> defineServicesModule(p1)
            23 -> {
                val point = p1 as MapPoint
                GeoCoordinates(point.latitude, point.longitude)
            }
            24 -> (p1 as UsersCountDto).count
            25 -> (p1 as UsersDto).users.map { it.toDomain() }
            26 -> (p1 as UserDto).toDomain()
            27 -> {
                val module = p1 as Module
                Unit
            }
            28 -> {
                val settings = p1 as ChargeSettings
                ChargeSettingsState(settings.isEnabled, settings.isAvailable, settings.isVisible)
            }
            else -> when (val event = p1 as InvalidChargesEvent) {
                is InvalidChargesFound -> InvalidChargesDialog(
                    InvalidCharges(event.identifier, toLocalDate(event.validTo))
                )
                is InvalidChargesDetailsFound -> InvalidChargesDialog(
                    InvalidChargesDetails(event.identifier, toLocalDate(event.validTo))
                )
                // InvalidEvDetailsFound is matched by equality, not with is, so it is a single
                // object; this when over the event needs no else branch only if the event type is
                // sealed.
                InvalidEvDetailsFound -> InvalidChargesDialog(InvalidEvDetails)
            }
        }
    }
}
