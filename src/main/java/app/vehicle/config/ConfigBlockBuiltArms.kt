package app.vehicle.config

import aircon.OpenClimateControlAction
import aircon.OpenClimateControlSettingsAction
import app.climate4.AirConditionerViewModel
import app.genx.mapping.GetTemperatureDefault
import app.actions3.ClimateStatusProvider
import app.actions3.ProgressSource
import app.actions3.ServiceEventProvider
import app.actions3.SessionStartup
import app.climate4.DashboardViewModel
import app.climate4.GarageViewModel
import app.climate4.HeaterViewModel
import app.climate4.ThermostatViewModel
import app.data.RequestHandler
import app.events.EventHandler
import app.features.FeatureFlagProvider
import app.resources.StringResource
import app.action5.ActionExecutor
import app.action5.ActionResolver
import app.account2.AccountFetcher
import app.account2.ForbiddenSubstringCheck
import app.account2.HolderAction
import app.actions3.ResourceStartup
import app.account2.HolderReadAction
import app.account2.HolderResetAction
import app.account2.MaintenanceStatusFlowFactory
import app.account2.MeldeNorLoader
import app.account2.ModeLoader
import app.account2.NotificationManager2
import app.account2.OptionsAction
import app.account2.PipelineAction
import app.account2.ProviderAction
import app.account2.ResolveAction
import app.account2.ScopedEmitAction
import app.account2.SearchSource
import app.account2.Target1
import app.account2.Target2
import app.account2.UserProfileFetcher
import app.account2.UsernameValidator
import app.account2.VehicleDataFlowFactory
import app.account2.VehicleDataFlowFactory2
import app.account2.VinValidationFlowFactory
import app.kola.service.KolaRepository
import app.measure.Distance
import app.measure.Energy
import app.measure.Power
import app.registry.ServiceLocator
import app.screens2.toTravelData
import app.settings8.MaintenanceStatusReport
import app.ui9.toVehicleOrder as toOrderedVehicle
import app.vehicle.delivery.Capabilities
import app.vehicle.delivery.CommissionHolder
import app.vehicle.delivery.DeliveredVehicle
import app.vehicle.delivery.DeliveredVehicleSpecification
import app.vehicle.delivery.DevicePlatform
import app.vehicle.delivery.Engine
import app.vehicle.delivery.GearboxType
import app.vehicle.delivery.InitialVehicleNotFoundException
import app.vehicle3.MapError
import app.vehicle3.MapPosition
import app.vehicle3.PositionAddress
import app.vehicle3.PositionErrorType
import app.vehicle3.PositionType
import app.vehicle3.PriceInfoValue
import app.vehicle7.DtoMapper
import app.vehicle7.PartnerService
import app.vehicle7.RenderConfig
import app.vehicle7.StateResetter
import app.vehicle7.StateUpdater
import app.wizard.currency.CurrencyViewModel
import callbacks.SuspendCallback
import cz.prinenix.api.bff.v1.MapPositionsDto
import cz.prinenix.api.bff.v1.RendersDto
import cz.prinenix.api.bff.v1.VehicleInformationApi
import cz.prinenix.api.bff.v1.VehicleInformationDto
import cz.prinenix.api.bff_garage.v2.InitialVehicleDto
import cz.prinenix.api.bff_garage.v2.VehicleDto
import cz.prinenix.api.bff_vehicle_maintenance.v3.MaintenanceStatusReportDto
import org.koin.core.module.Module
import org.koin.core.qualifier.named
import app.typeinfo.typeQualifier
import app.render.db.CompositeRenderDao
import app.render.db.CompositeRenderLayerDao
import app.vehicle7.CapabilityDao
import app.vehicle7.VehicleDaoSet
import app.vehicle7.VehicleDetailDao
import org.koin.dsl.binds
import org.koin.ext.getFullName
import statehooks.Initializable
import vehicleinfo.CommissionWithSpecs

/**
 * One function object per kind; invoke casts input to the type that kind expects, so a wrong
 * pairing of kind and input fails with ClassCastException.
 *
 * The kinds that callers build (ConfigBlock.kt, left out of the build, holds every arm of the merged class): 1
 * VehicleSetupRepository's initial vehicle, 3 NotificationManager2's plate update, 5 VehicleDataFlowFactory2's vehicle
 * information, 6 VehicleDataFlowFactory's renders, 7 SearchSource's maintenance report, 13 and 25 AppModules' modules,
 * 15 VinRequestFlow/VinFlowFactory's map positions, 9 AppModules' climate view models, 21 RequestAction's and 22 ProviderAction's capabilities, 26
 * CurrencySetupScreen's currencies view model. Any other kind throws [IllegalStateException].
 */
class ConfigBlock(val kind: Int) : Function1<Any?, Any> {
    override fun invoke(input: Any?): Any {
        when (kind) {
            1 -> {
                val dto = input as InitialVehicleDto
                val delivered = dto.deliveredVehicle?.let { DtoMapper.toVehicle(it) }
                val ordered = dto.orderedVehicle?.toOrderedVehicle()
                // A delivered vehicle wins over an ordered one when both are present; if neither
                // is present the call throws InitialVehicleNotFoundException rather than returning null.
                return delivered ?: ordered ?: throw InitialVehicleNotFoundException.NOT_FOUND
            }
            3, 4 -> return DtoMapper.toVehicle(input as VehicleDto)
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
                val renders = dto.compositeRenders.map { DtoMapper.toCompositeRender(it) }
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
                        it.battery?.let { battery ->
                            Energy(battery.capacityInKWh)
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
            6 -> return (input as RendersDto).compositeRenders.map { DtoMapper.toCompositeRender(it) }
            7 -> {  // the report gives kilometres, distances are kept in metres
                val dto = input as MaintenanceStatusReportDto
                // Each kilometre value is truncated to Int before scaling, so 12345.7 km becomes
                // 12345000.0 m and a value above Int range does not keep its size; absent values
                // stay null rather than zero.
                return MaintenanceStatusReport(
                    dto.capturedAt,
                    dto.inspectionDueInDays,
                    dto.inspectionDueInKm?.let { Distance(it.toInt() * 1000.0) },
                    dto.mileageInKm?.let { Distance(it.toInt() * 1000.0) },
                    dto.oilServiceDueInDays,
                    dto.oilServiceDueInKm?.let { Distance(it.toInt() * 1000.0) }
                )
            }
            9 -> {
                val module = input as Module
                // The climate view models (the original built them through R8-merged lambda classes that exist
                // nowhere in this tree), written out by their constructors; each get() resolves the parameter's own
                // type. The dashboard's climate card (ClimateControlKt's koinViewModel()): its held use cases are
                // typed Any? in its constructor, so the definition names them: the card's reset source (read at
                // start, each value resets the card: StateEmitter kind 1) is the selected vehicle's identifier
                // (HolderAction, as the garage tile's startup load), switching off runs SessionStartup (the quick stop
                // of the air conditioning, as the climate screen's onStop); the preferences, read at start, are the
                // car's stored air conditioning status (ClimateFlowProvider, as the climate screen observes it: each
                // reload, as a finished command's, draws the card); the events are the commands' operation requests
                // (ProgressSource); the settings it only holds are SessionStartup's state flow.
                module.factory<ThermostatViewModel> {
                    ThermostatViewModel(
                        get<StringResource>(),
                        get<HolderAction>(),
                        get<SessionStartup>(),
                        get<SessionStartup>(),
                        get<ServiceEventProvider>(),
                        get<OpenClimateControlAction>(),
                        get<ActionExecutor>(),
                        get<EventHandler>(),
                        get<RequestHandler>(),
                        get<FeatureFlagProvider>(),
                        get<ProgressSource>(),
                        get<app.actions3.ClimateFlowProvider>().loadClimateFlow(false),
                    )
                }
                // The card's "open climate control" action over the app navigator (it navigates through the Navigator
                // it holds; no module binds the navigator as aircon.BraveLinState).
                module.factory<OpenClimateControlAction> { OpenClimateControlAction(get<app.flags3.Navigator>()) }
                module.factory<GarageViewModel> {
                    GarageViewModel(
                        get(), get(), get(), get(), get(), get(), get(), get(), get(),
                        get(), get(), get(), get(), get(), get(), get(), get(),
                    )
                }
                module.factory<HeaterViewModel> {
                    HeaterViewModel(get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get())
                }
                module.factory<DashboardViewModel> {
                    DashboardViewModel(get(), get(), get(), get(), get(), get(), get(), get())
                }
                // The climate control screen's view model (ThermostatComposables' koinViewModel) by its constructor in
                // di41's order (the one that also takes the stop use case, SessionStartup), each get() resolving its
                // parameter's own type; with the settings action it opens (over the app navigator, as the card's action
                // above) and the default temperature it starts from (also taken by HeaterViewModel), which no loaded
                // module registered.
                module.factory<AirConditionerViewModel> {
                    AirConditionerViewModel(
                        get<app.action3.ListenerInvoker>(), get(), get(), get(), get(), get(), get(), get(), get(), get(),
                        get(), get(), get(), get(), get(), get(), get(), get(), get(), get(),
                    )
                }
                module.factory<OpenClimateControlSettingsAction> { OpenClimateControlSettingsAction(get<app.flags3.Navigator>()) }
                module.factory<GetTemperatureDefault> { GetTemperatureDefault(get()) }
                // The original arm also registered viewmodels.SettingsViewModel, viewmodels.ClimateViewModel and
                // timers.TimerFormatter (classes that exist nowhere), ServiceEventProvider (app.modules2.ModuleInitializer
                // registers it) and PlanEditViewModel (left: see the README).
                return Unit
            }
            13 -> {
                val module = input as Module
                // The definitions are written out here (the original built them through R8-merged lambda classes
                // that exist nowhere in this tree); each get() resolves the constructor parameter's own type.
                module.factory<UserProfileFetcher> { UserProfileFetcher(get(), get()) }
                module.factory<AccountFetcher> { AccountFetcher(get()) }
                module.factory<HolderReadAction> { HolderReadAction(get()) }
                // The pay-to-fuel plate step's car: the chosen car's VIN (the vehicle identifier repository, bound as ScanConfig).
                module.factory<app.vehicle.settings.GetCurrentVinUseCase> { app.vehicle.settings.GetCurrentVinUseCase(get()) }
                // The vehicle edit screen's mode (a VIN in the holder: edit mode) and the car it loads (written for its view model).
                module.factory<app.vehicle.settings.VehicleSettingsUseCase> { app.vehicle.settings.VehicleSettingsUseCase(get()) }
                module.factory<app.vehicle.usecase.FetchVehicleDataUseCase> { app.vehicle.usecase.FetchVehicleDataUseCase(get(), get()) }
                module.factory<ForbiddenSubstringCheck> { ForbiddenSubstringCheck() }
                module.factory<UsernameValidator> { UsernameValidator() }
                // The original arm also registered a sign-out action (useractions.LogoutAction) and an account action
                // (useractions.AccountAction) here, built by lambda arms that exist nowhere: which classes they were
                // cannot be told, so they are not registered.
                module.factory<ResolveAction> { ResolveAction(get(), get(), get()) }
                module.factory<OptionsAction> { OptionsAction(get(), get()) }
                module.factory<ScopedEmitAction> { ScopedEmitAction(get(), get(), get()) }
                module.factory<HolderAction> { HolderAction(get()) }
                module.factory<ProviderAction> { ProviderAction(get()) }
                module.factory<PipelineAction> { PipelineAction(get(), get(), get(), get(), get()) }
                module.factory<SearchSource> { SearchSource(get(), get()) }
                module.factory<ModeLoader> { ModeLoader(get(), get()) }
                module.factory<NotificationManager2> { NotificationManager2(get(), get()) }
                // The vehicle renders' store is one shared instance, as the maintenance report's (StateResetter) is;
                // the flow factories over it and over the report are built afresh per lookup.
                module.single<MeldeNorLoader> { MeldeNorLoader() }
                // The renders' request pairing that di41's kind 9 builds (its module is not in this tree).
                module.factory<RenderConfig> { RenderConfig(get(), get(named(VehicleInformationApi::class.getFullName() + "null"))) }
                module.factory<VehicleDataFlowFactory> { VehicleDataFlowFactory(get(), get()) }
                module.factory<VehicleDataFlowFactory2> { VehicleDataFlowFactory2(get()) }
                module.factory<VinValidationFlowFactory> { VinValidationFlowFactory(get(), get()) }
                module.factory<MaintenanceStatusFlowFactory> { MaintenanceStatusFlowFactory(get(), get()) }
                module.factory<HolderResetAction> { HolderResetAction(get()) }
                // The vehicle store is a single; the sync at start (SyncManager, registered by the start module over
                // every Initializable) runs its start-up sync through this binding.
                module.single<PartnerService> {
                    PartnerService(
                        get(typeQualifier<VehicleDetailDao>()), get(typeQualifier<CompositeRenderDao>()), get(typeQualifier<CompositeRenderLayerDao>()),
                        get(typeQualifier<VehicleDaoSet>()), get(typeQualifier<CapabilityDao>()), get(), get(), get()
                    )
                }
                module.single<Initializable>(named("PartnerService")) {
                    val service = get<PartnerService>()
                    object : Initializable {
                        override suspend fun initialize() = service.execute()
                    }
                }
                // The maintenance report's store: one instance for StateResetter, for Target2 (the store SearchSource
                // and MaintenanceStatusFlowFactory read) and for SuspendCallback (the stores sign-out clears).
                module.single<StateResetter> { StateResetter(get()) } binds
                    arrayOf(Target2::class, SuspendCallback::class)
                // The session's state store, shared the same way (Target1; cleared at sign-out).
                module.single<StateUpdater> { StateUpdater(get()) } binds
                    arrayOf(Target1::class, SuspendCallback::class)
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
                return PriceInfoValue(positions, travelData, errors)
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
        // No selected car (SourceLoadAction's load gives null): no capabilities, as a car that is not delivered.
        val vehicle = input as CommissionHolder?
        // Only delivered vehicles carry capabilities; any other vehicle gets an empty
        // Capabilities, while a delivered vehicle without detail still throws.
        return if (vehicle is DeliveredVehicle) {
            requireNotNull(vehicle.detail) { "vehicle detail is missing" }.capabilities
        } else {
            Capabilities(emptyList(), emptyList<Any>())
        }
    }

    private fun defineCommonModule(input: Any?): Any {
        val module = input as Module
        // ActionExecutor is a single, while the resolvers beside it are factories and get new
        // instances per injection.
        module.single<ActionExecutor> { ActionExecutor(get()) }
        module.factory<ActionResolver> { ActionResolver(get(), get()) }
        return Unit
    }

    private fun createCurrenciesRequest(input: Any?): Any {
        // The home charging SDK's locator holds the tariff repository; any other input fails the cast.
        val repository = (input as ServiceLocator).resolve(KolaRepository::class)
        val vm = CurrencyViewModel { repository.fetchCurrencies() }
        // Loading starts here, before the view model is returned to the caller.
        vm.loadCurrencies()
        return vm
    }
}
