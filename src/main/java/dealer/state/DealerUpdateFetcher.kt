package dealer.state

import kotlinx.coroutines.CoroutineScope

/**
 * Passes the given value to the model's update loader.
 */
class DealerUpdateFetcher(val model: ProfileEditViewModel, val dealerId: String) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // Runs in the given scope; loading errors are not caught here.
        model.updateLoader.load(dealerId)
    }
}
