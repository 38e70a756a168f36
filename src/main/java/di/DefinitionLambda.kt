/*
 * Acts as a single Koin definition function whose numeric id picks which object to build. Each id
 * from 0 to 28 maps to one constructor, and any other id falls through to a SyncQueueReader. Every
 * constructor argument is fetched with scope.get when invoke runs, not when the lambda is created.
 * The only state kept is the id, so one class can serve as many registered definitions, each with
 * its own id.
 */
package di

import alerts.AlertBuilder
import analytics.Analytics
import android.app.NotificationManager
import app.certificate.update.ApiService
import cache.MemoryCache
import cacheaccess.CacheReader
import common.Environment
import config.AppConfig
import domain.ConfiguredItemLoader
import domain.ItemCache
import domain.ItemCacheReader
import connection.ItemLoader
import domain.ItemMapper
import domain.ItemSource
import domain.ItemSourceReader
import domain.ItemUpdater
import domain.ItemValidator
import domain.LocalStore
import domain.LocalStoreReader
import events.EventBus
import formatting.FormatSource
import formatting.Formatter
import kotlin.jvm.internal.Lambda
import loaders.RemoteLoader
import app.pipeline3.NetworkClient
import notifications.AlertPresenter
import notifications.ChannelRegistrar
import notifications.NotificationBuilder
import notifications.NotificationIds
import notifications.NotificationPoster
import notifications.NotificationStyle
import remote.RemoteClient
import services.LocalService
import app.loyalty.Preferences
import services.SessionService
import services.StorageService
import sources.MemorySource
import sources.StoredSource
import keychain.KeyValueStore
import sync.SyncApi
import sync.SyncQueueReader
import app.sync.SyncRunner
import sync.SyncState
import syncdata.SyncQueue
import syncdata.SyncStore
import tracking.Tracker
import usecases.CombinedUseCase
import usecases.GetItemsUseCase
import usecases.ItemRepository
import usecases.ObserveItemsUseCase
import usecases.PrimaryRepository
import usecases.PrimaryUseCase
import usecases.RemoteUseCase
import usecases.SecondaryRepository
import usecases.SecondaryUseCase
import viewmodel.MainViewModel

/** Builds one dependency definition, chosen by [id], resolving its dependencies from the scope. */
class DefinitionLambda(arity: Int, @JvmField val id: Int) : Lambda<Any>(arity), (org.koin.core.scope.Scope, org.koin.core.parameter.ParametersHolder) -> Any {

    /**
     * The parameters holder is not read by any branch, so arguments passed at injection time have
     * no effect on the result. Each dependency is resolved from the given scope at call time. If a
     * requested type has no definition there, Koin throws and nothing is built.
     */
    override fun invoke(scope: org.koin.core.scope.Scope, params: org.koin.core.parameter.ParametersHolder): Any =
        when (id) {
            0 -> LocalStoreReader(scope.get<LocalStore>())
            // The dependencies are fetched in the order of the constructor's parameters, so this
            // branch builds its argument list from four separate scope lookups.
            1 -> ItemLoader(
                scope.get<Environment>(),
                scope.get<ItemMapper>(),
                scope.get<Preferences>(),
                scope.get<LocalStore>()
            )
            // Builds the same four dependencies as id 1, plus an AppConfig as a fifth argument.
            2 -> ConfiguredItemLoader(
                scope.get<Environment>(),
                scope.get<ItemMapper>(),
                scope.get<Preferences>(),
                scope.get<LocalStore>(),
                scope.get<AppConfig>()
            )
            3 -> ItemSourceReader(scope.get<ItemSource>())
            4 -> ItemUpdater(
                scope.get<ItemSource>(),
                scope.get<ItemValidator>(),
                scope.get<Tracker>()
            )
            5 -> ItemCacheReader(scope.get<ItemCache>())
            6 -> ChannelRegistrar(scope.get<NotificationManager>())
            7 -> AlertPresenter(scope.get<AlertBuilder>())
            // This branch uses a no-argument constructor, so the scope is never queried. The same
            // holds for ids 10, 12, 13, 20 and 25.
            8 -> NotificationIds()
            9 -> NotificationPoster(
                scope.get<NotificationManager>(),
                scope.get<NotificationBuilder>(),
                scope.get<NotificationStyle>()
            )
            10 -> LocalService()
            11 -> StorageService(scope.get<KeyValueStore>())
            12 -> SessionService()
            13 -> AlertBuilder()
            14 -> CombinedUseCase(
                scope.get<PrimaryRepository>(),
                scope.get<SecondaryRepository>()
            )
            15 -> RemoteUseCase(scope.get<ApiService>())
            16 -> ObserveItemsUseCase(scope.get<ItemRepository>())
            17 -> GetItemsUseCase(scope.get<ItemRepository>())
            18 -> PrimaryUseCase(scope.get<PrimaryRepository>())
            19 -> SecondaryUseCase(scope.get<SecondaryRepository>())
            20 -> MemorySource()
            21 -> StoredSource(scope.get<KeyValueStore>())
            // Each scope.get here may itself run another registered definition, so building this
            // view model can set off a chain of further constructions.
            22 -> MainViewModel(
                scope.get<GetItemsUseCase>(),
                scope.get<SecondaryUseCase>(),
                scope.get<EventBus>(),
                scope.get<Analytics>()
            )
            23 -> Formatter(scope.get<FormatSource>())
            24 -> CacheReader(scope.get<MemoryCache>())
            // Builds a fresh MemoryCache on every call to invoke. Whether instances are shared
            // depends only on how this definition is registered.
            25 -> MemoryCache()
            26 -> RemoteLoader(scope.get<RemoteClient>())
            27 -> SyncRunner(
                scope.get<SyncApi>(),
                scope.get<SyncStore>(),
                scope.get<SyncQueue>(),
                scope.get<SyncState>()
            )
            // This is the last explicit id. Any id outside 0 to 28, such as 29 or -1, reaches the
            // else branch and yields a SyncQueueReader rather than an error.
            28 -> SyncApi(scope.get<NetworkClient>())
            else -> SyncQueueReader(scope.get<SyncQueue>())
        }
}
