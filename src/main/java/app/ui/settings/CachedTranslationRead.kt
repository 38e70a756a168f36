/*
 * Loads the cached translations for one locale bundle and writes them into the cache's result as a
 * label-and-contents pair. It logs before reading, and limits the read with the injector's timeout
 * when that value is zero or more. Any failure is logged and then rethrown.
 */
package app.ui.settings

import app.locator.LocaleBundle
import app.locator.PhraseInjector
import app.screens2.LayoutCalcUtils
import com.phrase.android.sdk.PhraseLog
import java.io.File
import java.io.FileNotFoundException
import kotlinx.coroutines.withTimeout
import translation.TranslationCache

internal class CachedTranslationRead(
    source: LocaleBundle,
    private val cache: TranslationCache
) {
    private final val source: LocaleBundle

    suspend fun read() {
        val path: String = "Reading cached Translations for: " + LayoutCalcUtils.describe(source)
        PhraseLog.log(5, path, null)
        val label: String = source.label
        // The file name comes from the label, so a label of en gives en.xml inside the cache
        // directory.
        var file: File = File(cache.cacheDir, label + ".xml")
        try {
            val timeoutMillis: Long = PhraseInjector.timeoutMillis
            // A negative timeout reads the file without a time limit.
            if (timeoutMillis >= 0L) {
                withTimeout(timeoutMillis) {
                    CachedTranslationFetch(cache, source, file).fetch()
                }
            } else {
                cache.result = Pair(source.label, cache.readFile(file))
            }
        } catch (cfne: FileNotFoundException) {
            PhraseLog.e(
                "Reading cached Translation failed: No cached file " +
                    file.absoluteFile + " present"
            )
            throw cfne
        } catch (exc: Throwable) {
            PhraseLog.log(2, "Reading cached Translation failed", exc)
            throw exc
        }
    }

    init {
        this.source = source
    }
}
