package platform

import android.content.Context
import app.registry.CacheHolder
import app.registry.ServiceDefinition

/** Registers the application [context] with the SDK's locator, for the definitions that need it. */
fun contextModule(context: Context): (CacheHolder) -> Unit = { holder ->
    holder.definitions.add(ServiceDefinition(true, { context }, Context::class))
}
