package app.di19

import app.binding.UrlBuilder
import app.definition.BeanDefinition
import app.definition.BeanKind
import app.di18.DefinitionFactory2
import app.module.Config
import app.scope.DefaultScope
import app.ui.menu.MenuWrapper

/**
 * Holds a single Config whose registration runs once, when the companion object is first touched.
 */
abstract class DiModule {

    companion object {
        @JvmField
        val module = Config(false).apply {
            // Registered as BeanKind.Factory, so MenuWrapper is built anew on each lookup rather
            // than shared.
            UrlBuilder.register(
                definition = BeanDefinition(
                    DefaultScope.rootQualifier,
                    MenuWrapper::class,
                    null,
                    DefinitionFactory2(2, 22),
                    BeanKind.Factory
                ),
                to = this
            )
        }
    }
}
