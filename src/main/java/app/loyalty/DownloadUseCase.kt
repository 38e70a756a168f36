package app.loyalty

import app.session3.SessionConfig
import app.userprofile.GetUserStateAction

/**
 * Loads the member's badges for the signed-in user.
 */
class DownloadUseCase(val notificationController: GetUserStateAction, val articleRepository: SessionConfig) {
    val userIdStore: GetUserStateAction get() = notificationController
    val sessionConfig: SessionConfig get() = articleRepository
}
