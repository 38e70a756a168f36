package app.di29

import app.account2.AccountFetcher
import app.account2.AccountStore
import app.account2.AppDispatchers
import app.account2.ModeLoader
import app.account2.ScopedEmitAction
import app.account2.SearchSource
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
import app.navigation3.NavigateToGarage
import app.navigation3.NavigateToMessageCenter
import app.navigation3.NavigateToOrderedVehicleDetails
import app.places3.FlowMapper
import app.state7.FlowSupplier
import app.vehicle7.StateResetter
import app.vehicle7.StateUpdater
import app.viewmodel5.PresenterViewModel
import kotlin.jvm.internal.Lambda
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/*
 * The definitions of DefinitionFactory that the Koin modules register (DefinitionFactory.kt holds the whole R8-merged
 * class, left out of the build: its other kinds build dependencies over classes that exist nowhere, and no module
 * registers them): 6, 9, 11 and 17-21, as app.di23.ModuleInitializer registers them, and the home screen's view model
 * (16, with its navigations 13-15; the start registers them) (ModuleInitializer's kind 22, a FlowMapper built
 * without the upstream flow that class takes, is left out: nothing resolves it). Any other kind throws
 * IllegalStateException.
 */
// Koin definition bodies (factory, single and viewModel) sharing one class; kind selects which instance is built.
class DefinitionFactory(arity: Int, val kind: Int) : Lambda<Any?>(arity), Function2<Scope, ParametersHolder, Any?> {
    /**
     * params is never read, so values passed at injection time are ignored by every branch.
     */
    override fun invoke(scope: Scope, params: ParametersHolder): Any? {
        // The kind value must match the index used where this definition is registered; shifting
        // or inserting a branch silently changes which type every existing registration builds.
        return when (kind) {
            6 -> AppDispatchers(scope.get(), scope.get(), scope.get())
            9 -> UserNameFetcher(scope.get())
            11 -> StateUpdater(scope.get())
            13 -> NavigateToGarage(scope.get())
            14 -> NavigateToMessageCenter(scope.get())
            15 -> NavigateToOrderedVehicleDetails(scope.get())
            // Named arguments keep this call correct if the constructor's parameter order changes,
            // since all eleven dependencies are resolved from the same scope.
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
            // Kind 22 (registered as app.places3.FlowMapper) built FlowMapper() with no arguments, but that flow operator
            // takes its upstream flow and a flag, and nothing resolves it from Koin: it throws like the other kinds.
            else -> throw IllegalStateException("DefinitionFactory has no arm for kind $kind")
        }
    }
}
