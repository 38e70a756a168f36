package app.consent2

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
