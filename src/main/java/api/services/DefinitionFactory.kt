package api.services

import app.dispatch5.SettingsViewModel
import app.dispatch5.VehicleEditViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Koin definition bodies (factory, single and viewModel); [kind] selects which one builds the instance.
 */
class DefinitionFactory(
    @JvmField val kind: Int
) : Function2<Scope, ParametersHolder, Any> {
    /**
     * parameters_ is never read, so values passed through Koin's parametersOf are ignored by every
     * branch; each dependency comes only from scope_.get. The result is typed Any, so the caller
     * decides the concrete type.
     */
    override fun invoke(scope_: Scope, parameters_: ParametersHolder): Any =
        when (kind) {
            // The API loaders, each registered under its API's full class name: the loader builds
            // the API client once, lazily, on the first load.
            0 -> LazyCoroutineTask(scope_, 23) // LoyaltyProgramApi
            1 -> LazyCoroutineTask(scope_, 24) // FuelingApi
            2 -> LazyCoroutineTask(scope_, 25) // WidgetsApi
            3 -> LazyCoroutineTask(scope_, 26) // TestDriveApi
            4 -> LazyCoroutineTask(scope_, 22) // GarriVia
            5 -> LazyCoroutineTask(scope_, 27) // ConsentsApi
            6 -> LazyCoroutineTask(scope_, 28) // ZalviTiaApi
            7 -> LazyCoroutineTask(scope_, 29) // DiscoverNewsApi
            8 -> LazyTaskProvider(scope_, 0) // DealersApi
            9 -> LazyTaskProvider(scope_, 1) // FeedbackApi
            10 -> ScopeLoader(scope_) { garageApi() }
            // The shared Retrofit instances (no auth, auth, auth without logging) and the HTTP
            // clients they are built on.
            11 -> ScopeLoader(scope_) { noAuthConfigCall() }
            12 -> ScopeLoader(scope_) { authConfigCall() }
            13 -> ScopeLoader(scope_) { authNoLoggingConfigCall() }
            14 -> ScopeLoader(scope_) { noAuthClient() }
            15 -> ScopeLoader(scope_) { authClient() }
            16 -> ScopeLoader(scope_) { authNoLoggingClient() }
            // Each get resolves its dependency when this branch runs. If any type has no
            // definition in scope_, Koin throws and the view model is not built, so adding a
            // constructor parameter requires a matching definition.
            21 -> VehicleEditViewModel(
                scope_.get(),
                scope_.get(),
                scope_.get(),
                scope_.get(),
                scope_.get(),
                scope_.get(),
                scope_.get(),
                scope_.get(),
                scope_.get(),
                scope_.get(),
                scope_.get(),
            )
            22 -> SettingsViewModel(
                scope_.get(),
                scope_.get(),
                scope_.get(),
                scope_.get(),
                scope_.get(),
                scope_.get(),
                scope_.get(),
                scope_.get(),
                scope_.get(),
                scope_.get(),
                scope_.get(),
                scope_.get(),
                scope_.get(),
                scope_.get(),
                scope_.get(),
                scope_.get(),
            )
            else -> throw IllegalArgumentException("No definition of kind $kind")
        }
}
