/*
 * Loads a drawable for one owner while holding a semaphore permit, preferring the store's copy and
 * otherwise building one through the callback and saving it.
 */
package auth.session

import cache.SessionStore
import kotlinx.coroutines.runInterruptible
import kotlinx.coroutines.sync.Semaphore

internal class SemaphoreAcquirer(
    private val owner: ChargeStatements,
    private val store: SessionStore,
    private val semaphore: Semaphore,
    private val callback: CommissionSpec,
) {
    suspend fun acquire(): DrawableEntry {
        // Taken outside try: if this suspension is cancelled no permit is held, so finally must
        // not release one.
        semaphore.acquire()
        try {
            return runInterruptible {
                val cached = store.getDrawable(owner)

                if (cached != null) {
                    DrawableEntry(
                        drawable = cached,
                        cached = true,
                    )
                } else {
                    val info = owner.metadata

                    val drawable = callback
                        .close(info)
                        .loadDrawable(callback.countryCode.total)
                        .close()

                    // Keeps whatever store.set returns, not the freshly built drawable.
                    DrawableEntry(
                        drawable = store.set(owner, info.type, drawable),
                        cached = false,
                    )
                }
            }
        } finally {
            semaphore.release()
        }
    }
}
