/*
 * Builds objects for a Koin scope. Each DefinitionFactory2 is fixed to one index, and every call
 * to invoke constructs the type chosen by that index, taking each constructor argument from the
 * scope through scope.get. The parameters holder is accepted to fit the Function2 shape but is
 * never read, so runtime arguments passed through it are ignored. Some branches consume types that
 * other branches here build, such as BookmarkUseCase for the bookmark view model and MainViewModel
 * for the rewards section view model, so those types must also be resolvable in the same scope.
 */
package app.config3

import app.account.DialogHolder
import app.account.MainViewModel
import app.account.RewardsSectionViewModel
import app.account2.UserNameFetcher
import app.cache2.AppContext
import app.loyalty.AccountRepository
import app.loyalty.ArchiveUseCase
import app.loyalty.ArticleRepository
import app.loyalty.ArticleUseCase
import app.loyalty.ArticleViewModel
import app.loyalty.BookmarkRepository
import app.loyalty.BookmarkUseCase
import app.loyalty.BookmarkViewModel
import app.loyalty.BookmarkViewModel2
import app.loyalty.CategoryUseCase
import app.loyalty.Collector
import app.loyalty.ContentRepository
import app.loyalty.DetailViewModel
import app.loyalty.DownloadRepository
import app.loyalty.DownloadUseCase
import app.loyalty.ErrorPublisher
import app.loyalty.ExportUseCase
import app.loyalty.FeedRepository
import app.loyalty.FeedUseCase
import app.loyalty.HistoryUseCase
import app.loyalty.ImportUseCase
import app.loyalty.ItemLookup
import app.loyalty.NotesRepository
import app.loyalty.OfflineUseCase
import app.loyalty.Preferences
import app.loyalty.ProgramAvailabilityCheck
import app.loyalty.ReaderViewModel
import app.loyalty.ReadingViewModel
import app.loyalty.RewardLabelProvider
import app.loyalty.RewardLookup
import app.loyalty.SearchUseCase
import app.loyalty.SectionParamHandler
import app.loyalty.ShareUseCase
import app.loyalty.SyncUseCase
import app.loyalty.TagUseCase2
import app.loyalty.TelemetricEntryLoader
import app.net.request.UrlRequestInvoker
import org.koin.core.parameter.ParametersHolder as ParameterValues
import app.session3.ConnectionController
import app.session3.ClosingController
import app.session3.ListenerController
import app.session3.ModelStore
import app.session3.ResetController
import app.session3.SessionConfig
import app.session3.SessionController
import app.strings.StringResource
import app.userprofile.GetUserStateAction
import app.userprofile.LoadProfileAction
import app.userprofile.ObserveValidityAction
import org.koin.core.scope.Scope

// Builds the dependency of the definition selected by [ix].
class DefinitionFactory2(private val ix: Int) :
    Function2<Scope, ParameterValues, Any?> {
    /**
     * Each call constructs a fresh object, and no branch returns null. A scope.get for a type with
     * no definition throws from Koin instead, so construction stops before the constructor runs.
     * Any index outside 0 to 29, for example -1 or 30, falls through to the DialogHolder branch
     * instead of failing.
     */
    override fun invoke(
        scope: Scope,
        parameters: ParameterValues,
    ): Any? = when (ix) {
        // The simplest resolution, needing only a Collector from the scope.
        0 ->
            SectionParamHandler(
                fetcher = scope.get<Collector>(),
            )

        // Resolves two dependencies, and a failure on either one prevents ProgramAvailabilityCheck
        // from being built.
        1 ->
            ProgramAvailabilityCheck(
                parameterValues = scope.get<UserNameFetcher>(),
                internetResult = scope.get<NotesRepository>(),
            )

        // Needs both ObserveValidityAction and SessionConfig to be registered in the scope.
        2 ->
            ArticleViewModel(
                sharingController = scope.get<ObserveValidityAction>(),
                scanner = scope.get<SessionConfig>(),
            )

        // The first of nine branches (3, 10, 13, 14, 15, 18, 19, 20, 21) that take only a
        // ContentRepository from the scope.
        3 ->
            ArchiveUseCase(
                articleRepository = scope.get<ContentRepository>(),
            )

        // Resolves four dependencies in argument order, and the first missing one aborts the whole
        // construction.
        4 ->
            ReadingViewModel(
                navigationWishes = scope.get<GetUserStateAction>(),
                sessionConfig = scope.get<DownloadRepository>(),
                eventFlow = scope.get<Preferences>(),
                internetResult = scope.get<SessionConfig>(),
            )

        // Shares GetUserStateAction and SessionConfig with indexes 4, 11 and 12 and adds an
        // AccountRepository.
        5 ->
            ReaderViewModel(
                sharingController = scope.get<GetUserStateAction>(),
                userState = scope.get<SessionConfig>(),
                feedControlPair = scope.get<AccountRepository>(),
            )

        // Takes a FeedRepository, which index 7 also resolves.
        6 ->
            FeedUseCase(
                feedRepository = scope.get<FeedRepository>(),
            )

        // Combines the FeedRepository with a LoadProfileAction.
        7 ->
            RewardLabelProvider(
                userFeedRepository = scope.get<FeedRepository>(),
                points = scope.get<LoadProfileAction>(),
            )

        // Takes an ArticleRepository, the same type index 9 resolves.
        8 ->
            ArticleUseCase(
                betSets = scope.get<ArticleRepository>(),
            )

        // Needs both an ArticleRepository and an AccountRepository in the scope.
        9 ->
            TelemetricEntryLoader(
                articleSource = scope.get<ArticleRepository>(),
                appContentScanner = scope.get<AccountRepository>(),
            )

        10 ->
            TagUseCase2(
                tagRepository = scope.get<ContentRepository>(),
            )

        // Resolves GetUserStateAction and SessionConfig, which are also used by indexes 4, 5 and
        // 12.
        11 ->
            DownloadUseCase(
                notificationController = scope.get<GetUserStateAction>(),
                articleRepository = scope.get<SessionConfig>(),
            )

        // Builds BookmarkUseCase, which index 16 consumes, so this definition must be registered
        // before the bookmark view model can be created.
        12 ->
            BookmarkUseCase(
                userState = scope.get<GetUserStateAction>(),
                textAppearance = scope.get<SessionConfig>(),
                feedControlPair = scope.get<BookmarkRepository>(),
            )

        13 ->
            CategoryUseCase(
                categoryRepository = scope.get<ContentRepository>(),
            )

        14 ->
            ExportUseCase(
                exportRepository = scope.get<ContentRepository>(),
            )

        15 ->
            HistoryUseCase(
                historyRepository = scope.get<ContentRepository>(),
            )

        // Depends on the BookmarkUseCase built by index 12 and also on a BookmarkRepository
        // directly.
        16 ->
            BookmarkViewModel(
                bookmarkRepository = scope.get<BookmarkRepository>(),
                bookmarks = scope.get<BookmarkUseCase>(),
            )

        // Takes an AccountRepository, which indexes 5 and 9 also resolve.
        17 ->
            SearchUseCase(
                articleRepository = scope.get<AccountRepository>(),
            )

        // Builds SyncUseCase, which index 28 requests for MainViewModel.
        18 ->
            SyncUseCase(
                syncRepository = scope.get<ContentRepository>(),
            )

        // Builds ImportUseCase, which is also one of MainViewModel's dependencies at index 28.
        19 ->
            ImportUseCase(
                importRepository = scope.get<ContentRepository>(),
            )

        // Builds OfflineUseCase, the last argument that index 28 resolves.
        20 ->
            OfflineUseCase(
                offlineRepository = scope.get<ContentRepository>(),
            )

        21 ->
            ShareUseCase(
                shareRepository = scope.get<ContentRepository>(),
            )

        // The only branch that reads nothing from the scope.
        22 ->
            ModelStore()

        // Indexes 23 to 27 each pass the same AppContext positionally to a different session
        // controller type.
        23 ->
            SessionController(
                scope.get<AppContext>(),
            )

        24 ->
            ListenerController(
                scope.get<AppContext>(),
            )

        25 ->
            ClosingController(
                scope.get<AppContext>(),
            )

        26 ->
            ConnectionController(
                scope.get<AppContext>(),
            )

        27 ->
            ResetController(
                scope.get<AppContext>(),
            )

        // Resolves nine dependencies. SyncUseCase, ImportUseCase and OfflineUseCase come from
        // indexes 18, 19 and 20, and index 29 then requests the MainViewModel built here.
        28 ->
            MainViewModel(
                importUseCase = scope.get<SyncUseCase>(),
                feedControlPair = scope.get<ImportUseCase>(),
                feedRepository = scope.get<DetailViewModel>(),
                cardViewModel = scope.get<BookmarkViewModel2>(),
                programAvailabilityCheck = scope.get<RewardLookup>(),
                rewardLabelProvider = scope.get<ItemLookup>(),
                reRegistrationWithoutFetchNeeded = scope.get<UrlRequestInvoker>(),
                sessionController2 = scope.get<ErrorPublisher>(),
                sessionController = scope.get<OfflineUseCase>(),
            )

        // The rewards section's view model (RewardsScreensKt) reads the rewards session of the MainViewModel above.
        29 -> RewardsSectionViewModel(scope.get<MainViewModel>(), scope.get<app.loyalty.MapViewModel>())

        else ->
            DialogHolder(
                cardViewModel = scope.get<ObserveValidityAction>(),
                internetResult = scope.get<StringResource>(),
            )
    }
}
