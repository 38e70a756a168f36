/*
 * Builds Koin dependency instances: each DefinitionDispatcher is a two-argument function from a
 * Scope and a ParametersHolder to a new object, and its fixed definitionId picks one of thirty
 * constructor branches. Each branch fills its constructor arguments with p1.get, so Koin resolves
 * them by type. Several of those types are also built by other branches here. For example,
 * ReadyChecker needs DealerLookup, which in turn needs VehicleDealerLoader.
 */
package app.di28

import app.settings.actions.AccountAction
import app.account2.EventAction
import app.account2.ForbiddenSubstringCheck
import app.account2.HolderAction
import app.account2.HolderReadAction
import app.account2.HolderResetAction
import app.account2.NotificationManager2
import app.account2.OptionsAction
import app.account2.OverlayParams
import app.account2.PipelineAction
import app.account2.ProviderAction
import app.account2.Reducer
import app.account2.ResolveAction
import app.account2.SessionFactoryAction
import app.account2.SessionLoadAction
import app.account2.UsernameValidator
import app.dashboard.PickerViewModel
import app.flow6.ClearCacheAction
import app.flow6.DealerLookup
import app.flow6.DealerRepositoryFetcher
import app.flow6.DealerStatusChecker
import app.flow6.DealerSyncRunner
import app.flow6.LockedCheckAction
import app.flow6.ReadyChecker
import app.flow6.RequestAction
import app.flow6.SourceLoadAction
import app.flow6.StartupFlow
import app.flow6.VehicleDealerLoader
import app.flows.CombinedFlowFactory as CarStatusRepository
import app.commission.query.OrderedVehicleSync as ParkingManeuverDirectionSideStatus
import app.permission.PermissionGate
import kotlin.jvm.internal.Lambda

/**
 * definitionId is set once and is the only state the dispatcher keeps. arity is passed straight to
 * Lambda, which reports it as the function's arity, while invoke always takes exactly two
 * arguments.
 */
class DefinitionDispatcher(
    arity: Int,
    val definitionId: Int,
) : Lambda<Any>(arity), kotlin.jvm.functions.Function2<org.koin.core.scope.Scope, org.koin.core.parameter.ParametersHolder, Any> {

    /**
     * Arguments are resolved only when invoke runs, so a type with no Koin definition fails at
     * that moment rather than when the dispatcher is constructed.
     */
    override operator fun invoke(p1: org.koin.core.scope.Scope, p2: org.koin.core.parameter.ParametersHolder): Any {
        // Each id builds one definition, resolving its dependencies from the scope.
        return when (definitionId) {
            // Arguments are passed by name, so each parameter is bound to the type written beside
            // it whatever the name suggests. For example, startupFlow receives a StationsSupplier
            // and startupOrchestrator receives a ProviderAction.
            0 -> PickerViewModel(
                combinedFlows = p1.get<app.mapscreen.CombinedFlowProvider>(),
                startupFlow = p1.get<app.mapscreen.StationsSupplier>(),
                dealerRefresh = p1.get<app.action3.ListenerInvoker>(),
                stationFormat = p1.get<app.genx.mapping.GetUnitPreference>(),
                actionResolver = p1.get<app.action5.ActionResolver>(),
                flowProvider = p1.get<app.mapscreen.DeliveredInspectAction>(),
                stationTypeHandler = p1.get<app.mapscreen.StationTypeHandler>(),
                startupOrchestrator = p1.get<app.account2.ProviderAction>(),
                flowFactory = p1.get<app.permissions.PermissionChecker>(),
                contextProvider = p1.get<app.resources.StringResource>(),
                contextProvider2 = p1.get<app.mapscreen.FlowProvider>()
            )

            // fallbackSync asks for the StartupFlow type that branch 11 builds, so resolving this
            // runner also resolves StartupFlow's six dependencies.
            1 -> DealerSyncRunner(
                dealerApi = p1.get<app.remote.AccountRemote>(),
                primaryStore = p1.get<app.flows.FlowFactory>(),
                locationSource = p1.get<app.account2.PipelineAction>(),
                fallbackSync = p1.get<app.flow6.StartupFlow>()
            )

            // Resolving id 2 walks a chain: ReadyChecker needs DealerLookup (branch 7), which
            // needs VehicleDealerLoader (branch 4), which needs PartnerService, OrderedVehicleSync
            // and ScanConfig.
            2 -> ReadyChecker(
                checker = p1.get<app.flow6.DealerLookup>()
            )

            3 -> DealerRepositoryFetcher(
                source = p1.get<app.modules4.ScanConfig>()
            )

            4 -> VehicleDealerLoader(
                api = p1.get<app.vehicle7.PartnerService>(),
                client = p1.get<ParkingManeuverDirectionSideStatus>(),
                source = p1.get<app.modules4.ScanConfig>()
            )

            5 -> RequestAction(
                p1.get<app.flow6.SourceLoadAction>()
            )

            // CarStatusRepository is the import alias for app.flows.CombinedFlowFactory, so that
            // is the type looked up here.
            6 -> SourceLoadAction(
                p1.get<app.account2.SessionFactoryAction>(),
                p1.get<CarStatusRepository>(),
                p1.get<app.modules4.ScanConfig>()
            )

            7 -> DealerLookup(
                source = p1.get<app.flow6.VehicleDealerLoader>()
            )

            // LockedCheckAction and ClearCacheAction below take the same two positional
            // dependencies in the same order. ParkingManeuverDirectionSideStatus is the alias for
            // app.commission.query.OrderedVehicleSync.
            8 -> LockedCheckAction(
                p1.get<app.vehicle7.PartnerService>(),
                p1.get<ParkingManeuverDirectionSideStatus>()
            )

            9 -> ClearCacheAction(
                p1.get<app.vehicle7.PartnerService>(),
                p1.get<ParkingManeuverDirectionSideStatus>()
            )

            10 -> DealerStatusChecker(
                source = p1.get<app.modules4.ScanConfig>()
            )

            // config resolves app.modules4.SettingsStore, which is a different type from the
            // app.shared.SettingsStore used by PipelineAction in branch 24.
            11 -> StartupFlow(
                permissionRequester = p1.get<app.vehicle.setup.VehicleSetupRepository>(),
                batchRunner = p1.get<app.flow6.BatchRunner>(),
                session = p1.get<app.vehicle7.PartnerService>(),
                fallback = p1.get<ParkingManeuverDirectionSideStatus>(),
                source = p1.get<app.remote.AccountRemote>(),
                config = p1.get<app.modules4.SettingsStore>()
            )

            // The permission checker comes from app.permissions, the requester is app.client.Processor
            // (the PermissionManager single).
            12 -> PermissionGate(
                permissions = p1.get<app.permissions.PermissionChecker>(),
                settings = p1.get<app.client.Processor>()
            )

            13 -> app.permission2.PermissionViewModel(
                p1.get<app.permission.PermissionGate>(),
                p1.get<app.permissions.PermissionRepository>(),
                p1.get<app.action3.ListenerInvoker>()
            )

            // Branches 14, 15 and 20 call no-argument constructors and touch neither the scope nor
            // the parameters.
            14 -> ForbiddenSubstringCheck(

            )

            15 -> UsernameValidator(

            )

            16 -> OptionsAction(
                p1.get<app.account2.SessionFactoryAction>(),
                p1.get<app.account2.OverlayParams>()
            )

            17 -> ResolveAction(
                p1.get<app.account2.SessionFactoryAction>(),
                p1.get<app.account2.AccountFetcher>(),
                p1.get<app.vehicle7.PartnerService>()
            )

            // SessionFactoryAction is the type requested by branches 6, 16, 17 and 19. It depends
            // on HolderAction (branch 22) and PipelineAction (branch 24), and PipelineAction
            // itself asks for HolderAction again.
            18 -> SessionFactoryAction(
                p1.get<app.account2.HolderAction>(),
                p1.get<app.vehicle7.PartnerService>(),
                p1.get<app.account2.PipelineAction>()
            )

            19 -> ProviderAction(
                p1.get<app.account2.SessionFactoryAction>()
            )

            20 -> OverlayParams(

            )

            21 -> SessionLoadAction(
                p1.get<app.vehicle7.PartnerService>()
            )

            22 -> HolderAction(
                p1.get<app.modules4.CoroutineDispatchers>()
            )

            // consentDataSource is bound to app.account2.Target2 and popupMessageDataSource to
            // app.account2.SearchSource, matched by name rather than position.
            23 -> Reducer(
                consentDataSource = p1.get<app.account2.Target2>(),
                popupMessageDataSource = p1.get<app.account2.SearchSource>()
            )

            24 -> PipelineAction(
                p1.get<app.account2.HolderAction>(),
                p1.get<app.vehicle7.VehicleRepository>(),
                p1.get<app.modules4.ScanConfig>(),
                p1.get<app.vehicle7.PartnerService>(),
                p1.get<app.shared.SettingsStore>()
            )

            // AccountAction comes from app.settings.actions, but both of its dependencies are
            // looked up from app.account2.
            25 -> AccountAction(
                accountStore = p1.get<app.account2.AccountStore>(),
                accountSource = p1.get<app.account2.AccountSource>()
            )

            26 -> EventAction(
                eventHandler = p1.get<app.events.EventHandler>()
            )

            27 -> NotificationManager2(
                vehicleRepository = p1.get<app.vehicle7.VehicleRepository>(),
                userRepository = p1.get<app.vehicle7.PartnerService>()
            )

            // Branch 28 and the else below both take a NamedHolder. Any id not matched above falls
            // to HolderResetAction, so 29 or -1 builds a HolderResetAction rather than failing.
            28 -> HolderReadAction(
                p1.get<app.vehicle7.NamedHolder>()
            )

            else -> HolderResetAction(
                p1.get<app.vehicle7.NamedHolder>()
            )
        }
    }
}
