package di4

import app.account2.AccountStore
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
import app.actions3.AppointmentViewModel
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
import app.params.ParameterValues
import app.scan.PairingViewModel
import app.power.ChargingDialogFlow
import app.route.importer.RouteDataFetcher
import app.scan.VehicleScanViewModel
import app.telemetry.StatusUpdater
import app.telemetry.UseCaseStartTracker
import app.coroutine4.MinVersionChecker
import blacklist.BlacklistFetcher
import app.inject.Scope
import app.values.ValueHolder
import app.errors.ErrorReporter
import app.api.ApiClient2
import app.connection.ConnectionManager
import app.resources.StringResource
import kotlin.jvm.internal.Lambda

// Builds one dependency definition from the scope; [kind] selects which one.
class DefinitionLambda(arity: Int, @JvmField val kind: Int) : Lambda<Any?>(arity), Function2<Any?, Any?, Any?> {
  /**
   * Every branch casts p1 to Scope and p2 to ParameterValues, so a call with any other argument
   * types throws ClassCastException before any construction happens. The parameter values are cast
   * but never read, so no definition here depends on call-site parameters.
   */
  override fun invoke(p1: Any?, p2: Any?): Any? = when (kind) {
    // Each dependency is looked up with both leading arguments null, so only the class decides
    // which definition is resolved. A missing definition for that class fails when this branch
    // runs, not when kind is chosen.
    0 -> { p1 as Scope; p2 as ParameterValues; BoundValueSupplier(p1.get(null, null, ValueHolder::class)) }
    1 -> { p1 as Scope; p2 as ParameterValues; ActionResolver(p1.get(null, null, ActionExecutor::class), p1.get(null, null, EventHandler::class)) }
    // This branch has no dependencies, so a new ValueHolder is built on every call unless the
    // scope caches the result.
    2 -> { p1 as Scope; p2 as ParameterValues; ValueHolder() }
    3 -> { p1 as Scope; p2 as ParameterValues; MinVersionChecker(p1.get(null, null, BlacklistFetcher::class)) }
    4 -> { p1 as Scope; p2 as ParameterValues; StartViewModel(p1.get(null, null, ValueUpdateHandler::class)) }
    5 -> { p1 as Scope; p2 as ParameterValues; RouteDetailHandler(p1.get(null, null, RouteDataFetcher::class), p1.get(null, null, DetailSink::class)) }
    6 -> { p1 as Scope; p2 as ParameterValues; DetailHandler(p1.get(null, null, DetailSink::class)) }
    7 -> { p1 as Scope; p2 as ParameterValues; DetailNotifier(p1.get(null, null, DetailSink::class)) }
    8 -> { p1 as Scope; p2 as ParameterValues; VehicleScanViewModel(p1.get(null, null, SortUseCase::class), p1.get(null, null, ApplyPlaybackMode::class), p1.get(null, null, StringResource::class)) }
    9 -> { p1 as Scope; p2 as ParameterValues; PairingViewModel(p1.get(null, null, RefreshUseCase::class), p1.get(null, null, SaveTemperatureUnit::class), p1.get(null, null, StringResource::class)) }
    10 -> { p1 as Scope; p2 as ParameterValues; AppointmentViewModel(p1.get(null, null, UserProfileFetcher::class), p1.get(null, null, AirConditioningRepository::class), p1.get(null, null, EventEmitter::class), p1.get(null, null, AccountStore::class), p1.get(null, null, ChargingDialogFlow::class)) }
    11 -> { p1 as Scope; p2 as ParameterValues; AirConditioningAction(p1.get(null, null, ConnectionManager::class)) }
    12 -> { p1 as Scope; p2 as ParameterValues; ProgressSource(p1.get(null, null, ApiClient2::class), p1.get(null, null, ClimateStatusProvider::class), p1.get(null, null, StatusUpdater::class)) }
    13 -> { p1 as Scope; p2 as ParameterValues; FireAndForgetUseCase(p1.get(null, null, ErrorReporter::class), p1.get(null, null, ClimateFlowProvider::class)) }
    // Branches 14 through 17, 25 and the else branch pass the same five dependencies in the same
    // order. Changing the constructor signature of one of these classes needs only its own branch
    // edited, but the argument order must match that constructor.
    14 -> { p1 as Scope; p2 as ParameterValues; ThrowingProvider(p1.get(null, null, UserProfileFetcher::class), p1.get(null, null, AirConditioningRepository::class), p1.get(null, null, EventEmitter::class), p1.get(null, null, AccountStore::class), p1.get(null, null, ChargingDialogFlow::class)) }
    15 -> { p1 as Scope; p2 as ParameterValues; PlaceholderAction(p1.get(null, null, UserProfileFetcher::class), p1.get(null, null, AirConditioningRepository::class), p1.get(null, null, EventEmitter::class), p1.get(null, null, AccountStore::class), p1.get(null, null, ChargingDialogFlow::class)) }
    16 -> { p1 as Scope; p2 as ParameterValues; UnsupportedSuspendAction(p1.get(null, null, UserProfileFetcher::class), p1.get(null, null, AirConditioningRepository::class), p1.get(null, null, EventEmitter::class), p1.get(null, null, AccountStore::class), p1.get(null, null, ChargingDialogFlow::class)) }
    17 -> { p1 as Scope; p2 as ParameterValues; ClimateStateUseCase(p1.get(null, null, UserProfileFetcher::class), p1.get(null, null, AirConditioningRepository::class), p1.get(null, null, EventEmitter::class), p1.get(null, null, AccountStore::class), p1.get(null, null, ChargingDialogFlow::class)) }
    18 -> { p1 as Scope; p2 as ParameterValues; SettingsProvider(p1.get(null, null, AirConditioningStore::class)) }
    19 -> { p1 as Scope; p2 as ParameterValues; ActiveVehicleProvider(p1.get(null, null, DataHolder::class)) }
    // ClimateStatusProvider is produced here and also requested by branches 12 and 23. Those
    // lookups depend on this definition, or another one for the same class, being registered in
    // the scope.
    20 -> { p1 as Scope; p2 as ParameterValues; ClimateStatusProvider(p1.get(null, null, AirConditioningRepository::class), p1.get(null, null, AirConditioningStore::class), p1.get(null, null, SessionFactoryAction::class)) }
    21 -> { p1 as Scope; p2 as ParameterValues; ActiveVehicleSetter(p1.get(null, null, DataHolder::class)) }
    22 -> { p1 as Scope; p2 as ParameterValues; ClimateTrigger(p1.get(null, null, Commission::class)) }
    // This branch requests ActiveVehicleProvider and ActiveVehicleSetter, which branches 19 and 21
    // build from DataHolder. Both objects therefore reach the same DataHolder only if the scope
    // returns one shared DataHolder instance.
    23 -> { p1 as Scope; p2 as ParameterValues; ClimateFlowProvider(p1.get(null, null, AirConditioningStore::class), p1.get(null, null, ClimateStatusProvider::class), p1.get(null, null, HolderAction::class), p1.get(null, null, ActiveVehicleProvider::class), p1.get(null, null, ActiveVehicleSetter::class)) }
    24 -> { p1 as Scope; p2 as ParameterValues; ServiceStatusProvider(p1.get(null, null, UserProfileFetcher::class), p1.get(null, null, AirConditioningRepository::class), p1.get(null, null, EventEmitter::class), p1.get(null, null, AccountStore::class)) }
    25 -> { p1 as Scope; p2 as ParameterValues; VehicleListProvider(p1.get(null, null, UserProfileFetcher::class), p1.get(null, null, AirConditioningRepository::class), p1.get(null, null, EventEmitter::class), p1.get(null, null, AccountStore::class), p1.get(null, null, ChargingDialogFlow::class)) }
    // Branches 26 and 28 take nine dependencies in the same order. The last four are resolved
    // after the five shared ones, so a resolution failure in the shared five is raised first.
    26 -> { p1 as Scope; p2 as ParameterValues; ServiceEventProvider(p1.get(null, null, UserProfileFetcher::class), p1.get(null, null, AirConditioningRepository::class), p1.get(null, null, EventEmitter::class), p1.get(null, null, AccountStore::class), p1.get(null, null, ChargingDialogFlow::class), p1.get(null, null, UseCaseStartTracker::class), p1.get(null, null, StatusUpdater::class), p1.get(null, null, ErrorReporter::class), p1.get(null, null, ActiveVehicleSetter::class)) }
    // SpinFlow is requested only here, so removing this definition leaves SpinFlow without a
    // consumer in this file.
    27 -> { p1 as Scope; p2 as ParameterValues; AirConditionerController(p1.get(null, null, UserProfileFetcher::class), p1.get(null, null, AirConditioningRepository::class), p1.get(null, null, EventEmitter::class), p1.get(null, null, AccountStore::class), p1.get(null, null, ChargingDialogFlow::class), p1.get(null, null, SpinFlow::class), p1.get(null, null, UseCaseStartTracker::class), p1.get(null, null, StatusUpdater::class)) }
    28 -> { p1 as Scope; p2 as ParameterValues; SessionStartup(p1.get(null, null, UserProfileFetcher::class), p1.get(null, null, AirConditioningRepository::class), p1.get(null, null, EventEmitter::class), p1.get(null, null, AccountStore::class), p1.get(null, null, ChargingDialogFlow::class), p1.get(null, null, UseCaseStartTracker::class), p1.get(null, null, StatusUpdater::class), p1.get(null, null, ErrorReporter::class), p1.get(null, null, ActiveVehicleSetter::class)) }
    else -> { p1 as Scope; p2 as ParameterValues; VehicleStateProvider(p1.get(null, null, UserProfileFetcher::class), p1.get(null, null, AirConditioningRepository::class), p1.get(null, null, EventEmitter::class), p1.get(null, null, AccountStore::class), p1.get(null, null, ChargingDialogFlow::class)) }
  }
}
