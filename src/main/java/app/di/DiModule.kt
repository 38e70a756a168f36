/*
 * Registers one DefaultStateStore(0) as a Koin single, resolvable as both DefaultStateStore and
 * StateStore.
 */
package app.di

import app.state.DefaultStateStore
import app.state.StateStore
import org.koin.dsl.bind
import org.koin.dsl.module

val stateModule = module {
    single { DefaultStateStore(0) } bind StateStore::class
}
