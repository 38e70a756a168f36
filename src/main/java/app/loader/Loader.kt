package app.loader

/**
 * Paged loading in two steps, both suspending.
 */
interface Loader {
    /**
     * Loads the first page.
     */
    suspend fun <T> loadFirst(): T

    /**
     * Loads the page after the last one returned.
     */
    suspend fun <T> loadNext(): T
}
