/*
 * Builds Koin definitions: each instance carries a fixed index, and invoke maps that index to one
 * constructor call whose arguments are all resolved from the Scope passed in. The ParametersHolder
 * argument is never read, so every dependency has to be registered in the scope beforehand. Most
 * branches need only an HttpClientHolder. A few take UserNameFetcher or ChargingSession, and the
 * rest combine ApiClient2 with the flow10 and telemetry types.
 */
package app.di18

import repository.AlertRepository
import repository.AppConfigRepository
import repository.ChargeHistoryLoader
import repository.ChargeRepository
import charging.ChargingProfilesLoader
import repository.ChargingSession
import charging.ChargingStateLoader
import charging.ContentRepository
import repository.DriveRepository
import charging.FeedRepository
import repository.FlowRepository
import repository.GeofenceRepository
import repository.HistoryRepository
import charging.HttpClientHolder
import repository.LocaleRepository
import repository.LocationRepository
import repository.MapRepository
import charging.NotificationSettings
import repository.OfferRepository
import parking.api.ParkingRepository
import repository.PaymentRepository
import charging.ReminderScheduler
import repository.RewardRepository
import repository.SessionSummaryLoader
import repository.SettingsRepository
import sync.SyncManager
import repository.TariffRepository
import charging.ThemeRepository
import charging.ThemeSettings
import repository.TokenStore
import repository.UserRepository
import repository.VehicleRepository
import app.account2.UserNameFetcher
import kotlin.jvm.functions.Function2
import app.flow10.Collector
import app.flow10.CombinedFlowProvider
import app.flow10.CombinedLoader
import app.flow10.LoadRequester
import app.telemetry.StatusUpdater
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder
import api.ApiClient2
import kotlin.jvm.internal.Lambda

// Factory definitions for the dependency container; [index] selects which one this instance builds.
class DefinitionFactory(arity: Int, @JvmField val index: Int) : Function2<Scope, ParametersHolder, Any>, Lambda<Any>(arity) {
    /**
     * Branches 0 through 28 each name a class explicitly, and any other index, including a
     * negative one, falls through to the final branch, which builds VehicleRepository.
     * Dependencies are looked up only when invoke runs, so an unregistered type surfaces as a Koin
     * resolution error for that index alone. For example, index 6 builds ContentRepository from a
     * UserNameFetcher instead of an HttpClientHolder.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): Any = when (this.index) {
        0 -> AlertRepository(scope.get<HttpClientHolder>())
        1 -> AppConfigRepository(scope.get<HttpClientHolder>())
        2 -> ChargeHistoryLoader(scope.get<HttpClientHolder>())
        3 -> ChargeRepository(scope.get<HttpClientHolder>())
        4 -> ChargingProfilesLoader(scope.get<HttpClientHolder>())
        5 -> ChargingStateLoader(scope.get<HttpClientHolder>())
        6 -> ContentRepository(scope.get<UserNameFetcher>())
        7 -> DriveRepository(scope.get<HttpClientHolder>())
        8 -> FeedRepository(scope.get<HttpClientHolder>())
        9 -> FlowRepository(scope.get<HttpClientHolder>())
        10 -> GeofenceRepository(scope.get<HttpClientHolder>())
        11 -> HistoryRepository(scope.get<HttpClientHolder>())
        12 -> LocaleRepository(scope.get<HttpClientHolder>())
        13 -> LocationRepository(scope.get<HttpClientHolder>())
        14 -> MapRepository(scope.get<HttpClientHolder>())
        15 -> NotificationSettings(scope.get<HttpClientHolder>())
        16 -> OfferRepository(scope.get<HttpClientHolder>())
        17 -> ParkingRepository(scope.get<UserNameFetcher>())
        18 -> PaymentRepository(scope.get<HttpClientHolder>())
        19 -> ReminderScheduler(scope.get<HttpClientHolder>())
        20 -> RewardRepository(scope.get<ChargingSession>())
        21 -> SessionSummaryLoader(scope.get<ChargingSession>())
        22 -> SettingsRepository(scope.get<HttpClientHolder>())
        // Each get is typed, so the calls must follow SyncManager's constructor order: ApiClient2,
        // LoadRequester, Collector, StatusUpdater.
        23 -> SyncManager(
            scope.get<ApiClient2>(),
            scope.get<LoadRequester>(),
            scope.get<Collector>(),
            scope.get<StatusUpdater>(),
        )
        24 -> TariffRepository(
            scope.get<ApiClient2>(),
            scope.get<Collector>(),
        )
        25 -> ThemeRepository(scope.get<CombinedLoader>())
        // ThemeSettings and ThemeRepository (index 25) both resolve CombinedLoader from the scope,
        // so whether they share one instance depends on how that type is registered.
        26 -> ThemeSettings(
            scope.get<CombinedFlowProvider>(),
            scope.get<CombinedLoader>(),
        )
        27 -> TokenStore(scope.get<HttpClientHolder>())
        28 -> UserRepository(scope.get<HttpClientHolder>())
        else -> VehicleRepository(scope.get<HttpClientHolder>())
    }
}
