/*
 * Starts an action router, built with the view model and the argument 14, through StateUpdater on
 * the given scope, then passes the URL to the view model's analytics processor.
 */
package app.services

import app.ui9.StateUpdater
import coupons.presentation.ActionRouter
import kotlinx.coroutines.CoroutineScope

class UrlOpener(
    private val scope: CoroutineScope,
    private val viewModel: DetailViewModel,
    private val url: String
) {
    suspend fun open() {
        StateUpdater.launch(scope, ActionRouter(viewModel, 14))
        viewModel.analytics.launchProcessor(url)
    }
}
