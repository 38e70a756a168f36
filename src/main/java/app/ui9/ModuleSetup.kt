package app.ui9

import app.di5.FeatureModule
import org.koin.core.module.Module

/**
 * Puts the definitions of one feature instance (a map section, the POI picker, ...) into the
 * module being built, after what the module registered before it.
 */
object ModuleSetup {

    @JvmStatic
    fun include(module: Module, feature: FeatureModule) {
        with(feature) { module.declare() }
    }
}
