package app.di

import app.stores.FeatureStore
import org.koin.core.module.Module
import org.koin.core.qualifier.named

/**
 * Registers a feature's [store] in the module as the ready instance (a single under the qualifier "name/kind"), so
 * resolving it never builds the definitions that read it: what depends on the store and what the store's users
 * depend on can't form a cycle at resolution.
 */
fun Module.storeWithCycleBreak(store: FeatureStore) {
    single(named("${store.name}/${store.kind}")) { store }
}
