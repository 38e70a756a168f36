package app.di4

import app.actions2.ConfigInteractor
import app.actions2.ConfigUseCase
import app.viewmodel2.PlayerViewModel
import app.account2.HolderAction
import app.account2.ProviderAction
import app.account2.ResolveAction
import app.account2.UserNameFetcher
import app.account2.UserProfileFetcher
import app.action.ReadBAction
import app.action.StartUpdatesAction
import app.action.StopUpdatesAction
import app.action3.ListenerInvoker
import app.action5.ActionExecutor
import app.action5.ActionResolver
import app.actions2.AssignEmptyAction
import app.actions2.ShowHowToVideoAction
import app.actions3.AirConditioningAction
import app.backup.BackupViewModel2
import app.booking.BookingLookup
import app.booking.BookingRequestAction
import app.booking.ServiceDetailSelectAction
import app.booking2.ServiceBookingViewModel
import app.climate.ClimateTimersCollector
import app.coroutine.ActivateVentilationAction
import app.coroutine.ClimateFlowProvider
import app.coroutine.ClimateObserver
import app.coroutine.PlanLoader
import app.coroutine.PlanSelector
import app.coroutine.ResolveRepository
import app.coroutine.StoreStateProvider
import app.coroutine.LatestMove as SyncUseCase
import app.demo.VehicleRefreshAction
import app.events.EventHandler
import app.flow.map.ControlViewModel
import app.flow.map.VentilationViewModel
import app.flow.transform.VehicleFlowCombiner
import app.flow.transform.VehicleSourceProvider
import app.flow6.RequestAction
import app.flows.LoadVehicleDetailsAction
import app.genx.mapping.GetUnitPreference
import app.genx.mapping.SyncUseCase as MappingSyncUseCase
import app.lock.EnrollmentQrIntroAction
import app.lock.StoreStateProvider as LockStateProvider
import app.lock.LockVehicleUseCase
import app.lock.StatusFlowProvider
import app.lock.UnlockVehicleUseCase
import app.lock.VehicleAccessRepository
import app.lock.VehicleStatusEventSource
import app.lock.VehicleStatusFlowFactory
import app.lock.VehicleStatusAction
import app.lock.VehicleStatusRepository
import app.lock.WakeupFlowFactory
import app.loading.SilentLoadingNotifier
import app.parking.pay.ClearSessionAction
import app.parking.pay.HonkAction
import app.parking.pay.HonkFlashFactory
import app.parking.pay.SessionLoader
import app.parking2.FlowCollectorRunner
import app.power.BatterySupportCheck
import app.power.ChargingDialogFlow
import app.power.ChargingUpdateAction
import app.power.StatusCheckAction
import app.providers.SharedValueProvider
import app.servicedetail.Catalog
import app.servicedetail.ProfileGateway
import app.servicedetail.PendingRequestProducer as ServiceDetailRepository
import app.userprofile.ObserveValidityAction
import app.vehicle.VehicleViewModel
import app.vehicle.DeviceSecurityViewModel
import app.vehicle.backup.BackupDetailSelector
import app.vehicle.backup.BackupFlowProvider
import app.vehicle.backup.ChargingStateChecker
import app.vehicle.backup.FetchTokenAction
import app.vehicle.backup.NotifyResultAction
import app.vehicle.backup.ReadCounterAction
import app.vehicle.backup.StartSyncAction
import app.vehicle8.SessionStore
import app.deeplink.EmailUpdateHandler
import app.deeplink.RequestProcessor
import app.resources.StringResource
import app.permissions.PermissionChecker
import app.permissions.PermissionChecker2
import app.permissions.PermissionChecker3
import app.data.RequestHandler
import app.modules4.CoroutineDispatchers
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

// The index selects which definition this instance builds from the scope.
//
// The definitions of [ViewModelFactory] that the Koin modules register (ViewModelFactory.kt holds the whole R8-merged
// class, left out of the build: its indices 8-28 and the default wrap the scope in a ScopedDependency and index 5
// builds a ParkingPayViewModel, classes that exist nowhere, and no module registers those indices): 0-4 (app.actions.ModuleLambda's booking form, garage, vehicle switcher and backup
// detail; app.di.modules5.DiDefinitionLambda's manuals player) and 6, 7
// (di.modules3.ModuleDefinition's device security and vehicle view models). Any other index throws
// [IllegalStateException].
class ViewModelFactory(
    @JvmField val factoryIndex: Int
) : (Scope, ParametersHolder) -> Any {
    /**
     * Indices 0 to 4, 6 and 7 build view models from the scope; every other index throws. Every
     * call builds a new object, so one factory instance returns a fresh result each time it is
     * invoked.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): Any = when (factoryIndex) {
        // Kotlin evaluates named arguments in the order they are written, so each scope.get runs
        // top to bottom. If one lookup throws, the ones after it are never reached and no view
        // model is built. The same holds for every view model branch below.
        0 -> ServiceBookingViewModel(
            pendingProvider = scope.get<ServiceDetailRepository>(),
            listenerInvoker = scope.get<ListenerInvoker>(),
            bookingLookup = scope.get<BookingLookup>(),
            bookingRequestAction = scope.get<BookingRequestAction>(),
            startUpdatesAction = scope.get<StartUpdatesAction>(),
            stopUpdatesAction = scope.get<StopUpdatesAction>(),
            readUpdatesAction = scope.get<ReadBAction>(),
            permissionChecker2 = scope.get<PermissionChecker2>(),
            permissionChecker = scope.get<PermissionChecker>(),
            serviceDetailSelectAction = scope.get<ServiceDetailSelectAction>(),
            permissionStore = scope.get<PermissionChecker3>(),
            observeValidityAction = scope.get<ObserveValidityAction>(),
            getUnitPreference = scope.get<GetUnitPreference>(),
            profileGateway = scope.get<ProfileGateway>(),
            catalog = scope.get<Catalog>(),
            uiErrorMessageProvider = scope.get<StringResource>()
        )
        // This branch resolves StringResource in the middle of the list rather than at the end.
        // The position only changes the order of the lookups, not the result, unless a lookup has
        // side effects in the scope.
        1 -> VentilationViewModel(
            ventilationSource = scope.get<ResolveAction>(),
            dataRepository = scope.get<ChargingUpdateAction>(),
            plansRepository = scope.get<ActivateVentilationAction>(),
            dealerSource = scope.get<HolderAction>(),
            timeProvider = scope.get<StringResource>(),
            dealerUseCase = scope.get<PlanLoader>(),
            plansUseCase = scope.get<ClimateFlowProvider>(),
            plansRequestUseCase = scope.get<ResolveRepository>(),
            ventilationUseCase = scope.get<ClimateObserver>(),
            ventilationCalculator = scope.get<PlanSelector>(),
            analyticsTracker = scope.get<EventHandler>(),
            navigator = scope.get<RequestHandler>(),
            resourceProvider = scope.get<ActionExecutor>(),
            dispatcher = scope.get<AirConditioningAction>(),
            configProvider = scope.get<StoreStateProvider>(),
            featureFlags = scope.get<SilentLoadingNotifier>()
        )
        // This branch shares PlanLoader, ClimateFlowProvider, ResolveRepository, ClimateObserver
        // and PlanSelector with index 1. Whether both view models get the same instances depends
        // on how the scope registers those types.
        2 -> ControlViewModel(
            stringResource = scope.get<StringResource>(),
            listenerInvoker = scope.get<ListenerInvoker>(),
            requestAction = scope.get<RequestAction>(),
            eventHandler = scope.get<EventHandler>(),
            actionExecutor = scope.get<ActionExecutor>(),
            actionResolver = scope.get<ActionResolver>(),
            planLoader = scope.get<PlanLoader>(),
            climateFlowProvider = scope.get<ClimateFlowProvider>(),
            climateTimersCollector = scope.get<ClimateTimersCollector>(),
            resolveRepository = scope.get<ResolveRepository>(),
            climateObserver = scope.get<ClimateObserver>(),
            requestHandler = scope.get<RequestHandler>(),
            planSelector = scope.get<PlanSelector>(),
            airConditioningAction = scope.get<AirConditioningAction>(),
            syncUseCase = scope.get<SyncUseCase>()
        )
        // This branch needs ChargingUpdateAction, which indices 1 and 6 also resolve, so a change
        // to how that type is registered affects all three.
        3 -> BackupViewModel2(
            scope.get<ReadCounterAction>(),
            scope.get<BatterySupportCheck>(),
            scope.get<ChargingStateChecker>(),
            scope.get<StatusCheckAction>(),
            scope.get<ChargingDialogFlow>(),
            scope.get<BackupFlowProvider>(),
            scope.get<FetchTokenAction>(),
            scope.get<BackupDetailSelector>(),
            scope.get<ListenerInvoker>(),
            scope.get<StringResource>(),
            scope.get<ActionExecutor>(),
            scope.get<StartSyncAction>(),
            scope.get<NotifyResultAction>(),
            scope.get<ChargingUpdateAction>()
        )
        // This branch is the only one that resolves CoroutineDispatchers, so the dispatcher choice
        // for this view model comes from the scope and not from the view model itself.
        4 -> PlayerViewModel(
            scope.get<ConfigUseCase>(),
            scope.get<ConfigInteractor>(),
            scope.get<UserProfileFetcher>(),
            scope.get<LoadVehicleDetailsAction>(),
            scope.get<ShowHowToVideoAction>(),
            scope.get<SessionStore>(),
            scope.get<AssignEmptyAction>(),
            scope.get<ListenerInvoker>(),
            scope.get<CoroutineDispatchers>(),
            scope.get<VehicleRefreshAction>(),
            scope.get<StringResource>()
        )
        // The syncUseCase argument is resolved as MappingSyncUseCase, the imported alias for the
        // mapping package's SyncUseCase. It is not the coroutine package's SyncUseCase used by
        // index 2. The storeStateProvider argument is resolved as LockStateProvider, not as the
        // StoreStateProvider used by index 1.
        6 -> DeviceSecurityViewModel(
            holderAction = scope.get<VehicleStatusAction>(),
            stringResources = scope.get<StringResource>(),
            resolveAction = scope.get<ResolveAction>(),
            snackbarAction = scope.get<HolderAction>(),
            settingsInfo = scope.get<UserNameFetcher>(),
            lockAction = scope.get<VehicleStatusRepository>(),
            sessionAction = scope.get<MappingSyncUseCase>(),
            ensureGatewayPinPairingUseCase = scope.get<VehicleStatusFlowFactory>(),
            loadVehicleUseCase = scope.get<LockVehicleUseCase>(),
            checkRightsUseCase = scope.get<UnlockVehicleUseCase>(),
            updateServiceIntervalUseCase = scope.get<VehicleAccessRepository>(),
            permissionsAction = scope.get<ActionExecutor>(),
            trackingAction = scope.get<RequestHandler>(),
            tangramAction = scope.get<EventHandler>(),
            deeplinkAction = scope.get<VehicleStatusEventSource>(),
            roleAction = scope.get<ChargingUpdateAction>(),
            mixedAction = scope.get<VehicleRefreshAction>(),
            mixedActixoSimpleAction = scope.get<EnrollmentQrIntroAction>(),
            orPayRepository = scope.get<LockStateProvider>(),
            appSpiderVersionCheckUseCase = scope.get<SilentLoadingNotifier>()
        )
        // This branch resolves both VehicleStatusFlowFactory and StatusFlowProvider, and it shares
        // the lock and unlock use cases with index 6.
        7 -> VehicleViewModel(
            listenerInvoker = scope.get<ListenerInvoker>(),
            texts = scope.get<StringResource>(),
            statusFlowFactory = scope.get<VehicleStatusFlowFactory>(),
            statusRepository = scope.get<VehicleStatusRepository>(),
            providerAction = scope.get<ProviderAction>(),
            accessRepository = scope.get<VehicleAccessRepository>(),
            wakeupFlowFactory = scope.get<WakeupFlowFactory>(),
            actionExecutor = scope.get<ActionExecutor>(),
            actionResolver = scope.get<ActionResolver>(),
            requestHandler = scope.get<RequestHandler>(),
            eventHandler = scope.get<EventHandler>(),
            lockVehicleUseCase = scope.get<LockVehicleUseCase>(),
            unlockVehicleUseCase = scope.get<UnlockVehicleUseCase>(),
            statusEventSource = scope.get<VehicleStatusEventSource>(),
            sharedValueProvider = scope.get<SharedValueProvider>(),
            statusCheckAction = scope.get<StatusCheckAction>(),
            batterySupportCheck = scope.get<BatterySupportCheck>(),
            vehicleRefreshAction = scope.get<VehicleRefreshAction>(),
            enrollmentQrIntroAction = scope.get<EnrollmentQrIntroAction>(),
            statusFlowProvider = scope.get<StatusFlowProvider>()
        )
        else -> throw IllegalStateException("ViewModelFactory has no definition for index $factoryIndex")
    }
}
