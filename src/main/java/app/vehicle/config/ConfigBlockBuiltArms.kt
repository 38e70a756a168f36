package app.vehicle.config

import actionfactory.ActionFactory

import app.action5.ActionResolver

import app.wizard.currency.CurrencyViewModel

import cz.prinenix.api.bff.v1.MapPositionsDto
import cz.prinenix.api.bff.v1.RendersDto
import cz.prinenix.api.bff.v1.VehicleInformationDto
import cz.prinenix.api.bff_garage.v2.InitialVehicleDto
import cz.prinenix.api.bff_garage.v2.VehicleDto
import cz.prinenix.api.bff_vehicle_maintenance.v3.MaintenanceStatusReportDto

import app.action5.ActionExecutor

import flowfactory.FlowFactory

import app.vehicle7.PartnerService
import garage.SessionStore
import app.vehicle7.StateResetter
import garage.toRender
import garage.toVehicle

import kola.CurrencyRepository

import maperrors.MapError

import moduledefinitions.ModuleDefinitions

import ordered.toOrderedVehicle

import org.koin.core.module.Module
import org.koin.dsl.binds
import org.koin.core.qualifier.named
import org.koin.ext.getFullName
import app.vehicle7.RenderConfig
import cz.prinenix.api.bff.v1.VehicleInformationApi

import positions.MapPosition
import positions.MapPositions
import positions.PositionAddress
import positions.PositionErrorType
import positions.PositionType

import screenfactory.ScreenFactory

import sdk.SdkScope

import sdkinternal.SdkScopeImpl

import statehooks.Initializable
import statehooks.Resettable

import sync.SyncManager

import travel.toTravelData

import app.measure.Distance
import app.measure.Energy
import app.measure.Power

import useractions.AccountAction
import app.account2.AccountFetcher
import app.account2.ForbiddenSubstringCheck
import app.account2.HolderAction
import app.account2.HolderReadAction
import app.account2.HolderResetAction
import useractions.LogoutAction
import app.account2.ModeLoader
import app.account2.NotificationManager2
import app.account2.OptionsAction
import app.account2.PipelineAction
import app.account2.ProviderAction
import app.account2.ResolveAction
import app.account2.ScopedEmitAction
import app.account2.SearchSource
import app.account2.MaintenanceStatusFlowFactory
import app.account2.MeldeNorLoader
import app.account2.Target2
import app.account2.VehicleDataFlowFactory
import app.account2.VehicleDataFlowFactory2
import app.account2.VinValidationFlowFactory
import app.account2.SessionLoadAction
import app.account2.UserNameFetcher
import app.account2.UserProfileFetcher
import app.account2.UsernameValidator

import app.vehicle.delivery.Capabilities
import app.vehicle.delivery.CommissionHolder
import app.vehicle.delivery.DeliveredVehicle
import app.vehicle.delivery.DeliveredVehicleSpecification
import app.vehicle.delivery.DevicePlatform
import app.vehicle.delivery.Engine
import app.vehicle.delivery.GearboxType
import vehicle.Vehicle

import vehicleinfo.CommissionWithSpecs
import vehicleinfo.LocalDatesHolder

/**
 * One function object per kind; invoke casts input to the type that kind expects, so a wrong
 * pairing of kind and input fails with ClassCastException.
 *
 * The kinds that callers build (ConfigBlock.kt, left out of the build, holds every arm of the merged class): 1
 * VehicleSetupRepository's initial vehicle, 3 NotificationManager2's plate update, 5 VehicleDataFlowFactory2's vehicle
 * information, 6 VehicleDataFlowFactory's renders, 7 SearchSource's maintenance report, 13 and 25 AppModules' modules,
 * 15 VinRequestFlow/VinFlowFactory's map positions, 21 RequestAction's and 22 ProviderAction's capabilities, 26
 * CurrencySetupScreen's currencies view model. Any other kind throws [IllegalStateException].
 */
class ConfigBlock(val kind: Int) : Function1<Any?, Any> {
    override fun invoke(input: Any?): Any {
        when (kind) {
            1 -> {
                val dto = input as InitialVehicleDto
                val delivered = dto.deliveredVehicle?.toVehicle()
                val ordered = dto.orderedVehicle?.toOrderedVehicle()
                // A delivered vehicle wins over an ordered one when both are present; if neither
                // is present the call throws CommissionHolder rather than returning null.
                return delivered ?: ordered ?: throw CommissionHolder
            }
            3, 4 -> return (input as VehicleDto).toVehicle()
            5 -> {
                val dto = input as VehicleInformationDto
                // Platform strings are matched exactly and case-sensitively; any other value, such
                // as "mbb", maps to Unknown instead of failing.
                val platform = when (dto.devicePlatform) {
                    "MBB" -> DevicePlatform.Mbb
                    "MBB_ODP" -> DevicePlatform.MbbOdp
                    "WCAR" -> DevicePlatform.Wcar
                    else -> DevicePlatform.Unknown
                }
                val renders = dto.compositeRenders.map { it.toRender() }
                // A missing specification gives a null spec, but when it is present its engine and
                // gearbox are read without null checks, while battery and max charging power stay
                // optional.
                val spec = dto.vehicleSpecification?.let {
                    DeliveredVehicleSpecification(
                        it.title,
                        it.systemCode,
                        it.systemModelId,
                        it.model,
                        it.manufacturingDate,
                        Engine(
                            Power(it.engine.powerInKW.toDouble()),
                            it.engine.type,
                            it.engine.capacityInLiters
                        ),
                        GearboxType.parseOrUnknown(it.gearbox.type),
                        it.body,
                        it.battery?.let { b ->
                            Energy(b.capacityInKWh)
                        },
                        it.trimLevel,
                        it.maxChargingPowerInKW?.let { kw ->
                            Power(kw.toDouble())
                        },
                        it.modelYear
                    )
                }
                // Renders are mapped in the order the DTO lists them.
                return CommissionWithSpecs(platform, renders, spec)
            }
            6 -> return (input as RendersDto).compositeRenders.map { it.toRender() }
            7 -> {  // the report gives kilometres, distances are kept in metres
                val dto = input as MaintenanceStatusReportDto
                // Each kilometre value is truncated to Int before scaling, so 12345.7 km becomes
                // 12345000.0 m and a value above Int range does not keep its size; absent values
                // stay null rather than zero.
                return LocalDatesHolder(
                    dto.capturedAt,
                    dto.inspectionDueInDays,
                    dto.inspectionDueInKm?.let { Distance(it.toInt() * 1000.0) },
                    dto.mileageInKm?.let { Distance(it.toInt() * 1000.0) },
                    dto.oilServiceDueInDays,
                    dto.oilServiceDueInKm?.let { Distance(it.toInt() * 1000.0) }
                )
            }
            13 -> {
                val module = input as Module
                module.factory<UserProfileFetcher>(definition = ScreenFactory(2, 24))
                module.factory<AccountFetcher>(definition = ModuleDefinitions(2, 2))
                module.factory<HolderReadAction>(definition = ModuleDefinitions(2, 3))
                module.factory<ForbiddenSubstringCheck>(definition = ModuleDefinitions(2, 4))
                module.factory<UsernameValidator>(definition = ModuleDefinitions(2, 5))
                module.factory<LogoutAction>(definition = ScreenFactory(2, 16))
                module.factory<ResolveAction>(definition = ScreenFactory(2, 17))
                module.factory<OptionsAction>(definition = ScreenFactory(2, 19))
                module.factory<ScopedEmitAction>(definition = ScreenFactory(2, 20))
                module.factory<HolderAction>(definition = ScreenFactory(2, 22))
                module.factory<ProviderAction>(definition = ScreenFactory(2, 25))
                module.factory<PipelineAction>(definition = ScreenFactory(2, 26))
                module.factory<SearchSource>(definition = ScreenFactory(2, 27))
                module.factory<ModeLoader>(definition = ScreenFactory(2, 28))
                module.factory<NotificationManager2>(definition = ScreenFactory(2, 29))
                // The vehicle renders' store is one shared instance, as the maintenance report's (StateResetter) is;
                // the flow factories over it and over the report are built afresh per lookup.
                module.single<MeldeNorLoader> { MeldeNorLoader() }
                // The renders' request pairing that the first commit's di41 kind 9 builds (its module is not in this tree).
                module.factory<RenderConfig> { RenderConfig(get(), get(named(VehicleInformationApi::class.getFullName() + "null"))) }
                module.factory<VehicleDataFlowFactory> { VehicleDataFlowFactory(get(), get()) }
                module.factory<VehicleDataFlowFactory2> { VehicleDataFlowFactory2(get()) }
                module.factory<VinValidationFlowFactory> { VinValidationFlowFactory(get(), get()) }
                module.factory<MaintenanceStatusFlowFactory> { MaintenanceStatusFlowFactory(get(), get()) }
                module.factory<AccountAction>(definition = ModuleDefinitions(2, 0))
                module.factory<HolderResetAction>(definition = ModuleDefinitions(2, 1))
                // Singles bound to Resettable here share one instance with those lookups, so
                // anything that resets all Resettable bindings also resets them.
                module.single<PartnerService>(definition = FlowFactory(6)) binds
                    arrayOf(Initializable::class)
                // StateResetter is also bound to UserNameFetcher (and to Target2, the report store SearchSource and
                // MaintenanceStatusFlowFactory read), so injecting UserNameFetcher
                // returns this same single.
                module.single<StateResetter>(definition = ModuleDefinitions(2, 10)) binds
                    arrayOf(UserNameFetcher::class, Target2::class, Resettable::class)
                // SessionStore is also bound to SessionLoadAction, so both types resolve to one
                // shared instance.
                module.single<SessionStore>(definition = ModuleDefinitions(2, 11)) binds
                    arrayOf(SessionLoadAction::class, Resettable::class)
                module.single<SyncManager>(definition = ModuleDefinitions(2, 12))
                return Unit
            }
            15 -> {
                val dto = input as MapPositionsDto
                // A missing positions list stays null rather than becoming empty; each position's
                // coordinates are read without a null check, while address is optional.
                val positions = dto.positions?.map { position ->
                    val type = when (position.type) {
                        "DEVICE" -> PositionType.Device
                        "VEHICLE" -> PositionType.Vehicle
                        else -> PositionType.Unknown
                    }
                    val latitude = position.gpsCoordinates.latitude
                    val longitude = position.gpsCoordinates.longitude
                    val address = position.address?.let {
                        PositionAddress(it.city, it.country, it.countryCode, it.street, it.houseNumber, it.zipCode)
                    }
                    MapPosition(type, latitude, longitude, address)
                }
                val travelData = dto.travelDataToVehicle?.toTravelData()
                // Unknown error type strings map to PositionErrorType.Unknown and keep their
                // description; a missing error list stays null.
                val errors = dto.errors?.map { error ->
                    val type = when (error.type) {
                        "DEVICE_ADDRESS_UNAVAILABLE" -> PositionErrorType.DeviceAddressUnavailable
                        "VEHICLE_ADDRESS_UNAVAILABLE" -> PositionErrorType.VehicleAddressUnavailable
                        "VEHICLE_IN_MOTION" -> PositionErrorType.VehicleInMotion
                        "VEHICLE_POSITION_UNAVAILABLE" -> PositionErrorType.VehiclePositionUnavailable
                        else -> PositionErrorType.Unknown
                    }
                    MapError(type, error.description)
                }
                return MapPositions(positions, travelData, errors)
            }
            21 -> return mapVehicleDetail(input)
            22 -> {
                val vehicle = input as DeliveredVehicle
                // Fails with IllegalArgumentException when the detail is absent, so this kind must
                // only get vehicles known to carry detail.
                return requireNotNull(vehicle.detail) { "vehicle detail is missing" }.capabilities
            }
            25 -> return defineCommonModule(input)
            26 -> return createCurrenciesRequest(input)
            else -> throw IllegalStateException("ConfigBlock kind $kind is built by no caller")
        }
    }

    private fun mapVehicleDetail(input: Any?): Any {
        val vehicle = input as Vehicle
        // Only delivered vehicles carry capabilities; any other vehicle gets an empty
        // Capabilities, while a delivered vehicle without detail still throws.
        return if (vehicle is DeliveredVehicle) {
            requireNotNull(vehicle.detail) { "vehicle detail is missing" }.capabilities
        } else {
            Capabilities(emptyList(), emptyList())
        }
    }

    private fun defineCommonModule(input: Any?): Any {
        val module = input as Module
        // ActionExecutor is a single, while the resolvers beside it are factories and get new
        // instances per injection.
        module.single<ActionExecutor>(definition = ActionFactory(2, 2))
        module.factory<ActionResolver>(definition = ActionFactory(2, 0))
        return Unit
    }

    private fun createCurrenciesRequest(input: Any?): Any {
        // Requires the concrete SdkScopeImpl; any other SdkScope implementation makes the cast
        // fail.
        val repository = ((input as SdkScope) as SdkScopeImpl).get(CurrencyRepository::class) as CurrencyRepository
        val vm = CurrencyViewModel(repository::getKolaCurrencies)
        // Loading starts here, before the view model is returned to the caller.
        vm.load()
        return vm
    }
}
