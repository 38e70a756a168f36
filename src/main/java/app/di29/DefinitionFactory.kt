/*
 * Builds the objects for a Koin module from one function class: each instance stores an integer
 * kind, and invoke switches on it to construct exactly one type. Koin calls invoke with the
 * resolving Scope and the call's ParametersHolder. The params argument is never read, so every
 * constructor argument comes from scope.get(), and Kotlin infers each requested type from the
 * matching constructor parameter.
 */
package app.di29

import app.account2.AccountFetcher
import app.account2.AccountStore
import app.account2.AppDispatchers
import app.account2.ModeLoader
import app.account2.RenderConfigWatcher
import app.account2.ScopedEmitAction
import app.account2.SearchSource
import app.account2.StatusMonitor
import app.account2.UserNameFetcher
import app.account2.UserProfileFetcher
import app.action5.ActionExecutor
import app.client.ClientHolder
import app.flow7.EmitHandler
import app.flow7.ValueGetter
import app.map.CoroutineHandler
import app.map.EmitCommandAction
import app.map.EmitResultFlow
import app.map.ReadHolderGetter
import app.map.ReadValueGetter
import app.places3.FlowMapper
import app.navigation3.NavigateToGarage
import app.navigation3.NavigateToMessageCenter
import app.navigation3.NavigateToOrderedVehicleDetails
import app.network.NetworkRepository
import app.state7.FlowSupplier
import app.state7.StateFlowProvider
import app.vehicle7.StateResetter
import app.vehicle7.StateUpdater
import app.viewmodel5.PresenterViewModel
import app.widget2.WidgetTextProvider
import kotlin.jvm.internal.Lambda
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

// Koin definition bodies (factory, single and viewModel) sharing one class; kind selects which instance is built.
class DefinitionFactory(arity: Int, val kind: Int) : Lambda<Any?>(arity), Function2<Scope, ParametersHolder, Any?> {
    /**
     * A fresh object is built on every call; whether Koin caches it as a single or builds it each
     * time depends on how the definition is registered. If any dependency cannot be resolved,
     * scope.get() throws here, when the object is created.
     */
    override fun invoke(scope: Scope, params: ParametersHolder): Any? {
        // Kinds 0 to 28 each map to one fixed type. Any other value, negatives included, falls
        // through to else and builds ActionExecutor.
        return when (kind) {
            // AccountStore, FlowMapper and ClientHolder (kinds 0, 22 and 25) are the only cases
            // that take no dependencies.
            0 -> AccountStore()
            1 -> ScopedEmitAction(scope.get(), scope.get(), scope.get())
            2 -> RenderConfigWatcher(scope.get())
            3 -> SearchSource(scope.get(), scope.get())
            4 -> ModeLoader(scope.get(), scope.get())
            5 -> StatusMonitor(scope.get(), scope.get())
            6 -> AppDispatchers(scope.get(), scope.get(), scope.get())
            7 -> UserProfileFetcher(scope.get(), scope.get())
            8 -> AccountFetcher(scope.get())
            9 -> UserNameFetcher(scope.get())
            10 -> StateResetter(scope.get())
            11 -> StateUpdater(scope.get())
            12 -> WidgetTextProvider(scope.get())
            13 -> NavigateToGarage(scope.get())
            14 -> NavigateToMessageCenter(scope.get())
            15 -> NavigateToOrderedVehicleDetails(scope.get())
            // Eleven separate scope.get() calls each resolve the type of PresenterViewModel's
            // parameter in that position, all before the constructor runs.
            16 ->
                PresenterViewModel(
                    scope.get(),
                    scope.get(),
                    scope.get(),
                    scope.get(),
                    scope.get(),
                    scope.get(),
                    scope.get(),
                    scope.get(),
                    scope.get(),
                    scope.get(),
                    scope.get(),
                )
            17 -> ReadValueGetter(scope.get())
            18 -> ReadHolderGetter(scope.get())
            19 -> EmitResultFlow(scope.get())
            20 -> EmitCommandAction(scope.get())
            21 -> CoroutineHandler(scope.get())
            22 -> FlowMapper()
            23 -> EmitHandler(scope.get())
            24 -> ValueGetter(scope.get())
            25 -> ClientHolder()
            26 -> NetworkRepository(scope.get())
            27 -> StateFlowProvider(scope.get(), scope.get())
            // For example, kind 28 resolves three dependencies, while kind 29 or 100 reaches else.
            28 -> FlowSupplier(scope.get(), scope.get(), scope.get())
            else -> ActionExecutor(scope.get())
        }
    }
}
