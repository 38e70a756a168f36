package app.loyalty

import app.session3.SessionConfig
import app.userprofile.ObserveValidityAction

/**
 * Claims a reward for the signed-in user: the contact source and the session that sends the claim.
 */
class ArticleViewModel(val sharingController: ObserveValidityAction, val scanner: SessionConfig) {
    val contactProducer: ObserveValidityAction get() = sharingController
    val session: SessionConfig get() = scanner
}
