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
import repository.ParkingRepository
import repository.PaymentRepository
import charging.ReminderScheduler
import repository.RewardRepository
import repository.SessionSummaryLoader
import repository.SettingsRepository
import charging.SyncManager
import repository.TariffRepository
import charging.ThemeRepository
import charging.ThemeSettings
import repository.TokenStore
import repository.UserRepository
import repository.VehicleRepository
import app.account2.UserNameFetcher
import function.Function2
import app.flow10.Collector
import app.flow10.CombinedFlowProvider
import app.flow10.CombinedLoader
import app.flow10.LoadRequester
import app.telemetry.StatusUpdater
import scope.Scope
import app.params.ParameterValues
import api.ApiClient2
import kotlin.jvm.internal.Lambda

// Factory definitions for the dependency container; [index] selects which one this instance builds.
class DefinitionFactory(arity: Int, @JvmField val index: Int) : Function2<Scope, ParameterValues, Any>, Lambda<Any>(arity) {
    /**
     * Each index maps to exactly one type; any index outside 0 to 28, negative ones included,
     * falls through to VehicleRepository.
     */
    override fun invoke(scope: Scope, parameters: ParameterValues): Any = when (this.index) {
        // Every dependency is resolved by type alone, with no qualifier and no parameters, so only
        // one binding per type can be reached; the cast throws if the scope returns a different
        // type.
        0 -> AlertRepository(scope.get(null, null, HttpClientHolder::class) as HttpClientHolder)
        1 -> AppConfigRepository(scope.get(null, null, HttpClientHolder::class) as HttpClientHolder)
        2 -> ChargeHistoryLoader(scope.get(null, null, HttpClientHolder::class) as HttpClientHolder)
        3 -> ChargeRepository(scope.get(null, null, HttpClientHolder::class) as HttpClientHolder)
        4 -> ChargingProfilesLoader(scope.get(null, null, HttpClientHolder::class) as HttpClientHolder)
        5 -> ChargingStateLoader(scope.get(null, null, HttpClientHolder::class) as HttpClientHolder)
        // This entry and 17 take UserNameFetcher rather than the HTTP holder, so reordering
        // entries must keep each index paired with its own constructor.
        6 -> ContentRepository(scope.get(null, null, UserNameFetcher::class) as UserNameFetcher)
        7 -> DriveRepository(scope.get(null, null, HttpClientHolder::class) as HttpClientHolder)
        8 -> FeedRepository(scope.get(null, null, HttpClientHolder::class) as HttpClientHolder)
        9 -> FlowRepository(scope.get(null, null, HttpClientHolder::class) as HttpClientHolder)
        10 -> GeofenceRepository(scope.get(null, null, HttpClientHolder::class) as HttpClientHolder)
        11 -> HistoryRepository(scope.get(null, null, HttpClientHolder::class) as HttpClientHolder)
        12 -> LocaleRepository(scope.get(null, null, HttpClientHolder::class) as HttpClientHolder)
        13 -> LocationRepository(scope.get(null, null, HttpClientHolder::class) as HttpClientHolder)
        14 -> MapRepository(scope.get(null, null, HttpClientHolder::class) as HttpClientHolder)
        15 -> NotificationSettings(scope.get(null, null, HttpClientHolder::class) as HttpClientHolder)
        16 -> OfferRepository(scope.get(null, null, HttpClientHolder::class) as HttpClientHolder)
        17 -> ParkingRepository(scope.get(null, null, UserNameFetcher::class) as UserNameFetcher)
        18 -> PaymentRepository(scope.get(null, null, HttpClientHolder::class) as HttpClientHolder)
        19 -> ReminderScheduler(scope.get(null, null, HttpClientHolder::class) as HttpClientHolder)
        // Entries 20 and 21 depend on ChargingSession, which must be registered in the scope
        // before these are built.
        20 -> RewardRepository(scope.get(null, null, ChargingSession::class) as ChargingSession)
        21 -> SessionSummaryLoader(scope.get(null, null, ChargingSession::class) as ChargingSession)
        22 -> SettingsRepository(scope.get(null, null, HttpClientHolder::class) as HttpClientHolder)
        // Arguments are resolved in constructor order; a missing binding for any of the four fails
        // the whole construction.
        23 -> SyncManager(
            scope.get(null, null, ApiClient2::class) as ApiClient2,
            scope.get(null, null, LoadRequester::class) as LoadRequester,
            scope.get(null, null, Collector::class) as Collector,
            scope.get(null, null, StatusUpdater::class) as StatusUpdater,
        )
        // Shares ApiClient2 and Collector bindings with entry 23.
        24 -> TariffRepository(
            scope.get(null, null, ApiClient2::class) as ApiClient2,
            scope.get(null, null, Collector::class) as Collector,
        )
        25 -> ThemeRepository(scope.get(null, null, CombinedLoader::class) as CombinedLoader)
        // Needs both CombinedFlowProvider and CombinedLoader; entry 25 needs only the loader.
        26 -> ThemeSettings(
            scope.get(null, null, CombinedFlowProvider::class) as CombinedFlowProvider,
            scope.get(null, null, CombinedLoader::class) as CombinedLoader,
        )
        27 -> TokenStore(scope.get(null, null, HttpClientHolder::class) as HttpClientHolder)
        28 -> UserRepository(scope.get(null, null, HttpClientHolder::class) as HttpClientHolder)
        else -> VehicleRepository(scope.get(null, null, HttpClientHolder::class) as HttpClientHolder)
    }
}
