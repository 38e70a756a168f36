package app.loader

/**
 * Same as [Loader.loadFirst].
 */
suspend fun <T> Loader.load(): T = loadFirst()
