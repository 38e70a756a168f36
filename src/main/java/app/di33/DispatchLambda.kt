/*
 * Picks one of several unrelated behaviours behind a single one-argument function, based on the
 * kind fixed at construction: filling Koin modules with view model definitions, converting backend
 * DTOs for spin verification, fuel prices, trip statistics and users into domain values, and small
 * checks or lookups. invoke is the only entry point. It either handles a kind inline or hands the
 * module to one of two private helpers. Apart from kind, no state is kept between calls, so one
 * instance can be invoked repeatedly.
 */
package app.di33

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
import cz.prinenix.api.bff_garage.v2.UserDto
import cz.prinenix.api.bff_garage.v2.UsersCountDto
import cz.prinenix.api.bff_garage.v2.UsersDto
import java.math.BigDecimal
import java.time.LocalTime
import java.time.OffsetDateTime
import java.time.ZoneOffset
import kotlin.time.DurationUnit
import kotlin.time.toDuration
import org.koin.core.module.Module
import org.koin.core.module.dsl.factoryOf
import org.koin.core.module.dsl.singleOf
import org.koin.dsl.bind
import app.servicedetail.ProfileStore
import app.garage.VehicleCard
import app.booking2.ServiceBookingViewModel
import teldatro.ServiceDetailViewModel
import app.booking2.ServiceListViewModel
import app.spin2.SpinState
import app.spin2.SpinStatus
import app.spin2.SpinVerificationResult
import app.spin2.SpinVerificationStatus
import app.charging10.CostDetailsMapper.toFuelCostDetails
import app.trip.stats.FuelPrice
import app.trip.stats.StatusType as FuelType
import app.trip.stats.TripStatistics
import app.trip.stats.TripStatisticsDetail
import app.trip.stats.VehicleType
import app.viewmodel6.ScreenViewModel as FuelPriceViewModel
import app.feature.report.TripStatisticsViewModel

/**
 * A single function object whose behaviour is picked by kind: registers a Koin module, maps a DTO
 * to a domain value, or performs a small action. Each kind casts p1 to one fixed type, so passing
 * any other type throws ClassCastException rather than returning null. Kinds without a body throw
 * IllegalArgumentException.
 */
class DispatchLambda(val kind: Int) : (Any?) -> Any? {

    /**
     * Both view models are registered as factories, so each resolution builds a new instance. The
     * result is Unit to match the other module kinds.
     */
    private fun defineTripStatisticsModule(p1: Any?): Any {
        val module = p1 as Module
        module.factoryOf(::TripStatisticsViewModel)
        module.factoryOf(::FuelPriceViewModel)
        return Unit
    }

    /**
     * The list and booking view models are factories. ServiceDetailViewModel is a single that is
     * also bound to ProfileStore, so requests for either type get the same instance within one
     * Koin context.
     */
    private fun defineServicesModule(p1: Any?): Any {
        val module = p1 as Module
        module.factoryOf(::ServiceListViewModel)
        module.singleOf(::ServiceDetailViewModel) bind ProfileStore::class
        module.factoryOf(::ServiceBookingViewModel)
        return Unit
    }

    override fun invoke(p1: Any?): Any? {
        return when (kind) {
            0 -> {
                // Any String gives true, and any other argument throws at the cast.
                p1 as String
                true
            }
            2 -> {
                // Kinds 2, 3, 13, 14, 15, 21 and 27 only check that the argument is a Module,
                // register nothing and return Unit.
                val module = p1 as Module
                Unit
            }
            3 -> {
                val module = p1 as Module
                Unit
            }
            5 -> {
                val dto = p1 as SpinVerificationResultDto
                // Status text is compared with each enum's raw value ignoring case, so "locked"
                // and "LOCKED" match the same constant. Text that matches nothing falls back to
                // Unknown instead of failing.
                val verificationStatus = SpinVerificationStatus.values()
                    .firstOrNull { it.raw.equals(dto.verificationStatus, ignoreCase = true) }
                    ?: SpinVerificationStatus.Unknown
                // When the DTO has no spinStatus, the result carries null rather than a default
                // status.
                val spinStatus = dto.spinStatus?.let { status ->
                    val state = SpinState.values()
                        .firstOrNull { it.raw.equals(status.state, ignoreCase = true) }
                        ?: SpinState.Unknown
                    // The waiting time becomes a Duration; for example, 90 seconds becomes 1m 30s.
                    SpinStatus(
                        state,
                        status.remainingTries,
                        status.lockedWaitingTimeInSeconds.toDuration(DurationUnit.SECONDS),
                    )
                }
                SpinVerificationResult(verificationStatus, spinStatus)
            }
            // The result is true only when at least one backup exists; an empty list gives false.
            6 -> (p1 as VehicleServicesBackupsDto).vehicleServicesBackups.isNotEmpty()
            9 -> {
                // Kind 9 checks the type, ignores the price's content and returns Unit.
                p1 as FuelPriceDto
                Unit
            }
            11 -> {
                val dto = p1 as FuelPriceResponseDto
                // Matching is exact and case-sensitive, so "gas" is logged and dropped, while
                // "GAS" maps to Cng. The output keeps the input order without the skipped entries.
                dto.fuelPrices.mapNotNull { price ->
                    val fuelType = when (price.fuelType) {
                        "ELECTRIC" -> FuelType.Electricity
                        "FUEL" -> FuelType.Fuel
                        "GAS" -> FuelType.Cng
                        else -> null
                    }
                    if (fuelType == null) {
                        // Prices of unsupported fuel types are logged and skipped
                        dto.logWarning { "Unknown fuel type: ${price.fuelType}" }
                        null
                    } else {
                        // pricePerUnit goes through its string form, so if it is a Double, 1.1
                        // stays 1.1 instead of becoming the long binary expansion that
                        // BigDecimal(Double) gives.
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
                val averageMileage = (dto.overallAverageMileageInKm?.toInt() ?: 0) * 1000.0
                val averageTravelTime = dto.overallAverageTravelTimeInMin?.toInt() ?: 0
                // Missing averages become 0.0, so absent data and a real zero look the same to
                // later code.
                val averageFuelConsumption = dto.overallAverageFuelConsumption ?: 0.0
                val averageElectricConsumption = dto.overallAverageElectricConsumption ?: 0.0
                val averageGasConsumption = dto.overallAverageGasConsumption ?: 0.0
                val averageSpeed = dto.overallAverageSpeedInKmph?.toDouble() ?: 0.0
                // A null vehicle type and any constant not listed here both end up as Unspecified.
                val vehicleType = when (dto.vehicleType) {
                    null -> VehicleType.Unspecified
                    VehicleTypeDto.ELECTRIC -> VehicleType.Electric
                    VehicleTypeDto.HYBRID -> VehicleType.Hybrid
                    VehicleTypeDto.GAS -> VehicleType.Gas
                    VehicleTypeDto.FUEL -> VehicleType.Fuel
                    else -> VehicleType.Unspecified
                }
                // Each day is pinned to noon UTC, so shifting it by an offset of less than twelve
                // hours keeps the same calendar date. Missing tripIds give an empty list, a
                // missing cost gives null, and missing detailedStatistics give an empty list.
                val details = dto.detailedStatistics?.map {
                    TripStatisticsDetail(
                        OffsetDateTime.of(it.date, LocalTime.NOON, ZoneOffset.UTC),
                        it.tripIds ?: emptyList(),
                        (it.mileageInKm?.toInt() ?: 0) * 1000.0,
                        it.travelTimeInMin?.toInt() ?: 0,
                        FuelConsumption(it.averageFuelConsumption ?: 0.0),
                        ElectricConsumption(it.averageElectricConsumption ?: 0.0),
                        GasConsumption(it.averageGasConsumption ?: 0.0),
                        it.averageSpeedInKmph?.toDouble() ?: 0.0,
                        it.cost?.let(::toFuelCostDetails),
                    )
                } ?: emptyList()
                // Unlike the numeric fields, a missing overall cost stays null instead of taking a
                // zero default.
                val cost = dto.overallCost?.let(::toFuelCostDetails)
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
                // The same module goes to the ModuleSetup include function once for each
                // MapsSectionKeys entry, in this order.
                registerDefinitions(module, chargingStatusWorker)
                registerDefinitions(module, welviViaWorker)
                registerDefinitions(module, quadaRiaWorker)
                Unit
            }
            // Kind 18 returns the card's id.
            18 -> (p1 as VehicleCard).id
            20 -> defineTripStatisticsModule(p1)
            21 -> {
                val module = p1 as Module
                Unit
            }
            22 -> defineServicesModule(p1)
            // Each user is converted with toUserModel, keeping the list order; an empty list gives
            // an empty list.
            24 -> (p1 as UsersDto).users.map { it.toDomain() }
            25 -> (p1 as UsersCountDto).count
            26 -> (p1 as UserDto).toDomain()
            27 -> {
                val module = p1 as Module
                Unit
            }
            else -> throw IllegalArgumentException("No DispatchLambda kind $kind")
        }
    }
}
