package app.session6

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * SessionViewModel's start as its constructor runs it (runAction, with a continuation slot it fills with null): the
 * primary user's results observed into the screen's state (CollectErrorsJob: ViewModelCallbackAdapter kind 22 ends
 * the loading with the user's card) while the user is requested afresh (CloseDeleteDialog: the card cleared, the
 * request run).
 */
class SessionInitLambda(val viewModel: SessionViewModel, completion: Any?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        scope.launch { CollectErrorsJob(viewModel).run() }
        scope.launch { CloseDeleteDialog(viewModel).invoke() }
    }
}
