/*
 * Acts as one (Any?) -> Any? function whose behaviour is fixed by kind when it is built. Kinds 8,
 * 9, 10 and 23 take a Koin Module and fill it with definitions, and they return Unit. Most of
 * those definitions are bodies from other kind-indexed classes (Config5DefinitionFactory,
 * Di20KoinDefinition, InitKoinFactoryDefinition, Di5KoinDefinitions), and a few are written
 * inline. Kinds 14 to 22 take a fueling DTO or an error body string and return the app's model or
 * an ErrorDetailDto. Backend state and payment-type names go through pascalCase before enum
 * valueOf, so both sides must agree on the spelling, and any other kind throws
 * UnsupportedOperationException.
 */
package app.koin2

import app.auth3.ServiceBundle
import app.billing.session.BillingRecord
import app.billing.session.FeedRepository
import app.binding.DependencyPair
import app.biometric.spin.AccessTokenGetter
import app.biometric.spin.ClientSupplier
import app.biometric.spin.DataLoadAction
import app.biometric.spin.RefreshTokenSetter
import app.biometric.spin.ResultCollector
import app.biometric.spin.SpinChangeHandler
import app.biometric.spin.SpinRotation
import app.biometric.spin.ThemeStore
import app.charging10.ChargingSessionCache
import app.charging10.TripStatisticsRepository
import app.config5.DefinitionFactory as Config5DefinitionFactory
import app.consent3.DailyChallengeProgress
import app.coroutine3.RemoteRefresher
import app.cost.CostPair
import app.di20.KoinDefinition as Di20KoinDefinition
import app.di22.ProviderConfig
import app.events6.EventEmitter
import app.flow15.BlockSupplier
import app.flow15.FuelTypeSubmitHandler
import app.flow15.InputSupplier
import app.flow15.IntervalLoader
import app.flow15.PricesSupplier
import app.flow15.ReferenceSupplier
import app.flow15.SelectedFilterSaver
import app.flow15.StateSupplier
import app.flow15.StatisticsSupplier
import app.flow15.StatusSupplier
import app.fuelstation.FuelViewModel
import app.fuelstation.FuelStationViewModel
import app.parking2.StoreStartCallable
import app.fuelstation.PaymentViewModel
import app.init.KoinFactoryDefinition as InitKoinFactoryDefinition
import app.main.viewmodel.MainViewModel
import app.meldenor.flow.BillingProvider
import app.meldenor.flow.CardSessionFlow
import app.meldenor.flow.DetailsProvider
import app.meldenor.flow.FlagReader
import app.meldenor.flow.FlagSetter
import app.meldenor.flow.LocationSender
import app.meldenor.flow.OpenAccountDetails
import app.meldenor.flow.OpenBillingAddress
import app.meldenor.flow.OpenCardEnrollment
import app.meldenor.flow.OpenLicensePlate
import app.meldenor.flow.OpenMaps
import app.meldenor.flow.OpenSummary
import app.meldenor.flow.OpenSummaryError
import app.meldenor.flow.OpenTermsConditions
import app.meldenor.flow.RefreshScreen
import app.meldenor.flow.SessionClearer
import app.meldenor.flow.SessionFetcher
import app.meldenor.flow.SessionIdStore
import app.meldenor.flow.StringGetter
import app.meldenor.flow.StringStateSetter
import app.meldenor.flow.VelmetroTimerFetcher
import app.mqtt.MqttConnectionManager
import app.network.logging.LoggingInterceptor
import app.networklog.NetworkLogRepository
import app.pairing.RequestHandlers
import app.pairing.ResettableFlow
import app.pairing.ResettableSignal
import session.ParkingManeuverDirectionSideStatus
import app.vehicle.ui3.VehicleViewModel
import app.vehicle5.FeatureMapper
import app.velmetro.prefs.FlagHolder
import app.velmetro.prefs.Settings2
import app.velmetro.prefs.StringHolder
import app.velmetro.prefs.VelmetroTimerPrefs
import app.viewmodel6.CheckoutViewModel
import app.viewmodel6.LocationViewModel
import app.viewmodel6.SessionViewModel
import app.viewmodel6.SettingsViewModel
import app.widget.StatusWidgetContent
import cz.beldavik.prinenix.feature.mapfueling.system.StartSessionPollingService
import di5.KoinDefinitions as Di5KoinDefinitions
import app.fuel.FuelingState
import app.fuel.PayToFuelFuel
import app.fuel.PayToFuelGasStation
import app.fuel.PayToFuelPump
import app.fuel.PaymentType
import app.ui9.FuelingMappers
import cz.prinenix.api.bff_fueling.v2.CreatedFuelingSessionDto
import cz.prinenix.api.bff_fueling.v2.ErrorDetailDto
import cz.prinenix.api.bff_fueling.v2.FuelingSessionDto
import cz.prinenix.api.bff_fueling.v2.FuelingSessionStateResponseDto
import cz.prinenix.api.bff_fueling.v2.GasStationDto
import cz.prinenix.api.bff_fueling.v2.infrastructure.Serializer
import money.Money
import org.koin.androidx.workmanager.dsl.worker
import org.koin.android.ext.koin.androidContext
import app.telemetry2.TelemetryRecorder
import technology.veltenor.cat.network.tracing.offline.SendingStoredEventsWorker
import org.koin.core.definition.Definition
import cz.beldavik.prinenix.feature.widget.system.LocalWidgetWorker
import org.koin.core.module.Module
import shop.VehiclePairing
import toggle.ToggleHolder
import toggle.ToggleState

/**
 * One-argument bodies chosen by kind: the Koin module bodies that register the definitions of the fueling,
 * payment and preference features (returning Unit), and the handlers of the fueling requests: the success
 * handlers map a response body to the app's model field by field, the error handlers read the error body.
 */
class KoinModuleLambda(@JvmField val kind: Int) : (Any?) -> Any? {

    /**
     * p1 is cast to the type each kind expects, so a wrong argument fails with ClassCastException
     * before anything is registered or mapped. The module kinds yield Unit and the mapping kinds
     * yield the mapped value, which can be null where the Moshi adapter reads a JSON null.
     */
    override fun invoke(p1: Any?): Any? = when (kind) {
        // Kind 8 registers bodies from Config5DefinitionFactory with first argument 2 and an index
        // as the second. The index alone chooses the body, so pairing an index with a different
        // type here would register the wrong body under that type.
        8 -> {
            val module = p1 as Module
            // The unchecked cast to Definition<T> fixes the type Koin keys the definition by,
            // because factory and single take T as a reified type, and get<SessionFetcher>()
            // therefore resolves to this body. The cast checks nothing at registration: a body
            // returning another type fails only when a consumer receives the value.
            module.factory(definition = Config5DefinitionFactory(2, 0) as Definition<SessionFetcher>)
            module.factory(definition = Config5DefinitionFactory(2, 1) as Definition<OpenSummary>)
            module.factory(definition = Config5DefinitionFactory(2, 2) as Definition<RefreshScreen>)
            module.factory(definition = Config5DefinitionFactory(2, 3) as Definition<OpenSummaryError>)
            module.factory(definition = Config5DefinitionFactory(2, 4) as Definition<SessionClearer>)
            module.factory(definition = Config5DefinitionFactory(2, 5) as Definition<OpenTermsConditions>)
            module.factory(definition = Config5DefinitionFactory(2, 6) as Definition<DailyChallengeProgress>)
            module.factory(definition = Config5DefinitionFactory(2, 7) as Definition<DetailsProvider>)
            // Unlike the factories around it, single builds SessionIdStore on first request and
            // hands that same instance to every consumer, so an id stored through it is seen by
            // all of them. With factory, each get would receive a fresh store.
            module.single(definition = Config5DefinitionFactory(2, 8) as Definition<SessionIdStore>)
            module.factory(definition = Config5DefinitionFactory(2, 9) as Definition<StartSessionPollingService>)
            module.factory(definition = Config5DefinitionFactory(2, 10) as Definition<FlagReader>)
            module.factory(definition = Config5DefinitionFactory(2, 11) as Definition<FlagSetter>)
            module.factory(definition = Config5DefinitionFactory(2, 12) as Definition<VelmetroTimerFetcher>)
            module.factory(definition = Config5DefinitionFactory(2, 13) as Definition<BillingProvider>)
            module.factory(definition = Config5DefinitionFactory(2, 14) as Definition<CardSessionFlow>)
            module.factory(definition = Config5DefinitionFactory(2, 15) as Definition<OpenAccountDetails>)
            module.factory(definition = Config5DefinitionFactory(2, 16) as Definition<LocationSender>)
            module.factory(definition = Config5DefinitionFactory(2, 17) as Definition<OpenBillingAddress>)
            module.factory(definition = Config5DefinitionFactory(2, 18) as Definition<OpenLicensePlate>)
            module.factory(definition = Config5DefinitionFactory(2, 19) as Definition<OpenCardEnrollment>)
            module.factory(definition = Config5DefinitionFactory(2, 20) as Definition<OpenMaps>)
            module.factory(definition = Config5DefinitionFactory(2, 21) as Definition<StringGetter>)
            module.factory(definition = Config5DefinitionFactory(2, 22) as Definition<StringStateSetter>)
            module.factory(definition = Config5DefinitionFactory(2, 23) as Definition<PaymentViewModel>)
            module.factory(definition = Config5DefinitionFactory(2, 24) as Definition<FuelViewModel>)
            // The pay-to-fuel station screen (its definition in the release build, app.di20's id 7, is left out).
            // The parking account's load, which the fuel station, fuel payment and parking payment view models take.
            module.factory { StoreStartCallable(get()) }
            // Each get() is resolved from its constructor parameter's type every time a
            // FuelStationViewModel is made, because it is a factory. All twelve types must be
            // registered in a loaded module, or Koin throws at that moment rather than at startup.
            module.factory { FuelStationViewModel(get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get()) }
            // After the two inline definitions, the indexed bodies continue with 28 and 29.
            module.factory(definition = Config5DefinitionFactory(2, 28) as Definition<RemoteRefresher>)
            module.factory(definition = Config5DefinitionFactory(2, 29) as Definition<FeatureMapper>)
            // The explicit Unit is what invoke returns for a module kind.
            Unit
        }
        // Kind 9 takes its bodies from Di20KoinDefinition, chosen by one number. ToggleHolder,
        // StringHolder, FlagHolder, VelmetroTimerPrefs, FeedRepository and NetworkLogRepository
        // are singles, the two workers are registered through worker, and the rest are factories.
        9 -> {
            val module = p1 as Module
            module.factory(definition = Di20KoinDefinition(0) as Definition<LoggingInterceptor>)
            module.factory(definition = Di20KoinDefinition(3) as Definition<ToggleState>)
            // ToggleState is a factory but ToggleHolder is a single. Each get<ToggleState>() runs
            // its body again, while the holder is built once and then reused.
            module.single(definition = Di20KoinDefinition(4) as Definition<ToggleHolder>)
            module.factory(definition = Di20KoinDefinition(8) as Definition<Settings2>)
            module.single(definition = Di20KoinDefinition(9) as Definition<StringHolder>)
            module.single(definition = Di20KoinDefinition(10) as Definition<FlagHolder>)
            module.single(definition = Di20KoinDefinition(11) as Definition<VelmetroTimerPrefs>)
            module.factory(definition = Di20KoinDefinition(18) as Definition<VehicleViewModel>)
            // MapScreenStore needs nothing from the container, so it is constructed directly, a
            // new store on every request.
            module.factory { app.mapscreen.MapScreenStore() }
            module.factory(definition = Di20KoinDefinition(20) as Definition<BillingRecord>)
            module.single(definition = Di20KoinDefinition(21) as Definition<FeedRepository>)
            // The widget's worker, under its class name as Koin's worker factory asks WorkManager's workers of it
            module.worker(definition = Di20KoinDefinition(22) as Definition<LocalWidgetWorker>)
            // The sender of the events kept offline (ConnectivityMonitor enqueues it once the VPN is up): the event store
            // and the telemetry recorder as startModuleFeatures registers them
            module.worker { SendingStoredEventsWorker(androidContext(), it.get(), get(), get<TelemetryRecorder>()) }
            // Definitions are looked up by type when requested, so their order within the module
            // does not affect resolution.
            module.factory(definition = Di20KoinDefinition(23) as Definition<DependencyPair>)
            module.factory(definition = Di20KoinDefinition(25) as Definition<ProviderConfig>)
            module.single(definition = Di20KoinDefinition(26) as Definition<NetworkLogRepository>)
            Unit
        }
        // Kind 10 draws its bodies from InitKoinFactoryDefinition(2, n). TripStatisticsRepository,
        // ChargingSessionCache and ThemeStore are singles, so what they hold is shared by every
        // consumer for the container's lifetime, and every other type here is built anew per
        // request.
        10 -> {
            val module = p1 as Module
            module.factory(definition = InitKoinFactoryDefinition(2, 0) as Definition<ReferenceSupplier>)
            module.factory(definition = InitKoinFactoryDefinition(2, 1) as Definition<IntervalLoader>)
            module.factory(definition = InitKoinFactoryDefinition(2, 2) as Definition<BlockSupplier>)
            module.factory(definition = InitKoinFactoryDefinition(2, 3) as Definition<StatisticsSupplier>)
            module.factory(definition = InitKoinFactoryDefinition(2, 4) as Definition<PricesSupplier>)
            module.factory(definition = InitKoinFactoryDefinition(2, 5) as Definition<InputSupplier>)
            module.factory(definition = InitKoinFactoryDefinition(2, 6) as Definition<FuelTypeSubmitHandler>)
            module.factory(definition = InitKoinFactoryDefinition(2, 7) as Definition<StateSupplier>)
            module.factory(definition = InitKoinFactoryDefinition(2, 8) as Definition<StatusSupplier>)
            module.factory(definition = InitKoinFactoryDefinition(2, 9) as Definition<SelectedFilterSaver>)
            module.single(definition = InitKoinFactoryDefinition(2, 10) as Definition<TripStatisticsRepository>)
            module.single(definition = InitKoinFactoryDefinition(2, 11) as Definition<ChargingSessionCache>)
            // The view models here are factories, so each screen that asks for one gets its own
            // instance rather than one kept from an earlier screen.
            module.factory(definition = InitKoinFactoryDefinition(2, 12) as Definition<SessionViewModel>)
            module.factory(definition = InitKoinFactoryDefinition(2, 13) as Definition<LocationViewModel>)
            module.factory(definition = InitKoinFactoryDefinition(2, 14) as Definition<CheckoutViewModel>)
            module.factory(definition = InitKoinFactoryDefinition(2, 15) as Definition<SettingsViewModel>)
            module.factory(definition = InitKoinFactoryDefinition(2, 16) as Definition<EventEmitter>)
            module.factory(definition = InitKoinFactoryDefinition(2, 17) as Definition<DataLoadAction>)
            module.factory(definition = InitKoinFactoryDefinition(2, 18) as Definition<ClientSupplier>)
            module.factory(definition = InitKoinFactoryDefinition(2, 20) as Definition<ParkingManeuverDirectionSideStatus>)
            module.factory(definition = InitKoinFactoryDefinition(2, 21) as Definition<ResultCollector>)
            module.factory(definition = InitKoinFactoryDefinition(2, 24) as Definition<SpinRotation>)
            module.single(definition = InitKoinFactoryDefinition(2, 25) as Definition<ThemeStore>)
            module.factory(definition = InitKoinFactoryDefinition(2, 27) as Definition<SpinChangeHandler>)
            module.factory(definition = InitKoinFactoryDefinition(2, 28) as Definition<AccessTokenGetter>)
            module.factory(definition = InitKoinFactoryDefinition(2, 29) as Definition<RefreshTokenSetter>)
            Unit
        }
        // Kind 23 registers Di5KoinDefinitions 0 to 7. MqttConnectionManager is the only single,
        // so all its consumers share one manager instance.
        23 -> {
            val module = p1 as Module
            module.factory(definition = Di5KoinDefinitions(0) as Definition<MainViewModel>)
            module.factory(definition = Di5KoinDefinitions(1) as Definition<CostPair>)
            module.single(definition = Di5KoinDefinitions(2) as Definition<MqttConnectionManager>)
            module.factory(definition = Di5KoinDefinitions(3) as Definition<ResettableSignal>)
            module.factory(definition = Di5KoinDefinitions(4) as Definition<RequestHandlers>)
            module.factory(definition = Di5KoinDefinitions(5) as Definition<ResettableFlow>)
            module.factory(definition = Di5KoinDefinitions(6) as Definition<VehiclePairing>)
            module.factory(definition = Di5KoinDefinitions(7) as Definition<ServiceBundle>)
            Unit
        }
        // The latest and the requested fueling session.
        14, 17 -> FuelingMappers.toFuelingSession(p1 as FuelingSessionDto)
        // The error bodies of the fueling requests.
        15, 18, 20, 22 -> Serializer.moshi.adapter(ErrorDetailDto::class.java).fromJson(p1 as String)
        // The gas station with its pumps and their fuels, as the start of a session offers them.
        16 -> {
            // The station's id, currencyCode, terms link and countryCode are copied as they are.
            // Only the pumps and their fuels are rebuilt into the app's types, keeping the
            // backend's order.
            val dto = p1 as GasStationDto
            // Each pump's paymentType goes through pascalCase and then PaymentType.valueOf, which
            // throws IllegalArgumentException for a name with no matching constant. For example, a
            // name such as PUMP_READY becomes pump_ready, splits into pump and ready, and joins as
            // PumpReady. A fuel's price is a Money only when both its pricePerUnit and the
            // station's currencyCode are non-null; if either is null, the price is null rather
            // than a zero amount.
            PayToFuelGasStation(
                id = dto.id,
                currencyCode = dto.currencyCode,
                pumps = dto.pumps.map { pump ->
                    PayToFuelPump(
                        id = pump.id,
                        name = pump.name,
                        paymentType = PaymentType.valueOf(pascalCase(pump.paymentType)),
                        fuels = pump.fuelTypes.map { fuel ->
                            PayToFuelFuel(
                                id = fuel.id,
                                name = fuel.name,
                                group = fuel.group,
                                price = fuel.pricePerUnit?.let { price ->
                                    dto.currencyCode?.let { Money(price.toBigDecimal(), it) }
                                },
                            )
                        },
                    )
                },
                termsConditionsLink = dto.termsAndConditions,
                countryCode = dto.countryCode,
            )
        }
        // The state of a fueling session.
        19 -> FuelingState.valueOf(pascalCase((p1 as FuelingSessionStateResponseDto).state))
        // The session that was started: its id and its state (as the payment screen's collector takes it).
        21 -> (p1 as CreatedFuelingSessionDto).let { fueling2.CreatedFuelingSession(it.id, FuelingState.valueOf(pascalCase(it.state))) }
        else -> throw UnsupportedOperationException("KoinModuleLambda has no body for kind $kind")
    }

    /** The backend's upper-case name (PUMP_READY) as the app's constant name (PumpReady). */
    private fun pascalCase(name: String) =
        name.lowercase().split('_').joinToString("") { part -> part.replaceFirstChar { it.uppercase() } }
}
