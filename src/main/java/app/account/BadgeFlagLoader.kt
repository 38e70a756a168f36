/*
 * Reads whether the LoyaltyBadges feature flag is enabled and copies that into the owner's state
 * as loyaltyBadgesEnabled, leaving other fields unchanged.
 */
package app.account

import app.featureflags.model.FeatureFlag

class BadgeFlagLoader(private val owner: BadgeScreenViewModel) {

    suspend fun run() {
        val screenLinks = owner.screenLinks
        val bool = screenLinks.isEnabled(FeatureFlag.LoyaltyBadges)
        val isLoyaltyBadgesEnabled: Boolean = bool
        owner.setState(owner.state.copy(loyaltyBadgesEnabled = isLoyaltyBadgesEnabled))
    }
}
