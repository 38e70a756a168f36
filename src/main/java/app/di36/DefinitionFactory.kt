/*
 * Builds the Koin-managed objects for the search, session, garage, connection, trip and enrollment
 * areas from one shared lambda class. Each instance carries a fixed id. When Koin calls it with a
 * scope, the id picks a branch, and that branch resolves its constructor arguments from the scope
 * and returns a new object. Many branches resolve types that other branches construct, so a single
 * request can chain through several lookups. For example, the view model built by case 13 needs a
 * GuestUsersCountValidator, which case 5 builds from a UserFlowProvider, which case 6 builds in
 * turn.
 */
package app.di36

import app.account2.AccountFetcher
import app.account2.HolderAction
import app.account2.UserNameFetcher
import app.account2.UserProfileFetcher
import app.action3.ListenerInvoker
import android.content.Context
import app.trip.auth.NoOpAuthListener
import app.cache2.AppContext
import app.charging6.ProcessHandler
import connection.ItemLoader
import connection.TopicSubscriptionAction
import app.context2.ContextHolder
import app.modules4.CoroutineDispatchers
import app.deeplink.LookupHandler
import app.deeplink.StringUpdateHandler
import app.dispatch8.ActionInvoker
import enrollment.Battery
import enrollment.CarFeedbackState
import app.enrollment2.CloseSessionAction
import app.enrollment2.ConvertAndCollect
import app.enrollment2.EnrollmentQrIntroAction
import app.enrollment2.EventEmitter
import enrollment.SpinAction
import app.enrollment2.SpinService
import app.enrollment2.SpinStateHolder
import app.enrollment2.StateGetter
import app.trip.events.TripEventChannel
import app.action5.ActionExecutor
import app.garage2.GarageStateHolder
import kotlin.jvm.internal.Lambda
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import app.search.CarStatusRepository
import app.search.GuestUserDetailNavigation
import app.search.GuestUserDetailProvider
import app.search.GuestUsersCountValidator
import app.search.GuestUsersFlowProvider
import app.search.GuestUsersNavigation
import app.search.GuestUsersValidator
import app.search.Navigable
import app.search.ParkingManeuverDirectionSideStatus
import app.search.PlaceSearch
import app.search.PrimaryUserFlowProvider
import app.search.PrimaryUserNavigation
import app.search.PrimaryUserValidator
import app.search.SearchSource
import app.search.UserFlowProvider
import app.search.UserLoader
import app.trip.events.TripEventChannel as SessionContextSource
import app.session5.SessionProvider
import strings.StringResource
import app.session6.GuestUsersViewModel
import app.session6.LoadingViewModel
import app.session6.RouteListViewModel
import app.session6.SessionViewModel
import app.userprofile.GetUserStateAction
import asyncevent.CarStatus
import asyncevent.ConnectionManager

/** Koin definition lambdas of several modules; [id] selects which definition is built. */
internal class DefinitionFactory(arity: Int, @JvmField val id: Int) : Lambda<Any>(arity), Function2<Scope, ParametersHolder, Any> {

    /**
     * Koin calls this each time the registered definition must produce an instance. The return
     * type is Any, so the registration that wraps this lambda decides which type the object is
     * exposed as. Lookups run in the order written. If any scope.get finds no definition, Koin
     * throws and nothing is constructed.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): Any {
        // The id is fixed at construction, so each DefinitionFactory instance yields the same kind
        // of object on every call. Ids 0 through 28 have their own branches, and every other value
        // falls through to else.
        return when(id) {
            0 -> {
                // The same Navigable type is also the only dependency of cases 3 and 4, so these
                // three navigation objects share their source of navigation.
                val navigable = scope.get<Navigable>()
                val repository = scope.get<CarStatusRepository>()
                GuestUserDetailNavigation(navigable, repository)
            }
            1 -> {
                val accountFetcher = scope.get<AccountFetcher>()
                val sideStatus = scope.get<ParkingManeuverDirectionSideStatus>()
                val repository = scope.get<CarStatusRepository>()
                // The second argument is a ParkingManeuverDirectionSideStatus. Cases 6, 8 and 9
                // instead pass a SearchSource in that position, alongside the same AccountFetcher
                // and CarStatusRepository.
                PlaceSearch(accountFetcher, sideStatus, repository)
            }
            2 -> {
                val userNameFetcher = scope.get<UserNameFetcher>()
                UserLoader(userNameFetcher)
            }
            3 -> {
                val navigable = scope.get<Navigable>()
                PrimaryUserNavigation(navigable)
            }
            4 -> {
                val navigable = scope.get<Navigable>()
                GuestUsersNavigation(navigable)
            }
            5 -> {
                val repository = scope.get<CarStatusRepository>()
                // UserFlowProvider is the type case 6 constructs, so resolving this validator also
                // pulls in case 6's three lookups.
                val userFlowProvider = scope.get<UserFlowProvider>()
                GuestUsersCountValidator(repository, userFlowProvider)
            }
            6 -> {
                val accountFetcher = scope.get<AccountFetcher>()
                val sideStatus = scope.get<SearchSource>()
                val repository = scope.get<CarStatusRepository>()
                UserFlowProvider(accountFetcher, sideStatus, repository)
            }
            7 -> {
                val repository = scope.get<CarStatusRepository>()
                // PrimaryUserFlowProvider is the type case 8 constructs, which is why case 15 ends
                // up depending on cases 7 and 8 together.
                val primaryUserFlowProvider = scope.get<PrimaryUserFlowProvider>()
                PrimaryUserValidator(repository, primaryUserFlowProvider)
            }
            8 -> {
                val accountFetcher = scope.get<AccountFetcher>()
                val sideStatus = scope.get<SearchSource>()
                val repository = scope.get<CarStatusRepository>()
                PrimaryUserFlowProvider(accountFetcher, sideStatus, repository)
            }
            9 -> {
                val accountFetcher = scope.get<AccountFetcher>()
                val sideStatus = scope.get<SearchSource>()
                val repository = scope.get<CarStatusRepository>()
                GuestUsersFlowProvider(accountFetcher, sideStatus, repository)
            }
            10 -> {
                val repository = scope.get<CarStatusRepository>()
                // GuestUsersFlowProvider is the type case 9 constructs. Case 14 resolves it again
                // directly, so with a factory registration the view model and this validator would
                // hold different provider objects.
                val guestUsersFlowProvider = scope.get<GuestUsersFlowProvider>()
                GuestUsersValidator(repository, guestUsersFlowProvider)
            }
            11 -> {
                val repository = scope.get<CarStatusRepository>()
                GuestUserDetailProvider(repository)
            }
            12 -> {
                // The three lookups are independent calls for the same type. With a
                // single-instance registration they return one shared object; with a factory
                // registration they return three distinct ones.
                val firstContext = scope.get<AppContext>()
                val secondContext = scope.get<AppContext>()
                val thirdContext = scope.get<AppContext>()
                GarageStateHolder(firstContext, secondContext, thirdContext)
            }
            13 -> {
                val userProfileFetcher = scope.get<UserProfileFetcher>()
                val userNameFetcher = scope.get<UserNameFetcher>()
                // These three dependencies are the types built by cases 5, 3 and 4, so this view
                // model transitively needs cases 3 through 6.
                val countValidator = scope.get<GuestUsersCountValidator>()
                val primaryUserNavigation = scope.get<PrimaryUserNavigation>()
                val guestUsersNavigation = scope.get<GuestUsersNavigation>()
                val stringResource = scope.get<StringResource>()
                GuestUsersViewModel(userProfileFetcher, userNameFetcher, countValidator, primaryUserNavigation, guestUsersNavigation, stringResource)
            }
            14 -> {
                val stringResource = scope.get<StringResource>()
                val listenerInvoker = scope.get<ListenerInvoker>()
                // The validator, provider and detail navigation resolved here are the types built
                // by cases 10, 9 and 0.
                val guestUsersValidator = scope.get<GuestUsersValidator>()
                val guestUsersFlowProvider = scope.get<GuestUsersFlowProvider>()
                val detailNavigation = scope.get<GuestUserDetailNavigation>()
                RouteListViewModel(stringResource, listenerInvoker, guestUsersValidator, guestUsersFlowProvider, detailNavigation)
            }
            15 -> {
                val listenerInvoker = scope.get<ListenerInvoker>()
                // The validator and flow provider are the types built by cases 7 and 8. The
                // remaining handlers and invokers come from definitions outside this class.
                val primaryUserValidator = scope.get<PrimaryUserValidator>()
                val primaryUserFlowProvider = scope.get<PrimaryUserFlowProvider>()
                val stringUpdateHandler = scope.get<StringUpdateHandler>()
                val lookupHandler = scope.get<LookupHandler>()
                val actionInvoker = scope.get<ActionInvoker>()
                val actionExecutor = scope.get<ActionExecutor>()
                val stringResource = scope.get<StringResource>()
                SessionViewModel(listenerInvoker, primaryUserValidator, primaryUserFlowProvider, stringUpdateHandler, lookupHandler, actionInvoker, actionExecutor, stringResource)
            }
            16 -> {
                // The detail provider and PlaceSearch are the types built by cases 11 and 1. The
                // handler, invoker and executor lookups match those of case 15.
                val detailProvider = scope.get<GuestUserDetailProvider>()
                val stringUpdateHandler = scope.get<StringUpdateHandler>()
                val lookupHandler = scope.get<LookupHandler>()
                val listenerInvoker = scope.get<ListenerInvoker>()
                val actionInvoker = scope.get<ActionInvoker>()
                val placeSearch = scope.get<PlaceSearch>()
                val actionExecutor = scope.get<ActionExecutor>()
                val stringResource = scope.get<StringResource>()
                LoadingViewModel(detailProvider, stringUpdateHandler, lookupHandler, listenerInvoker, actionInvoker, placeSearch, actionExecutor, stringResource)
            }
            17 -> {
                val processHandler = scope.get<ProcessHandler>()
                CarStatus(processHandler)
            }
            18 -> {
                val holderAction = scope.get<HolderAction>()
                val getUserStateAction = scope.get<GetUserStateAction>()
                val topicSubscriptionAction = scope.get<TopicSubscriptionAction>()
                val itemLoader = scope.get<ItemLoader>()
                // CarStatus is the type case 17 builds from a ProcessHandler, so constructing a
                // ConnectionManager also triggers that lookup.
                val carStatus = scope.get<CarStatus>()
                ConnectionManager(holderAction, getUserStateAction, topicSubscriptionAction, itemLoader, carStatus)
            }
            19 -> {
                // Cases 19 and 21 need nothing from the scope, so they cannot fail on a missing
                // definition.
                NoOpAuthListener()
            }
            20 -> {
                // SessionContextSource is an import alias for TripEventChannel. This lookup
                // therefore resolves the same type that case 21 builds and case 22 consumes.
                val contextSource = scope.get<SessionContextSource>()
                SessionProvider(contextSource)
            }
            21 -> {
                TripEventChannel()
            }
            22 -> {
                // Context is resolved from the scope like any other type, so an Android Context
                // must be registered with Koin before this branch runs.
                val context = scope.get<Context>()
                val tripEventChannel = scope.get<TripEventChannel>()
                ContextHolder(context, tripEventChannel)
            }
            23 -> {
                // Cases 23 through 26 each take the same CarFeedbackState type and differ only in
                // the class they construct.
                val feedbackState = scope.get<CarFeedbackState>()
                EventEmitter(feedbackState)
            }
            24 -> {
                val feedbackState = scope.get<CarFeedbackState>()
                CloseSessionAction(feedbackState)
            }
            25 -> {
                val feedbackState = scope.get<CarFeedbackState>()
                StateGetter(feedbackState)
            }
            26 -> {
                val feedbackState = scope.get<CarFeedbackState>()
                Battery(feedbackState)
            }
            27 -> {
                val spinStateHolder = scope.get<SpinStateHolder>()
                // This branch needs only the SpinStateHolder and no dispatchers, unlike cases 28
                // and else.
                EnrollmentQrIntroAction(spinStateHolder)
            }
            28 -> {
                val spinService = scope.get<SpinService>()
                // Case 28 and the else branch take identical dependencies, a SpinService and
                // CoroutineDispatchers, and differ only in the class they build.
                val dispatchers = scope.get<CoroutineDispatchers>()
                ConvertAndCollect(spinService, dispatchers)
            }
            else -> {
                // Any id outside 0 to 28 lands here. For example, id 29 or -1 builds a SpinAction
                // rather than failing.
                val spinService = scope.get<SpinService>()
                val dispatchers = scope.get<CoroutineDispatchers>()
                SpinAction(spinService, dispatchers)
            }
        }
    }
}
