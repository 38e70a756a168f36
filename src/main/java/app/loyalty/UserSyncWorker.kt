package app.loyalty

import app.session3.ModelStore
import rewards.MemberEnrollment

/**
 * The member's enrolment (transactions and points), or null before it is loaded.
 */
class UserSyncWorker(val repository: FeedRepository) : () -> MemberEnrollment? {
    override fun invoke(): MemberEnrollment? = (repository as ModelStore).config
}
