/*
 * Keeps AutoCloseable objects, adding them under a lock. When isClosed is set, a new closeable is
 * closed at once instead of stored.
 */
package app.lifecycle

class CloseableRegistry {

    @Volatile
    private var isClosed = false

    private val lock = Any()

    private val keyToCloseables = mutableMapOf<String, Any>()

    private val closeables = mutableSetOf<AutoCloseable>()

    fun addCloseable(closeable: AutoCloseable) {
        if (isClosed) {
            closeWithRuntimeException(closeable)
            return
        }

        synchronized(lock) { closeables.add(closeable) }
    }

    companion object {
        /**
         * A null argument is ignored. Any exception thrown by close is rethrown wrapped in a
         * RuntimeException.
         */
        @JvmStatic
        fun closeWithRuntimeException(closeable: AutoCloseable?) {
            if (closeable != null) {
                try {
                    closeable.close()
                } catch (e: Exception) {
                    throw RuntimeException(e)
                }
            }
        }
    }
}
