package agent

import app.loader.Loader

/** Hands out the Retrofit API [T] that the loader builds, typed, so callers can call it at once. */
class ApiBinding<T>(private val loader: Loader) {
    suspend fun loadNext(): T = loader.loadNext()
}
