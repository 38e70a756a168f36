package app.loyalty

import app.session3.SessionConfig
import app.userprofile.GetUserStateAction

/**
 * Loads the member's badges; the badge store keeps them.
 */
class BookmarkUseCase(val userState: GetUserStateAction, val textAppearance: SessionConfig, val feedControlPair: BookmarkRepository) {
    val resetController: BookmarkRepository get() = feedControlPair
}
