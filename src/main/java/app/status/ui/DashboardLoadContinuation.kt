package app.status.ui

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * What [DashboardViewModel] launches as soon as it exists: the sign-out ([RefreshLambda], the
 * repository's signOut without an incoming result).
 */
class DashboardLoadContinuation(private val viewModel: DashboardViewModel) : suspend (CoroutineScope) -> Unit {

    /** The launch form, with the suspend lambda's continuation slot (unused). */
    constructor(viewModel: DashboardViewModel, @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>?) : this(viewModel)

    override suspend fun invoke(scope: CoroutineScope) {
        RefreshLambda(viewModel)()
    }
}
