package app.consent2

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

import app.settings6.AnalyticsConsentGranted

internal suspend fun FeedViewModel.loadConsentLink() {
    val url = clock.buildPolicyUrl()
    val latest = feedSource.load(Unit)
    // Consent counts only when the latest entry is a grant that has not been revoked.
    val granted =
        latest is AnalyticsConsentGranted
                && latest.isRevoked.not()
    // The cast throws if the current state is not a ConsentLinkState.
    setState((state as ConsentLinkState)
        .copy(
            isConsented = granted,
            link = url
        )
    )
}

/**
 * The body above as the view model's Java launches it: `new LoadConsentLinkContinuation(...args, completion)` in the view model's scope
 * (the continuation slot is filled with null and not used).
 */
class LoadConsentLinkContinuation(
    private val viewModel: FeedViewModel,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = viewModel.loadConsentLink()
}
