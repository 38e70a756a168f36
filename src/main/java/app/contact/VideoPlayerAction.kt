package app.contact

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * The test-drive card's first job (VideoPlayerViewModel.runAction): the app's language is put back to the stored one
 * ([VideoPlayerViewModel.resources], the LanguageSwitcher that the test-drive view models run before their steps).
 * No video source is set here: the card's player plays none (the tree holds no address of the test-drive video).
 * [completion] is the Java constructor's continuation slot; the job runs under the continuation it is invoked with.
 */
class VideoPlayerAction(
    private val viewModel: VideoPlayerViewModel,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : Function2<CoroutineScope, Continuation<in Unit>, Any?> {

    private val job: suspend CoroutineScope.() -> Unit = {
        viewModel.resources.handle(Unit)
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: CoroutineScope, continuation: Continuation<in Unit>): Any? =
        (job as Function2<CoroutineScope, Continuation<in Unit>, Any?>).invoke(scope, continuation)
}
