package app.di28

import app.settings.actions.AccountAction
import app.account2.ForbiddenSubstringCheck
import app.account2.HolderAction
import app.account2.HolderReadAction
import app.account2.HolderResetAction
import app.account2.NotificationManager2
import app.account2.OptionsAction
import app.account2.PipelineAction
import app.account2.ProviderAction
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

/*
 * The definitions of DefinitionDispatcher that the Koin modules register (DefinitionDispatcher.kt holds the whole
 * R8-merged class, left out of the build: its other kinds build dependencies over classes that exist nowhere, and no
 * module registers them): 0 (the range detail's view model, PickerViewModel: StartModuleScreensVehicle), 7
 * (app.di.modules4.ModuleLambda) and 11 (the startup flow, di35's app module block). Any other kind throws
 * IllegalStateException.
 */
/**
 * Holds one definition id and builds that definition each time it is invoked. The same class
 * serves every id, so the id decides what comes back, not the declared return type.
 */
class DefinitionDispatcher(
    arity: Int,
    val definitionId: Int,
) : Lambda<Any>(arity), kotlin.jvm.functions.Function2<org.koin.core.scope.Scope, org.koin.core.parameter.ParametersHolder, Any> {

    /**
     * The result is typed Any, so callers must cast it to the type that belongs to the id. Every
     * call runs a constructor, so every call returns a new instance. Dependencies are looked up on
     * each call, in the order the arguments are written, because Kotlin evaluates named arguments
     * in source order. Each lookup is cast with "as", so a lookup that returns an object of
     * another type throws ClassCastException, and a null throws because the target types are
     * non-null.
     */
    override operator fun invoke(p1: org.koin.core.scope.Scope, p2: org.koin.core.parameter.ParametersHolder): Any {
        // Each id builds one definition, resolving its dependencies from the scope.
        return when (definitionId) {
            // Id 0 needs eleven lookups. Several parameter names differ from the types they
            // receive, for example startupFlow takes a StationsSupplier. The types in the casts
            // decide what is injected, not the names.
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

            // Depends on VehicleDealerLoader, which is built by id 4.
            7 -> DealerLookup(
                source = p1.get<app.flow6.VehicleDealerLoader>()
            )

            // Six lookups. PartnerService and ParkingManeuverDirectionSideStatus are also
            // requested by ids 4, 8, 9, 17, 18, 21, 24 and 27.
            11 -> StartupFlow(
                permissionRequester = p1.get<app.vehicle.setup.VehicleSetupRepository>(),
                batchRunner = p1.get<app.flow6.BatchRunner>(),
                session = p1.get<app.vehicle7.PartnerService>(),
                fallback = p1.get<ParkingManeuverDirectionSideStatus>(),
                source = p1.get<app.remote.AccountRemote>(),
                config = p1.get<app.modules4.SettingsStore>()
            )

            else -> throw IllegalStateException("DefinitionDispatcher has no arm for kind $definitionId")
        }
    }
}
