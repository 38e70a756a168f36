/*
 * Turns one class into many Koin definition factories. Each instance carries a fixed kind number,
 * and invoke switches on that number. It is called with the resolving Scope and the
 * ParametersHolder, pulls every constructor argument from the scope with get, and returns a new
 * object. Instances keep no state of their own beyond kind, so which shared objects they receive
 * depends entirely on how the scope defines each looked-up type. A definition whose arguments are
 * types built by other kinds here, such as kind 23 using the types from kinds 19, 20 and 21, can
 * only resolve once those types are registered in the same scope graph.
 */
package di4

import app.account2.AccountStore
import app.account2.AccountCache
import app.account2.HolderAction
import app.account2.SessionFactoryAction
import app.account2.UserProfileFetcher
import app.action5.ActionExecutor
import app.action5.ActionResolver
import app.action5.BoundValueSupplier
import app.airconditioning.AirConditioningRepository
import app.airconditioning.AirConditioningStore
import app.airconditioning.DataHolder
import app.actions3.ActiveVehicleProvider
import app.actions3.ActiveVehicleSetter
import app.actions3.AirConditioningAction
import app.actions3.AirConditionerController
import app.actions3.ClimateFlowProvider
import app.actions3.ClimateStateUseCase
import app.actions3.ClimateStatusProvider
import app.actions3.ClimateTrigger
import app.actions3.Commission
import app.actions3.FireAndForgetUseCase
import app.actions3.PlaceholderAction
import app.actions3.ProgressSource
import app.actions3.ServiceEventProvider
import app.actions3.ServiceStatusProvider
import app.actions3.SessionStartup
import app.actions3.SettingsProvider
import app.actions3.ThrowingProvider
import app.actions3.UnsupportedSuspendAction
import app.actions3.VehicleListProvider
import app.actions3.VehicleStateProvider
import app.biometric.spin.SpinFlow
import app.deeplink.ValueUpdateHandler
import app.events.EventHandler
import app.events6.EventEmitter
import app.flow8.DetailHandler
import app.flow8.DetailNotifier
import app.flow8.DetailSink
import app.flow8.RouteDetailHandler
import app.genx.mapping.ApplyPlaybackMode
import app.genx.mapping.RefreshUseCase
import app.genx.mapping.SaveTemperatureUnit
import app.genx.mapping.SortUseCase
import app.mappoi.start.StartViewModel
import org.koin.core.parameter.ParametersHolder
import app.scan.PairingViewModel
import app.power.ChargingDialogFlow
import app.route.importer.RouteDataFetcher
import app.scan.VehicleScanViewModel
import app.telemetry.StatusUpdater
import app.telemetry.UseCaseStartTracker
import app.coroutine4.MinVersionChecker
import blacklist.BlacklistFetcher
import org.koin.core.scope.Scope
import app.bound.BoundHolder as ValueHolder
import app.features.FeatureFlagProvider
import app.api.ApiClient2
import asyncevent.ConnectionManager
import app.resources.StringResource
import kotlin.jvm.internal.Lambda

// Builds one dependency definition from the scope; [kind] selects which one.
class DefinitionLambda(arity: Int, @JvmField val kind: Int) : Lambda<Any?>(arity), Function2<Any?, Any?, Any?> {
  /**
   * Both arguments are cast before anything is built, so a call with anything other than a Scope
   * and a ParametersHolder throws ClassCastException. The parameters holder is never read after
   * the cast, so every object here is built only from scope lookups. Each get call runs in
   * argument order and throws if the scope has no definition for that type.
   */
  override fun invoke(p1: Any?, p2: Any?): Any? = when (kind) {
    // Kind 0 wraps whatever ValueHolder the scope supplies, and kind 2 is the branch here that
    // creates such a holder with no arguments.
    0 -> { p1 as Scope; p2 as ParametersHolder; BoundValueSupplier(p1.get<ValueHolder>()) }
    1 -> { p1 as Scope; p2 as ParametersHolder; ActionResolver(p1.get<ActionExecutor>(), p1.get<EventHandler>()) }
    // This is the only branch that takes nothing from the scope.
    2 -> { p1 as Scope; p2 as ParametersHolder; ValueHolder() }
    3 -> { p1 as Scope; p2 as ParametersHolder; MinVersionChecker(p1.get<BlacklistFetcher>()) }
    4 -> { p1 as Scope; p2 as ParametersHolder; StartViewModel(p1.get<ValueUpdateHandler>()) }
    // Kinds 5, 6 and 7 each ask the scope for a DetailSink, so whether they share one sink depends
    // on how DetailSink is defined in the scope.
    5 -> { p1 as Scope; p2 as ParametersHolder; RouteDetailHandler(p1.get<RouteDataFetcher>(), p1.get<DetailSink>()) }
    6 -> { p1 as Scope; p2 as ParametersHolder; DetailHandler(p1.get<DetailSink>()) }
    7 -> { p1 as Scope; p2 as ParametersHolder; DetailNotifier(p1.get<DetailSink>()) }
    // Kinds 8 and 9 have the same shape: two use-case arguments followed by a StringResource.
    8 -> { p1 as Scope; p2 as ParametersHolder; VehicleScanViewModel(p1.get<SortUseCase>(), p1.get<ApplyPlaybackMode>(), p1.get<StringResource>()) }
    9 -> { p1 as Scope; p2 as ParametersHolder; PairingViewModel(p1.get<RefreshUseCase>(), p1.get<SaveTemperatureUnit>(), p1.get<StringResource>()) }
    // No branch handles kind 10, so a value of 10 reaches the else branch, as does any kind below
    // 0 or above 28.
    11 -> { p1 as Scope; p2 as ParametersHolder; AirConditioningAction(p1.get<ConnectionManager>()) }
    12 -> { p1 as Scope; p2 as ParametersHolder; ProgressSource(p1.get<ApiClient2>(), p1.get<ClimateStatusProvider>(), p1.get<StatusUpdater>()) }
    13 -> { p1 as Scope; p2 as ParametersHolder; FireAndForgetUseCase(p1.get<FeatureFlagProvider>(), p1.get<ClimateFlowProvider>()) }
    // Kinds 14 to 17, kind 25 and the else branch pass the same five lookups in the same order:
    // UserProfileFetcher, AirConditioningRepository, EventEmitter, AccountStore,
    // ChargingDialogFlow.
    14 -> { p1 as Scope; p2 as ParametersHolder; ThrowingProvider(p1.get<UserProfileFetcher>(), p1.get<AirConditioningRepository>(), p1.get<EventEmitter>(), p1.get<AccountStore>(), p1.get<ChargingDialogFlow>()) }
    15 -> { p1 as Scope; p2 as ParametersHolder; PlaceholderAction(p1.get<UserProfileFetcher>(), p1.get<AirConditioningRepository>(), p1.get<EventEmitter>(), p1.get<AccountStore>(), p1.get<ChargingDialogFlow>()) }
    16 -> { p1 as Scope; p2 as ParametersHolder; UnsupportedSuspendAction(p1.get<UserProfileFetcher>(), p1.get<AirConditioningRepository>(), p1.get<EventEmitter>(), p1.get<AccountStore>(), p1.get<ChargingDialogFlow>()) }
    17 -> { p1 as Scope; p2 as ParametersHolder; ClimateStateUseCase(p1.get<UserProfileFetcher>(), p1.get<AirConditioningRepository>(), p1.get<EventEmitter>(), p1.get<AccountStore>(), p1.get<ChargingDialogFlow>()) }
    18 -> { p1 as Scope; p2 as ParametersHolder; SettingsProvider(p1.get<AirConditioningStore>()) }
    19 -> { p1 as Scope; p2 as ParametersHolder; ActiveVehicleProvider(p1.get<DataHolder>()) }
    // The ClimateStatusProvider type built here is also requested as an argument by kinds 12 and
    // 23.
    20 -> { p1 as Scope; p2 as ParametersHolder; ClimateStatusProvider(p1.get<AirConditioningRepository>(), p1.get<AirConditioningStore>(), p1.get<SessionFactoryAction>()) }
    21 -> { p1 as Scope; p2 as ParametersHolder; ActiveVehicleSetter(p1.get<DataHolder>()) }
    22 -> { p1 as Scope; p2 as ParametersHolder; ClimateTrigger(p1.get<Commission>()) }
    // With kind 23 the scope is asked for five objects, and three of them (ClimateStatusProvider,
    // ActiveVehicleProvider, ActiveVehicleSetter) are the types that kinds 20, 19 and 21
    // construct.
    23 -> { p1 as Scope; p2 as ParametersHolder; ClimateFlowProvider(p1.get<AirConditioningStore>(), p1.get<ClimateStatusProvider>(), p1.get<HolderAction>(), p1.get<ActiveVehicleProvider>(), p1.get<ActiveVehicleSetter>()) }
    // Kind 24 takes the first four of the shared lookups but no ChargingDialogFlow.
    24 -> { p1 as Scope; p2 as ParametersHolder; ServiceStatusProvider(p1.get<UserProfileFetcher>(), p1.get<AirConditioningRepository>(), p1.get<EventEmitter>(), p1.get<AccountStore>()) }
    25 -> { p1 as Scope; p2 as ParametersHolder; VehicleListProvider(p1.get<UserProfileFetcher>(), p1.get<AirConditioningRepository>(), p1.get<EventEmitter>(), p1.get<AccountStore>(), p1.get<ChargingDialogFlow>()) }
    // Kinds 26 and 28 extend the five shared lookups with UseCaseStartTracker, StatusUpdater,
    // FeatureFlagProvider and ActiveVehicleSetter, nine arguments in total.
    26 -> { p1 as Scope; p2 as ParametersHolder; ServiceEventProvider(p1.get<UserProfileFetcher>(), p1.get<AirConditioningRepository>(), p1.get<EventEmitter>(), p1.get<AccountStore>(), p1.get<ChargingDialogFlow>(), p1.get<UseCaseStartTracker>(), p1.get<StatusUpdater>(), p1.get<FeatureFlagProvider>(), p1.get<ActiveVehicleSetter>()) }
    // Kind 27 inserts SpinFlow as the sixth argument, ahead of the tracker and status updater, for
    // eight lookups.
    27 -> { p1 as Scope; p2 as ParametersHolder; AirConditionerController(p1.get<UserProfileFetcher>(), p1.get<AirConditioningRepository>(), p1.get<EventEmitter>(), p1.get<AccountStore>(), p1.get<ChargingDialogFlow>(), p1.get<SpinFlow>(), p1.get<UseCaseStartTracker>(), p1.get<StatusUpdater>()) }
    // Unlike the other kinds built on the shared account arguments, this one takes AccountCache in
    // the fourth position rather than AccountStore.
    28 -> { p1 as Scope; p2 as ParametersHolder; SessionStartup(p1.get<UserProfileFetcher>(), p1.get<AirConditioningRepository>(), p1.get<EventEmitter>(), p1.get<AccountCache>(), p1.get<ChargingDialogFlow>(), p1.get<UseCaseStartTracker>(), p1.get<StatusUpdater>(), p1.get<FeatureFlagProvider>(), p1.get<ActiveVehicleSetter>()) }
    else -> { p1 as Scope; p2 as ParametersHolder; VehicleStateProvider(p1.get<UserProfileFetcher>(), p1.get<AirConditioningRepository>(), p1.get<EventEmitter>(), p1.get<AccountStore>(), p1.get<ChargingDialogFlow>()) }
  }
}
