/*
 * Supplies the construction bodies for Koin definitions: the class is the two-argument function
 * Koin calls with the resolving Scope and a ParametersHolder, and the index fixed at construction
 * picks which service it builds. Each branch fills its constructor arguments with get() on the
 * scope, so every argument type must already be bound in the same Koin graph. The ParametersHolder
 * is not read by any branch.
 */
package app.config11

import app.checks.StringPredicateStep
import app.pipeline3.CacheStore
import app.pipeline3.EventBus
import app.pipeline3.LogSink
import app.pipeline3.NetworkClient
import app.demo.DemoEnabledPreference
import app.demo.VehicleRefreshAction
import app.di35.DataLoader
import app.garage.RouteViewModel
import app.logging.Logger2
import app.map4.MapDebugFlagReader
import app.map4.MapDebugPreference
import app.pipeline2.DemoFlagReader
import app.zensania.ConsentFlowProvider
import app.zensania.ConsentStateCollector
import app.zensania.EnvironmentResolver
import app.zensania.InputSubmitter
import app.zensania.LegalDocumentsAction
import app.zensania.LegalDocumentsFlowProvider
import app.zensania.MarketConfigFlowProvider
import app.zensania.ZensaniaFlowNavigator
import app.zensania.ZensaniaSubscribeAction
import app.zensania.SettingsStateCollector
import app.zensania.SubscriptionFlowProvider
import app.zensania.SubscriptionStatusProvider
import app.screenflow.ItemViewModel
import app.screenflow.ScreenViewModel
import app.store.StoreModel
import app.store.StoreState
import app.user.UserRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import kotlin.jvm.internal.Lambda

/** Koin definition bodies; [index] selects which service is built. */
class ServiceDefinition(arity: Int, val index: Int) : Function2<Scope, ParametersHolder, Any?>, Lambda<Any?>(arity) {
    /**
     * Indexes 0 to 28 each map to one constructor. Any other value, negative ones included, falls
     * through to the Logger2 branch, so a mistyped index yields a logger instead of an error.
     */
    override fun invoke(p1: Scope, p2: ParametersHolder): Any? = when (index) {
        0 -> RouteViewModel(p1.get(), p1.get())
        1 -> VehicleRefreshAction(p1.get())
        2 -> DemoEnabledPreference(p1.get())
        3 -> DemoFlagReader(p1.get())
        4 -> StringPredicateStep(p1.get())
        5 -> UserRepository(p1.get())
        6 -> ConsentFlowProvider(p1.get())
        7 -> LegalDocumentsAction(p1.get())
        8 -> InputSubmitter(p1.get())
        9 -> ConsentStateCollector(p1.get())
        // Seven get() calls resolve one after another in argument order, and a missing binding for
        // any of them makes Koin throw while this definition is being resolved.
        10 -> DataLoader(p1.get(), p1.get(), p1.get(), p1.get(), p1.get(), p1.get(), p1.get())
        11 -> EnvironmentResolver(p1.get())
        12 -> SettingsStateCollector(p1.get())
        13 -> SubscriptionStatusProvider(p1.get())
        14 -> ZensaniaFlowNavigator(p1.get(), p1.get())
        15 -> ZensaniaSubscribeAction(p1.get())
        16 -> LegalDocumentsFlowProvider(p1.get())
        17 -> MarketConfigFlowProvider(p1.get())
        18 -> SubscriptionFlowProvider(p1.get())
        // Branches 19 to 24 take no dependencies and never touch the scope.
        19 -> CacheStore()
        20 -> LogSink()
        21 -> EventBus()
        22 -> StoreModel()
        23 -> NetworkClient()
        24 -> StoreState()
        25 -> ItemViewModel(p1.get())
        26 -> ScreenViewModel(p1.get(), p1.get(), p1.get(), p1.get(), p1.get(), p1.get())
        27 -> MapDebugFlagReader(p1.get())
        28 -> MapDebugPreference(p1.get())
        else -> Logger2(p1.get())
    }
}
