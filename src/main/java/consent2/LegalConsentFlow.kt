/*
 * Runs the mandatory legal consent step as a cold flow of UI events. It emits Loading and fetches
 * the consent state. If the user has not consented, it emits an error event carrying the document
 * links and suspends until the next LegalAction arrives on the session's shared events. Accepting
 * saves the decision and runs the completion runner. Declining dispatches a LegalDocumentException
 * to the input forwarder.
 */
package consent2

import agent.ConfigBinding
import agent.FetchMandatoryConsentSuspend
import agent.SetMandatoryConsentSuspend
import agent2.LegalAction
import agent2.LegalConsentRequest
import agent2.MandatoryConsent
import app.action3.Producer
import app.di.modules3.ModuleDefinition
import app.dispatch9.InputForwarder
import app.flow6.DealerSyncRunner
import app.legal.LegalDocumentException
import app.legal.MandatoryDocumentNotConsentedException
import app.flow3.ErrorResult
import app.flow3.Loading
import app.flow3.Result
import app.flow3.SettledResult
import agent.SessionEvents
import app.flow3.SuccessResult
import app.flow3.UiEvent
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow

/**
 * Loads the mandatory legal consent and asks the user to accept the documents when needed.
 */
class LegalConsentFlow(
    private val config: SessionEvents,
    private val repository: ConfigBinding,
    private val eventSink: InputForwarder,
    private val legalCompletion: DealerSyncRunner
) : Producer<Flow<UiEvent<*>>> {

    override operator fun invoke(): Flow<UiEvent<*>> = flow {
        emit(Loading)

        val action = FetchMandatoryConsentSuspend(repository)
        val result = repository.apiCaller.callMapped(action::invoke, ModuleDefinition(7), null).first()

        // A fetch error goes to the event sink rather than to the collector, and any non-success
        // result then ends the flow right after Loading.
        if (result is ErrorResult) {
            eventSink.dispatch(result)
        }

        if (result !is SuccessResult<*>) return@flow
        val mandatoryConsent = result.value as MandatoryConsent

        val success = handleLegalState(this, mandatoryConsent)

        // A decline has already been dispatched inside handleLegalState, so the flow just stops.
        // Otherwise the sink receives SuccessResult(Unit).
        if (success is ErrorResult) return@flow
        eventSink.dispatch(SuccessResult(Unit))
    }

    private suspend fun handleLegalState(
        collector: FlowCollector<UiEvent<*>>,
        legalState: MandatoryConsent
    ): Result<*> {
        // When the user has already consented, no prompt is shown and the caller dispatches
        // success at once.
        if (legalState.consented) return SuccessResult(Unit)

        val initialEvent: UiEvent<*> = ErrorResult(
            MandatoryDocumentNotConsentedException(
                legalState.termsAndConditionsLink,
                legalState.dataPrivacyLink
            )
        )

        // The collector sees the not-consented error with both links, and this call stays
        // suspended until an action arrives.
        val action = requestLegalAction(collector, initialEvent)

        return when (action) {
            LegalAction.ACCEPT -> {
                saveLegalDecision(collector, legalState)
                legalCompletion.run()
                SuccessResult(Unit)
            }

            LegalAction.DECLINE -> {
                val declineEvent = ErrorResult(
                    LegalDocumentException("User declined mandatory legal documents consent")
                )
                eventSink.dispatch(declineEvent)
                return declineEvent
            }

            else -> throw IllegalStateException("Unsupported legal action in this step")
        }
    }

    private suspend fun requestLegalAction(
        collector: FlowCollector<UiEvent<*>>,
        event: UiEvent<*>
    ): LegalAction {
        collector.emit(event)
        // first() suspends until sharedEvents yields an action. Loading is emitted right after, so
        // the UI leaves the prompt while the answer is processed.
        val res: LegalAction = config.sharedEvents.first()
        collector.emit(Loading)
        return res
    }


    private suspend fun saveLegalDecision(
        collector: FlowCollector<UiEvent<*>>,
        legalState: MandatoryConsent
    ) {
        val legalConsent = LegalConsentRequest()
        val action = SetMandatoryConsentSuspend(
            repository,
            legalConsent
        )
        val result: SettledResult<*> = repository.apiCaller.call(action::invoke).first()

        return when (result) {
            is SuccessResult<*> -> Unit
            is ErrorResult -> {
                // Show the failure, wait for the user's answer and start over
                requestLegalAction(collector, result)
                // The same legal state is handled again, so the user can accept or decline anew.
                // The nested result is discarded, and once it returns, the caller's ACCEPT branch
                // goes on to run legalCompletion.
                handleLegalState(collector, legalState)
                Unit
            }

        }
    }
}
