package app.loyalty

import app.defaults.limits.DiModuleLambda
import app.flow3.Loading
import app.flow3.SuccessResult
import app.session3.EnrollMemberLambda
import app.session3.ModelStore
import app.session3.SessionConfig
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import rewards.MemberEnrollment
import rewards.MemberEnrollmentRequest

/**
 * Enrols the user in the loyalty programme through the session.
 */
class LoginViewModel(val repository: FeedRepository, val session: SessionConfig) {

    /**
     * Enrols the user with the referral code they entered (null without one): Loading, then the
     * settled result. A success keeps the enrolment in the programme store (its points and
     * transactions, for the welcome screen) and carries whether the enrolment brought the member
     * any transactions to welcome them with.
     */
    fun loadProfile(referralCode: String?): Flow<Any?> = flow {
        emit(Loading)
        session.endpoint.retrying(
            EnrollMemberLambda(session, MemberEnrollmentRequest(referralCode), null),
            DiModuleLambda(13),
            null,
        ).collect { result ->
            if (result is SuccessResult<*>) {
                val enrollment = result.value as MemberEnrollment
                (repository as ModelStore).config = enrollment
                emit(SuccessResult(enrollment.transactions.isNotEmpty()))
            } else {
                emit(result)
            }
        }
    }

    /** The same enrolment, from the terms screen (no referral code there). */
    fun lastSavedUpdates(scope: String?): Flow<Any?> = loadProfile(scope)
}
