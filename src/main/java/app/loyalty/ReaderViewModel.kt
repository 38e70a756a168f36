package app.loyalty

import app.session3.SessionConfig
import app.userprofile.GetUserStateAction

/**
 * Loads the member's rewards for the signed-in user.
 */
class ReaderViewModel(val sharingController: GetUserStateAction, val userState: SessionConfig, val feedControlPair: AccountRepository) {
    val userIdProducer: GetUserStateAction get() = sharingController
    val session: SessionConfig get() = userState
}
