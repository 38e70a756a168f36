/*
 * Unsubscribes the current user from one challenge and forwards the request's result events to the
 * given collector, refreshing prefetch and label data once the request completes.
 */
package app.loyalty

import app.action3.toFlow
import kotlinx.coroutines.flow.FlowCollector
import app.collect.collectAll
import app.collect.collectTo
import app.collect.firstValue
import app.flow3.ErrorResult
import app.flow3.UiEvent
import app.screens2.withCompletion
import app.session3.UnsubscribeChallengeCall

class ChallengeRewardFlow(private val owner: ReadingViewModel, private val challengeId: String) {
    suspend operator fun invoke(collector: FlowCollector<UiEvent<*>>) {
        // Only the first value of the user ID producer is used; a null result selects the error
        // branch.
        val userId = firstValue(toFlow(owner.userIdProducer)) as String?
        if (userId != null) {
            // Takes the current user out of this challenge.
            val result = owner.session.endpoint.request { UnsubscribeChallengeCall(owner.session, userId, challengeId)() }
                .withCompletion {
                    // Each producer's flow is collected to its end, prefetch before labels.
                    collectAll(toFlow(owner.prefetchProducer))
                    collectAll(toFlow(owner.labelProducer))
                }
            collectTo(result, collector)
        } else {
            // Without a user ID the request is never sent.
            collector.emit(ErrorResult(Exception("Missing user ID.")))
        }
    }
}
