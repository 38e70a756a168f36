/*
 * Declares a Koin module whose factory builds a new RegisteredComponent on every injection.
 */
package app.di16

import app.feature.RegisteredComponent
import org.koin.core.module.Module
import org.koin.dsl.module

val module: Module = module {
    factory { RegisteredComponent() }
}
