/*
 * Loads the current user's profile and forwards the result events to the collector; after the
 * request completes it collects the owner's prefetch and label producers in that order. A missing
 * user ID yields one error event and no request.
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
import app.session3.LoadProfileLambda

class RewardOrderCollector(private val owner: ProfileViewModel) {
   suspend operator fun invoke(collector: FlowCollector<UiEvent<*>>) {
        // A null first value selects the error branch.
        val userId = firstValue(toFlow(owner.userIdProducer)) as String?
        if (userId != null) {
            val result = owner.session.endpoint.request(LoadProfileLambda(owner.session,
                userId, null))
                .withCompletion {
                    collectAll(toFlow(owner.prefetchProducer))
                    collectAll(toFlow(owner.labelProducer))
                }
            collectTo(result, collector)
        } else {
            collector.emit(ErrorResult(Exception("Missing user ID.")))
        }
    }
}
