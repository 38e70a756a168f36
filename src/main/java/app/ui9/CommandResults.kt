package app.ui9

import app.base.LabeledBase
import app.base.UseCaseEvent
import app.emitter.OperationRequest
import app.flags.FlagProvider
import app.flow3.ErrorResult

/** The use-case events that the climate commands report when the car's operation or the command itself fails. */
object CommandResults {

    /**
     * The car reported [request] of [useCase] as failed: a failure event naming the operation's error code (its status
     * when it gives none), with the operation's trace id.
     */
    @JvmStatic
    fun fromRequest(useCase: LabeledBase, request: OperationRequest): UseCaseEvent =
        FlagProvider.createFailureResult(useCase, request.errorCode ?: request.status.name, request.traceId)

    /** [useCase] failed with [error] (as ActionEventFactory reports it). */
    @JvmStatic
    fun failure(useCase: LabeledBase, error: ErrorResult): UseCaseEvent = ActionEventFactory.create(useCase, error)
}
