/*
 * Submits one WarningData to the view model's snackbarHost, carrying the favourite places error
 * title and body strings. resources must be an AndroidResources, or either cast throws
 * ClassCastException. The title is read with an empty format-argument array.
 */
package app.places3

import app.R

import app.polling.AndroidResources
import kotlinx.coroutines.CoroutineScope
import warning.WarningData

class ShowErrorSnackbarLambda(
    private val viewModel: FavouritePlacesViewModel,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.snackbarHost.submitRequest(
            WarningData(
                12,
                title = (viewModel.resources as AndroidResources).getString(
                    R.string.map_favourite_places_error_title,
                    *emptyArray<Any?>(),
                ),
                message = (viewModel.resources as AndroidResources).getString(
                    R.string.map_favourite_places_error_body,
                ),
                null,
            ),
        )
    }
}
