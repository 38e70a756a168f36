/*
 * Holds one Koin module that registers a factory for VehicleEditViewModel. Each lookup builds a
 * new instance through ModuleDefinition(2, 1), cast to that definition type.
 */
package app.di2

import app.di.ModuleDefinition
import app.mapplaces.flow.VehicleEditViewModel
import org.koin.core.definition.Definition
import org.koin.core.module.Module

internal object DependencyModule {
    @JvmField
    val module: Module = Module(false).also { module ->
        module.factory(definition = ModuleDefinition(2, 1) as Definition<VehicleEditViewModel>)
    }
}
