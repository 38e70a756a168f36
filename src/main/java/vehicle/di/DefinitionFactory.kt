/*
 * Builds one dependency-injected object per call, choosing which by an integer index fixed when
 * the factory is created. invoke switches on that index. Each branch asks the Koin scope for every
 * constructor argument with scope.get, in the order listed, then calls the constructor
 * positionally and returns the new instance as Any. Some branches request types that other
 * branches construct, such as SaveLocationAction, SelectLocationAction and OrderDetailAction, so
 * those requests go through whatever definition the scope holds for that type. No state is kept
 * between calls.
 */
package vehicle.di

import app.action3.ListenerInvoker
import app.action5.ActionExecutor
import app.activation.EnrollmentResetSupplier
import app.continuation.RequestProcessor
import app.dispatch9.DataSupplier
import app.dispatch9.InputForwarder
import app.dispatch9.StateHandler
import app.flow6.DealerLookup
import app.flows.CombinedFlowFactory
import app.flows.FlowFactory
import app.genx.mapping.GetUnitPreference
import app.map.actions.EmitLocationAction
import app.map.actions.EmitMapAction
import app.map.actions.FavouritePlaceHandler
import app.map.actions.LoadLocationAction
import app.map.actions.LoadRouteCallback
import app.map.actions.LoadStatusAction
import app.map.actions.MapRouteDetailHandler
import app.map.actions.OpenFavouritesAction
import app.map.actions.OpenMapRouteDetailAction
import app.map.actions.OpenMapRouteEditAction
import app.map.actions.OpenSearchServiceAction
import app.map.actions.OpenServiceDetailAction
import app.map.actions.PartnerListMapper
import app.map.actions.PartnerLoadHandler
import app.map.actions.PartnerSearchRequestHandler
import app.map.actions.PartnerSearchTracker
import app.map.actions.SaveLocationAction
import app.map.actions.SearchRoutesAction
import app.map.actions.SelectLocationAction
import app.map.actions.SpinRepositoryImpl
import app.notification2.ChargeStatements
import app.notification2.ListRepository
import app.notification2.NotificationPermissionSync
import app.notification2.NotificationSubscriber
import app.notification2.TaskRepository
import app.notification4.NotificationApi2
import app.notifications.NotificationFactory
import app.notifications.ProgressNotificationBuilder
import app.order.OrderDetailViewModel
import app.order.OrderListViewModel
import app.permissions.PermissionChecker2
import app.places.ChargingBoundAction
import app.places.QuabeNexAction
import app.places.CombinedStateAction
import app.places.FavouritePlaceChangeHandler
import app.places.NameLoader
import app.places.PlaceByIdLoader
import app.places.StateEmitAction
import app.places3.ChargeSessionManager
import app.places3.ChargeSessionStore
import app.lanrotix.LanroTixRepository
import app.lanrotix.ServiceBinding
import app.resources.StringResource
import app.route.importer.EitherFlagCondition
import app.route.importer.ListShuffler
import app.servicedetail.Catalog
import app.servicedetail.DailyChallengeProgress
import app.vehicle10.OrderDetailAction
import app.vehicle10.VehicleHost
import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.Lambda
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

/** Builds the instance of the factory or view model definition selected by [unswizzleFactor]. */
internal class DefinitionFactory(
    arity: Int,
    private val unswizzleFactor: Int
) : Lambda<Any>(arity), Function2<Scope, ParametersHolder, Any> {

    /**
     * Each branch resolves all of its arguments before calling the constructor, so a scope.get
     * that cannot resolve its type throws before any object is built. The result is returned as
     * Any, so the static type of each branch's object is lost at this point.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): Any = when (unswizzleFactor) {
        // Index 0 builds OpenSearchServiceAction from a Catalog and a SpinRepositoryImpl. Branches
        // 1, 11, 12 and 16 also request SpinRepositoryImpl; whether they share one instance
        // depends on how the scope defines that type.
        0 -> {
            val catalog = (scope.get<Catalog>())
            val spinRepositoryImpl = (scope.get<SpinRepositoryImpl>())
            OpenSearchServiceAction(
                catalog,
                spinRepositoryImpl
            )
        }

        1 -> {
            val dailyChallengeProgress = (scope.get<DailyChallengeProgress>())
            val spinRepositoryImpl = (scope.get<SpinRepositoryImpl>())
            OpenServiceDetailAction(
                dailyChallengeProgress,
                spinRepositoryImpl
            )
        }

        // Branch 2 builds SaveLocationAction from the LanroTixRepository alone. Branch 3 asks the
        // scope for this same type rather than building it inline.
        2 -> {
            val lanroTixRepository = (scope.get<LanroTixRepository>())
            SaveLocationAction(
                lanroTixRepository
            )
        }

        // For index 3 the scope is asked first for LanroTixRepository and then for
        // SaveLocationAction, and both are passed in that order. If the scope's definition for
        // SaveLocationAction is branch 2, the repository is requested a second time inside that
        // lookup.
        3 -> {
            val lanroTixRepository = (scope.get<LanroTixRepository>())
            val saveLocationAction = (scope.get<SaveLocationAction>())
            SelectLocationAction(
                lanroTixRepository,
                saveLocationAction
            )
        }

        // Branches 4 and 5 differ only in the class they build: both wrap the StateEmitAction
        // resolved from the scope. Branch 6 does the same, with LanroTixRepository added as the
        // first argument.
        4 -> {
            val stateEmitAction = (scope.get<StateEmitAction>())
            EmitLocationAction(
                stateEmitAction
            )
        }

        5 -> {
            val stateEmitAction = (scope.get<StateEmitAction>())
            EmitMapAction(
                stateEmitAction
            )
        }

        6 -> {
            val lanroTixRepository = (scope.get<LanroTixRepository>())
            val stateEmitAction = (scope.get<StateEmitAction>())
            FavouritePlaceHandler(
                lanroTixRepository,
                stateEmitAction
            )
        }

        7 -> {
            val lanroTixRepository = (scope.get<LanroTixRepository>())
            PartnerLoadHandler(
                lanroTixRepository
            )
        }

        8 -> {
            val lanroTixRepository = (scope.get<LanroTixRepository>())
            val listShuffler = (scope.get<ListShuffler>())
            PartnerSearchTracker(
                lanroTixRepository,
                listShuffler
            )
        }

        9 -> {
            val serviceBinding = (scope.get<ServiceBinding>())
            SearchRoutesAction(
                serviceBinding
            )
        }

        // PartnerListMapper takes the DealerLookup first and the EitherFlagCondition second.
        // Neither type is built by any branch of this factory.
        10 -> {
            val dealerLookup = (scope.get<DealerLookup>())
            val eitherFlagCondition = (scope.get<EitherFlagCondition>())
            PartnerListMapper(
                dealerLookup,
                eitherFlagCondition
            )
        }

        11 -> {
            val spinRepositoryImpl = (scope.get<SpinRepositoryImpl>())
            OpenMapRouteDetailAction(
                spinRepositoryImpl
            )
        }

        12 -> {
            val spinRepositoryImpl = (scope.get<SpinRepositoryImpl>())
            OpenMapRouteEditAction(
                spinRepositoryImpl
            )
        }

        13 -> {
            val lanroTixRepository = (scope.get<LanroTixRepository>())
            LoadRouteCallback(
                lanroTixRepository
            )
        }

        14 -> {
            val lanroTixRepository = (scope.get<LanroTixRepository>())
            LoadStatusAction(
                lanroTixRepository
            )
        }

        15 -> {
            val lanroTixRepository = (scope.get<LanroTixRepository>())
            LoadLocationAction(
                lanroTixRepository
            )
        }

        // SelectLocationAction is resolved through the scope's own definition. If that definition
        // is branch 3, index 16 also pulls in SaveLocationAction and LanroTixRepository.
        16 -> {
            val spinRepositoryImpl = (scope.get<SpinRepositoryImpl>())
            val selectLocationAction = (scope.get<SelectLocationAction>())
            OpenFavouritesAction(
                spinRepositoryImpl,
                selectLocationAction
            )
        }

        // Branch 17 is the only branch that requests PartnerSearchRequestHandler. It shares
        // GetUnitPreference with branch 25 and both charging actions with branch 18.
        17 -> {
            val chargingBoundAction = (scope.get<ChargingBoundAction>())
            val quabeNexAction = (scope.get<QuabeNexAction>())
            val unitPreferenceGetUnitPreference = (scope.get<GetUnitPreference>())
            val stringResource = (scope.get<StringResource>())
            val partnerSearchRequestHandler = (scope.get<PartnerSearchRequestHandler>())
            ChargeSessionStore(
                chargingBoundAction,
                quabeNexAction,
                unitPreferenceGetUnitPreference,
                stringResource,
                partnerSearchRequestHandler
            )
        }

        // Branch 18 resolves nine dependencies, the most of any branch, each with its own
        // scope.get in the listed order. The first one that fails to resolve stops the rest from
        // being requested.
        18 -> {
            val favouritePlaceChangeHandler = (scope.get<FavouritePlaceChangeHandler>())
            val combinedStateAction = (scope.get<CombinedStateAction>())
            val nameLoader = (scope.get<NameLoader>())
            val quabeNexAction = (scope.get<QuabeNexAction>())
            val chargingBoundAction = (scope.get<ChargingBoundAction>())
            val mapRouteDetailHandler = (scope.get<MapRouteDetailHandler>())
            val placeByIdLoader = (scope.get<PlaceByIdLoader>())
            val actionExecutor = (scope.get<ActionExecutor>())
            val stringResource = (scope.get<StringResource>())
            // ChargeSessionManager receives QuabeNexAction before ChargingBoundAction, the
            // reverse of branch 17; keep each argument list in step with its own constructor.
            ChargeSessionManager(
                favouritePlaceChangeHandler,
                combinedStateAction,
                nameLoader,
                quabeNexAction,
                chargingBoundAction,
                mapRouteDetailHandler,
                placeByIdLoader,
                actionExecutor,
                stringResource
            )
        }

        19 -> {
            // The value named orderTarget is the VehicleHost from the scope, and it is the only
            // argument OrderDetailAction receives.
            val orderTarget = (scope.get<VehicleHost>())
            OrderDetailAction(
                orderTarget
            )
        }

        // OrderListViewModel gets its OrderDetailAction from the scope, which is the type branch
        // 19 builds. So creating index 20 can trigger a VehicleHost lookup if the scope routes
        // that request to branch 19.
        20 -> {
            val combinedFlowFactory = (scope.get<CombinedFlowFactory>())
            val orderDetailAction = (scope.get<OrderDetailAction>())
            val stringResource = (scope.get<StringResource>())
            OrderListViewModel(
                combinedFlowFactory,
                orderDetailAction,
                stringResource
            )
        }

        // Index 21 builds the order detail view model from five scope lookups: a listener invoker,
        // both flow factories, an enrollment reset supplier and StringResource. None of these
        // types is constructed by a branch of this factory.
        21 -> {
            val listenerInvoker = (scope.get<ListenerInvoker>())
            val combinedFlowFactory = (scope.get<CombinedFlowFactory>())
            val flowFactory = (scope.get<FlowFactory>())
            val enrollmentResetSupplier = (scope.get<EnrollmentResetSupplier>())
            val stringResource = (scope.get<StringResource>())
            OrderDetailViewModel(
                listenerInvoker,
                combinedFlowFactory,
                flowFactory,
                enrollmentResetSupplier,
                stringResource
            )
        }

        // Indices 22, 23 and 24 each wrap a RequestProcessor in a different class. Whether they
        // share one processor depends on how the scope defines RequestProcessor.
        22 -> {
            val requestProcessor = (scope.get<RequestProcessor>())
            DataSupplier(
                requestProcessor
            )
        }

        23 -> {
            val requestProcessor = (scope.get<RequestProcessor>())
            StateHandler(
                requestProcessor
            )
        }

        24 -> {
            val requestProcessor = (scope.get<RequestProcessor>())
            InputForwarder(
                requestProcessor
            )
        }

        25 -> {
            val stringResource = (scope.get<StringResource>())
            val unitPreferenceGetUnitPreference = (scope.get<GetUnitPreference>())
            ProgressNotificationBuilder(
                stringResource,
                unitPreferenceGetUnitPreference
            )
        }

        // Index 26 needs nothing from the scope and calls the no-argument constructor, so it never
        // fails on resolution.
        26 -> NotificationFactory()
        // NotificationPermissionSync receives the permission checker first and ChargeStatements
        // second. Index 28 also requests ChargeStatements.
        27 -> {
            val permissionChecker = (scope.get<PermissionChecker2>())
            val chargeStatements = (scope.get<ChargeStatements>())
            NotificationPermissionSync(
                permissionChecker,
                chargeStatements
            )
        }

        // Index 28 passes ListRepository, NotificationApi2 and ChargeStatements in that order.
        // ListRepository is also the sole input of the fallback branch.
        28 -> {
            val listRepository = (scope.get<ListRepository>())
            val notificationApi = (scope.get<NotificationApi2>())
            val chargeStatements = (scope.get<ChargeStatements>())
            NotificationSubscriber(
                listRepository,
                notificationApi,
                chargeStatements
            )
        }

        else -> {
            // Every index not matched above falls here and yields a TaskRepository, including
            // negatives and anything from 29 upward. An out-of-range index therefore builds this
            // object rather than throwing. For example, an unswizzleFactor of 40 returns a
            // TaskRepository around the scope's ListRepository.
            val listRepository = (scope.get<ListRepository>())
            TaskRepository(
                listRepository
            )
        }
    }
}
