/*
 * Wraps an AsyncFontLoader as a suspending function value that runs its loadAll.
 */
package app.font

import kotlinx.coroutines.CoroutineScope

class LoadFontCoroutine2(
    private val loader: AsyncFontLoader
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        loader.loadAll()
    }
}
