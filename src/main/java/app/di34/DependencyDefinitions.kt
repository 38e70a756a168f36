/*
 * Builds the object for one dependency definition, chosen by an integer id, and takes each
 * constructor argument from the Koin scope passed in. Each id maps to one constructor call.
 * Branches link only through lookup by type: the form view model at id 20 asks for types that ids
 * 0, 1, 5, 7, 8 and 13 build. Koin resolves each argument when the branch runs, so no definition
 * order is needed, but a type with no registered definition makes that lookup throw.
 */
package app.di34

import app.account2.HolderAction
import app.userprofile.GetUserStateAction
import app.userprofile.ObserveValidityAction
import android.content.Context
import api.ApiClient2
import api.ImageCache
import connection.ItemLoader
import connection.TopicSubscriptionAction
import connectivity.CarStatusRepository
import app.spin.ui.ConnectivityMonitor
import app.dispatch9.InputForwarder
import kotlin.jvm.internal.Lambda
import flow2.NetworkMonitor
import app.operation.EmptyModule
import org.koin.core.parameter.ParametersHolder
import app.data2.PreferencesRepository
import app.charging6.ProcessHandler
import resources.StringResource
import org.koin.core.scope.Scope
import app.biometric.spin.AccessTokenGetter
import app.biometric.spin.AccountUseCase
import app.biometric.spin.BiometricResetAction
import app.biometric.spin.BiometricStatusCheck
import app.di6.ConfigSource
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
import app.biometric.spin.ThemeStore as ThemeState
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
    Lambda<Any>(arity), (Scope, ParametersHolder) -> Any {

    /**
     * Each scope.get call resolves by its reified type argument, not by id. Ids above 28 or below
     * 0 fall through to else and yield EmptyModule, so an unmatched id still returns an object
     * instead of failing.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): Any = when (definitionId) {
        // factories
        0 -> SpinCommitter(
            scope.get<SpinBinding>(),
            scope.get<SessionHandle>()
        )
        // Takes no arguments, so this branch never touches the scope.
        1 -> SpinValidator()
        2 -> TokenCollector(scope.get<SpinBinding>())
        // NetworkMonitor and CarStatusRepository can come from ids 12 and 16. Context has no
        // branch here, so it must already be in the container.
        3 -> ConnectivityMonitor(
            scope.get<Context>(),
            scope.get<NetworkMonitor>(),
            scope.get<CarStatusRepository>()
        )
        // ResultMarker has no branch here and must be supplied elsewhere. The same holds for
        // ItemRepository, NavigationEvent, SessionHandle and SpinBinding.
        4 -> SpinEventHandler(scope.get<ResultMarker>())
        5 -> TokenCompletion(scope.get<ItemRepository>())
        6 -> SyncUseCase(
            scope.get<ItemRepository>(),
            scope.get<NavigationEvent>()
        )
        // Ids 7, 8 and 9 each wrap the same SessionHandle type. Whether they share one instance
        // depends on how SessionHandle is registered.
        7 -> UserDataSupplier(scope.get<SessionHandle>())
        8 -> RawValueSupplier(scope.get<SessionHandle>())
        9 -> RefreshTokenSupplier(scope.get<SessionHandle>())
        10 -> BiometricResetAction(scope.get<NavigationEvent>())
        11 -> AccountUseCase(scope.get<NavigationEvent>())

        // singles
        12 -> NetworkMonitor()
        // ThemeStore is imported twice, once under the alias ThemeState, so ids 19, 20 and 24 all
        // resolve this same definition.
        13 -> ThemeStore(scope.get<NavigationEvent>())
        14 -> SpinActionRunner(scope.get<PreferencesRepository>())
        15 -> SpinKeyStore(scope.get<PreferencesRepository>())
        16 -> CarStatusRepository()

        // view models
        17 -> SpinViewModel(
            scope.get<BiometricStatusCheck>(),
            scope.get<AccountUseCase>(),
            scope.get<ResultCollector>(),
            scope.get<SpinChangeHandler>(),
            scope.get<SpinFlow>(),
            scope.get<ObserveValidityAction>()
        )
        // RefreshTokenSupplier and TokenCompletion can resolve through ids 9 and 5.
        18 -> SpinPinsRouteViewModel(
            scope.get<RefreshTokenSupplier>(),
            scope.get<TokenCompletion>(),
            scope.get<SpinSubmitter>(),
            scope.get<StringResource>()
        )
        // RawValueSupplier and BiometricResetAction come from ids 8 and 10. ThemeState is the
        // alias for the ThemeStore built at id 13.
        19 -> FilterViewModel(
            scope.get<InputForwarder>(),
            scope.get<RawValueSupplier>(),
            scope.get<BiometricResetAction>(),
            scope.get<ThemeState>(),
            scope.get<StringResource>()
        )
        20 -> SpinPinsFormViewModel(
            scope.get<StringResource>(),
            scope.get<InputForwarder>(),
            scope.get<AccessTokenGetter>(),
            scope.get<UserDataSupplier>(),
            scope.get<SpinCommitter>(),
            scope.get<SpinValidator>(),
            scope.get<ThemeStore>(),
            scope.get<TokenCompletion>(),
            scope.get<RawValueSupplier>()
        )
        // ConfigSource, AccessTokenGetter, ResultCollector, SpinChangeHandler, SpinFlow,
        // SpinSubmitter and SpinResetter have no branch in this table. They
        // must be registered elsewhere, or resolving these view models throws.
        21 -> SpinPinsObserverViewModel(scope.get<ConfigSource>())
        // SyncUseCase, RawValueSupplier and TokenCollector can resolve through ids 6, 8 and 2.
        // RefreshTokenSetter has no branch here.
        22 -> SpinPinsLoadViewModel(
            scope.get<StringResource>(),
            scope.get<InputForwarder>(),
            scope.get<SyncUseCase>(),
            scope.get<RawValueSupplier>(),
            scope.get<RefreshTokenSetter>(),
            scope.get<TokenCollector>()
        )
        23 -> SpinPinsStateProvider(scope.get<InputForwarder>())
        // BiometricStatusCheck is also required by SpinViewModel at id 17 and has no branch here,
        // so both view models fail to resolve if it is missing.
        24 -> BiometricViewModel(
            scope.get<SpinResetter>(),
            scope.get<BiometricStatusCheck>(),
            scope.get<BiometricResetAction>(),
            scope.get<ThemeState>(),
            scope.get<StringResource>(),
            scope.get<InputForwarder>()
        )
        // SpinEventHandler is built at id 4, which in turn needs ResultMarker.
        25 -> SpinPinsInitViewModel(
            scope.get<StringResource>(),
            scope.get<InputForwarder>(),
            scope.get<RawValueSupplier>(),
            scope.get<SpinEventHandler>()
        )
        // Only InputForwarder is needed, and like StringResource it is not built in this table.
        26 -> SpinPinsIdleViewModel(scope.get<InputForwarder>())

        // factories
        27 -> ImageCache(scope.get<ProcessHandler>())
        // All four dependencies come from outside this table, as does ProcessHandler for
        // ImageCache at id 27.
        28 -> ApiClient2(
            scope.get<HolderAction>(),
            scope.get<GetUserStateAction>(),
            scope.get<TopicSubscriptionAction>(),
            scope.get<ItemLoader>(),
        )

        // single
        else -> EmptyModule()
    }
}
