package di

import alerts.AlertBuilder
import analytics.Analytics
import android.app.NotificationManager
import api.ApiService
import cache.MemoryCache
import cacheaccess.CacheReader
import common.Environment
import config.AppConfig
import domain.ConfiguredItemLoader
import domain.ItemCache
import domain.ItemCacheReader
import domain.ItemLoader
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
import network.NetworkClient
import notifications.AlertPresenter
import notifications.ChannelRegistrar
import notifications.NotificationBuilder
import notifications.NotificationIds
import notifications.NotificationPoster
import notifications.NotificationStyle
import remote.RemoteClient
import services.LocalService
import services.Preferences
import services.SessionService
import services.StorageService
import sources.MemorySource
import sources.StoredSource
import storage.KeyValueStore
import sync.SyncApi
import sync.SyncQueueReader
import sync.SyncRunner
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
class DefinitionLambda(arity: Int, @JvmField val id: Int) : Lambda<Any>(arity), (rw.a_2, ow.a_2) -> Any {

    /**
     * Every branch resolves each dependency with two nulls and a class, casts it to the parameter
     * type, and never reads params, so no definition here takes call-site parameters.
     */
    override fun invoke(scope: rw.a_2, params: ow.a_2): Any =
        when (id) {
            // Each branch resolves its dependencies before constructing, so the first one the
            // scope cannot supply stops the build and no partly built object escapes.
            0 -> LocalStoreReader(scope.a(null, null, LocalStore::class) as LocalStore)
            // Dependencies are resolved left to right in constructor order, so in ids 1 and 2
            // Environment is requested before ItemMapper, Preferences and LocalStore.
            1 -> ItemLoader(
                scope.a(null, null, Environment::class) as Environment,
                scope.a(null, null, ItemMapper::class) as ItemMapper,
                scope.a(null, null, Preferences::class) as Preferences,
                scope.a(null, null, LocalStore::class) as LocalStore
            )
            // This takes the same four dependencies as id 1 in the same order, plus AppConfig as
            // the fifth argument.
            2 -> ConfiguredItemLoader(
                scope.a(null, null, Environment::class) as Environment,
                scope.a(null, null, ItemMapper::class) as ItemMapper,
                scope.a(null, null, Preferences::class) as Preferences,
                scope.a(null, null, LocalStore::class) as LocalStore,
                scope.a(null, null, AppConfig::class) as AppConfig
            )
            3 -> ItemSourceReader(scope.a(null, null, ItemSource::class) as ItemSource)
            4 -> ItemUpdater(
                scope.a(null, null, ItemSource::class) as ItemSource,
                scope.a(null, null, ItemValidator::class) as ItemValidator,
                scope.a(null, null, Tracker::class) as Tracker
            )
            5 -> ItemCacheReader(scope.a(null, null, ItemCache::class) as ItemCache)
            6 -> ChannelRegistrar(scope.a(null, null, NotificationManager::class) as NotificationManager)
            7 -> AlertPresenter(scope.a(null, null, AlertBuilder::class) as AlertBuilder)
            // Ids 8, 10, 12, 13, 20 and 25 construct with no arguments and never touch the scope.
            8 -> NotificationIds()
            9 -> NotificationPoster(
                scope.a(null, null, NotificationManager::class) as NotificationManager,
                scope.a(null, null, NotificationBuilder::class) as NotificationBuilder,
                scope.a(null, null, NotificationStyle::class) as NotificationStyle
            )
            10 -> LocalService()
            11 -> StorageService(scope.a(null, null, KeyValueStore::class) as KeyValueStore)
            12 -> SessionService()
            13 -> AlertBuilder()
            // PrimaryRepository is resolved before SecondaryRepository, matching the constructor's
            // argument order.
            14 -> CombinedUseCase(
                scope.a(null, null, PrimaryRepository::class) as PrimaryRepository,
                scope.a(null, null, SecondaryRepository::class) as SecondaryRepository
            )
            15 -> RemoteUseCase(scope.a(null, null, ApiService::class) as ApiService)
            16 -> ObserveItemsUseCase(scope.a(null, null, ItemRepository::class) as ItemRepository)
            17 -> GetItemsUseCase(scope.a(null, null, ItemRepository::class) as ItemRepository)
            18 -> PrimaryUseCase(scope.a(null, null, PrimaryRepository::class) as PrimaryRepository)
            19 -> SecondaryUseCase(scope.a(null, null, SecondaryRepository::class) as SecondaryRepository)
            20 -> MemorySource()
            21 -> StoredSource(scope.a(null, null, KeyValueStore::class) as KeyValueStore)
            // The view model pulls two use cases plus EventBus and Analytics, so ids 17 and 19
            // must be resolvable from the same scope.
            22 -> MainViewModel(
                scope.a(null, null, GetItemsUseCase::class) as GetItemsUseCase,
                scope.a(null, null, SecondaryUseCase::class) as SecondaryUseCase,
                scope.a(null, null, EventBus::class) as EventBus,
                scope.a(null, null, Analytics::class) as Analytics
            )
            23 -> Formatter(scope.a(null, null, FormatSource::class) as FormatSource)
            24 -> CacheReader(scope.a(null, null, MemoryCache::class) as MemoryCache)
            // MemoryCache is itself built by id 25, and id 24 resolves it from the scope rather
            // than constructing one directly.
            25 -> MemoryCache()
            26 -> RemoteLoader(scope.a(null, null, RemoteClient::class) as RemoteClient)
            // All four sync collaborators must resolve before the runner exists; SyncApi comes
            // from id 28.
            27 -> SyncRunner(
                scope.a(null, null, SyncApi::class) as SyncApi,
                scope.a(null, null, SyncStore::class) as SyncStore,
                scope.a(null, null, SyncQueue::class) as SyncQueue,
                scope.a(null, null, SyncState::class) as SyncState
            )
            // SyncApi takes a NetworkClient resolved from the scope at build time.
            28 -> SyncApi(scope.a(null, null, NetworkClient::class) as NetworkClient)
            else -> SyncQueueReader(scope.a(null, null, SyncQueue::class) as SyncQueue)
        }
}
