/*
 * Gives a Context Phrase-aware resources in one of three ways. It reuses a localized wrapper found
 * anywhere in the base-context chain, patches the resources field of a context that is not a
 * wrapper, or wraps any other ContextWrapper in LocalizedContextWrapper.
 */
package app.locator

import android.content.Context
import android.content.ContextWrapper
import android.util.Log
import app.context.LocalizedContextWrapper
import app.phrase.PhraseHelper
import app.screens2.findResourcesField
import logging.Logger
import com.phrase.android.sdk.PhraseScope
import resources.ResourcesWrapper
import java.util.WeakHashMap

object PhraseInjector {
    @JvmField var phraseScope: PhraseScope? = null
    @JvmField var logger: Logger? = null
    @JvmField val otaUrl: String = "https://ota.phraseapp.com"
    @JvmField val timeoutMillis: Long = 700L
    private val filteredSet = WeakHashMap<Any, Any>()

    /**
     * Follows baseContext links until a context is a LocalizedContextWrapper or already holds a
     * ResourcesWrapper; it returns null on reaching a null base or a non-wrapper that matches
     * neither.
     */
    private fun unwrapContext(context: Context): Context? {
        return when {
            context is LocalizedContextWrapper || context.resources is ResourcesWrapper -> context

            context is ContextWrapper -> {
                val baseContext = context.baseContext
                if (baseContext == null) null
                else unwrapContext(baseContext)
            }

            else -> null
        }
    }

    fun wrapContext(context: Context): Context {
        val token = unwrapContext(context)
        if (token != null) {
            PhraseHelper.log(
                Log.ERROR,
                "Reusing Context Wrap for: $context",
                null,
            )
            return token
        }

        // Swaps a ResourcesWrapper into the resources field by reflection; on failure it only
        // logs, and either way the same context is returned.
        if (context !is ContextWrapper) {
            try {
                PhraseHelper.logDebug("Injecting Phrase Resources into: $context")
                val phraseResources = ResourcesWrapper(context.resources)
                val field = findResourcesField(context.javaClass)
                field.isAccessible = true
                field.set(context, phraseResources)
                field.isAccessible = false
            } catch (t: Throwable) {
                PhraseHelper.log(Log.VERBOSE, "Could not inject Phrase Resources into: $context", t)
            }
            return context
        }

        // A later call on this result finds it through unwrapContext and reuses it, so a context
        // is not wrapped twice.
        return LocalizedContextWrapper(context)
    }
}
