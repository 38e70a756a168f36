/*
 * Enrolls the given user as a member: it emits Loading first, then sends the enrollment request
 * through the endpoint's retrying call and collects the response into a DispatchingCollector2
 * wrapping the owner and the caller's collector.
 */
package app.loyalty

import kotlinx.coroutines.flow.FlowCollector
import app.defaults.limits.DiModuleLambda
import app.flow3.Loading
import app.flow3.UiEvent
import app.poi.DispatchingCollector2
import app.session3.EnrollMemberLambda
import rewards.MemberEnrollmentRequest

class SaveRewardFlow(private val userId: String, private val owner: LoginViewModel) {
   suspend operator fun invoke(collector: FlowCollector<UiEvent<*>>) {
        collector.emit(Loading)
        val response = owner.session.endpoint.retrying(EnrollMemberLambda(owner.session,
            MemberEnrollmentRequest(userId), null),
            DiModuleLambda(13),
            null)

        response.collect(DispatchingCollector2(owner, collector as FlowCollector<Any?>, 18))
    }
}
