package app.di37

import app.account2.SessionLoadAction
import app.auth.TokenExchangeCall
import charging.ChargingProfilesLoader
import charging.ChargingStateLoader
import app.data2.PreferencesRepository
import app.deeplink5.ApiAuthenticator
import app.deeplink5.ApiClient2
import app.deeplink5.ApiCoordinator
import app.deeplink5.ApiRepository
import app.deeplink5.ApiSession
import app.deeplink5.ApiHeaders as CarStatus
import app.deeplink5.DeepLinkHandler
import app.deeplink5.DeliveredInspectAction
import app.deeplink5.DemoGarageAction
import app.deeplink5.DiscoverAction
import app.deeplink5.ForceUpdateAction
import app.deeplink5.OrderedInspectAction
import app.deeplink5.PrivacyEventAction
import app.deeplink5.ReadStateAction
import app.deeplink5.ResetAction
import app.deeplink5.VehicleSelection
import app.deeplink5.SetFlagAction
import app.deeplink5.StartAction
import app.deeplink5.ToggleFlagAction
import app.deeplink5.TriggerAction
import app.departures.DepartureTimersSource
import app.enrollment2.CloseSessionAction
import app.enrollment2.EventEmitter
import app.enrollment2.SearchServiceAction
import app.enrollment2.SpinStateHolder
import app.events4.EventChannelHolder
import app.feature.shake.DraftMapCollector
import app.flags3.FlagStore
import app.flags3.Navigator
import app.flow14.ConnectivityInitializer
import app.flow6.BatchRunner
import app.flow6.ClearCacheAction
import app.flow6.DealerSyncRunner
import app.flow6.ReadyChecker
import app.flow6.VehicleDealerLoader
import app.loyalty.NotificationUseCase
import app.loyalty.ProgramAvailabilityCheck
import app.loyalty.SectionParamHandler
import app.map.actions.EmitLocationAction
import app.map.actions.MapRouteDetailHandler
import app.map.actions.PlaceSubmitAction
import app.map.actions.SpinRepositoryImpl
import app.navigation4.ApiLogger
import app.subscription.StateSink
import asyncevent.ConnectionManager
import app.notification.CategoryHandler
import app.notification.RatingLoader
import app.parking.pay.ActionCommandHandler
import app.search.UserLoader
import app.store.PreferencesStore
import app.subscriptions.flow.SubscriptionEligibilityCheck
import app.vehicle.backup.FeatureEnabledChecker
import aircon.AirConditionCheck
import aircon.ClimateLoader
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/*
 * The definitions of ModuleDefinitionFactory that the Koin modules register (ModuleDefinitionFactory.kt holds the whole
 * R8-merged class, left out of the build: its other kinds build dependencies over classes that exist nowhere, and no
 * module registers them): 1, 4-9, 11-14, 18-28 and the default (29), as app.modules3.ModuleLambda registers them. The
 * kinds 0, 2, 3, 4, 10, 13 and 15-17 throw IllegalStateException (4 and 13: see their note).
 */
/**
 * One factory class serves many definitions; kind picks which object invoke builds, so each
 * registration must pass the kind matching the type it declares.
 */
class ModuleDefinitionFactory(val kind: Int) : Function2<Scope, ParametersHolder, Any> {

    /**
     * The parameters holder is never read, so every dependency comes from the scope. Each call
     * constructs a new object; whether it is shared depends on how the definition is registered.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): Any = when (kind) {
        1 -> {
            val spinStateHolder: SpinStateHolder = scope.get()
            SearchServiceAction(spinStateHolder)
        }
        5 -> {
            val navigator: app.deeplink5.Navigator = scope.get()
            val tokenExchangeCall: TokenExchangeCall = scope.get()
            val vehicleSelection: VehicleSelection = scope.get()
            val batchRunner: BatchRunner = scope.get()
            val vehicleDealerLoader: VehicleDealerLoader = scope.get()
            val apiAuthenticator: ApiAuthenticator = scope.get()
            val carStatus: CarStatus = scope.get()
            // Locals are passed by position, so their order must match the constructor's parameter
            // order; matching types alone will not catch a swapped pair of the same type.
            val resetAction: ResetAction = scope.get()
            // Resolving this needs kinds 6, 10 and 11 (ApiAuthenticator, CarStatus, ResetAction)
            // to be resolvable first, so those definitions must be registered in the same scope
            // chain.
            DeepLinkHandler(navigator, tokenExchangeCall, vehicleSelection, batchRunner, vehicleDealerLoader, apiAuthenticator, carStatus, resetAction)
        }
        6 -> {
            val categoryHandler: CategoryHandler = scope.get()
            val notificationUseCase: NotificationUseCase = scope.get()
            val sectionParamHandler: SectionParamHandler = scope.get()
            val climateLoader: ClimateLoader = scope.get()
            val actionCommandHandler: ActionCommandHandler = scope.get()
            val draftMapCollector: DraftMapCollector = scope.get()
            ApiAuthenticator(categoryHandler, notificationUseCase, sectionParamHandler, climateLoader, actionCommandHandler, draftMapCollector)
        }
        7 -> {
            val eventEmitter: EventEmitter = scope.get()
            val closeSessionAction: CloseSessionAction = scope.get()
            val dealerSyncRunner: DealerSyncRunner = scope.get()
            val sessionLoadAction: SessionLoadAction = scope.get()
            ApiCoordinator(eventEmitter, closeSessionAction, dealerSyncRunner, sessionLoadAction)
        }
        8 -> {
            val apiClient: ApiClient2 = scope.get()
            ToggleFlagAction(apiClient)
        }
        9 -> {
            val privacyEventAction: PrivacyEventAction = scope.get()
            val clearCacheAction: ClearCacheAction = scope.get()
            // ResetAction is also taken by DeepLinkHandler; both get whatever the scope yields for
            // kind 11.
            val resetAction: ResetAction = scope.get()
            ApiRepository(privacyEventAction, clearCacheAction, resetAction)
        }
        11 -> {
            val param0: ApiSession = scope.get()
            ResetAction(param0)
        }
        12 -> {
            val apiSession: ApiSession = scope.get()
            DemoGarageAction(apiSession)
        }
        14 -> {
            val apiSession: ApiSession = scope.get()
            ReadStateAction(apiSession)
        }
        18 -> {
            val connectionManager: ConnectionManager = scope.get()
            PrivacyEventAction(connectionManager)
        }
        19 -> {
            val apiSession: ApiSession = scope.get()
            DiscoverAction(apiSession)
        }
        20 -> {
            val apiSession: ApiSession = scope.get()
            TriggerAction(apiSession)
        }
        21 -> {
            val apiSession: ApiSession = scope.get()
            DeliveredInspectAction(apiSession)
        }
        22 -> {
            val apiSession: ApiSession = scope.get()
            OrderedInspectAction(apiSession)
        }
        23 -> {
            val apiSession: ApiSession = scope.get()
            StartAction(apiSession)
        }
        24 -> {
            val apiSession: ApiSession = scope.get()
            SetFlagAction(apiSession)
        }
        25 -> {
            val apiSession: ApiSession = scope.get()
            ForceUpdateAction(apiSession)
        }
        26 -> {
            Navigator()
        }
        27 -> {
            FlagStore()
        }
        28 -> {
            val spinRepository: SpinRepositoryImpl = scope.get()
            val emitLocationAction: EmitLocationAction = scope.get()
            PlaceSubmitAction(spinRepository, emitLocationAction)
        }
        // Kinds 4 (ParkingManeuverDirectionSideStatus over the ApiSession, a class that exists nowhere) and 13 (a
        // StateSink over the FlagStore, where app.subscription.StateSink is a serializer holder that takes nothing)
        // are registered by ModuleLambda kind 26 but resolved by nothing: they throw as well.
        0, 2, 3, 4, 10, 13, 15, 16, 17 -> throw IllegalStateException("ModuleDefinitionFactory has no arm for kind $kind")
        else -> {
            // MapRouteDetailHandler takes the route data fetcher as its route resolver.
            val routeDataFetcher: app.route.importer.RouteDataFetcher = scope.get()
            val spinRepository: SpinRepositoryImpl = scope.get()
            MapRouteDetailHandler(routeDataFetcher, spinRepository)
        }
    }
}
