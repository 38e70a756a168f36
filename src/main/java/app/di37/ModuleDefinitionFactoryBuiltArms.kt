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
            val param0: SpinStateHolder = scope.get()
            SearchServiceAction(param0)
        }
        5 -> {
            val param0: app.deeplink5.Navigator = scope.get()
            val param1: TokenExchangeCall = scope.get()
            val param2: VehicleSelection = scope.get()
            val param3: BatchRunner = scope.get()
            val param4: VehicleDealerLoader = scope.get()
            val param5: ApiAuthenticator = scope.get()
            val param6: CarStatus = scope.get()
            // Locals are passed by position, so their order must match the constructor's parameter
            // order; matching types alone will not catch a swapped pair of the same type.
            val param7: ResetAction = scope.get()
            // Resolving this needs kinds 6, 10 and 11 (ApiAuthenticator, CarStatus, ResetAction)
            // to be resolvable first, so those definitions must be registered in the same scope
            // chain.
            DeepLinkHandler(param0, param1, param2, param3, param4, param5, param6, param7)
        }
        6 -> {
            val param0: CategoryHandler = scope.get()
            val param1: NotificationUseCase = scope.get()
            val param2: SectionParamHandler = scope.get()
            val param3: ClimateLoader = scope.get()
            val param4: ActionCommandHandler = scope.get()
            val param5: DraftMapCollector = scope.get()
            ApiAuthenticator(param0, param1, param2, param3, param4, param5)
        }
        7 -> {
            val param0: EventEmitter = scope.get()
            val param1: CloseSessionAction = scope.get()
            val param2: DealerSyncRunner = scope.get()
            val param3: SessionLoadAction = scope.get()
            ApiCoordinator(param0, param1, param2, param3)
        }
        8 -> {
            val param0: ApiClient2 = scope.get()
            ToggleFlagAction(param0)
        }
        9 -> {
            val param0: PrivacyEventAction = scope.get()
            val param1: ClearCacheAction = scope.get()
            // ResetAction is also taken by DeepLinkHandler; both get whatever the scope yields for
            // kind 11.
            val param2: ResetAction = scope.get()
            ApiRepository(param0, param1, param2)
        }
        11 -> {
            val param0: ApiSession = scope.get()
            ResetAction(param0)
        }
        12 -> {
            val param0: ApiSession = scope.get()
            DemoGarageAction(param0)
        }
        14 -> {
            val param0: ApiSession = scope.get()
            ReadStateAction(param0)
        }
        18 -> {
            val param0: ConnectionManager = scope.get()
            PrivacyEventAction(param0)
        }
        19 -> {
            val param0: ApiSession = scope.get()
            DiscoverAction(param0)
        }
        20 -> {
            val param0: ApiSession = scope.get()
            TriggerAction(param0)
        }
        21 -> {
            val param0: ApiSession = scope.get()
            DeliveredInspectAction(param0)
        }
        22 -> {
            val param0: ApiSession = scope.get()
            OrderedInspectAction(param0)
        }
        23 -> {
            val param0: ApiSession = scope.get()
            StartAction(param0)
        }
        24 -> {
            val param0: ApiSession = scope.get()
            SetFlagAction(param0)
        }
        25 -> {
            val param0: ApiSession = scope.get()
            ForceUpdateAction(param0)
        }
        26 -> {
            Navigator()
        }
        27 -> {
            FlagStore()
        }
        28 -> {
            val param0: SpinRepositoryImpl = scope.get()
            val param1: EmitLocationAction = scope.get()
            PlaceSubmitAction(param0, param1)
        }
        // Kinds 4 (ParkingManeuverDirectionSideStatus over the ApiSession, a class that exists nowhere) and 13 (a
        // StateSink over the FlagStore, where app.subscription.StateSink is a serializer holder that takes nothing)
        // are registered by ModuleLambda kind 26 but resolved by nothing: they throw as well.
        0, 2, 3, 4, 10, 13, 15, 16, 17 -> throw IllegalStateException("ModuleDefinitionFactory has no arm for kind $kind")
        else -> {
            // MapRouteDetailHandler takes the route data fetcher as its route resolver.
            val param0: app.route.importer.RouteDataFetcher = scope.get()
            val param1: SpinRepositoryImpl = scope.get()
            MapRouteDetailHandler(param0, param1)
        }
    }
}
