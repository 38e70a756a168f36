/*
 * Acts as one function object whose integer kind selects among unrelated jobs. It maps backend
 * DTOs into vehicle, position, maintenance and render models, adds Koin definitions to a Module,
 * drives NavController navigation, or builds a currency view model. Each call to invoke casts its
 * untyped input to the type the chosen kind expects, so a caller pairing a kind with the wrong
 * input gets a ClassCastException. Kinds that register definitions or navigate return Unit, and
 * mapping kinds return the new model. The only state an instance holds is kind, so behaviour
 * depends on kind and input alone.
 */
package app.vehicle.config

import actionfactory.ActionFactory

import app.action5.ActionResolver

import androidx.navigation.NavController
import androidx.navigation.PopUpToBuilder
import androidx.navigation.navOptions

import capability.hasCapability

import app.state7.FlowSupplier

import charging.StartCharging
import charging.StopCharging


import app.actions3.ServiceEventProvider

import app.client.ClientHolder


import app.wizard.currency.CurrencyViewModel

import cz.prinenix.api.bff.v1.MapPositionsDto
import cz.prinenix.api.bff.v1.RendersDto
import cz.prinenix.api.bff.v1.VehicleInformationDto
import cz.prinenix.api.bff_garage.v2.InitialVehicleDto
import cz.prinenix.api.bff_garage.v2.VehicleDto
import cz.prinenix.api.bff_vehicle_maintenance.v3.MaintenanceStatusReportDto

import definitionfactory.DefinitionFactory

import detail.DetailViewModel


import app.action5.ActionExecutor

import flowfactory.FlowFactory

import app.mapscreen.FlowProvider

import app.fuel.level.FuelLevelRepository

import app.vehicle7.PartnerService
import garage.SessionStore
import app.vehicle7.StateResetter
import garage.toRender
import garage.toVehicle

import handlers.ClientSource
import app.flow7.EmitHandler
import app.flow7.ValueGetter

import kola.CurrencyRepository

import maperrors.MapError

import moduledefinitions.ModuleDefinitions

import modulefactory.ModuleFactory

import app.navigation3.NavigateToGarage
import app.navigation3.NavigateToMessageCenter
import app.navigation3.NavigateToOrderedVehicleDetails

import navoptions.NavOptionsBlock

import ordered.toOrderedVehicle

import org.koin.core.module.Module
import org.koin.core.qualifier.named
import org.koin.dsl.bind
import org.koin.dsl.binds

import positions.MapPosition
import positions.MapPositions
import positions.PositionAddress
import positions.PositionErrorType
import positions.PositionType

import app.viewmodel5.PresenterViewModel

import qualifiers.ConfigQualifier

import app.mapscreen.RangeIceDetailAction



import remoteconfig.RemoteConfig

import remoteconfigsetup.RemoteConfigDefaults
import app.remoteconfig.RemoteConfigFactory

import screenfactory.ScreenFactory

import sdk.SdkScope

import sdkinternal.SdkScopeImpl

import statehooks.Initializable
import statehooks.Resettable

import sync.SyncManager

import timers.TimerFormatter

import app.ui.toggle.ToggleViewModel

import travel.toTravelData

import app.viewmodel6.ComposableScope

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
import app.account2.SessionLoadAction
import app.account2.UserNameFetcher
import app.account2.UserProfileFetcher
import app.account2.UsernameValidator

import app.vehicle.delivery.Capabilities
import app.vehicle.delivery.CapabilityFlag
import app.vehicle.delivery.CapabilityId
import app.vehicle.delivery.CommissionHolder
import app.vehicle.delivery.DeliveredVehicle
import app.vehicle.delivery.DeliveredVehicleSpecification
import app.vehicle.delivery.DevicePlatform
import app.vehicle.delivery.Engine
import app.vehicle.delivery.GearboxType
import vehicle.Vehicle

import vehicleinfo.CommissionWithSpecs
import vehicleinfo.LocalDatesHolder

import app.climate4.AirConditionerViewModel
import viewmodels.ClimateViewModel
import app.climate4.DashboardViewModel
import app.climate4.GarageViewModel
import app.climate4.HeaterViewModel
import app.climate4.PlanEditViewModel
import viewmodels.SettingsViewModel
import app.climate4.ThermostatViewModel

/**
 * The kind is fixed at construction and checked again on every invoke call. Kinds not listed in
 * the when, such as 29 or a negative number, fall through to the capability check at the end.
 */
class ConfigBlock(val kind: Int) : Function1<Any?, Any> {
    override fun invoke(input: Any?): Any {
        when (kind) {
            0 -> return (input as ComposableScope).transition()
            1 -> {
                val dto = input as InitialVehicleDto
                // Both conversions run when both vehicles are present. The delivered result is
                // preferred, and the ordered one is used only when deliveredVehicle is null.
                val delivered = dto.deliveredVehicle?.toVehicle()
                val ordered = dto.orderedVehicle?.toOrderedVehicle()
                // If the DTO carries neither vehicle, the object CommissionHolder is thrown, so
                // callers must expect an exception rather than null.
                return delivered ?: ordered ?: throw CommissionHolder
            }
            2 -> return (input as CapabilityId).name
            // Kinds 3 and 4 share the same conversion, so either value yields the same Vehicle for
            // the same VehicleDto.
            3, 4 -> return (input as VehicleDto).toVehicle()
            5 -> {
                val dto = input as VehicleInformationDto
                // Only the three exact, case-sensitive strings are recognised. Any other value,
                // for example "mbb", maps to DevicePlatform.Unknown instead of failing.
                val platform = when (dto.devicePlatform) {
                    "MBB" -> DevicePlatform.Mbb
                    "MBB_ODP" -> DevicePlatform.MbbOdp
                    "WCAR" -> DevicePlatform.Wcar
                    else -> DevicePlatform.Unknown
                }
                // Each composite render is converted in order, so the result keeps the DTO's
                // ordering and is empty when the DTO list is empty.
                val renders = dto.compositeRenders.map { it.toRender() }
                // The whole specification is null when the DTO has none. Inside it, battery
                // capacity and maximum charging power stay null when absent, and kilowatt figures
                // are widened to Double before wrapping in Power.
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
                // The platform and renders are always set, while spec may be null, so consumers of
                // CommissionWithSpecs must handle a missing specification.
                return CommissionWithSpecs(platform, renders, spec)
            }
            6 -> return (input as RendersDto).compositeRenders.map { it.toRender() }
            7 -> {  // the report gives kilometres, distances are kept in metres
                // Each present kilometre value goes through toInt and is then multiplied by
                // 1000.0. For example, inspectionDueInKm of 15 becomes Distance(15000.0), and
                // absent values stay null. Day counts and capturedAt are passed through unchanged.
                val dto = input as MaintenanceStatusReportDto
                return LocalDatesHolder(
                    dto.capturedAt,
                    dto.inspectionDueInDays,
                    dto.inspectionDueInKm?.let { Distance(it.toInt() * 1000.0) },
                    dto.mileageInKm?.let { Distance(it.toInt() * 1000.0) },
                    dto.oilServiceDueInDays,
                    dto.oilServiceDueInKm?.let { Distance(it.toInt() * 1000.0) }
                )
            }
            // The input is ignored, and each call returns a fresh ToggleViewModel.
            8 -> return ToggleViewModel()
            9 -> {
                val module = input as Module
                // In Koin, factory builds a new instance on every lookup. Every type in this block
                // is therefore recreated each time it is requested, and none is shared.
                module.factory<SettingsViewModel>(definition = DefinitionFactory(2))
                module.factory<ClimateViewModel>(definition = FlowFactory(0))
                module.factory<ThermostatViewModel>(definition = DefinitionFactory(3))
                module.factory<GarageViewModel>(definition = DefinitionFactory(4))
                module.factory<HeaterViewModel>(definition = ModuleFactory(2, 18))
                module.factory<DashboardViewModel>(definition = ModuleFactory(2, 19))
                module.factory<ServiceEventProvider>(definition = ModuleFactory(2, 11))
                module.factory<TimerFormatter>(definition = ModuleFactory(2, 14))
                module.factory<AirConditionerViewModel>(definition = DefinitionFactory(5))
                module.factory<PlanEditViewModel>(definition = DefinitionFactory(6))
                return Unit
            }
            10 -> {
                val module = input as Module
                // RangeIceDetailAction is a factory, so each lookup gets a new instance.
                // FuelLevelRepository below is the block's only shared single.
                module.factory<RangeIceDetailAction>(definition = ModuleFactory(2, 24))
                // Registered as a single and also bound to Initializable and Resettable, so
                // lookups of those interfaces return this same instance.
                // Only Initializable is added as an extra binding, so this repository takes no
                // part in lookups of Resettable.
                module.single<FuelLevelRepository>(definition = FlowFactory(3)) binds
                    arrayOf(Initializable::class)
                return Unit
            }
            11 -> {
                val module = input as Module
                // Both charging commands are factories, so no instance is shared between callers.
                module.factory<StartCharging>(definition = ScreenFactory(2, 3))
                module.factory<StopCharging>(definition = ScreenFactory(2, 4))
                return Unit
            }
            12 -> {
                val module = input as Module
                // DetailViewModel is a factory, so each lookup creates a separate view model.
                module.factory<DetailViewModel>(definition = ScreenFactory(2, 12))
                return Unit
            }
            13 -> {
                val module = input as Module
                // Every account-related type up to HolderResetAction is a factory. Only the four
                // types registered with single at the end of this block are shared instances.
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
                module.factory<AccountAction>(definition = ModuleDefinitions(2, 0))
                module.factory<HolderResetAction>(definition = ModuleDefinitions(2, 1))
                // PartnerService is created once and can also be looked up as Initializable.
                module.single<PartnerService>(definition = FlowFactory(6)) binds
                    arrayOf(Initializable::class)
                // The same StateResetter instance answers lookups for StateResetter,
                // UserNameFetcher and Resettable. Any caller that resolves UserNameFetcher
                // therefore shares its state.
                module.single<StateResetter>(definition = ModuleDefinitions(2, 10)) binds
                    arrayOf(UserNameFetcher::class, Resettable::class)
                // SessionStore is likewise shared under SessionLoadAction and Resettable. Together
                // with StateResetter, that gives two Resettable bindings from this block.
                module.single<SessionStore>(definition = ModuleDefinitions(2, 11)) binds
                    arrayOf(SessionLoadAction::class, Resettable::class)
                // SyncManager is a single with no extra bindings, so it can be looked up only by
                // its own type.
                module.single<SyncManager>(definition = ModuleDefinitions(2, 12))
                return Unit
            }
            14 -> {
                val module = input as Module
                // The single is registered under the ConfigQualifier name. Lookups must pass the
                // same qualifier, because an unqualified request for RemoteConfig does not match
                // this definition.
                module.single<RemoteConfig>(named<ConfigQualifier>(),
                    definition = RemoteConfigFactory(RemoteConfigDefaults.interval))
                return Unit
            }
            15 -> {
                val dto = input as MapPositionsDto
                // positions is null when the DTO has no list, rather than empty. Type strings
                // other than "DEVICE" and "VEHICLE" become PositionType.Unknown.
                val positions = dto.positions?.map { position ->
                    val type = when (position.type) {
                        "DEVICE" -> PositionType.Device
                        "VEHICLE" -> PositionType.Vehicle
                        else -> PositionType.Unknown
                    }
                    val latitude = position.gpsCoordinates.latitude
                    val longitude = position.gpsCoordinates.longitude
                    // The address is optional, so a position with coordinates but no address
                    // yields MapPosition with a null address.
                    val address = position.address?.let {
                        PositionAddress(it.city, it.country, it.countryCode, it.street, it.houseNumber, it.zipCode)
                    }
                    MapPosition(type, latitude, longitude, address)
                }
                // Travel data stays null when the DTO has none, in the same way as positions and
                // errors.
                val travelData = dto.travelDataToVehicle?.toTravelData()
                // Unrecognised error type strings map to PositionErrorType.Unknown, and the
                // description is carried over unchanged.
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
            16 -> return defineSettingsModule(input)
            // Kinds 17, 27 and 28 do nothing with their input and return Unit.
            17 -> return Unit
            18 -> {
                val navController = input as NavController
                // Navigates to the "/overview" route with options built by NavOptionsBlock, which
                // receives the same controller.
                navController.navigate("/overview", navOptions(NavOptionsBlock(navController, 4)))
                return Unit
            }
            19 -> {
                (input as PopUpToBuilder).inclusive = true
                return Unit
            }
            20 -> {
                (input as NavController).navigate("/change_location")
                return Unit
            }
            // Unlike kind 22, this accepts any Vehicle and returns empty capabilities for
            // non-delivered vehicles instead of failing on the cast.
            21 -> return mapVehicleDetail(input)
            22 -> {
                val vehicle = input as DeliveredVehicle
                // A delivered vehicle without detail makes requireNotNull throw
                // IllegalArgumentException with the given message.
                return requireNotNull(vehicle.detail) { "vehicle detail is missing" }.capabilities
            }
            23 -> return defineDevicesModule(input)
            24 -> return defineHomeModule(input)
            25 -> return defineCommonModule(input)
            26 -> return createCurrenciesRequest(input)
            27 -> return Unit
            28 -> return Unit
            else -> return (input as Capabilities).hasCapability(CapabilityId.AirConditioningTimers)
        }
    }

    private fun defineSettingsModule(input: Any?): Any {
        val module = input as Module
        // Each of the four navigation and presenter types is a factory, so every lookup gets a new
        // instance.
        module.factory<PresenterViewModel>(definition = ModuleDefinitions(2, 16))
        module.factory<NavigateToGarage>(definition = ModuleDefinitions(2, 13))
        module.factory<NavigateToMessageCenter>(definition = ModuleDefinitions(2, 14))
        module.factory<NavigateToOrderedVehicleDetails>(definition = ModuleDefinitions(2, 15))
        return Unit
    }

    private fun mapVehicleDetail(input: Any?): Any {
        val vehicle = input as Vehicle
        // An ordered vehicle yields Capabilities with two empty lists. A delivered vehicle still
        // throws when its detail is null.
        return if (vehicle is DeliveredVehicle) {
            requireNotNull(vehicle.detail) { "vehicle detail is missing" }.capabilities
        } else {
            Capabilities(emptyList(), emptyList())
        }
    }

    private fun defineDevicesModule(input: Any?): Any {
        val module = input as Module
        module.factory<EmitHandler>(definition = ModuleDefinitions(2, 23))
        module.factory<ValueGetter>(definition = ModuleDefinitions(2, 24))
        // The single ClientHolder also answers lookups for ClientSource, so both names share one
        // instance.
        module.single<ClientHolder>(definition = ModuleDefinitions(2, 25)) bind ClientSource::class
        return Unit
    }

    private fun defineHomeModule(input: Any?): Any {
        val module = input as Module
        module.factory<FlowSupplier>(definition = ModuleDefinitions(2, 28))
        // FlowSupplier is recreated per lookup, while FlowProvider is created once and shared.
        module.single<FlowProvider>(definition = FlowFactory(21))
        return Unit
    }

    private fun defineCommonModule(input: Any?): Any {
        val module = input as Module
        // ActionExecutor is shared as a single, while ActionResolver is created anew for each
        // lookup.
        module.single<ActionExecutor>(definition = ActionFactory(2, 2))
        module.factory<ActionResolver>(definition = ActionFactory(2, 0))
        return Unit
    }

    private fun createCurrenciesRequest(input: Any?): Any {
        // The scope must be an SdkScopeImpl, or the cast throws ClassCastException. The repository
        // is fetched by class and cast back to CurrencyRepository.
        val repository = ((input as SdkScope) as SdkScopeImpl).get(CurrencyRepository::class) as CurrencyRepository
        // Passes a bound reference to getKolaCurrencies, so the view model calls into the
        // repository obtained above.
        val vm = CurrencyViewModel(repository::getKolaCurrencies)
        // load is called before the view model is returned, so callers receive an instance whose
        // loading has already been started.
        vm.load()
        return vm
    }
}
