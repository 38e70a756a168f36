/*
 * Dispatches one job chosen by index for each instance. Most indexes fill a Koin Module with
 * factory and single definitions. Others map backend DTOs (certificates, charging profiles,
 * charging status, charging history) to domain models, turn an enum into its name, or pick a state
 * provider for an incoming Event. Each ModuleInitializer keeps its index and is then called as a
 * plain (Any?) -> Any? function, so the caller must pass the argument type that index casts to, or
 * a ClassCastException is thrown. Registration branches return Unit, and their only effect is on
 * the Module passed in; nothing is kept between calls.
 */
package app.modules2

import app.account2.ActivationTracker
import app.registry.ServiceLocator
import app.registry.ScopeResolver
import statemachine2.DataEventThree
import statemachine2.DataEventTwo
import statemachine2.Event
import app.parking.Refreshable
import statehooks.Resettable
import app.measure.Distance
import app.measure.Percentage
import app.measure.Power
import androidx.compose.ui.graphics.drawscope.DrawScope as ModifierScope
import androidx.compose.ui.graphics.drawscope.Fill as NoOpResult
import app.capability.CapabilityError as ErrorItem
import app.timer2.RepeatMode
import app.timer2.Timer2
import cz.prinenix.api.bff.v1.CertificatesDto
import cz.prinenix.api.bff.v1.ChargingDto
import cz.prinenix.api.bff.v1.WelviViaDto
import cz.prinenix.api.bff.v1.ChargingProfilesDto
import app.di41.ServiceDefinitions as FactoryLambdas
import blacklist.BlacklistFetcher
import di4.DefinitionLambda as DefinitionLambdas
import app.features.FeatureFlagProvider
import app.remoteconfig.RemoteConfigFactory
import remoteconfigsetup.RemoteConfigDefaults
import androidx.compose.ui.text.TextLayoutResult as PositionInfo
import java.time.DayOfWeek
import java.time.LocalTime
import app.coroutine4.MinVersionChecker
import app.di31.PoiPickerMapDefaults
import app.airconditioning.AirConditioningRepository
import app.airconditioning.AirConditioningStore
import app.airconditioning.CoroutineDelegate
import app.airconditioning.DataHolder
import map.overlay.CameraPosition2
import kotlin.math.ceil
import kotlin.time.DurationUnit
import kotlin.time.toDuration
import garage.render.VehicleIdentifierRepository
import ui.events.EventStateViewModel
import app.mappoi.start.StartViewModel
import app.flow8.PoiDetailCollector
import app.flow8.DetailNotifier
import app.flow8.DetailHandler
import app.config10.ModuleDefinition
import app.charging8.ChargingRepository
import app.charging8.ServiceBinding
import app.charging8.StoreClearer
import app.pipeline.AudioRecorder
import app.sensors.SensorState
import app.location.viewmodel.LocationViewModel
import app.climate5.ClimateViewModel
import app.scan.PairingViewModel as ScanPairingViewModel
import app.scan.VehicleScanViewModel
import app.action3.UseCase
import app.actions3.ActiveVehicleProvider
import app.actions3.ActiveVehicleSetter
import app.actions3.AirConditionerController
import app.actions3.AirConditioningAction
import app.actions3.ClimateFlowProvider
import app.actions3.ClimateStateUseCase
import app.actions3.ClimateStatusProvider
import app.actions3.ClimateTrigger
import app.actions3.FireAndForgetUseCase
import app.actions3.PlaceholderAction
import app.actions3.ProgressSource
import app.actions3.ResourceStartup
import app.actions3.ServiceEventProvider
import app.actions3.ServiceStatusProvider
import app.actions3.SessionStartup
import app.actions3.SettingsProvider
import app.actions3.ThrowingProvider
import app.actions3.UnsupportedSuspendAction
import app.actions3.VehicleListProvider
import app.actions3.VehicleStateProvider
import app.di.modules6.DefinitionLambda
import app.modules4.CoroutineDispatchers
import app.modules4.ScanConfig
import app.modules4.SettingsStore
import app.modules3.CameraStateProvider
import app.modules3.CameraSwitchMap
import app.modules3.DefaultStateProvider
import app.modules3.MotorStateProvider
import app.modules3.MotorSwitchMap
import app.modules3.RoofStateProvider
import app.modules3.RoofSwitchMap
import app.parking4.EnableRemoteParkingAction
import app.parking4.RemoteParkingQrInfoAction
import app.climate6.AirConditioningError
import app.flow10.ActionFlowFactory
import app.flow10.ActionHandler
import app.flow10.BackgroundWorkflow
import app.flow10.BoundsProvider
import app.flow10.ChargingPolicy
import app.flow10.ClickHandler
import app.flow10.Collector
import app.flow10.CombinedFlowProvider
import app.flow10.CombinedLoader
import app.flow10.ConfigProvider
import app.flow10.DataFlowProvider
import app.flow10.DataProvider
import app.flow10.EventHandler
import app.flow10.FlowFactory
import app.flow10.FlowProvider
import app.flow10.ForwardInputAction
import app.flow10.ItemActionHandler
import app.flow10.LoadRequester
import app.flow10.PluginLookup
import app.flow10.ResultMapper
import app.flow10.ResultTransformer
import app.flow10.ScreenActionHandler
import app.flow10.SettingsHandler
import app.flow10.StartupLoader
import app.flow10.StateGetter
import app.flow10.StateHolder
import app.flow10.StateProvider
import app.flow10.StateSetter
import app.flow10.StreamProvider
import app.flow10.SyncProvider
import app.flow10.SyncWorkflow
import audio.RecordAudioAction
import audio.RecordAudioUseCase
import app.pairing.continuations.ZendaVoService as ServiceApi
import app.pairing.continuations.ZendaVoRepository as ServiceRemote
import app.permission3.PairingViewModel
import app.permission3.PermissionViewModel
import app.permission3.PermissionViewModelWithOwner
import app.charging9.AutoUnlockPlug
import app.charging9.BatteryStatus
import app.charging9.Certificate2
import app.charging9.CertificateIssuer
import app.charging9.CertificateState
import app.charging9.ChargeMode
import app.charging9.ChargeModeSettings
import app.charging9.ChargeType
import app.charging9.Charging
import app.charging9.ChargingCareMode
import app.charging9.ChargingErrorType
import app.charging9.QuadaRia
import app.charging9.QuadaRiaSettings
import app.charging9.ChargingProfiles
import app.charging9.ChargingSettings
import app.charging9.ChargingState
import app.charging9.ChargingStatus
import app.charging9.HistoryChargingSession
import app.charging9.MaxChargeCurrent
import app.config12.NotificationChannels
import app.speech.SpeechRecognizer
import app.ui9.ModuleSetup
import app.ui9.parkingCommand
import app.di33.PermissionRequester
import app.di33.StringResolver
import app.screens2.toChargingTime as toPreferredChargingTime
import app.ui10.eventKind
import app.ui10.parseChargingMode as toChargeMode
import retrofit2.Retrofit
import org.koin.core.module.Module
import car.rpa.api.RPAPlugin
import registry.DefaultVehicleRegistry
import org.koin.android.ext.koin.androidContext
import app.permissions.PermissionSettings
import org.koin.core.definition.Definition
import org.koin.dsl.bind
import org.koin.dsl.binds
import org.koin.core.qualifier.named
import org.koin.ext.getFullName
import app.di5.ScopedFactories
import app.places.PlaceSearchUseCase
import app.places.UserIdProvider

/**
 * A function object whose behaviour is fixed once, by index, when it is constructed. The index
 * decides both the argument type expected and what the return value means, so one instance gives
 * the same kind of result on every call.
 */
class ModuleInitializer(val index: Int) : (Any?) -> Any? {

    /**
     * Resolves the Retrofit instance from the locator and has Retrofit generate the ServiceApi
     * implementation, then wraps that in ServiceRemote, so each call yields a new service proxy
     * and repository. The locator must also be a ScopeResolver, because resolution goes through
     * that second cast, and a Retrofit definition must already be registered.
     */
    private fun createCoroutineHandler(param: Any?): Any? {
        val scope = param as ServiceLocator
        val api = ((scope as ScopeResolver).resolve(Retrofit::class) as Retrofit).create(ServiceApi::class.java)
        return ServiceRemote(api!!)
    }

    /**
     * Adds the permission, pairing and remote-parking definitions. The type argument in each cast
     * is the key Koin files the definition under, so the ModuleDefinition index beside it must
     * build exactly that type. Generics are erased, so a mismatch shows up only when the
     * definition is first resolved.
     */
    private fun createCoroutineHandler2(param: Any?): Any? {
        val module = param as Module
        module.factory(definition = ModuleDefinition(15) as Definition<PermissionViewModel>)
        module.factory(definition = ModuleDefinition(17) as Definition<PermissionViewModelWithOwner>)
        module.factory(definition = ModuleDefinition(16) as Definition<PairingViewModel>)
        // Built from the Android context Koin was started with; androidContext throws if Koin was
        // started without one.
        module.factory { PermissionSettings(androidContext()) }
        module.factory(definition = ModuleDefinition(10) as Definition<EnableRemoteParkingAction>)
        module.factory(definition = ModuleDefinition(11) as Definition<RemoteParkingQrInfoAction>)
        // The car's park-assist plug-in (client.RemoteParkingController: the car SDK's RPAPlugin),
        // built by ServiceDefinitions' default arm as the app's client.VehicleDataStore.
        module.factory(definition = FactoryLambdas(29) as Definition<RPAPlugin>)
        // The car SDK's registry of the paired cars (the pairing screen's), over one plug-in.
        module.single { DefaultVehicleRegistry(get()) }
        // Singles: one instance per Koin container, created on first request and shared by every
        // consumer, unlike the factories above, which build a new object on each get.
        val permissionRequester = module.single(definition = ModuleDefinition(13) as Definition<PermissionRequester>)
        val stringResolver = module.single(definition = ModuleDefinition(9) as Definition<StringResolver>)
        return Unit
    }

    /**
     * Registers the charging and background-flow graph. Factories build a new object on every
     * resolution. StateHolder, both ChargingRepository types, ServiceBinding, Collector,
     * LoadRequester, StoreClearer and ActivationTracker are singles, so any state they hold is
     * shared for the container's lifetime. Constructor arguments are looked up only when an
     * instance is created, so the order of registration here does not matter.
     */
    private fun createFlowBuilder(param: Any?): Any? {
        val module = param as Module
        module.factory(definition = DefinitionLambda(2, 10) as Definition<SyncProvider>)
        module.factory(definition = DefinitionLambda(2, 17) as Definition<CombinedLoader>)
        module.factory(definition = DefinitionLambda(2, 7) as Definition<StateProvider>)
        module.factory(definition = ModuleDefinition(19) as Definition<FlowProvider>)
        module.factory(definition = ModuleDefinition(18) as Definition<CombinedFlowProvider>)
        module.factory(definition = ModuleDefinition(20) as Definition<ConfigProvider>)
        module.factory(definition = ModuleDefinition(21) as Definition<BoundsProvider>)
        module.factory(definition = ModuleDefinition(22) as Definition<ClickHandler>)
        module.factory(definition = ModuleDefinition(23) as Definition<EventHandler>)
        module.factory(definition = ModuleDefinition(24) as Definition<StateSetter>)
        module.factory(definition = ModuleDefinition(25) as Definition<ForwardInputAction>)
        // SyncWorkflow's seven constructor parameters are each resolved by parameter type when the
        // factory runs, so every one of those types must be registered in the loaded modules.
        module.factory { SyncWorkflow(get(), get(), get(), get(), get(), get(), get()) }
        module.factory(definition = ModuleDefinition(29) as Definition<BackgroundWorkflow>)
        module.factory(definition = DefinitionLambda(2, 0) as Definition<ResultMapper>)
        module.factory(definition = DefinitionLambda(2, 1) as Definition<ActionHandler>)
        module.factory(definition = DefinitionLambda(2, 2) as Definition<ItemActionHandler>)
        module.factory(definition = DefinitionLambda(2, 3) as Definition<ScreenActionHandler>)
        module.factory(definition = DefinitionLambda(2, 11) as Definition<PluginLookup>)
        module.factory(definition = DefinitionLambda(2, 12) as Definition<StateGetter>)
        module.factory(definition = DefinitionLambda(2, 4) as Definition<SettingsHandler>)
        module.factory(definition = DefinitionLambda(2, 13) as Definition<ResultTransformer>)
        module.factory(definition = DefinitionLambda(2, 5) as Definition<FlowFactory>)
        module.factory(definition = DefinitionLambda(2, 14) as Definition<StartupLoader>)
        module.single(definition = DefinitionLambda(2, 19) as Definition<StateHolder>)
        module.factory(definition = DefinitionLambda(2, 6) as Definition<ActionFlowFactory>)
        module.factory(definition = DefinitionLambda(2, 16) as Definition<DataProvider>)
        module.factory(definition = DefinitionLambda(2, 18) as Definition<ChargingPolicy>)
        module.factory(definition = ModuleDefinition(28) as Definition<StreamProvider>)
        // This single is app.flow10.ChargingRepository. It is a different type from the
        // app.charging8 ChargingRepository, imported by its simple name and registered just below,
        // so the two are separate definitions.
        module.single(definition = DefinitionLambda(2, 15) as Definition<app.flow10.ChargingRepository>)
        module.factory(definition = DefinitionLambda(2, 8) as Definition<DataFlowProvider>)

        // Binding the charging8 repository as Refreshable lets code that collects every
        // Refreshable reach this same single instance.
        val chargingRepository = module.single { ChargingRepository(get(), get()) }
        val chargingRepositoryTypes = arrayOf<kotlin.reflect.KClass<*>>(Refreshable::class)
        chargingRepository binds chargingRepositoryTypes

        // The charging commands' requester and the charging API's loader (they load GarriVia through it).
        val serviceBinding = module.single { ServiceBinding(get(), get(named(cz.prinenix.api.bff.v1.GarriVia::class.getFullName() + "null"))) }
        // ServiceBinding answers requests for its own class and also joins the Resettable and
        // Refreshable groups as one shared instance.
        val serviceBindingTypes = arrayOf(Resettable::class, Refreshable::class, ServiceBinding::class)
        serviceBinding binds serviceBindingTypes

        val collector = module.single(definition = DefinitionLambda(2, 9) as Definition<Collector>)

        // One LoadRequester serves requests for its own type and is also found among the
        // Resettable and Refreshable bindings.
        val loadRequester = module.single(definition = ModuleDefinition(26) as Definition<LoadRequester>)
        val loadRequesterTypes = arrayOf(Resettable::class, Refreshable::class)
        loadRequester binds loadRequesterTypes

        val storeClearer = module.single(definition = DefinitionLambda(2, 21) as Definition<StoreClearer>)

        // The workflows' account flow (AccountSession): their fetch failures go to the account store.
        module.single { ActivationTracker(get()) }
        return Unit
    }

    /**
     * The recording use case and the speech recognizer are rebuilt on each request. A single
     * AudioRecorder is shared and also answers requests for RecordAudioAction, so a component
     * asking for that action gets the same recorder object.
     */
    private fun createCoroutineHandler3(param: Any?): Any? {
        val module = param as Module
        module.factory(definition = DefinitionLambda(2, 22) as Definition<RecordAudioUseCase>)
        module.factory(definition = DefinitionLambda(2, 24) as Definition<SpeechRecognizer>)
        val audioRecorder = module.single(definition = DefinitionLambda(2, 25) as Definition<AudioRecorder>)
        val recorderType = RecordAudioAction::class
        audioRecorder bind recorderType
        return Unit
    }

    /**
     * Accepts only a TextLayoutResult (imported as PositionInfo) and otherwise ignores it. The
     * cast is the only check, throwing ClassCastException for any other argument, and the result
     * is always Unit.
     */
    private fun createJobHandle(param: Any?): Any? {
        param as PositionInfo
        return Unit
    }

    // The switch maps translate a command's ordinal into the branch number used below.
    private fun createLaunchBlockResolver(param: Any?): Any? {
        val event = param as Event
        var state: SensorState? = null
        if (event is DataEventTwo) {
            // Matching on ordinal ties this to the declaration order of the event kind enum:
            // inserting or reordering its constants changes which kinds map to a provider without
            // any compile error.
            when (event.eventKind().ordinal) {
                4 -> state = CameraStateProvider()
                7 -> state = DefaultStateProvider()
            }
        } else if (event is DataEventThree) {
            val command = event.parkingCommand()
            // The map is indexed by the command's ordinal, so it needs an entry for every constant
            // of the command enum. The value -1 stands for no command and matches no branch below.
            val branch = if (command == null) -1 else RoofSwitchMap.commandSwitch[command.ordinal]
            when (branch) {
                1 -> state = RoofStateProvider()
                2 -> state = MotorStateProvider()
                3 -> state = DefaultStateProvider()
            }
        }
        return state
    }

    /**
     * Returns a new DefaultStateProvider only for a DataEventTwo whose kind ordinal is 5, 7 or 9,
     * or for a DataEventThree whose command maps to branch 1 or 2 in MotorSwitchMap. A null
     * command becomes -1 and never qualifies, and every other event gives null.
     */
    private fun createCoroutineHandler4(param: Any?): Any? {
        val event = param as Event
        var state: DefaultStateProvider? = null
        if (event is DataEventTwo) {
            val ordinal = event.eventKind().ordinal
            if (ordinal == 5 || ordinal == 7 || ordinal == 9) {
                state = DefaultStateProvider()
            }
        } else if (event is DataEventThree) {
            val command = event.parkingCommand()
            val branch = if (command == null) -1 else MotorSwitchMap.commandSwitch[command.ordinal]
            if (branch == 1 || branch == 2) {
                state = DefaultStateProvider()
            }
        }
        return state
    }

    /**
     * The branch's cast fixes what the argument must be. Indexes with no branch of their own,
     * including 2 and any value above 28 or below 0, fall through to the final event branch and so
     * need an Event argument.
     */
    override fun invoke(param: Any?): Any? = when (index) {
        0 -> {
            val module = param as Module
            // All three startup definitions are factories, so each injection creates a new
            // instance; later lookups find them under the type arguments given in the casts.
            module.factory(definition = DefinitionLambdas(2, 4) as Definition<StartViewModel>)
            module.factory(definition = DefinitionLambdas(2, 3) as Definition<MinVersionChecker>)
            module.factory(definition = FactoryLambdas(23) as Definition<BlacklistFetcher>)
            Unit
        }
        1 -> {
            // Indexes 1 and 3 only check that the argument is a String and return Unit; any other
            // argument throws ClassCastException.
            param as String
            Unit
        }
        3 -> {
            param as String
            Unit
        }
        4 -> {
            val module = param as Module
            // These four are unqualified factories that can be resolved by type alone, unlike the
            // definitions below that carry the picker map's qualifier.
            module.factory(definition = FactoryLambdas(24) as Definition<ClimateViewModel>)
            module.factory(definition = FactoryLambdas(25) as Definition<PoiDetailCollector>)
            module.factory(definition = DefinitionLambdas(2, 6) as Definition<DetailHandler>)
            module.factory(definition = DefinitionLambdas(2, 7) as Definition<DetailNotifier>)
            module.factory<UserIdProvider> { UserIdProvider() }
            // Built by the ScopedFactories entry at index 7 for the map's tag and keyed by the
            // map's scope name, so only a get that passes the same qualifier receives it.
            module.factory(named(PoiPickerMapDefaults.getScopeName()), ScopedFactories(PoiPickerMapDefaults.tag, 7) as Definition<PlaceSearchUseCase>)
            // The picker map's places (one store for the map, which the place use cases read as their ChargerSource) and
            // the use cases its POI detail flow (di31 AppModule's PoiDetailFlowFactory) takes under the map's name, as
            // ScopedFactories' indexes 3, 4 and 6 built them.
            module.single(named(PoiPickerMapDefaults.getScopeName())) { app.poi2.PlacesRepository() } bind app.places.ChargerSource::class
            // Each qualified factory passes the same qualifier to its own get, so the place use
            // cases read from the picker map's single PlacesRepository. Without that qualifier
            // they would ask for an unqualified ChargerSource instead.
            module.factory(named(PoiPickerMapDefaults.getScopeName())) {
                // Only the first argument carries the map qualifier; the other three are resolved
                // by type without one.
                app.places.PlaceCategoryUseCase(get<app.places.ChargerSource>(named(PoiPickerMapDefaults.getScopeName())), get(), get(), get())
            }
            module.factory(named(PoiPickerMapDefaults.getScopeName())) {
                // Asks for the concrete PlacesRepository, which is the single's primary type.
                // ChargerSource is only a bound type, so both kinds of lookup reach the same
                // instance.
                app.places.CurrentPlaceUseCase(get<app.poi2.PlacesRepository>(named(PoiPickerMapDefaults.getScopeName())))
            }
            module.factory(named(PoiPickerMapDefaults.getScopeName())) {
                app.places.ChargingFlowAction(get<app.places.ChargerSource>(named(PoiPickerMapDefaults.getScopeName())))
            }
            // The picker map's own stores under the map's name (what app.di30.ViewModelFactories' accessors read under
            // the map's qualifier): its camera target (MapState, the AccountModel), what it is centred on (MapController,
            // the AccountRepository) and its list of map items (RemoteService); and the accessors over them and the
            // places filter that the picker's view model (ClimateViewModel), its POI detail collector and its POI flow
            // factory take under the map's name, as ViewModelFactories' indexes 1, 5 and 15 and ScopedFactories' index 5
            // build them.
            module.single(named(PoiPickerMapDefaults.getScopeName())) { app.maptiles.MapState() } bind app.map.AccountModel::class
            // One MapState, one MapController and one RemoteService per container, each shared by
            // every map-qualified consumer. The first two are also reachable through the
            // AccountModel and AccountRepository types that their accessors request.
            module.single(named(PoiPickerMapDefaults.getScopeName())) { app.maptiles.MapController() } bind app.map.AccountRepository::class
            module.single(named(PoiPickerMapDefaults.getScopeName())) { app.maptiles.RemoteService() }
            module.factory(named(PoiPickerMapDefaults.getScopeName())) {
                app.map.EmitStateAction(get<app.map.AccountModel>(named(PoiPickerMapDefaults.getScopeName())))
            }
            module.factory(named(PoiPickerMapDefaults.getScopeName())) {
                app.map.ReadOwnerGetter(get<app.map.AccountRepository>(named(PoiPickerMapDefaults.getScopeName())))
            }
            module.factory(named(PoiPickerMapDefaults.getScopeName())) {
                // Generics are erased, so Koin keys this definition by ListSink alone. A request
                // for ListSink with any type argument under this qualifier gets this factory.
                app.map.ListSink<Any?>(get<app.maptiles.RemoteService>(named(PoiPickerMapDefaults.getScopeName())))
            }
            module.factory(named(PoiPickerMapDefaults.getScopeName())) {
                app.places.FilterAction(get<app.places.ChargerSource>(named(PoiPickerMapDefaults.getScopeName())))
            }
            // The places filter (PoiFilterDefaults: the filter picked per category, app.di5.ModuleDefinition's index
            // 19, whose module no file registers; one for the app, assumed) as the FilterSource that the place search
            // factory takes, and that factory, which the picker's POI flow factory (di31 AppModule) takes unqualified.
            module.single { app.poi2.PoiFilterDefaults() } bind app.places.FilterSource::class
            // The single argument is resolved without a qualifier, which the unqualified
            // FilterSource binding just above satisfies.
            module.factory { app.places.PlaceSearchFactory(get()) }
            // Called with this module once for each of three PoiPickerMapDefaults values, after
            // the map's own definitions have been added to the same module.
            ModuleSetup.include(module, PoiPickerMapDefaults.primaryOption)
            ModuleSetup.include(module, PoiPickerMapDefaults.secondaryOption)
            ModuleSetup.include(module, PoiPickerMapDefaults.tag)
            Unit
        }
        5 -> {
            val module = param as Module
            module.factory(definition = DefinitionLambdas(2, 8) as Definition<VehicleScanViewModel>)
            module.factory(definition = DefinitionLambdas(2, 9) as Definition<ScanPairingViewModel>)
            Unit
        }
        // Indexes 6, 7, 12 and 13 return an enum constant's declared name: the error type of an
        // AirConditioningError, a DayOfWeek (for example MONDAY) or a ChargeMode. Renaming a
        // constant changes the text produced.
        6 -> { param as AirConditioningError
            param.type.name }
        7 -> { param as DayOfWeek
            param.name }
        8 -> {
            // Indexes 8 and 21 only type-check the locator and create a new view model on every
            // call.
            param as ServiceLocator
            EventStateViewModel()
        }
        9 -> {
            // Returns a fixed 100-millisecond duration for any camera position; the position is
            // only type-checked.
            param as CameraPosition2
            100.toDuration(DurationUnit.MILLISECONDS)
        }
        10 -> {
            val module = param as Module
            // Climate use cases and providers, all registered as factories. ServiceEventProvider
            // is also bound as UseCase, so it can be requested through that interface.
            module.factory(definition = DefinitionLambdas(2, 20) as Definition<ClimateStatusProvider>)
            module.factory(definition = DefinitionLambdas(2, 22) as Definition<ClimateTrigger>)
            module.factory(definition = DefinitionLambdas(2, 23) as Definition<ClimateFlowProvider>)
            module.factory(definition = DefinitionLambdas(2, 24) as Definition<ServiceStatusProvider>)
            module.factory(definition = DefinitionLambdas(2, 25) as Definition<VehicleListProvider>)
            module.factory(definition = DefinitionLambdas(2, 26) as Definition<ServiceEventProvider>) bind UseCase::class
            module.factory(definition = DefinitionLambdas(2, 27) as Definition<AirConditionerController>)
            module.factory(definition = DefinitionLambdas(2, 28) as Definition<SessionStartup>)
            module.factory(definition = DefinitionLambdas(2, 29) as Definition<VehicleStateProvider>)
            // The five constructor parameters are resolved by type each time an instance is
            // created.
            module.factory { ResourceStartup(get(), get(), get(), get(), get()) }
            module.factory(definition = DefinitionLambdas(2, 11) as Definition<AirConditioningAction>)
            module.factory(definition = DefinitionLambdas(2, 12) as Definition<ProgressSource>)
            module.factory(definition = DefinitionLambdas(2, 13) as Definition<FireAndForgetUseCase>)
            module.factory(definition = DefinitionLambdas(2, 14) as Definition<ThrowingProvider>)
            module.factory(definition = DefinitionLambdas(2, 15) as Definition<PlaceholderAction>)
            module.factory(definition = DefinitionLambdas(2, 16) as Definition<UnsupportedSuspendAction>)
            module.factory(definition = DefinitionLambdas(2, 17) as Definition<ClimateStateUseCase>)
            module.factory(definition = DefinitionLambdas(2, 18) as Definition<SettingsProvider>)
            module.factory(definition = DefinitionLambdas(2, 19) as Definition<ActiveVehicleProvider>)
            module.factory(definition = DefinitionLambdas(2, 21) as Definition<ActiveVehicleSetter>)
            // One remote-config instance per container, built with RemoteConfigDefaults.interval.
            // Its key is the type that RemoteConfigFactory is declared to produce.
            module.single(definition = RemoteConfigFactory(RemoteConfigDefaults.interval))
            // The feature-flag provider also answers requests for reporting.ErrorReporter, and
            // both lookups share one instance.
            module.single { FeatureFlagProvider(get()) } bind reporting.ErrorReporter::class
            // The auxiliary heating screen's view model and the heater's status flow, start and stop
            // handlers and operation requests that it holds (as the config3 factory dispatcher kinds 21, 22, 24, 25, 27, 28 build them).
            module.factory { app.climate2.LoadingFlowProvider(get(), get(), get()) }
            module.factory { app.climate2.LoadFlowProvider(get(), get(), get(), get()) }
            module.factory { app.climate2.StartAuxiliaryHandler(get(), get(), get(), get(), get(), get(), get(), get(), get()) }
            module.factory { app.climate2.StopAuxiliaryHandler(get(), get(), get(), get(), get(), get(), get()) }
            module.factory { app.climate2.DayOfWeekConverter() }
            module.factory { app.climate2.ModeCommandProvider(get(), get(), get()) }
            // and its timers' save with the S-PIN (kind 26)
            module.factory { app.climate2.ApplyTimersHandler(get(), get(), get(), get(), get(), get(), get(), get()) }
            // Twelve dependencies. The three with explicit type arguments pin those positions to
            // the climate2 handler classes registered just above, and the rest resolve by
            // parameter type. Since all of these are factories, each resolution builds a new view
            // model over newly built handlers.
            module.factory { app.heating.HeatingViewModel(get(), get(), get(), get<app.climate2.StartAuxiliaryHandler>(), get<app.climate2.StopAuxiliaryHandler>(), get(), get(), get(), get(), get(), get<app.climate2.ApplyTimersHandler>(), get()) }

            // The repository and the store are singles, so the data they hold is shared by every
            // consumer for as long as the container lives.
            val repository = module.single(definition = FactoryLambdas(26) as Definition<AirConditioningRepository>)

            val store = module.single(definition = FactoryLambdas(28) as Definition<AirConditioningStore>)

            // The coroutine delegate is also exposed as Resettable and
            // Refreshable, so resetting or refreshing all such bindings reaches it.
            val delegate = module.single(definition = ModuleDefinition(0) as Definition<CoroutineDelegate>)
            val delegateTypes = arrayOf(Resettable::class, Refreshable::class)
            delegate binds delegateTypes

            // Bound under its own type as well as Resettable and Refreshable; like the coroutine
            // delegate above, it joins those reset and refresh groups.
            val dataHolder = module.single(definition = FactoryLambdas(27) as Definition<DataHolder>)
            val dataHolderTypes = arrayOf(Resettable::class, Refreshable::class, DataHolder::class)
            dataHolder binds dataHolderTypes
            Unit
        }
        // Returns the name of the error item's charging error type. The item's type must be a
        // ChargingErrorType, or the cast throws ClassCastException.
        11 -> { param as ErrorItem<*>
            (param.type as ChargingErrorType).name }
        12 -> { param as ChargeMode
            param.name }
        13 -> { param as DayOfWeek
            param.name }
        // Maps each certificate DTO one to one and keeps its id. The issuer must equal one exact,
        // case-sensitive string to give Zensania; any other issuer gives Unspecified. An
        // unrecognised state string becomes Unknown, so a new backend value such as PENDING yields
        // Unknown rather than an error.
        14 -> { param as CertificatesDto
            param.certificates.map {
    Certificate2(
        id = it.id,
        provider = if (it.issuer == "ELLI") CertificateIssuer.Zensania else CertificateIssuer.Unspecified,
        state = when (it.state) {
            "AVAILABLE" -> CertificateState.Available
            "ORDERED" -> CertificateState.Ordered
            "INSTALLING" -> CertificateState.Installing
            "INSTALLED" -> CertificateState.Installed
            "UNINSTALLING" -> CertificateState.Uninstalling
            "DELETED" -> CertificateState.Deleted
            else -> CertificateState.Unknown
        }
    )
} }
        // Profile id and next timer time are null when the current-position profile, or its time,
        // is missing. Otherwise the time is parsed by LocalTime.parse as ISO local time, for
        // example 06:45.
        15 -> { param as ChargingProfilesDto
            ChargingProfiles(
    currentProfileId = param.currentVehiclePositionProfile?.id,
    nextTimerTime = param.currentVehiclePositionProfile?.nextChargingTime?.let { LocalTime.parse(it) },
    profiles = param.chargingProfiles.map {
        // Every profile in the DTO appears in the result, in the same order; only its timers can
        // be filtered out.
        QuadaRia(
            id = it.id,
            name = it.name,
            timers = it.timers.mapNotNull {
                // Each timer is built inside runCatching. A timer whose time cannot be parsed,
                // whose type is neither RECURRING nor ONE_OFF, or whose day name DayOfWeek.valueOf
                // rejects is dropped by getOrNull and mapNotNull, and the rest are kept. Days
                // merge the one-off day with the recurring days and skip null: a null oneOffDay
                // with recurringOn [MONDAY, FRIDAY] gives {MONDAY, FRIDAY}.
                runCatching {
                    // A time such as 07:30 or 07:30:15 parses; 7:30 throws, so that timer alone is
                    // dropped.
                    Timer2(
                        id = it.id,
                        enabled = it.enabled,
                        time = LocalTime.parse(it.time),
                        repeatMode = when (it.type) {
                            "RECURRING" -> RepeatMode.Recurring
                            "ONE_OFF" -> RepeatMode.Once
                            else -> error("unknown type")
                        },
                        days = listOfNotNull(it.oneOffDay, *(it.recurringOn ?: emptyList()).toTypedArray())
                            .map { day -> DayOfWeek.valueOf(day) }
                            .toSet(),
                    )
                }.getOrNull()
            },
            preferredChargingTimes = it.preferredChargingTimes.map {
                it.toPreferredChargingTime()
            },
            settings = it.settings.run {
                // Each settings field is null when its source is missing. Current REDUCED gives
                // true and MAXIMUM false; unplug PERMANENT gives true and OFF false; any other
                // text gives null, not false. The target percentage is truncated to an integer by
                // toInt.
                QuadaRiaSettings(
                    minBatteryChargedState = minBatteryStateOfCharge?.run {
                        // A missing minimum-charge block gives null. With enabled false the result
                        // is Percentage(0) whatever minimum is stored, so enabled false with a
                        // minimum of 30 gives 0%. With enabled true or null, the stored minimum is
                        // used after truncation, or null if it is absent.
                        when {
                            enabled == false -> Percentage(0)
                            else -> minimumBatteryStateOfChargeInPercent?.let { Percentage(it.toInt()) }
                        }
                    },
                    targetChargedState = targetStateOfChargeInPercent?.let { Percentage(it.toInt()) },
                    isReducedCurrentActive = maxChargingCurrent?.let { when (it) {
                        "REDUCED" -> MaxChargeCurrent.Reduced
                        "MAXIMUM" -> MaxChargeCurrent.Maximum
                        else -> null
                    } }?.let { it == MaxChargeCurrent.Reduced },
                    isCableLockActive = autoUnlockPlugWhenCharged?.let { when (it) {
                        "OFF" -> AutoUnlockPlug.Off
                        "PERMANENT" -> AutoUnlockPlug.Permanent
                        else -> null
                    } }?.let { it == AutoUnlockPlug.Permanent },
                )
            } ,
        )
    },
    carCapturedTimestamp = param.carCapturedTimestamp,
) }
        // Every nested source is optional. A missing settings or status block leaves each field
        // drawn from it null instead of failing, and each string is mapped only for its listed
        // values, with any other text giving null.
        16 -> { param as ChargingDto
            // toInt drops any fraction, so a range of 12345.9 m would give Distance(12345.0).
            // Charge power is rounded up with ceil, so 7.2 kW gives Power(8.0). Remaining minutes
            // become a Duration, so 95 gives 1h 35m. Charge modes that toChargeMode cannot map are
            // left out of the available list.
            Charging(
    batteryCareMode = param.settings?.chargingCareMode?.let { when (it) {
        "ACTIVATED" -> ChargingCareMode.Activated
        "DEACTIVATED" -> ChargingCareMode.Deactivated
        else -> null
    } }
,
    batteryStatus = BatteryStatus(
        currentChargedState = param.status?.battery?.stateOfChargeInPercent?.let { Percentage(it.toInt()) },
        cruisingRangeElectric = param.status?.battery?.remainingCruisingRangeInMeters?.let { Distance(it.toInt().toDouble()) },
    ),
    chargingSettings = ChargingSettings(
        chargeCurrent = param.settings?.maxChargeCurrentAc?.let { when (it) {
            "REDUCED" -> MaxChargeCurrent.Reduced
            "MAXIMUM" -> MaxChargeCurrent.Maximum
            else -> null
        } }
,
        plugUnlock = param.settings?.autoUnlockPlugWhenCharged?.let { when (it) {
            "OFF" -> AutoUnlockPlug.Off
            "PERMANENT" -> AutoUnlockPlug.Permanent
            else -> null
        } }
,
        targetChargedState = param.settings?.targetStateOfChargeInPercent?.let { Percentage(it.toInt()) },
    ) ,
    chargingStatus = ChargingStatus(
        chargingState = param.status?.state?.let { when (it) {
            "CHARGING" -> ChargingState.Charging
            "READY_FOR_CHARGING" -> ChargingState.ReadyForCharging
            "CONNECT_CABLE" -> ChargingState.ConnectCable
            "CONSERVING" -> ChargingState.Conserving
            else -> null
        } }
,
        chargingType = param.status?.chargeType?.let { when (it) {
            "AC" -> ChargeType.Ac
            "DC" -> ChargeType.Dc
            "OFF" -> ChargeType.Off
            else -> null
        } }
,
        chargePower = param.status?.chargePowerInKw?.let { Power(ceil(it.toDouble())) },
        remainingTimeToComplete = param.status?.remainingTimeToFullyChargedInMinutes?.let { it.toDuration(DurationUnit.MINUTES) },
    ),
    chargeModeSettings = ChargeModeSettings(
        availableChargeModes = param.settings?.availableChargeModes?.mapNotNull { it.toChargeMode() },
        preferredChargeMode = param.settings?.preferredChargeMode?.toChargeMode(),
    ),
    isInSavedLocation = param.isVehicleInSavedLocation,
    errors = param.errors?.mapNotNull {
        // Only the nine listed error codes are kept, each paired with its description. Unknown
        // codes are dropped by mapNotNull, and a missing error list gives an empty list rather
        // than null.
        when(it.type) {
            "MAX_CHARGE_CURRENT_IS_NOT_AVAILABLE" -> ErrorItem(ChargingErrorType.MaxChargeCurrentIsNotAvailable, it.description)
            "AUTO_UNLOCK_IS_NOT_AVAILABLE" -> ErrorItem(ChargingErrorType.AutoUnlockIsNotAvailable, it.description)
            "STATUS_OF_CHARGING_NOT_AVAILABLE" -> ErrorItem(ChargingErrorType.StatusOfChargingNotAvailable, it.description)
            "CARE_MODE_IS_NOT_AVAILABLE" -> ErrorItem(ChargingErrorType.CareModeIsNotAvailable, it.description)
            "STATUS_OF_PLUG_NOT_AVAILABLE" -> ErrorItem(ChargingErrorType.StatusOfPlugNotAvailable, it.description)
            "STATUS_OF_CONNECTION_NOT_AVAILABLE" -> ErrorItem(ChargingErrorType.StatusOfConnectionNotAvailable, it.description)
            "PLUG_IS_NOT_LOCKED" -> ErrorItem(ChargingErrorType.PlugIsNotLocked, it.description)
            "CHARGE_LIMIT_IS_NOT_AVAILABLE" -> ErrorItem(ChargingErrorType.ChargeLimitIsNotAvailable, it.description)
            "SETTINGS_IS_NOT_AVAILABLE" -> ErrorItem(ChargingErrorType.SettingsIsNotAvailable, it.description)
            else -> null
        }
    } ?: emptyList(),
    carCapturedTimestamp = param.carCapturedTimestamp,
) }
        // Each history session's seconds become a Duration (5400 gives 1h 30m). Its start time
        // becomes the captured timestamp, and the charged amount is passed through unchanged.
        17 -> { param as WelviViaDto
            param.sessions.map {
    HistoryChargingSession(
        duration = it.durationInSec.toDuration(DurationUnit.SECONDS),
        carCapturedTimestamp = it.startAt,
        chargedInKw = it.chargedInKw,
    )
} }
        // Registered as a factory, so the ModuleDefinition entry at index 1 runs again on each
        // lookup.
        18 -> {
            val module = param as Module
            module.factory(definition = ModuleDefinition(1) as Definition<NotificationChannels>)
            Unit
        }
        19 -> {
            val module = param as Module
            module.factory(definition = ModuleDefinition(3) as Definition<CoroutineDispatchers>)
            module.factory(definition = ModuleDefinition(5) as Definition<SettingsStore>)
            // The only single in this branch. It is also bound as ScanConfig and Resettable, so a
            // ScanConfig request returns this repository instance.
            val repository = module.single(definition = ModuleDefinition(7) as Definition<VehicleIdentifierRepository>)
            val repositoryTypes = arrayOf(ScanConfig::class, Resettable::class)
            repository binds repositoryTypes
            Unit
        }
        // Indexes 20 and 22 to 28 delegate to the private helpers above, and each helper performs
        // its own cast of the argument.
        20 -> createCoroutineHandler(param)
        21 -> {
            param as ServiceLocator
            LocationViewModel()
        }
        22 -> createCoroutineHandler2(param)
        23 -> createFlowBuilder(param)
        24 -> createCoroutineHandler3(param)
        25 -> {
            // Requires a Compose DrawScope and always returns the Fill draw style object without
            // drawing anything.
            param as ModifierScope
            NoOpResult
        }
        26 -> createJobHandle(param)
        27 -> createLaunchBlockResolver(param)
        28 -> createCoroutineHandler4(param)
        else -> (param as Event).run {
when (this) {
    is DataEventTwo -> when (eventKind().ordinal) {
        5, 7, 9 -> DefaultStateProvider()
        else -> null
    }
    is DataEventThree -> {
        val command = parkingCommand()
        when (if (command == null) -1 else CameraSwitchMap.commandSwitch[command.ordinal]) {
            1, 2 -> DefaultStateProvider()
            else -> null
        }
    }
    else -> null
} } }

}
