/*
 * Refreshing only shows the view model's error dialog, nothing else.
 */
package app.places3

class RefreshContinuation(private val viewModel: PlaceDetailViewModel) {
    suspend fun refresh() {
        viewModel.showErrorDialog()
    }
}
