package app.di2

import app.di.ModuleDefinition
import app.mapplaces.flow.VehicleEditViewModel

internal object DependencyModule {
    /**
     * Exposes module to Java as a plain static field, without a getter.
     */
    @JvmField
    val module: nw.a_2 = nw.a_2(false).also { module ->
        be.a_2.m(jw.b_2(qw.a_2.c, VehicleEditViewModel::class, null, ModuleDefinition(2, 1), jw.c_2.Factory), module)
    }
}
