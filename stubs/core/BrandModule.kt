// Stand-in for the embedded multi-charge SDK's brand module (the SDK's code is not available).
package core

import app.compose3.Brand
import app.registry.CacheHolder
import app.registry.ServiceDefinition

/** Registers the [brand] the SDK was created for with its locator. */
fun brandModule(brand: Brand): (CacheHolder) -> Unit = { holder ->
    holder.definitions.add(ServiceDefinition(true, { brand }, Brand::class))
}
