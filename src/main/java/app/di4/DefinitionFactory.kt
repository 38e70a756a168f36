/*
 * Builds dependency instances for a Koin container. Each factory object carries a fixed index, and
 * invoke switches on it to pick one of thirty constructions covering booking navigation and view
 * models, ventilation and climate components, and vehicle services backup actions. Every branch
 * takes its constructor arguments from the supplied Koin scope through scope.get, so building one
 * type can set off the resolution of others. For example, the status provider needs the climate
 * flow provider, which needs the plan loader.
 */
package app.di4

import app.ui.state.NavigationState
import app.state.StateStore
import app.ui.state.UiStateStore
import solbevo.data.ResultPair
import solbevo.data.VentilationStatusRepository
import app.account2.ErrorHandler as DispatcherProvider
import app.account2.HolderAction
import app.account2.SessionFactoryAction
import app.account2.UserNameFetcher
import app.account2.UserProfileFetcher
import app.action3.ListenerInvoker
import app.api.ApiClient2
import app.battery.ResourceKey
import app.booking.BookServiceRequest
import app.booking.BookingDetailProvider
import app.booking.BookingHistoryNavigation
import app.booking.BookingHistoryProvider
import app.booking.BookingNavigator
import app.booking.ClearSessionAction
import app.booking.ServiceBookingDetailAction
import app.booking.ServiceBookingFlow
import app.booking.ServiceDashboardNavigation
import app.booking.ServiceDetailSelectAction
import app.booking.ServiceStateProvider
import app.booking.SuccessBookingNavigation
import app.booking.VehicleTypeProvider
import app.booking2.BookingSummaryViewModel
import app.booking2.BookingViewModel2
import app.booking2.ServiceBookingViewModel2
import app.booking2.ServiceListLoadViewModel
import app.booking2.ServiceListViewModel
import app.booking2.VehicleDetailViewModel
import app.coroutine.ActivateVentilationAction
import app.coroutine.ClimateFlowProvider
import app.coroutine.ClimateObserver
import app.coroutine.PlanLoader
import app.coroutine.PlanSelector
import app.coroutine.ResolveRepository
import app.coroutine.StatusProvider
import app.coroutine.StoreStateProvider
import app.coroutine.LatestMove as SyncUseCase
import app.coroutine.EventData as VentilationController
import app.deeplink.LookupHandler
import app.deeplink.StringUpdateHandler
import app.deeplink.UnsupportedHandler
import app.events.EventHandler
import app.events6.EventEmitter
import app.net.request.UrlRequestInvoker
import app.power.ChargingDialogFlow
import app.resources.StringResource
import app.servicedetail.ProfileStore
import app.servicedetail.ServiceRefreshFlow
import app.userprofile.ObserveValidityAction
import app.vehicle.backup.AssignStateAction
import app.vehicle.backup.BackupDetailSelector
import app.vehicle.backup.BackupHost
import app.vehicle.backup.BackupState
import app.vehicle.backup.CreateVehicleServicesBackupAction
import app.vehicle.backup.DataValidityFlow
import app.vehicle.backup.NotifyResultAction
import app.vehicle.backup.ObserveFlowAction
import app.vehicle.backup.ReadDataFlagAction
import app.vehicle.backup.ReadStateAction
import app.vehicle.backup.SpecialCharacterCheck
import app.vehicle.backup.VehicleServicesBackupDetailAction
import kotlin.jvm.internal.Lambda

/**
 * Builds the dependency of the definition selected by [index], resolving its
 * constructor arguments from the given scope.
 */
class DefinitionFactory(
    arity: Int,
    val index: Int
) : Lambda<Any?>(arity), Function2<org.koin.core.scope.Scope, org.koin.core.parameter.ParametersHolder, Any?> {

    /**
     * Returns a newly constructed object on every call, because each branch ends in a constructor
     * call. Whether callers see a shared instance depends on how Koin registers the definition,
     * not on this method.
     */
    override fun invoke(scope: org.koin.core.scope.Scope, params: org.koin.core.parameter.ParametersHolder): Any {
        // The index is fixed when the factory is created, so one factory object always builds the
        // same type. Values 0 through 28 have their own branches. Any other value, including
        // negatives and anything from 29 up, falls to the else branch. If a requested type has no
        // definition in the scope, Koin's get throws and nothing is returned.
        when (index) {
            0 -> {
                val navigator = scope.get<BookingNavigator>()
                // SuccessBookingNavigation built here is itself requested as a dependency by index
                // 5.
                return SuccessBookingNavigation(navigator)
            }
            1 -> {
                val holder = scope.get<ProfileStore>()
                val navigator = scope.get<BookingNavigator>()
                // The profile store is requested twice and passed as two separate arguments. Under
                // a single definition Koin returns the same object both times. Under a factory
                // definition they are two distinct instances.
                val profileStore = scope.get<ProfileStore>()
                return ServiceDetailSelectAction(holder, navigator, profileStore)
            }
            2 -> {
                val navigator = scope.get<BookingNavigator>()
                return ClearSessionAction(navigator)
            }
            3 -> {
                val navigator = scope.get<BookingNavigator>()
                return BookingHistoryNavigation(navigator)
            }
            4 -> {
                val navigation = scope.get<ServiceDashboardNavigation>()
                val userNameFetcher = scope.get<UserNameFetcher>()
                // ServiceRefreshFlow is also resolved by index 5, so the service list and booking
                // view models draw on the same registered type.
                val stateFlow = scope.get<ServiceRefreshFlow>()
                val resource = scope.get<StringResource>()
                return ServiceListViewModel(navigation, userNameFetcher, stateFlow, resource)
            }
            5 -> {
                val listenerInvoker = scope.get<ListenerInvoker>()
                // This depends on SuccessBookingNavigation, the type index 0 constructs. Resolving
                // it runs the scope's definition for that type, and that definition needs a
                // BookingNavigator, before this view model can be built.
                val successNavigation = scope.get<SuccessBookingNavigation>()
                val serviceBookingFlow = scope.get<ServiceBookingFlow>()
                val vehicleTypeProvider = scope.get<VehicleTypeProvider>()
                val refreshFlow = scope.get<ServiceRefreshFlow>()
                val stringResource = scope.get<StringResource>()
                return BookingViewModel2(listenerInvoker, successNavigation, serviceBookingFlow, vehicleTypeProvider, refreshFlow, stringResource)
            }
            6 -> {
                val request = scope.get<BookServiceRequest>()
                val stateProvider = scope.get<ServiceStateProvider>()
                val stringResource = scope.get<StringResource>()
                // The summary view model takes the book service request first, then the service
                // state provider, then the string resource. Arguments are positional, so this
                // order must match the constructor.
                return BookingSummaryViewModel(request, stateProvider, stringResource)
            }
            7 -> {
                val resourceKey = scope.get<ResourceKey>()
                val stringResource = scope.get<StringResource>()
                val listenerInvoker = scope.get<ListenerInvoker>()
                val historyProvider = scope.get<BookingHistoryProvider>()
                val historyAction = scope.get<ServiceBookingDetailAction>()
                // Indices 7 and 8 pass the same first three arguments in the same order: resource
                // key, string resource and listener invoker. They differ only in what follows.
                return ServiceBookingViewModel2(resourceKey, stringResource, listenerInvoker, historyProvider, historyAction)
            }
            8 -> {
                val resourceKey = scope.get<ResourceKey>()
                val stringResource = scope.get<StringResource>()
                val listenerInvoker = scope.get<ListenerInvoker>()
                val detailProvider = scope.get<BookingDetailProvider>()
                val unsupportedHandler = scope.get<UnsupportedHandler>()
                val stringUpdateHandler = scope.get<StringUpdateHandler>()
                val lookupHandler = scope.get<LookupHandler>()
                // After the shared three, index 8 adds the booking detail provider and three deep
                // link handlers (unsupported, string update and lookup), seven arguments in all.
                return VehicleDetailViewModel(resourceKey, stringResource, listenerInvoker, detailProvider, unsupportedHandler, stringUpdateHandler, lookupHandler)
            }
            9 -> {
                val resource = scope.get<StringResource>()
                val validityAction = scope.get<ObserveValidityAction>()
                val urlRequestInvoker = scope.get<UrlRequestInvoker>()
                return ServiceListLoadViewModel(resource, validityAction, urlRequestInvoker)
            }
            10 -> {
                val stateStore = scope.get<StateStore>()
                return UiStateStore()
            }
            11 -> {
                val stateStore = scope.get<StateStore>()
                return NavigationState()
            }
            12 -> {
                // VentilationController is an import alias for app.coroutine.EventData, so this
                // call resolves an EventData from the scope.
                val controller = scope.get<VentilationController>()
                return ActivateVentilationAction(controller)
            }
            13 -> {
                val fetcher = scope.get<UserProfileFetcher>()
                val emitter = scope.get<EventEmitter>()
                val handler = scope.get<EventHandler>()
                // DispatcherProvider is an import alias for app.account2.ErrorHandler, so the
                // scope is asked for an ErrorHandler here and in indices 14 and 19.
                val dispatcherProvider = scope.get<DispatcherProvider>()
                val resultPair = scope.get<ResultPair>()
                return ResolveRepository(fetcher, emitter, handler, dispatcherProvider, resultPair)
            }
            14 -> {
                val fetcher = scope.get<UserProfileFetcher>()
                val emitter = scope.get<EventEmitter>()
                val dispatcherProvider = scope.get<DispatcherProvider>()
                val stateFlow = scope.get<ChargingDialogFlow>()
                val resultPair = scope.get<ResultPair>()
                // The arguments are resolved in one order but passed in another: result pair,
                // charging dialog flow, fetcher, dispatcher provider, then emitter. Resolution
                // order does not change the object built; only the parameter positions matter.
                return ClimateObserver(resultPair, stateFlow, fetcher, dispatcherProvider, emitter)
            }
            15 -> {
                val resultPair = scope.get<ResultPair>()
                val repository = scope.get<VentilationStatusRepository>()
                val sessionFactoryAction = scope.get<SessionFactoryAction>()
                // The PlanLoader built here is requested by both index 17 and index 18.
                return PlanLoader(resultPair, repository, sessionFactoryAction)
            }
            16 -> {
                val climateFlowProvider = scope.get<ClimateFlowProvider>()
                // A request for StatusProvider walks three definitions. It needs
                // ClimateFlowProvider from index 17, which needs PlanLoader from index 15, which
                // in turn needs the result pair, the ventilation status repository and the session
                // factory action.
                return StatusProvider(climateFlowProvider)
            }
            17 -> {
                val repository = scope.get<VentilationStatusRepository>()
                val planLoader = scope.get<PlanLoader>()
                val holderAction = scope.get<HolderAction>()
                return ClimateFlowProvider(repository, planLoader, holderAction)
            }
            18 -> {
                val apiClient = scope.get<ApiClient2>()
                val planLoader = scope.get<PlanLoader>()
                return PlanSelector(apiClient, planLoader)
            }
            19 -> {
                val fetcher = scope.get<UserProfileFetcher>()
                val emitter = scope.get<EventEmitter>()
                val dispatcherProvider = scope.get<DispatcherProvider>()
                val resultPair = scope.get<ResultPair>()
                val stateFlow = scope.get<ChargingDialogFlow>()
                // SyncUseCase is an import alias for app.coroutine.LatestMove. It receives the
                // same five dependencies in the same positions as ClimateObserver in index 14.
                return SyncUseCase(resultPair, stateFlow, fetcher, dispatcherProvider, emitter)
            }
            20 -> {
                val repository = scope.get<VentilationStatusRepository>()
                // StoreStateProvider needs only the ventilation status repository, which is also
                // shared with PlanLoader and ClimateFlowProvider.
                return StoreStateProvider(repository)
            }
            21 -> {
                val backupState = scope.get<BackupState>()
                val flowAction = scope.get<ObserveFlowAction>()
                // From here on, every branch except index 26 depends on BackupState, BackupHost or
                // both. A scope missing either definition fails for most backup constructions.
                return DataValidityFlow(backupState, flowAction)
            }
            22 -> {
                val backupState = scope.get<BackupState>()
                return ReadStateAction(backupState)
            }
            23 -> {
                val backupState = scope.get<BackupState>()
                val host = scope.get<BackupHost>()
                // The detail selector is the only backup branch that takes both the backup state
                // and the backup host.
                return BackupDetailSelector(backupState, host)
            }
            24 -> {
                val host = scope.get<BackupHost>()
                return CreateVehicleServicesBackupAction(host)
            }
            25 -> {
                val host = scope.get<BackupHost>()
                return VehicleServicesBackupDetailAction(host)
            }
            26 -> {
                // Index 26 is the only branch that resolves nothing from the scope, so it cannot
                // fail on a missing definition.
                return SpecialCharacterCheck()
            }
            27 -> {
                val backupState = scope.get<BackupState>()
                return AssignStateAction(backupState)
            }
            28 -> {
                val backupState = scope.get<BackupState>()
                return NotifyResultAction(backupState)
            }
            else -> {
                // This branch covers every index outside 0 to 28. For instance, a factory created
                // with index 29, or with -1, produces a ReadDataFlagAction built from the scope's
                // BackupState.
                val backupState = scope.get<BackupState>()
                return ReadDataFlagAction(backupState)
            }
        }
    }
}
