package app.di4

import app.state.NavigationState
import app.state.StateStore
import app.state.UiStateStore
import solbevo.data.ResultPair
import solbevo.data.VentilationStatusRepository
import app.account2.DispatcherProvider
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
import app.coroutine.SyncUseCase
import app.coroutine.VentilationController
import app.deeplink.LookupHandler
import app.deeplink.StringUpdateHandler
import app.deeplink.UnsupportedHandler
import app.events.EventHandler
import app.events6.EventEmitter
import app.net.request.UrlRequestInvoker
import app.power.ChargingDialogFlow
import app.resources.StringResource
import app.servicedetail.ProfileStore
import app.servicedetail.ServiceDetailHolder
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
) : Lambda<Any?>(arity), Function2<rw.a_2, ow.a_2, Any?> {

    /**
     * Each call builds a new instance for the definition picked by index; whether one instance is
     * shared is decided by whoever calls this, not here. The params argument is never read, so no
     * definition can take arguments at resolution time.
     */
    override fun invoke(scope: rw.a_2, params: ow.a_2): Any {
        // Every index below 0 or above 28 falls through to the else branch and builds
        // ReadDataFlagAction, so a wrong index yields a valid object of the wrong type instead of
        // failing.
        when (index) {
            0 -> {
                // Each lookup passes null for the first two arguments and asks only by class, so
                // each dependency must be registered once per type in the scope. The cast fails
                // with ClassCastException if the scope returns something else.
                val navigator = scope.a(null, null, BookingNavigator::class) as BookingNavigator
                return SuccessBookingNavigation(navigator)
            }
            1 -> {
                val holder = scope.a(null, null, ServiceDetailHolder::class) as ServiceDetailHolder
                val navigator = scope.a(null, null, BookingNavigator::class) as BookingNavigator
                val profileStore = scope.a(null, null, ProfileStore::class) as ProfileStore
                return ServiceDetailSelectAction(holder, navigator, profileStore)
            }
            2 -> {
                val navigator = scope.a(null, null, BookingNavigator::class) as BookingNavigator
                return ClearSessionAction(navigator)
            }
            3 -> {
                val navigator = scope.a(null, null, BookingNavigator::class) as BookingNavigator
                return BookingHistoryNavigation(navigator)
            }
            4 -> {
                val navigation = scope.a(null, null, ServiceDashboardNavigation::class) as ServiceDashboardNavigation
                val userNameFetcher = scope.a(null, null, UserNameFetcher::class) as UserNameFetcher
                val stateFlow = scope.a(null, null, ServiceRefreshFlow::class) as ServiceRefreshFlow
                val resource = scope.a(null, null, StringResource::class) as StringResource
                return ServiceListViewModel(navigation, userNameFetcher, stateFlow, resource)
            }
            5 -> {
                val listenerInvoker = scope.a(null, null, ListenerInvoker::class) as ListenerInvoker
                // This resolves the object built by index 0, so that definition must be registered
                // in the same or an enclosing scope.
                val successNavigation = scope.a(null, null, SuccessBookingNavigation::class) as SuccessBookingNavigation
                val serviceBookingFlow = scope.a(null, null, ServiceBookingFlow::class) as ServiceBookingFlow
                val vehicleTypeProvider = scope.a(null, null, VehicleTypeProvider::class) as VehicleTypeProvider
                val refreshFlow = scope.a(null, null, ServiceRefreshFlow::class) as ServiceRefreshFlow
                val stringResource = scope.a(null, null, StringResource::class) as StringResource
                return BookingViewModel2(listenerInvoker, successNavigation, serviceBookingFlow, vehicleTypeProvider, refreshFlow, stringResource)
            }
            6 -> {
                val request = scope.a(null, null, BookServiceRequest::class) as BookServiceRequest
                val stateProvider = scope.a(null, null, ServiceStateProvider::class) as ServiceStateProvider
                val stringResource = scope.a(null, null, StringResource::class) as StringResource
                return BookingSummaryViewModel(request, stateProvider, stringResource)
            }
            7 -> {
                val resourceKey = scope.a(null, null, ResourceKey::class) as ResourceKey
                val stringResource = scope.a(null, null, StringResource::class) as StringResource
                val listenerInvoker = scope.a(null, null, ListenerInvoker::class) as ListenerInvoker
                val historyProvider = scope.a(null, null, BookingHistoryProvider::class) as BookingHistoryProvider
                // The ServiceBookingDetailAction is passed as the fifth argument of
                // ServiceBookingViewModel2.
                val historyAction = scope.a(null, null, ServiceBookingDetailAction::class) as ServiceBookingDetailAction
                return ServiceBookingViewModel2(resourceKey, stringResource, listenerInvoker, historyProvider, historyAction)
            }
            8 -> {
                val resourceKey = scope.a(null, null, ResourceKey::class) as ResourceKey
                val stringResource = scope.a(null, null, StringResource::class) as StringResource
                val listenerInvoker = scope.a(null, null, ListenerInvoker::class) as ListenerInvoker
                val detailProvider = scope.a(null, null, BookingDetailProvider::class) as BookingDetailProvider
                val unsupportedHandler = scope.a(null, null, UnsupportedHandler::class) as UnsupportedHandler
                val stringUpdateHandler = scope.a(null, null, StringUpdateHandler::class) as StringUpdateHandler
                val lookupHandler = scope.a(null, null, LookupHandler::class) as LookupHandler
                return VehicleDetailViewModel(resourceKey, stringResource, listenerInvoker, detailProvider, unsupportedHandler, stringUpdateHandler, lookupHandler)
            }
            9 -> {
                val resource = scope.a(null, null, StringResource::class) as StringResource
                val validityAction = scope.a(null, null, ObserveValidityAction::class) as ObserveValidityAction
                val urlRequestInvoker = scope.a(null, null, UrlRequestInvoker::class) as UrlRequestInvoker
                return ServiceListLoadViewModel(resource, validityAction, urlRequestInvoker)
            }
            10 -> {
                val stateStore = scope.a(null, null, StateStore::class) as StateStore
                return UiStateStore(stateStore)
            }
            11 -> {
                val stateStore = scope.a(null, null, StateStore::class) as StateStore
                return NavigationState(stateStore)
            }
            12 -> {
                val controller = scope.a(null, null, VentilationController::class) as VentilationController
                return ActivateVentilationAction(controller)
            }
            13 -> {
                val fetcher = scope.a(null, null, UserProfileFetcher::class) as UserProfileFetcher
                val emitter = scope.a(null, null, EventEmitter::class) as EventEmitter
                val handler = scope.a(null, null, EventHandler::class) as EventHandler
                val dispatcherProvider = scope.a(null, null, DispatcherProvider::class) as DispatcherProvider
                // ResultPair is resolved last here but passed last, while definitions 14 and 19
                // pass it first; each constructor has its own order, so arguments must be matched
                // by type when editing.
                val resultPair = scope.a(null, null, ResultPair::class) as ResultPair
                return ResolveRepository(fetcher, emitter, handler, dispatcherProvider, resultPair)
            }
            14 -> {
                val fetcher = scope.a(null, null, UserProfileFetcher::class) as UserProfileFetcher
                val emitter = scope.a(null, null, EventEmitter::class) as EventEmitter
                val dispatcherProvider = scope.a(null, null, DispatcherProvider::class) as DispatcherProvider
                val stateFlow = scope.a(null, null, ChargingDialogFlow::class) as ChargingDialogFlow
                val resultPair = scope.a(null, null, ResultPair::class) as ResultPair
                // The arguments are passed in a different order than they were resolved:
                // resultPair first, then stateFlow, fetcher, dispatcherProvider and emitter.
                return ClimateObserver(resultPair, stateFlow, fetcher, dispatcherProvider, emitter)
            }
            15 -> {
                // PlanLoader built here is also a dependency of definitions 17 and 18, so those
                // resolve this definition in turn and cannot do so from a scope that lacks it.
                val resultPair = scope.a(null, null, ResultPair::class) as ResultPair
                val repository = scope.a(null, null, VentilationStatusRepository::class) as VentilationStatusRepository
                val sessionFactoryAction = scope.a(null, null, SessionFactoryAction::class) as SessionFactoryAction
                return PlanLoader(resultPair, repository, sessionFactoryAction)
            }
            16 -> {
                val climateFlowProvider = scope.a(null, null, ClimateFlowProvider::class) as ClimateFlowProvider
                return StatusProvider(climateFlowProvider)
            }
            17 -> {
                val repository = scope.a(null, null, VentilationStatusRepository::class) as VentilationStatusRepository
                // This resolves the PlanLoader from definition 15. Definition 16 in turn resolves
                // the ClimateFlowProvider built here, giving a chain from 16 to 17 to 15.
                val planLoader = scope.a(null, null, PlanLoader::class) as PlanLoader
                val holderAction = scope.a(null, null, HolderAction::class) as HolderAction
                return ClimateFlowProvider(repository, planLoader, holderAction)
            }
            18 -> {
                val apiClient = scope.a(null, null, ApiClient2::class) as ApiClient2
                val planLoader = scope.a(null, null, PlanLoader::class) as PlanLoader
                return PlanSelector(apiClient, planLoader)
            }
            19 -> {
                val fetcher = scope.a(null, null, UserProfileFetcher::class) as UserProfileFetcher
                val emitter = scope.a(null, null, EventEmitter::class) as EventEmitter
                val dispatcherProvider = scope.a(null, null, DispatcherProvider::class) as DispatcherProvider
                val resultPair = scope.a(null, null, ResultPair::class) as ResultPair
                val stateFlow = scope.a(null, null, ChargingDialogFlow::class) as ChargingDialogFlow
                // This uses the same five dependencies and the same argument order as
                // ClimateObserver in definition 14. Reordering one does not change the other.
                return SyncUseCase(resultPair, stateFlow, fetcher, dispatcherProvider, emitter)
            }
            20 -> {
                val repository = scope.a(null, null, VentilationStatusRepository::class) as VentilationStatusRepository
                return StoreStateProvider(repository)
            }
            21 -> {
                val backupState = scope.a(null, null, BackupState::class) as BackupState
                val flowAction = scope.a(null, null, ObserveFlowAction::class) as ObserveFlowAction
                return DataValidityFlow(backupState, flowAction)
            }
            22 -> {
                val backupState = scope.a(null, null, BackupState::class) as BackupState
                return ReadStateAction(backupState)
            }
            23 -> {
                val backupState = scope.a(null, null, BackupState::class) as BackupState
                val host = scope.a(null, null, BackupHost::class) as BackupHost
                return BackupDetailSelector(backupState, host)
            }
            24 -> {
                val host = scope.a(null, null, BackupHost::class) as BackupHost
                return CreateVehicleServicesBackupAction(host)
            }
            25 -> {
                val host = scope.a(null, null, BackupHost::class) as BackupHost
                return VehicleServicesBackupDetailAction(host)
            }
            26 -> {
                // SpecialCharacterCheck takes no arguments and touches the scope not at all, so it
                // can be built even where no backup types are registered.
                return SpecialCharacterCheck()
            }
            27 -> {
                val backupState = scope.a(null, null, BackupState::class) as BackupState
                return AssignStateAction(backupState)
            }
            28 -> {
                val backupState = scope.a(null, null, BackupState::class) as BackupState
                return NotifyResultAction(backupState)
            }
            else -> {
                // This is the default branch, so the last definition shares it with every
                // out-of-range index. A new definition must get its own case before this one and
                // not be appended here.
                val backupState = scope.a(null, null, BackupState::class) as BackupState
                return ReadDataFlagAction(backupState)
            }
        }
    }
}
