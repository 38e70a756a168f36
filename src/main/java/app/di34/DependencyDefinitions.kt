package app.di34

import app.account2.HolderAction
import app.userprofile.GetUserStateAction
import app.userprofile.ObserveValidityAction
import android.content.Context
import api.ApiClient2
import api.ImageCache
import api.ImageCacheKey
import connection.ItemLoader
import connection.TopicSubscriptionAction
import connectivity.CarStatusRepository
import app.spin.ui.ConnectivityMonitor
import app.dispatch9.InputForwarder
import kotlin.jvm.internal.Lambda
import network.NetworkMonitor
import app.operation.EmptyModule
import params.InjectionParameters
import app.data2.PreferencesRepository
import app.charging6.ProcessHandler
import resources.StringResource
import scope.Scope
import app.biometric.spin.AccessTokenGetter
import app.biometric.spin.AccountUseCase
import app.biometric.spin.BiometricResetAction
import app.biometric.spin.BiometricResetter
import app.biometric.spin.ConfigSource
import app.biometric.spin.ItemRepository
import app.biometric.spin.NavigationEvent
import app.biometric.spin.RawValueSupplier
import app.biometric.spin.RefreshTokenSetter
import app.biometric.spin.RefreshTokenSupplier
import app.biometric.spin.ResultCollector
import app.biometric.spin.ResultMarker
import app.biometric.spin.SessionHandle
import app.biometric.spin.SpinChangeHandler
import app.biometric.spin.SpinCommitter
import app.biometric.spin.SpinEventHandler
import app.biometric.spin.SpinFlow
import app.biometric.spin.SpinResetter
import app.biometric.spin.SpinSubmitter
import app.biometric.spin.SpinValidator
import app.biometric.spin.SyncUseCase
import spin.ThemeState
import app.biometric.spin.TokenCollector
import app.biometric.spin.TokenCompletion
import app.biometric.spin.UserDataSupplier
import app.spin.SpinActionRunner
import app.spin.SpinBinding
import app.spin.SpinKeyStore
import app.biometric.spin.ThemeStore
import app.biometric.BiometricViewModel
import app.biometric.FilterViewModel
import app.biometric.SpinPinsFormViewModel
import app.biometric.SpinPinsIdleViewModel
import app.biometric.SpinPinsInitViewModel
import app.biometric.SpinPinsLoadViewModel
import app.biometric.SpinPinsObserverViewModel
import app.biometric.SpinPinsRouteViewModel
import app.biometric.SpinPinsStateProvider
import app.biometric.SpinViewModel

// One instance per registered definition; definitionId selects which object invoke builds.
class DependencyDefinitions(arity: Int, @JvmField val definitionId: Int) :
    Lambda<Any>(arity), (Scope, InjectionParameters) -> Any {

    /**
     * Every definitionId from 0 to 28 builds one type, and any other id falls through to
     * EmptyModule, so an id that is out of range never fails here and quietly yields the wrong
     * object. Ids must stay in step with the order in which definitions are registered. The
     * parameters argument is never read, so a definition that needs runtime arguments cannot be
     * served by this class without adding a branch that reads them.
     */
    override fun invoke(scope: Scope, parameters: InjectionParameters): Any = when (definitionId) {
        // factories
        0 -> SpinCommitter(
            scope.get(null, null, SpinBinding::class) as SpinBinding,
            scope.get(null, null, SessionHandle::class) as SessionHandle
        )
        // This has no dependencies, so the branch never touches the scope and cannot fail on
        // lookup.
        1 -> SpinValidator()
        2 -> TokenCollector(scope.get(null, null, SpinBinding::class) as SpinBinding)
        // The NetworkMonitor and CarStatusRepository resolved here come from ids 12 and 16.
        // Whether the same instance is shared depends on how those ids are registered, not on this
        // branch.
        3 -> ConnectivityMonitor(
            scope.get(null, null, Context::class) as Context,
            scope.get(null, null, NetworkMonitor::class) as NetworkMonitor,
            scope.get(null, null, CarStatusRepository::class) as CarStatusRepository
        )
        4 -> SpinEventHandler(scope.get(null, null, ResultMarker::class) as ResultMarker)
        5 -> TokenCompletion(scope.get(null, null, ItemRepository::class) as ItemRepository)
        // This needs NavigationEvent, as ids 10 and 11 do. If NavigationEvent cannot be resolved,
        // all three break together.
        6 -> SyncUseCase(
            scope.get(null, null, ItemRepository::class) as ItemRepository,
            scope.get(null, null, NavigationEvent::class) as NavigationEvent
        )
        // Ids 7, 8 and 9 each resolve SessionHandle from the same scope. They see one shared
        // session object only if SessionHandle is registered as shared.
        7 -> UserDataSupplier(scope.get(null, null, SessionHandle::class) as SessionHandle)
        8 -> RawValueSupplier(scope.get(null, null, SessionHandle::class) as SessionHandle)
        9 -> RefreshTokenSupplier(scope.get(null, null, SessionHandle::class) as SessionHandle)
        10 -> BiometricResetAction(scope.get(null, null, NavigationEvent::class) as NavigationEvent)
        11 -> AccountUseCase(scope.get(null, null, NavigationEvent::class) as NavigationEvent)

        // singles
        12 -> NetworkMonitor()
        13 -> ThemeStore()
        // Ids 14 and 15 both read PreferencesRepository. An unregistered repository makes both
        // fail at first resolution, not at startup.
        14 -> SpinActionRunner(scope.get(null, null, PreferencesRepository::class) as PreferencesRepository)
        15 -> SpinKeyStore(scope.get(null, null, PreferencesRepository::class) as PreferencesRepository)
        16 -> CarStatusRepository()

        // view models
        17 -> SpinViewModel(
            scope.get(null, null, TokenCompletion::class) as TokenCompletion,
            scope.get(null, null, AccountUseCase::class) as AccountUseCase,
            scope.get(null, null, ResultCollector::class) as ResultCollector,
            scope.get(null, null, SpinChangeHandler::class) as SpinChangeHandler,
            scope.get(null, null, SpinFlow::class) as SpinFlow,
            scope.get(null, null, ObserveValidityAction::class) as ObserveValidityAction
        )
        // This is one of several view models that pull TokenCompletion (id 5) and RawValueSupplier
        // (id 8). Changing either constructor ripples into every view model branch listed here.
        18 -> SpinPinsRouteViewModel(
            scope.get(null, null, RefreshTokenSupplier::class) as RefreshTokenSupplier,
            scope.get(null, null, TokenCompletion::class) as TokenCompletion,
            scope.get(null, null, SpinSubmitter::class) as SpinSubmitter,
            scope.get(null, null, StringResource::class) as StringResource
        )
        // ThemeState comes from spin.ThemeState, not the ThemeStore built at id 13. The two are
        // separate types, so registering ThemeStore does not satisfy this lookup.
        19 -> FilterViewModel(
            scope.get(null, null, InputForwarder::class) as InputForwarder,
            scope.get(null, null, RawValueSupplier::class) as RawValueSupplier,
            scope.get(null, null, BiometricResetAction::class) as BiometricResetAction,
            scope.get(null, null, ThemeState::class) as ThemeState,
            scope.get(null, null, StringResource::class) as StringResource
        )
        // This is the widest dependency list in the table. Each scope.get is cast unchecked, so a
        // mismatch between the registered type and the class key surfaces as a ClassCastException
        // at construction time.
        20 -> SpinPinsFormViewModel(
            scope.get(null, null, StringResource::class) as StringResource,
            scope.get(null, null, InputForwarder::class) as InputForwarder,
            scope.get(null, null, AccessTokenGetter::class) as AccessTokenGetter,
            scope.get(null, null, UserDataSupplier::class) as UserDataSupplier,
            scope.get(null, null, SpinCommitter::class) as SpinCommitter,
            scope.get(null, null, SpinValidator::class) as SpinValidator,
            scope.get(null, null, BiometricResetter::class) as BiometricResetter,
            scope.get(null, null, TokenCompletion::class) as TokenCompletion,
            scope.get(null, null, RawValueSupplier::class) as RawValueSupplier
        )
        // ConfigSource, AccessTokenGetter, ResultCollector, SpinChangeHandler, SpinFlow,
        // SpinSubmitter, SpinResetter and BiometricResetter have no branch in this table. They
        // must be registered elsewhere, or resolving these view models throws.
        21 -> SpinPinsObserverViewModel(scope.get(null, null, ConfigSource::class) as ConfigSource)
        22 -> SpinPinsLoadViewModel(
            scope.get(null, null, StringResource::class) as StringResource,
            scope.get(null, null, InputForwarder::class) as InputForwarder,
            scope.get(null, null, SyncUseCase::class) as SyncUseCase,
            scope.get(null, null, RawValueSupplier::class) as RawValueSupplier,
            scope.get(null, null, RefreshTokenSetter::class) as RefreshTokenSetter,
            scope.get(null, null, TokenCollector::class) as TokenCollector
        )
        23 -> SpinPinsStateProvider(scope.get(null, null, InputForwarder::class) as InputForwarder)
        24 -> BiometricViewModel(
            scope.get(null, null, SpinResetter::class) as SpinResetter,
            scope.get(null, null, TokenCompletion::class) as TokenCompletion,
            scope.get(null, null, BiometricResetAction::class) as BiometricResetAction,
            scope.get(null, null, ThemeState::class) as ThemeState,
            scope.get(null, null, StringResource::class) as StringResource,
            scope.get(null, null, InputForwarder::class) as InputForwarder
        )
        25 -> SpinPinsInitViewModel(
            scope.get(null, null, StringResource::class) as StringResource,
            scope.get(null, null, InputForwarder::class) as InputForwarder,
            scope.get(null, null, RawValueSupplier::class) as RawValueSupplier,
            scope.get(null, null, SpinEventHandler::class) as SpinEventHandler
        )
        26 -> SpinPinsIdleViewModel(scope.get(null, null, InputForwarder::class) as InputForwarder)

        // factories
        27 -> ImageCache(scope.get(null, null, ProcessHandler::class) as ProcessHandler)
        // This depends on ImageCache, which id 27 builds. ImageCacheKey, however, must come from
        // another registration.
        28 -> ApiClient2(
            scope.get(null, null, HolderAction::class) as HolderAction,
            scope.get(null, null, GetUserStateAction::class) as GetUserStateAction,
            scope.get(null, null, TopicSubscriptionAction::class) as TopicSubscriptionAction,
            scope.get(null, null, ItemLoader::class) as ItemLoader,
            scope.get(null, null, ImageCache::class) as ImageCache,
            scope.get(null, null, ImageCacheKey::class) as ImageCacheKey
        )

        // single
        else -> EmptyModule()
    }
}
