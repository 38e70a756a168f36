package app.consent2

import app.genx.mapping.HistoryUseCase
import app.settings6.AnalyticsConsent
import consent2.TrackingPolicyUrlProvider

/** The tracking policy's URL in the user's language (the provider's own handling). */
internal suspend fun TrackingPolicyUrlProvider.buildPolicyUrl(): String = handle(Unit)

/** The stored analytics consent decision, null while the user has not decided. */
internal suspend fun HistoryUseCase.load(input: Unit): AnalyticsConsent? = handle(input)

/** A stored decision counts as revoked when it is a denial. */
internal val AnalyticsConsent.isRevoked: Boolean
    get() = this is AnalyticsConsent.Denied
