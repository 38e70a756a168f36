/*
 * Reads a cached translation file and stores its contents in the shared cache's result, paired
 * with the bundle's label. CachedTranslationRead runs it under a timeout.
 */
package app.ui.settings

import app.locator.LocaleBundle
import java.io.File
import translation.TranslationCache

internal class CachedTranslationFetch(
    private val cache: TranslationCache,
    source: LocaleBundle,
    cacheFile: File
) {
    private final val cacheFile: File
    private final val source: LocaleBundle

    suspend fun fetch() {
        val label: String = source.label
        cache.result = Pair(
            label,
            cache.readFile(cacheFile)
        )
    }

    init {
        this.source = source
        this.cacheFile = cacheFile
    }
}
