package app.account

import app.loyalty.UserFallbackUseCase
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * The invite screen's load, as InviteViewModel (Java) starts it: the referral read from [source]
 * into the view model's state.
 */
class LoadStateContinuation(
    private val source: UserFallbackUseCase,
    private val viewModel: InviteViewModel,
) : suspend (CoroutineScope) -> Unit {

    /** As InviteViewModel builds it: the body, the continuation not yet bound. */
    constructor(
        source: UserFallbackUseCase,
        viewModel: InviteViewModel,
        @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    ) : this(source, viewModel)

    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.loadState(source)
    }
}
