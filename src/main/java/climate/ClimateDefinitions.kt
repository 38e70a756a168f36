package climate

import app.di.definitions3.ModuleDefinition
import org.koin.core.definition.Definition

/**
 * The climate module's definitions as the defaults module registers them: [index] picks the one
 * that app.di.definitions3.ModuleDefinition builds; [arity] is the Koin lambda's arity (2).
 */
@Suppress("UNCHECKED_CAST", "FunctionName", "UNUSED_PARAMETER")
fun ClimateDefinitions(arity: Int, index: Int): Definition<Any> = ModuleDefinition(index)
