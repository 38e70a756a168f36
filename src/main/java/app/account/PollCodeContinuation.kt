package app.account

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * The invite screen's share click, as the click router launches it: the current code handed to
 * the view model's sharer.
 */
class PollCodeContinuation(
    private val viewModel: InviteViewModel,
) : suspend (CoroutineScope) -> Unit {

    /** As the click router builds it: the body, the continuation not yet bound. */
    constructor(
        viewModel: InviteViewModel,
        @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    ) : this(viewModel)

    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.pollCode()
    }
}
