/*
 * Builds the request flow for sending a verification code over a chosen contact channel. A
 * ContactChannelUpdater carrying the uppercased channel name is offered to the pipeline's request
 * runner. SendCodeCoroutine runs on completion and passes the channel to the repository. The chain
 * is wrapped with loading tied to the event emitter.
 */
package app.userprofile

import app.action3.FlowUseCase
import app.booking.model.ServiceContact
import app.collect.Flow2
import app.data.pipeline.offer
import app.data.pipeline.requestRunner
import flow.IndexedFlow
import app.data.pipeline.ContactChannelUpdater
import app.data.pipeline.PipelineConfig
import app.data.pipeline.UserRepository
import app.events6.EventEmitter
import app.ui.action.ContactSuggestion
import app.screens2.withCompletion
import app.ui9.withLoading
import javax.inject.Inject

class SelectionTracker @Inject constructor(
    private val dataSource: PipelineConfig,
    val sender: UserRepository,
    private val clock: EventEmitter
): FlowUseCase {
    fun createVerificationRequest(channel: ContactSuggestion): IndexedFlow {
        // Only Email maps to the email name; every other suggestion falls back to the phone name.
        val identity = if(channel == ContactSuggestion.Email) ServiceContact.Email.name else ServiceContact.Phone.name
        // The completion step runs after the offered update, and loading wraps the whole chain.
        return dataSource.requestRunner
            .offer(ContactChannelUpdater(dataSource, identity.uppercase(), null))
            .withCompletion(SendCodeCoroutine(this, channel))
            .withLoading(clock, null)
    }

    // Unit is passed through an unchecked cast as the channel.
    @Suppress("CAST_NEVER_SUCCEEDS")
    override fun invoke(): IndexedFlow = createVerificationRequest(Unit as ContactSuggestion)

}
