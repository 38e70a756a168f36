/*
 * Builds one object per call from a shared dependency scope, performs one navigation action, or
 * takes one step of a fold over coroutine context elements, choosing the branch by the
 * definitionId fixed at construction. Each instance acts as a two-argument function, so a registry
 * can hold many instances that differ only in their id and call them all the same way. Most
 * branches cast the receiver to a DependencyScope, look up an ApiExecutor and an ApiProvider
 * chosen by an API type qualifier, and pass them into a repository or client constructor. Branches
 * 11 and 23 to 25 treat the receiver as the value carried along a fold, so their callers must pass
 * back whatever the previous step returned.
 */
package app.charging.navigation

import android.app.DownloadManager
import apiclient.ApiProvider
import appconfig.AppConfig
import authentication.AuthFlowRepository
import authentication.AuthenticationRepository
import authentication.AuthenticationSettings
import authentication.AuthorizationApi
import authflow.AuthFlow
import consents.ConsentsApiClient
import consents.ConsentsApiService
import consents.ConsentsGateway
import consents.ConsentsRemoteDataSource
import consents.ConsentsRepository
import coroutinecontext.ContextElement
import cz.prinenix.api.bff.v1.AuthenticationApi
import cz.prinenix.api.bff.v1.VehicleAccessApi
import cz.prinenix.api.bff.v1.VehicleInformationApi
import cz.prinenix.api.bff_consents.v2.ConsentsApi
import cz.prinenix.api.bff_dealers.v2.DealersApi
import cz.prinenix.api.bff_maps.v2.MapsApi
import dealers.DealersRepository
import downloads.FileDownloader
import files.FileStorage
import flowqualifier.FlowQualifiers
import inject.DependencyScope
import injectparams.DefinitionParameters
import kotlin.jvm.internal.Reflection
import lazyservices.LazyService
import login.LoginController
import login.LoginInteractor
import login.LoginTokenProvider
import maps.MapsRepository
import maps.PlacesApi
import maps.PlacesRepository
import navigation.RouteNavigator
import network.ApiExecutor
import network.AuthTokenSource
import platform.AndroidContexts
import providers.ScopeProvider
import pushnotifications.PushNotifications
import session.SessionCache
import session.SessionEvents
import session.SessionExpiry
import session.SessionManager
import session.SessionSettings
import session.SessionSource
import session.SessionStore
import session.SessionTokens
import sessionlisteners.SessionEndListener
import sessionlisteners.SessionStartListener
import sessionstatus.SessionStatus
import signout.SignOutHandler
import threadcontext.ThreadBoundElement
import threadstate.ThreadStateHolder
import typequalifier.TypeQualifiers
import userprofile.UserProfileRepository
import userstate.UserStateProvider
import vehicleaccess.VehicleAccessRepository
import vehicleinfo.VehicleInformationDataSource
import vehicleinfo.VehicleInformationRepository
import vehicleinfo.VehicleInformationStore

// Dependency definitions, a navigation action and coroutine context folds, selected by definitionId.
class ModuleDefinition(@JvmField val definitionId: Int) : (Any?, Any?) -> Any? {
    /**
     * Receives the two untyped arguments and casts them to the types the selected branch expects;
     * a receiver or argument of another type throws ClassCastException before any object is built.
     */
    override fun invoke(
        receiver: Any?,
        argument: Any?
    ): Any? {
        // Each numbered branch returns from inside the when, so nothing runs after it; any id
        // without its own branch, including negative ones, falls to the else branch and builds a
        // PlacesRepository.
        when (definitionId) {
            0 -> {
                // The receiver is the navigator and the argument is the charging record id, which
                // is inserted into the route as given, so an id of 42 yields
                // /HomeDetail?chargingRecordId=42.
                val navigator = receiver as RouteNavigator
                val id = argument as String
                navigator.navigate("/HomeDetail?chargingRecordId=$id")
                // Unit is returned because the function type requires a value, even though this
                // branch only has a side effect.
                return Unit
            }
            1 -> {
                val scope = receiver as DependencyScope
                val parameters = argument as DefinitionParameters
                // The executor is looked up without a qualifier, while the provider is qualified
                // by DealersApi so that the scope hands back the provider bound to that API type
                // rather than another registered ApiProvider.
                val executor = scope.get(null, null, ApiExecutor::class) as ApiExecutor
                val apiProvider = scope.get(
                    null,
                    TypeQualifiers.ofType(Reflection.factory, DealersApi::class.java, "null"),
                    ApiProvider::class
                ) as ApiProvider
                return DealersRepository(executor, apiProvider)
            }
            2 -> {
                val scope = receiver as DependencyScope
                val parameters = argument as DefinitionParameters
                // Wraps the scope in a ScopeProvider with 0 as its second argument and gives it to
                // LazyService, so the service is created around the scope itself rather than
                // around a resolved dependency.
                val provider = ScopeProvider(scope, 0)
                return LazyService(provider)
            }
            3 -> {
                val scope = receiver as DependencyScope
                val parameters = argument as DefinitionParameters
                // Branches 3 to 7 all resolve the same executor and the ConsentsApi-qualified
                // provider and differ only in which consents type they construct from that pair.
                val executor = scope.get(null, null, ApiExecutor::class) as ApiExecutor
                val apiProvider = scope.get(
                    null,
                    TypeQualifiers.ofType(Reflection.factory, ConsentsApi::class.java, "null"),
                    ApiProvider::class
                ) as ApiProvider
                return ConsentsRepository(executor, apiProvider)
            }
            4 -> {
                val scope = receiver as DependencyScope
                val parameters = argument as DefinitionParameters
                val executor = scope.get(null, null, ApiExecutor::class) as ApiExecutor
                val apiProvider = scope.get(
                    null,
                    TypeQualifiers.ofType(Reflection.factory, ConsentsApi::class.java, "null"),
                    ApiProvider::class
                ) as ApiProvider
                return ConsentsRemoteDataSource(executor, apiProvider)
            }
            5 -> {
                val scope = receiver as DependencyScope
                val parameters = argument as DefinitionParameters
                val executor = scope.get(null, null, ApiExecutor::class) as ApiExecutor
                val apiProvider = scope.get(
                    null,
                    TypeQualifiers.ofType(Reflection.factory, ConsentsApi::class.java, "null"),
                    ApiProvider::class
                ) as ApiProvider
                return ConsentsApiService(executor, apiProvider)
            }
            6 -> {
                val scope = receiver as DependencyScope
                val parameters = argument as DefinitionParameters
                val executor = scope.get(null, null, ApiExecutor::class) as ApiExecutor
                val apiProvider = scope.get(
                    null,
                    TypeQualifiers.ofType(Reflection.factory, ConsentsApi::class.java, "null"),
                    ApiProvider::class
                ) as ApiProvider
                return ConsentsApiClient(executor, apiProvider)
            }
            7 -> {
                val scope = receiver as DependencyScope
                val parameters = argument as DefinitionParameters
                val executor = scope.get(null, null, ApiExecutor::class) as ApiExecutor
                val apiProvider = scope.get(
                    null,
                    TypeQualifiers.ofType(Reflection.factory, ConsentsApi::class.java, "null"),
                    ApiProvider::class
                ) as ApiProvider
                return ConsentsGateway(executor, apiProvider)
            }
            8 -> {
                val scope = receiver as DependencyScope
                val parameters = argument as DefinitionParameters
                val executor = scope.get(null, null, ApiExecutor::class) as ApiExecutor
                // The provider here is qualified by VehicleInformationApi; branch 9 repeats the
                // same two lookups for the data source.
                val apiProvider = scope.get(
                    null,
                    TypeQualifiers.ofType(Reflection.factory, VehicleInformationApi::class.java, "null"),
                    ApiProvider::class
                ) as ApiProvider
                return VehicleInformationRepository(executor, apiProvider)
            }
            9 -> {
                val scope = receiver as DependencyScope
                val parameters = argument as DefinitionParameters
                val executor = scope.get(null, null, ApiExecutor::class) as ApiExecutor
                val apiProvider = scope.get(
                    null,
                    TypeQualifiers.ofType(Reflection.factory, VehicleInformationApi::class.java, "null"),
                    ApiProvider::class
                ) as ApiProvider
                return VehicleInformationDataSource(executor, apiProvider)
            }
            10 -> {
                val scope = receiver as DependencyScope
                val parameters = argument as DefinitionParameters
                // Built with no lookups, so this store depends on nothing held in the scope.
                return VehicleInformationStore()
            }
            11 -> {
                // A fold step that ignores the element and adds one, so folding it over a context
                // of three elements starting from 0 gives 3.
                val count = receiver as Int
                val element = argument as ContextElement?
                return count + 1
            }
            12 -> {
                val scope = receiver as DependencyScope
                val parameters = argument as DefinitionParameters
                // The lookup key is SessionStore while the result is used as a SessionSource, so
                // the object registered under SessionStore must also implement SessionSource or
                // the cast throws.
                val sessionSource = scope.get(null, null, SessionStore::class) as SessionSource
                val profileRepository = scope.get(null, null, UserProfileRepository::class) as UserProfileRepository
                // Resolving SessionManager here runs whatever definition is registered for it,
                // such as the constructor in branch 14, so that definition must be resolvable from
                // this scope.
                val sessionManager = scope.get(null, null, SessionManager::class) as SessionManager
                return LoginInteractor(sessionSource, profileRepository, sessionManager)
            }
            13 -> {
                val scope = receiver as DependencyScope
                val parameters = argument as DefinitionParameters
                // Same three lookups and constructor as branch 12, yielding a LoginInteractor
                // built from the session source, profile repository and session manager.
                val sessionSource = scope.get(null, null, SessionStore::class) as SessionSource
                val profileRepository = scope.get(null, null, UserProfileRepository::class) as UserProfileRepository
                val sessionManager = scope.get(null, null, SessionManager::class) as SessionManager
                return LoginInteractor(sessionSource, profileRepository, sessionManager)
            }
            14 -> {
                val scope = receiver as DependencyScope
                val parameters = argument as DefinitionParameters
                // Gathers eight single dependencies by type before the two listener collections,
                // and passes them to the SessionManager constructor in this order.
                val store = scope.get(null, null, SessionStore::class) as SessionStore
                val settings = scope.get(null, null, SessionSettings::class) as SessionSettings
                val events = scope.get(null, null, SessionEvents::class) as SessionEvents
                val tokens = scope.get(null, null, SessionTokens::class) as SessionTokens
                val cache = scope.get(null, null, SessionCache::class) as SessionCache
                val expiry = scope.get(null, null, SessionExpiry::class) as SessionExpiry
                val appConfig = scope.get(null, null, AppConfig::class) as AppConfig
                val notifications = scope.get(null, null, PushNotifications::class) as PushNotifications
                // getAll collects every registered start listener and every end listener, so
                // adding a listener registration changes what the manager receives without editing
                // this branch.
                val startListeners = scope.getAll(SessionStartListener::class)
                val endListeners = scope.getAll(SessionEndListener::class)
                return SessionManager(
                    store, settings, events, tokens, cache, expiry, appConfig, notifications,
                    startListeners, endListeners
                )
            }
            15 -> {
                val scope = receiver as DependencyScope
                val parameters = argument as DefinitionParameters
                // Third copy of the LoginInteractor construction, resolving the same session
                // store, profile repository and session manager.
                val sessionSource = scope.get(null, null, SessionStore::class) as SessionSource
                val profileRepository = scope.get(null, null, UserProfileRepository::class) as UserProfileRepository
                val sessionManager = scope.get(null, null, SessionManager::class) as SessionManager
                return LoginInteractor(sessionSource, profileRepository, sessionManager)
            }
            16 -> {
                val scope = receiver as DependencyScope
                val parameters = argument as DefinitionParameters
                // Branches 16 and 17 are identical apart from the flow value, Connect here and
                // DeleteUser in branch 17, which is passed first to AuthFlowRepository.
                val flow = AuthFlow.Connect
                // Two providers are resolved, one qualified by AuthorizationApi and one by
                // AuthenticationApi, and the constructor receives the authorization provider
                // before the executor and the authentication provider after it.
                val authorizationProvider = scope.get(
                    null,
                    TypeQualifiers.ofType(Reflection.factory, AuthorizationApi::class.java, "null"),
                    ApiProvider::class
                ) as ApiProvider
                val executor = scope.get(null, null, ApiExecutor::class) as ApiExecutor
                val authenticationProvider = scope.get(
                    null,
                    TypeQualifiers.ofType(Reflection.factory, AuthenticationApi::class.java, "null"),
                    ApiProvider::class
                ) as ApiProvider
                return AuthFlowRepository(flow, authorizationProvider, executor, authenticationProvider)
            }
            17 -> {
                val scope = receiver as DependencyScope
                val parameters = argument as DefinitionParameters
                val flow = AuthFlow.DeleteUser
                val authorizationProvider = scope.get(
                    null,
                    TypeQualifiers.ofType(Reflection.factory, AuthorizationApi::class.java, "null"),
                    ApiProvider::class
                ) as ApiProvider
                val executor = scope.get(null, null, ApiExecutor::class) as ApiExecutor
                val authenticationProvider = scope.get(
                    null,
                    TypeQualifiers.ofType(Reflection.factory, AuthenticationApi::class.java, "null"),
                    ApiProvider::class
                ) as ApiProvider
                return AuthFlowRepository(flow, authorizationProvider, executor, authenticationProvider)
            }
            18 -> {
                val scope = receiver as DependencyScope
                val parameters = argument as DefinitionParameters
                // The settings, executor and AuthenticationApi-qualified provider are looked up
                // first, then the object registered as LoginTokenProvider is used as the token
                // source, so that registration must implement AuthTokenSource.
                val settings = scope.get(null, null, AuthenticationSettings::class) as AuthenticationSettings
                val executor = scope.get(null, null, ApiExecutor::class) as ApiExecutor
                val apiProvider = scope.get(
                    null,
                    TypeQualifiers.ofType(Reflection.factory, AuthenticationApi::class.java, "null"),
                    ApiProvider::class
                ) as ApiProvider
                val tokenSource = scope.get(null, null, LoginTokenProvider::class) as AuthTokenSource
                return AuthenticationRepository(settings, executor, apiProvider, tokenSource)
            }
            19 -> {
                val scope = receiver as DependencyScope
                val parameters = argument as DefinitionParameters
                // Both arguments are resolved inline and in this order: the session manager first,
                // then the SessionStore registration used as a SessionSource.
                return LoginController(
                    scope.get(null, null, SessionManager::class) as SessionManager,
                    scope.get(null, null, SessionStore::class) as SessionSource
                )
            }
            20 -> {
                val scope = receiver as DependencyScope
                val parameters = argument as DefinitionParameters
                val flow = AuthFlow.Connect
                // Branches 20 to 22 each resolve the LoginController registered under the connect
                // flow qualifier and hand it out typed as SessionStatus, SignOutHandler or
                // UserStateProvider, so that controller must implement all three interfaces.
                return scope.get(null, FlowQualifiers.connect(), LoginController::class) as SessionStatus
            }
            21 -> {
                val scope = receiver as DependencyScope
                val parameters = argument as DefinitionParameters
                val flow = AuthFlow.Connect
                return scope.get(null, FlowQualifiers.connect(), LoginController::class) as SignOutHandler
            }
            22 -> {
                val scope = receiver as DependencyScope
                val parameters = argument as DefinitionParameters
                val flow = AuthFlow.Connect
                return scope.get(null, FlowQualifiers.connect(), LoginController::class) as UserStateProvider
            }
            23 -> {
                // Counts thread-bound elements; a count of 0 yields the element itself.
                val element = argument as ContextElement?
                if (element is ThreadBoundElement<*>) {
                    // A receiver that is not an Int, for example an element returned by an earlier
                    // step, is counted as 1; so a receiver of 0 returns the element, 1 returns 2,
                    // and a non-Int receiver also returns 2.
                    val count = (receiver as? Int) ?: 1
                    return if (count == 0) element else count + 1
                }
                // Elements that are not thread-bound leave the running value unchanged, whether it
                // is a count or an element.
                return receiver
            }
            24 -> {
                // Keeps the first thread-bound element found.
                var found = receiver as ThreadBoundElement<*>?
                val element = argument as ContextElement?
                if (found == null) {
                    // After the first thread-bound element is stored, later elements are never
                    // examined; if no element is thread-bound, the fold ends with null.
                    found = element as? ThreadBoundElement<*>
                }
                return found
            }
            25 -> {
                // Applies each thread-bound element and records its previous state.
                val state = receiver as ThreadStateHolder?
                val element = argument as ContextElement?
                if (element is ThreadBoundElement<*>) {
                    // The holder must be non-null whenever a thread-bound element is met,
                    // otherwise the non-null assertion throws; elements of other kinds never touch
                    // the holder.
                    val oldState = element.updateThreadContext(state!!.context)
                    // The value returned by updateThreadContext is stored at the current index, so
                    // the old state and the element that produced it sit at the same position in
                    // values and elements.
                    val position = state.index
                    state.values[position] = oldState
                    // The index is advanced after each write, so starting from 0 the first
                    // thread-bound element fills slot 0 and leaves index 1, and the second fills
                    // slot 1; both arrays need a slot for every thread-bound element folded, or
                    // the write throws.
                    state.index = 1 + position
                    state.elements[position] = element
                }
                // The same holder is returned so the next fold step keeps writing into it.
                return state
            }
            26 -> {
                val scope = receiver as DependencyScope
                val parameters = argument as DefinitionParameters
                val executor = scope.get(null, null, ApiExecutor::class) as ApiExecutor
                // The provider is qualified by VehicleAccessApi and paired with the shared
                // executor.
                val apiProvider = scope.get(
                    null,
                    TypeQualifiers.ofType(Reflection.factory, VehicleAccessApi::class.java, "null"),
                    ApiProvider::class
                ) as ApiProvider
                return VehicleAccessRepository(executor, apiProvider)
            }
            27 -> {
                val scope = receiver as DependencyScope
                val parameters = argument as DefinitionParameters
                // "download" is the platform name for the download service; getSystemService is
                // called on the Android context bound to this scope.
                val systemService = AndroidContexts.androidContext(scope).getSystemService("download")
                // If the service is absent and null is returned, this non-null cast throws before
                // FileDownloader is built.
                val manager = systemService as DownloadManager
                val storage = scope.get(null, null, FileStorage::class) as FileStorage
                return FileDownloader(manager, storage)
            }
            28 -> {
                val scope = receiver as DependencyScope
                val parameters = argument as DefinitionParameters
                val executor = scope.get(null, null, ApiExecutor::class) as ApiExecutor
                // Same executor and provider pattern as the other repositories, with MapsApi as
                // the qualifier.
                val apiProvider = scope.get(
                    null,
                    TypeQualifiers.ofType(Reflection.factory, MapsApi::class.java, "null"),
                    ApiProvider::class
                ) as ApiProvider
                return MapsRepository(executor, apiProvider)
            }
            else -> {
                val scope = receiver as DependencyScope
                val parameters = argument as DefinitionParameters
                // Unlike the other repositories, PlacesRepository receives only the
                // PlacesApi-qualified provider and no executor.
                return PlacesRepository(
                    scope.get(
                        null,
                        TypeQualifiers.ofType(Reflection.factory, PlacesApi::class.java, "null"),
                        ApiProvider::class
                    ) as ApiProvider
                )
            }
        }
    }
}
