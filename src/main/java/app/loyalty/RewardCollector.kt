/*
 * Loads the current user's data through LoadUserLambda, forwards the result events to the
 * collector and runs ReaderCompletionLambda when the request completes; without a user ID it emits
 * one error event instead.
 */
package app.loyalty

import app.action3.toFlow
import kotlinx.coroutines.flow.FlowCollector
import app.collect.collectTo
import app.collect.firstValue
import app.flow3.ErrorResult
import app.flow3.UiEvent
import app.screens2.withCompletion
import app.session3.LoadUserLambda

class RewardCollector(private val owner: ReaderViewModel) {
    suspend operator fun invoke(collector: FlowCollector<UiEvent<*>>) {
        val userId = firstValue(toFlow(owner.userIdProducer)) as String?
        if (userId != null) {
            val result = owner.session.endpoint.request(LoadUserLambda(owner.session,
                userId, null))
                .withCompletion(ReaderCompletionLambda(owner, null))

            collectTo(result, collector)
        } else {
            // No request is sent when the producer yields no ID.
            collector.emit(ErrorResult(Exception("Missing user ID.")))
        }
    }
}
