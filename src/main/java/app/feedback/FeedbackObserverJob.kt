package app.feedback

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * The coroutine body that [WarningsViewModel.loadWarnings] launches (the Java view model builds it as
 * `new FeedbackObserver(this, null)`): it runs [FeedbackObserver], the send of the saved vehicle feedback, whose results
 * DispatchingCollector kind 2 writes into the view model's [ContactState].
 */
class FeedbackObserver(private val viewModel: WarningsViewModel, completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.FeedbackObserver()
    }
}
