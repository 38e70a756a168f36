/*
 * Koin module that registers the detail flow classes as factories under a qualifier equal to the
 * module name, so modules with different names keep separate instances. Inside these factories,
 * some arguments resolve with that same qualifier and the rest by type alone. declare ends by
 * adding two feature stores built for the same name through storeWithCycleBreak.
 */
package app.di31

import app.details.DetailFlowCollector
import app.flow8.PoiDetailFlowFactory
import app.flow8.PoiDetailTracker
import app.flow8.PoiFlowSource
import app.flow8.RouteDetailHandler
import app.flow8.StateCollector
import app.details.StationFlowHolder
import app.di5.FeatureModule
import app.di.storeWithCycleBreak
import app.stores.FeatureStore
import org.koin.core.module.Module
import org.koin.core.module.dsl.factoryOf
import org.koin.core.qualifier.named

class AppModule(override val name: String, variant: Int = 0) : FeatureModule(name, variant) {

    // Java callers pass a trailing marker byte
    constructor(name: String, variant: Int, marker: Byte) : this(name, variant)

    /**
     * This store and secondaryStore share the module name and differ only in their second
     * argument.
     */
    private val primaryStore = FeatureStore(name, 0)

    private val secondaryStore = FeatureStore(name, 4)

    override fun Module.declare() {
        // Dependencies marked with named(name) belong to this module's scope
        factory(named(name)) {
            // Arguments are positional, so their order must match the constructor. Positions 2, 5,
            // 6 and 7 take the name-qualified instances.
            PoiDetailFlowFactory(
                get(),
                get(named(name)),
                get(),
                get(),
                get(named(name)),
                get(named(name)),
                get(named(name)),
                get(),
            )
        }

        factory(named(name)) {
            StateCollector(get(named(name)), get(), get())
        }

        factory(named(name)) {
            StationFlowHolder(get(named(name)), get(named(name)))
        }

        factory(named(name)) {
            PoiFlowSource(get(named(name)), get(named(name)))
        }

        factory(named(name)) {
            DetailFlowCollector(get(named(name)), get(named(name)))
        }

        factory(named(name)) {
            PoiDetailTracker(get(), get(named(name)), get(), get())
        }

        // factoryOf registers without a qualifier and resolves every constructor argument by type,
        // unlike the named factories above.
        factoryOf(::RouteDetailHandler)

        storeWithCycleBreak(primaryStore)
        storeWithCycleBreak(secondaryStore)
    }
}
