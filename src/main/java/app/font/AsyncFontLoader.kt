package app.font

import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import kotlin.coroutines.cancellation.CancellationException
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.isActive
import kotlinx.coroutines.withTimeoutOrNull

/**
 * Loads the fonts of a family one after another and exposes, as state, the first typeface that loads; until then
 * (or when none loads) the initial typeface stays. [loaded] is the flag read through [DelegatedFontState]: it stays
 * true while this loader is the live entry for its request and turns false once loading has ended, when
 * [onCompletion] receives the final, fixed result (cacheable only if loading was not cancelled).
 */
class AsyncFontLoader(
    private val fonts: List<FontDescriptor>,
    initialTypeface: Any,
    private val loadTypeface: suspend (FontDescriptor) -> Any?,
    private val onCompletion: (FontResult) -> Unit,
) : State<Any> {
    private val current = mutableStateOf(initialTypeface)

    override val value: Any
        get() = current.value

    @JvmField
    var loaded: Boolean = true

    /** Tries each font in order and stops at the first that loads. */
    suspend fun loadAll() {
        try {
            for (font in fonts) {
                val typeface = loadFont(font)
                if (typeface != null) {
                    current.value = typeface
                    return
                }
            }
        } finally {
            val cacheable = coroutineContext.isActive
            loaded = false
            onCompletion(ImmutableFontState(current.value, cacheable))
        }
    }

    /** Loads one font, giving up after [TIMEOUT_MS]; a failed or timed-out load gives null. */
    suspend fun loadFont(font: FontDescriptor?): Any? {
        if (font == null) return null
        return try {
            withTimeoutOrNull(TIMEOUT_MS) { loadTypeface(font) }
        } catch (e: CancellationException) {
            if (coroutineContext.isActive) null else throw e
        } catch (e: Exception) {
            null
        }
    }

    companion object {
        const val TIMEOUT_MS = 15_000L
    }
}
