/*
 * Passes the stored query text to the view model's locationProvider lookup; nothing is returned or
 * emitted here.
 */
package app.poi

import kotlinx.coroutines.CoroutineScope

public class SubmitQueryCoroutine(
    public val viewModel: PoiDetailViewModel,
    private val query: String,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        this.viewModel.locationProvider.handleLookup(this.query)
    }
}
