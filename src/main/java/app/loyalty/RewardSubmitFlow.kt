/*
 * Submits a reward claim: it takes the first contact event, builds a Customer and a
 * ClaimRewardRequest from the contact and Params, and forwards the result events of the
 * SubmitRewardLambda request to the collector. If the first event is not a SuccessResult, one
 * error event is emitted and nothing is sent.
 */
package app.loyalty

import app.action3.toFlow
import app.booking.model.ServiceContact
import kotlinx.coroutines.flow.FlowCollector
import app.collect.collectTo
import app.collect.firstValue
import account.ContactChannel
import app.contacts.ContactSuggestion
import app.flow3.ErrorResult
import app.flow3.SuccessResult
import app.flow3.UiEvent
import app.session3.SubmitRewardLambda
import rewards.ClaimRewardRequest
import rewards.Customer

class RewardSubmitFlow(private val owner: ArticleViewModel, private val params: Params) {
   suspend operator fun invoke(collector: FlowCollector<UiEvent<*>>) {
        // Any first event that is not a SuccessResult makes this null.
        val user = firstValue(toFlow(owner.contactProducer)) as? SuccessResult<*>
        if (user != null) {
            val contact = user.value as ContactSuggestion
            // Missing name and phone values become empty strings; email is passed as it is.
            val customer = Customer(
                contact.firstName ?: "",
                contact.lastName ?: "",
                contact.email,
                contact.phoneNumber ?: "",
                if (contact.preferredContactChannel == ContactChannel.Email) ServiceContact.Email else ServiceContact.Phone
            )
            val request =
                ClaimRewardRequest(params.rewardId, params.dealerId!!, params.preferredPickupDate, customer, params.additionalNotes)
            collectTo(
                owner.session.endpoint.request(SubmitRewardLambda(owner.session, contact.userId, request, null)),
                collector
            )
        } else {
            collector.emit(ErrorResult(Exception("Missing user.")))
        }
   }
}
