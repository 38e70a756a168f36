package app.di19

import app.di18.DefinitionFactory2
import org.koin.core.definition.Definition
import org.koin.core.module.Module
import app.ui.menu.MenuWrapper

/**
 * Holds a single Config whose registration runs once, when the companion object is first touched.
 */
abstract class DiModule {

    companion object {
        @JvmField
        val module = Module(false).apply {
            // Registered as a factory, so MenuWrapper is built anew on each lookup rather
            // than shared.
            factory(definition = DefinitionFactory2(2, 22) as Definition<MenuWrapper>)
        }
    }
}
