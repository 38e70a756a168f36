/*
 * Forwards each saved value to onAddFavouritePlace, and collectLatest cancels any handling still
 * running when a newer value arrives.
 */
package app.places3

import kotlinx.coroutines.flow.collectLatest

public class AddFavouritePlaceJob(
    private val viewModel: ChipsViewModel,
) {
    public suspend fun addFavouritePlace() {
        viewModel.searchTracker.store.saveFlow.collectLatest(viewModel::onAddFavouritePlace)
    }
}
