/*
 * Constructs objects for a Koin container. One class stands for many definitions, and its id picks
 * which of thirty types to build. Each constructor argument is fetched from the Scope passed in,
 * looked up by class alone, with no qualifier and no parameters. Several ids consume a type that
 * another id also builds: EventChannels (9) feeds 7, VehicleDetailsAction (15) feeds 18,
 * OrderedVehicleDetailsAction (16) feeds 19, LastVersionChecker (23) feeds 22 and 25, and
 * ScreenState (28) feeds 26. Those definitions must therefore be resolvable together in the same
 * scope, and the ParametersHolder handed in is never read.
 */
package app.di32

import android.content.Context
import app.account2.ForbiddenSubstringCheck
import app.account2.HeaterSource
import app.account2.ParkingScenario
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
import app.payment.PaymentOption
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

// The id selects which dependency definition this lambda builds.
class DefinitionLambda(arity: Int, @JvmField val id: Int) : Lambda<Any>(arity), Function2<Scope, ParametersHolder, Any> {
    /**
     * Koin calls this with the requesting scope and any definition parameters and gets the built
     * object back as Any. The arity given to the Lambda base only records a parameter count, while
     * the two-argument signature comes from Function2, so the value passed as arity has no effect
     * on what invoke does.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): Any {
        // There is no range check on id. Every value other than 0 through 28, negative ones
        // included, falls to the else branch and builds a VehicleSource; that branch resolves
        // ChargingViewModel2, an import alias whose lookup key is PartnerService. Arguments are
        // resolved left to right, so if any lookup throws, the later lookups and the constructor
        // call never happen.
        return when (id) {
            // Three separate lookups, passed positionally, so their order must match the
            // MapViewModel constructor's parameter order.
            0 -> MapViewModel((scope.get(
                qualifier = null,
                parameters = null,
                clazz = MapDebugFlagReader::class
            ) as MapDebugFlagReader), (scope.get(
                qualifier = null,
                parameters = null,
                clazz = ReadValueGetter::class
            ) as ReadValueGetter), (scope.get(
                qualifier = null,
                parameters = null,
                clazz = FilterAction::class
            ) as FilterAction))
            // Ids 1 through 6 all ask the scope for HttpClient on their own call. Whether they
            // share one instance depends on how HttpClient is defined, not on anything here.
            1 -> MapSearchAction((scope.get(
                qualifier = null,
                parameters = null,
                clazz = HttpClient::class
            ) as HttpClient))
            // Four collaborators, the most of the map actions. This pairs FlagBSetter with
            // FlagAGetter, while id 5 uses FlagASetter and takes no getter.
            2 -> MapSearchRefreshAction((scope.get(
                qualifier = null,
                parameters = null,
                clazz = FlagBSetter::class
            ) as FlagBSetter), (scope.get(
                qualifier = null,
                parameters = null,
                clazz = WaypointIdAssigner::class
            ) as WaypointIdAssigner), (scope.get(
                qualifier = null,
                parameters = null,
                clazz = FlagAGetter::class
            ) as FlagAGetter), (scope.get(
                qualifier = null,
                parameters = null,
                clazz = HttpClient::class
            ) as HttpClient))
            // Same single HttpClient dependency as ids 1, 4 and 6; only the constructed class
            // differs.
            3 -> MapSearchOnlyAction((scope.get(
                qualifier = null,
                parameters = null,
                clazz = HttpClient::class
            ) as HttpClient))
            // Built from HttpClient alone, like the other single-argument map actions.
            4 -> MapBatteryLevelsAction((scope.get(
                qualifier = null,
                parameters = null,
                clazz = HttpClient::class
            ) as HttpClient))
            // Shares WaypointIdAssigner and HttpClient with id 2 but receives FlagASetter in first
            // position instead of FlagBSetter.
            5 -> MapRouteEditAction((scope.get(
                qualifier = null,
                parameters = null,
                clazz = FlagASetter::class
            ) as FlagASetter), (scope.get(
                qualifier = null,
                parameters = null,
                clazz = WaypointIdAssigner::class
            ) as WaypointIdAssigner), (scope.get(
                qualifier = null,
                parameters = null,
                clazz = HttpClient::class
            ) as HttpClient))
            // The last of the six HttpClient-backed map actions.
            6 -> MapRouteSettingsAction((scope.get(
                qualifier = null,
                parameters = null,
                clazz = HttpClient::class
            ) as HttpClient))
            // Requires a Context definition in the scope. It also requires EventChannels, which id
            // 9 builds with no dependencies of its own.
            7 -> ContextHolder((scope.get(
                qualifier = null,
                parameters = null,
                clazz = Context::class
            ) as Context), (scope.get(
                qualifier = null,
                parameters = null,
                clazz = EventChannels::class
            ) as EventChannels))
            // LatestMove is also requested by id 10. RequestProcessor and NetworkConfig appear
            // only here in this lambda.
            8 -> RouteShareLinkBuilder((scope.get(
                qualifier = null,
                parameters = null,
                clazz = LatestMove::class
            ) as LatestMove), (scope.get(
                qualifier = null,
                parameters = null,
                clazz = RequestProcessor::class
            ) as RequestProcessor), (scope.get(
                qualifier = null,
                parameters = null,
                clazz = NetworkConfig::class
            ) as NetworkConfig))
            // Needs nothing from the scope, so this branch cannot fail on a missing definition.
            9 -> EventChannels()
            // Six positional arguments. LatestMove is shared with id 8, and DrivingDirection,
            // ListenerInvoker and PaymentType with id 11.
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
                clazz = PaymentOption::class
            ) as PaymentOption), (scope.get(
                qualifier = null,
                parameters = null,
                clazz = PaymentType::class
            ) as PaymentType), (scope.get(
                qualifier = null,
                parameters = null,
                clazz = StringResource::class
            ) as StringResource))
            // Uses three of the types id 10 uses but in a different order, with PaymentType before
            // ListenerInvoker. Swapping them would not compile, since each cast fixes the
            // argument's type.
            11 -> FilterViewModel((scope.get(
                qualifier = null,
                parameters = null,
                clazz = DrivingDirection::class
            ) as DrivingDirection), (scope.get(
                qualifier = null,
                parameters = null,
                clazz = PaymentType::class
            ) as PaymentType), (scope.get(
                qualifier = null,
                parameters = null,
                clazz = ListenerInvoker::class
            ) as ListenerInvoker))
            // Five collaborators. ScreenDependencies and UserProfileFetcher also open id 13 in the
            // same order.
            12 -> VehicleStateFlowProvider((scope.get(
                qualifier = null,
                parameters = null,
                clazz = ScreenDependencies::class
            ) as ScreenDependencies), (scope.get(
                qualifier = null,
                parameters = null,
                clazz = UserProfileFetcher::class
            ) as UserProfileFetcher), (scope.get(
                qualifier = null,
                parameters = null,
                clazz = NonceSupplier::class
            ) as NonceSupplier), (scope.get(
                qualifier = null,
                parameters = null,
                clazz = AnalyticsTracker::class
            ) as AnalyticsTracker), (scope.get(
                qualifier = null,
                parameters = null,
                clazz = ErrorMessageGetter::class
            ) as ErrorMessageGetter))
            // Shares the first two arguments with id 12 and adds GetUnitPreference, which id 20
            // also requests.
            13 -> OrderFlowProvider((scope.get(
                qualifier = null,
                parameters = null,
                clazz = ScreenDependencies::class
            ) as ScreenDependencies), (scope.get(
                qualifier = null,
                parameters = null,
                clazz = UserProfileFetcher::class
            ) as UserProfileFetcher), (scope.get(
                qualifier = null,
                parameters = null,
                clazz = GetUnitPreference::class
            ) as GetUnitPreference))
            // StateHolder is an import alias, so the class looked up in the scope is
            // HolderResetAction.
            14 -> RenameVehicleHandler((scope.get(
                qualifier = null,
                parameters = null,
                clazz = LocalDatabase::class
            ) as LocalDatabase), (scope.get(
                qualifier = null,
                parameters = null,
                clazz = StateHolder::class
            ) as StateHolder))
            // Depends only on LocalDatabase. Its type is what id 18 requests, so a definition for
            // it must be resolvable when TripDetailsState is built.
            15 -> VehicleDetailsAction((scope.get(
                qualifier = null,
                parameters = null,
                clazz = LocalDatabase::class
            ) as LocalDatabase))
            // Depends only on LocalDatabase. Its type is what id 19 requests.
            16 -> OrderedVehicleDetailsAction((scope.get(
                qualifier = null,
                parameters = null,
                clazz = LocalDatabase::class
            ) as LocalDatabase))
            // Takes exactly the same two collaborators as id 14, in the same order.
            17 -> EditLicensePlateHandler((scope.get(
                qualifier = null,
                parameters = null,
                clazz = LocalDatabase::class
            ) as LocalDatabase), (scope.get(
                qualifier = null,
                parameters = null,
                clazz = StateHolder::class
            ) as StateHolder))
            // Resolves VehicleDetailsAction through the scope rather than building it directly.
            // Any definition registered for that type, such as the one id 15 constructs, is what
            // gets passed.
            18 -> TripDetailsState((scope.get(
                qualifier = null,
                parameters = null,
                clazz = VehicleDetailsAction::class
            ) as VehicleDetailsAction))
            // Resolves OrderedVehicleDetailsAction through the scope, the type id 16 constructs.
            19 -> TripListState((scope.get(
                qualifier = null,
                parameters = null,
                clazz = OrderedVehicleDetailsAction::class
            ) as OrderedVehicleDetailsAction))
            // Eight positional arguments, the largest constructor call here. CarStatusRepository
            // is an import alias, so the lookup key is CombinedFlowFactory; a failure in any of
            // the eight lookups prevents construction.
            20 -> TripListViewModel((scope.get(
                qualifier = null,
                parameters = null,
                clazz = ListenerInvoker::class
            ) as ListenerInvoker), (scope.get(
                qualifier = null,
                parameters = null,
                clazz = CarStatusRepository::class
            ) as CarStatusRepository), (scope.get(
                qualifier = null,
                parameters = null,
                clazz = FlowFactory::class
            ) as FlowFactory), (scope.get(
                qualifier = null,
                parameters = null,
                clazz = StringResource::class
            ) as StringResource), (scope.get(
                qualifier = null,
                parameters = null,
                clazz = GetUnitPreference::class
            ) as GetUnitPreference), (scope.get(
                qualifier = null,
                parameters = null,
                clazz = OverviewPresenter::class
            ) as OverviewPresenter), (scope.get(
                qualifier = null,
                parameters = null,
                clazz = DetailPresenter::class
            ) as DetailPresenter), (scope.get(
                qualifier = null,
                parameters = null,
                clazz = ActionExecutor::class
            ) as ActionExecutor))
            // Seven collaborators drawn from several packages. ListenerInvoker and StringResource
            // are the ones it shares with ids 10 and 20.
            21 -> TripStatisticsViewModel((scope.get(
                qualifier = null,
                parameters = null,
                clazz = ParkingScenario::class
            ) as ParkingScenario), (scope.get(
                qualifier = null,
                parameters = null,
                clazz = SessionLoadAction::class
            ) as SessionLoadAction), (scope.get(
                qualifier = null,
                parameters = null,
                clazz = HeaterSource::class
            ) as HeaterSource), (scope.get(
                qualifier = null,
                parameters = null,
                clazz = ForbiddenSubstringCheck::class
            ) as ForbiddenSubstringCheck), (scope.get(
                qualifier = null,
                parameters = null,
                clazz = ListenerInvoker::class
            ) as ListenerInvoker), (scope.get(
                qualifier = null,
                parameters = null,
                clazz = VehicleRefreshAction::class
            ) as VehicleRefreshAction), (scope.get(
                qualifier = null,
                parameters = null,
                clazz = StringResource::class
            ) as StringResource))
            // Needs BookService directly and also LastVersionChecker, which id 23 builds from
            // BookService. Both lookups must succeed for this provider to be created.
            22 -> UpdateStatusProvider((scope.get(
                qualifier = null,
                parameters = null,
                clazz = BookService::class
            ) as BookService), (scope.get(
                qualifier = null,
                parameters = null,
                clazz = LastVersionChecker::class
            ) as LastVersionChecker))
            // Single BookService dependency; the resulting type is consumed by ids 22 and 25.
            23 -> LastVersionChecker((scope.get(
                qualifier = null,
                parameters = null,
                clazz = BookService::class
            ) as BookService))
            // Built from PreferencesRepository alone; no other id here requests either type.
            24 -> InstallationRepository((scope.get(
                qualifier = null,
                parameters = null,
                clazz = PreferencesRepository::class
            ) as PreferencesRepository))
            // Wraps the LastVersionChecker type, the same one id 22 consumes.
            25 -> ActionWrapper((scope.get(
                qualifier = null,
                parameters = null,
                clazz = LastVersionChecker::class
            ) as LastVersionChecker))
            // Takes ScreenState from the scope, the type id 28 constructs with no arguments.
            26 -> TripWrapper((scope.get(
                qualifier = null,
                parameters = null,
                clazz = ScreenState::class
            ) as ScreenState))
            // Single ThemeProvider dependency.
            27 -> ActionInvoker((scope.get(
                qualifier = null,
                parameters = null,
                clazz = ThemeProvider::class
            ) as ThemeProvider))
            // No-argument construction, like id 9, so this branch never depends on other
            // definitions.
            28 -> ScreenState()
            else -> VehicleSource((scope.get(
                qualifier = null,
                parameters = null,
                clazz = RepositoryBinding::class
            ) as RepositoryBinding), (scope.get(
                qualifier = null,
                parameters = null,
                clazz = ChargingViewModel2::class
            ) as ChargingViewModel2), (scope.get(
                qualifier = null,
                parameters = null,
                clazz = CoroutineDispatchers::class
            ) as CoroutineDispatchers), (scope.get(
                qualifier = null,
                parameters = null,
                clazz = StartupFlow::class
            ) as StartupFlow), (scope.get(
                qualifier = null,
                parameters = null,
                clazz = ScanConfig::class
            ) as ScanConfig))
        }
    }
}
