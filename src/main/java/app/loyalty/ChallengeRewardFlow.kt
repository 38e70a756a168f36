package app.loyalty

import app.action3.toFlow
import kotlinx.coroutines.flow.FlowCollector
import app.collect.collectAll
import app.collect.collectTo
import app.collect.firstValue
import app.flow3.ErrorResult
import app.flow3.UiEvent
import app.screens2.withCompletion
import app.session3.ClaimChallengeRewardLambda

class ChallengeRewardFlow(private val owner: ReadingViewModel, private val challengeId: String) {
    suspend operator fun invoke(collector: FlowCollector<UiEvent<*>>) {
        val userId = firstValue(toFlow(owner.userIdProducer)) as String?
        if (userId != null) {
            // Claims this challenge's reward for the current user.
            val result = owner.session.endpoint.request(ClaimChallengeRewardLambda(owner.session, userId, challengeId, null))
                .withCompletion {
                    collectAll(toFlow(owner.prefetchProducer))
                    collectAll(toFlow(owner.labelProducer))
                }
            collectTo(result, collector)
        } else {
            // Without a user ID the claim is never sent.
            collector.emit(ErrorResult(Exception("Missing user ID.")))
        }
    }
}
