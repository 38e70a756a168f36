package dealer.state

import kotlinx.coroutines.CoroutineScope

/**
 * Passes the given value to the model's data loader.
 */
class DealerDataFetcher(val model: ProfileEditViewModel, val dealerId: String) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // Runs in the given scope; loading errors are not caught here.
        model.dataLoader.load(dealerId)
    }
}
