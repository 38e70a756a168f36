package app.localization

import app.locale.Store
import app.request.RequestResult
import java.util.Locale
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

/**
 * Store whose result requests are answered by an outside collector: it reads results, then emits
 * the answer on commands.
 */
class LocaleStore(
    locale: Locale
) : Store {

    /**
     * Serializes requestResult so concurrent callers cannot take each other's answer.
     */
    val job = Mutex()

    /**
     * Replay 1 lets a collector that subscribes after the emit still see the pending request.
     */
    val results = MutableSharedFlow<Unit>(replay = 1)

    val resultsCopy = results

    /**
     * Replay 1 keeps the last answer; it is cleared before each request, so first() waits for
     * that request's own answer.
     */
    val commands = MutableSharedFlow<RequestResult>(replay = 1)

    /**
     * Extra buffer of 1 lets emit return without suspending when no collector is ready.
     */
    val events = MutableSharedFlow<Unit>(extraBufferCapacity = 1)

    val readonlyEvents = events.asSharedFlow()

    val localeState = MutableStateFlow(locale)

    val readonlyLocale = localeState.asStateFlow()

    /** Makes the given locale the current one; collectors of readonlyLocale see it. */
    fun updateLocale(locale: Locale) {
        localeState.value = locale
    }

    // One request at a time: signal the request, then wait for the answer.
    override suspend fun collectAndEmit(): RequestResult = job.withLock {
        commands.resetReplayCache()
        results.emit(Unit)
        commands.first()
    }
}
