package app.di32

import android.content.Context
import app.account2.ForbiddenSubstringCheck
import app.account2.SessionLoadAction
import app.account2.HolderResetAction as StateHolder
import app.account2.UserProfileFetcher
import app.action3.ListenerInvoker
import app.action5.ActionExecutor
import app.action6.ActionWrapper
import app.auth.ErrorMessageGetter
import app.binding2.RepositoryBinding
import app.certificate.ScreenDependencies
import app.certificate.update.AnalyticsTracker
import app.certificate2.EditLicensePlateHandler
import app.certificate2.LocalDatabase
import app.certificate2.OrderFlowProvider
import app.certificate2.OrderedVehicleDetailsAction
import app.certificate2.RenameVehicleHandler
import app.certificate2.VehicleDetailsAction
import app.certificate2.VehicleStateFlowProvider
import app.valvaria.FilterViewModel
import app.valvaria.PlannerViewModel
import app.vehicle7.PartnerService as ChargingViewModel2
import app.data2.PreferencesRepository
import app.deeplink.RequestProcessor
import app.demo.VehicleRefreshAction
import app.dispatch8.ActionInvoker
import app.dispatch8.ThemeProvider
import app.events5.EventChannels
import app.feature.report.TripDetailsState
import app.feature.report.TripListState
import app.feature.report.TripListViewModel
import app.feature.report.TripStatisticsViewModel
import app.flow14.VehicleSource
import app.flow6.StartupFlow
import app.flows.CombinedFlowFactory as CarStatusRepository
import app.flows.FlowFactory
import app.genx.mapping.GetUnitPreference
import org.koin.core.scope.Scope
import app.installation.InstallationRepository
import app.map.ReadValueGetter
import app.map4.MapDebugFlagReader
import app.map5.HttpClient
import app.map5.MapBatteryLevelsAction
import app.map5.MapRouteEditAction
import app.map5.MapRouteSettingsAction
import app.map5.MapSearchAction
import app.map5.MapSearchOnlyAction
import app.map5.MapSearchRefreshAction
import app.map5.NetworkConfig
import app.map5.RouteShareLinkBuilder
import app.map6.MapViewModel
import app.map7.ContextHolder
import app.mapping2.DetailPresenter
import app.mapping2.OverviewPresenter
import org.koin.core.parameter.ParametersHolder
import app.places.FilterAction
import app.resources.StringResource
import app.route.importer.DrivingDirection
import app.route.importer.FlagAGetter
import app.route.importer.FlagASetter
import app.route.importer.FlagBSetter
import app.route.importer.LatestMove
import app.route.importer.SuspendingEmitter
import app.route.importer.PaymentType
import app.route.importer.WaypointIdAssigner
import app.modules4.CoroutineDispatchers
import app.modules4.ScanConfig
import app.session2.NonceSupplier
import app.state9.ScreenState
import app.trip.sync.TripWrapper
import app.vehicle.coroutines.BookService
import app.vehicle.coroutines.LastVersionChecker
import app.vehicle.coroutines.UpdateStatusProvider
import kotlin.jvm.internal.Lambda

/*
 * The definition of DefinitionLambda that the Koin modules register (DefinitionLambda.kt holds the whole R8-merged
 * class, left out of the build: its other kinds build dependencies over classes that exist nowhere, and no module
 * registers them): 10, the planner view model that di35's planner module registers. Any other kind throws
 * IllegalStateException.
 */
// The id selects which dependency definition this lambda builds.
class DefinitionLambda(arity: Int, @JvmField val id: Int) : Lambda<Any>(arity), Function2<Scope, ParametersHolder, Any> {
    /**
     * Builds one instance for this lambda's id on each call; it keeps no instance of its own, so
     * any sharing across calls depends on how the scope registers this definition. The parameters
     * argument is never read, and every dependency is resolved with a null qualifier and null
     * parameters, so each one must be registered in the scope without a qualifier or resolution
     * fails.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): Any {
        // Every id from 0 to 28 has its own branch, and any other id, negative or above 28, falls
        // through to the VehicleSource branch at the end. Renumbering a branch changes which type
        // every registration using that id produces, so ids and registrations must change
        // together. Each result is cast to the constructor's parameter type, so a scope entry of
        // the wrong type fails with a ClassCastException when the instance is built.
        return when (id) {
            // Takes six dependencies in a fixed order; the constructor's parameter order must
            // match the order they are resolved here.
            10 -> PlannerViewModel((scope.get(
                qualifier = null,
                parameters = null,
                clazz = DrivingDirection::class
            ) as DrivingDirection), (scope.get(
                qualifier = null,
                parameters = null,
                clazz = ListenerInvoker::class
            ) as ListenerInvoker), (scope.get(
                qualifier = null,
                parameters = null,
                clazz = LatestMove::class
            ) as LatestMove), (scope.get(
                qualifier = null,
                parameters = null,
                clazz = SuspendingEmitter::class
            ) as SuspendingEmitter), (scope.get(
                qualifier = null,
                parameters = null,
                clazz = PaymentType::class
            ) as PaymentType), (scope.get(
                qualifier = null,
                parameters = null,
                clazz = StringResource::class
            ) as StringResource))
            else -> throw IllegalStateException("DefinitionLambda has no arm for kind $id")
        }
    }
}
