/*
 * Registers a singleton DatabaseKeyManager from two injected dependencies and a SecureRandom.
 */
package app.defaults.toggles

import app.database.DatabaseKeyManager
import org.koin.dsl.module

val AppModules = module {
    single<DatabaseKeyManager> {
        DatabaseKeyManager(get(), get(), java.security.SecureRandom())
    }
}
