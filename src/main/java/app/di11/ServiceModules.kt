/*
 * Declares a Koin module that is not created at start, whose single factory yields a
 * RequestHandler built by DefinitionFactory.
 */
package app.di11

import app.defaults.toggles.DefinitionFactory
import app.errors.RequestHandler
import org.koin.core.definition.Definition
import org.koin.core.module.Module

object ServiceModules {
    val module = Module(
        false
    ).apply {
        factory(definition = DefinitionFactory(2, 26) as Definition<RequestHandler>)
    }
}
