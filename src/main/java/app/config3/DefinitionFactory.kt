/*
 * Builds the objects that Koin definitions return, by resolving each constructor's dependencies
 * from the Scope it is given. One class serves many definitions: each instance holds a fixed
 * index, and invoke picks one constructor by that index. Several products depend on others built
 * here, so those types must also be resolvable from the same scope when a dependent is requested.
 * Any index without its own branch yields a UserFallbackUseCase.
 */
package app.config3

import app.account2.HolderAction
import app.modules4.CoroutineDispatchers
import app.loyalty.ArticleRepository
import app.loyalty.ArticleUseCase2
import app.loyalty.AccountRepository
import app.loyalty.BookmarkViewModel2
import app.loyalty.CartUseCase
import app.loyalty.ConfigRepository
import app.loyalty.ContentRepository
import app.loyalty.CouponLookup
import app.loyalty.DetailViewModel
import app.loyalty.DownloadRepository
import app.loyalty.FavoritesViewModel
import app.loyalty.FeedRepository
import app.loyalty.FeedViewModel
import app.loyalty.ItemLookup
import app.loyalty.ListViewModel
import app.loyalty.LoginViewModel
import app.loyalty.MapViewModel
import app.loyalty.MessageViewModel
import app.loyalty.NavigationViewModel
import app.loyalty.NotificationUseCase
import app.loyalty.NotesRepository
import app.loyalty.PlayerViewModel
import app.loyalty.PointsLoader
import app.loyalty.Preferences
import app.loyalty.ProfileRepository
import app.loyalty.ProfileViewModel
import app.loyalty.RewardLabelProvider
import app.loyalty.RewardLookup
import app.loyalty.RewardRepositoryImpl
import app.loyalty.ReportViewModel
import app.loyalty.SearchViewModel
import app.loyalty.SettingsViewModel
import app.loyalty.TagUseCase
import app.loyalty.TelemetricEntryLoader
import app.loyalty.ThemeViewModel
import app.loyalty.TokenRepository
import app.loyalty.UserFallbackUseCase
import app.loyalty.UserSyncWorker
import org.koin.core.parameter.ParametersHolder as ParameterValues
import org.koin.core.scope.Scope
import app.session3.SessionConfig
import app.userprofile.GetUserStateAction
import kotlin.jvm.internal.Lambda

/**
 * Extending Lambda with arity 2 and implementing Function2 lets an instance be passed wherever
 * Koin expects a definition function taking a Scope and parameters.
 */
class DefinitionFactory(@JvmField val definitionIndex: Int) : Lambda<Any>(2),
    Function2<Scope, ParameterValues, Any> {
    /**
     * Called by Koin each time the definition is resolved, so whether the result is shared or
     * rebuilt depends on how the definition was registered, not on this method.
     */
    override fun invoke(scope: Scope, parmValues: ParameterValues): Any {
        // The index never changes after construction, so one instance always produces the same
        // type; for example, an instance created with 4 always returns a RewardLookup built from
        // the ConfigRepository in scope.
        return when (definitionIndex) {
            0 -> SettingsViewModel(scope.get<ContentRepository>(), scope.get())
            1 -> MapViewModel(scope.get<ContentRepository>(), scope.get())
            // Index 3 resolves this type back from the scope, so the BookmarkViewModel2 definition
            // must be reachable wherever a DetailViewModel is requested.
            2 -> BookmarkViewModel2(
                scope.get<GetUserStateAction>(),
                scope.get<SessionConfig>(),
                scope.get<ConfigRepository>()
            )

            3 -> DetailViewModel(
                scope.get<ConfigRepository>(),
                scope.get<BookmarkViewModel2>()
            )

            4 -> RewardLookup(scope.get<ConfigRepository>())
            5 -> ItemLookup(
                scope.get<ConfigRepository>(),
                scope.get<AccountRepository>()
            )

            6 -> FavoritesViewModel(scope.get<ConfigRepository>())
            7 -> SearchViewModel(scope.get<ConfigRepository>())
            8 -> PointsLoader(scope.get<ConfigRepository>())
            9 -> FeedViewModel(
                scope.get<ArticleRepository>(),
                scope.get<Preferences>()
            )

            // Index 9 resolves Preferences from the scope, as do indexes 12 and 21, so all three
            // rely on this definition.
            10 -> Preferences(
                scope.get<GetUserStateAction>(),
                scope.get<SessionConfig>(),
                scope.get<ArticleRepository>(),
                scope.get<TelemetricEntryLoader>(),
                scope.get<HolderAction>()
            )

            11 -> ReportViewModel(scope.get<ContentRepository>())
            12 -> {
                // Dependencies are resolved in this order, which differs from the argument order.
                val getUserStateAction = scope.get<GetUserStateAction>()
                val sessionConfig = scope.get<SessionConfig>()
                val downloadRepository = scope.get<DownloadRepository>()
                // Preferences is resolved inside the argument list, so it is fetched fourth, after
                // DownloadRepository.
                ProfileViewModel(
                    sessionConfig,
                    scope.get<Preferences>(),
                    downloadRepository,
                    getUserStateAction
                )
            }

            13 -> ThemeViewModel(scope.get<ConfigRepository>())
            14 -> ListViewModel(scope.get<ArticleRepository>())
            15 -> TagUseCase(scope.get<ArticleRepository>())
            16 -> NotificationUseCase(scope.get<ArticleRepository>())
            // Indexes 12, 19 and 21 resolve DownloadRepository from the scope, so they depend on
            // this definition.
            17 -> DownloadRepository(
                scope.get<GetUserStateAction>(),
                scope.get<SessionConfig>(),
                scope.get<AccountRepository>(),
                scope.get<RewardLabelProvider>(),
                scope.get<TelemetricEntryLoader>()
            )

            18 -> ProfileRepository(
                scope.get<GetUserStateAction>(),
                scope.get<SessionConfig>(),
                scope.get<TokenRepository>()
            )

            19 -> NotesRepository(
                scope.get<AccountRepository>(),
                scope.get<DownloadRepository>()
            )

            20 -> CartUseCase(scope.get<AccountRepository>())
            // The dependencies are resolved in argument order: SessionConfig before
            // GetUserStateAction, then dispatchers, DownloadRepository and Preferences.
            21 -> RewardRepositoryImpl(
                scope.get<SessionConfig>(),
                scope.get<GetUserStateAction>(),
                scope.get<CoroutineDispatchers>(),
                scope.get<DownloadRepository>(),
                scope.get<Preferences>()
            )

            22 -> PlayerViewModel(scope.get<ContentRepository>())
            23 -> ArticleUseCase2(scope.get<ArticleRepository>())
            24 -> CouponLookup(
                scope.get<ArticleRepository>(),
                scope.get<AccountRepository>()
            )

            25 -> LoginViewModel(
                scope.get<FeedRepository>(),
                scope.get<SessionConfig>()
            )

            // FeedRepository is requested by indexes 25 through 28 and by the fallback, but none
            // of these indexes constructs it.
            26 -> UserSyncWorker(scope.get<FeedRepository>())
            27 -> MessageViewModel(
                scope.get<TokenRepository>(),
                scope.get<ProfileRepository>()
            )

            // Indexes 0 to 28 each have their own branch, so an index of 29, or a negative one,
            // falls through to the fallback instead of raising an error.
            28 -> NavigationViewModel(scope.get<FeedRepository>())
            else -> UserFallbackUseCase(scope.get<FeedRepository>())
        }
    }
}
