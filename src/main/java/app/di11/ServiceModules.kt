package app.di11

import app.defaults.toggles.DefinitionFactory
import app.errors.RequestHandler
import be.UrlBuilder

/**
 * Holds the module that registers the RequestHandler definition.
 */
object ServiceModules {
    val module = nw.a_2(
        false
    ).apply {
        // RequestHandler is registered with the Factory kind, with no qualifier name passed.
        UrlBuilder.register(jw.b_2(
            qw.a_2.c,
            RequestHandler::class,
            null,
            DefinitionFactory(2, 26),
            jw.c_2.Factory
        ), this)
    }
}
