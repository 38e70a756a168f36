/*
 * Wraps a base Context, logs its creation, and returns Resources from a createUnsafeLazy holder
 * whose initializer reads the base wrapper's own resources.
 */
package app.context

import android.content.Context
import android.content.ContextWrapper
import android.content.res.Resources
import app.bridge.createUnsafeLazy
import app.logging.logDebug

internal class LocalizedContextWrapper(base: Context) : ContextWrapper(base) {

    init {
        logDebug(this) { "Create Context Wrapper for: $base" }
    }

    private val resources = createUnsafeLazy { super.getResources() }

    override fun getResources(): Resources {
        return resources.value
    }
}
