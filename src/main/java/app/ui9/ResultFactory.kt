package app.ui9

import app.base.LabeledBase
import app.base.UseCaseEvent
import app.emitter.OperationRequest
import app.flags.FlagProvider
import app.flow3.ErrorResult

/** The failure events that the vehicle access commands (lock, unlock) report. */
object ResultFactory {

    /** The vehicle reported [request] failed: a failure event with the request's error code and trace id. */
    @JvmStatic
    fun withRequest(useCase: LabeledBase, request: OperationRequest): UseCaseEvent =
        FlagProvider.createFailureResult(useCase, request.errorCode.orEmpty(), request.traceId)

    /** The command could not be sent ([error]): the same failure event as the climate commands report. */
    @JvmStatic
    fun fromError(useCase: LabeledBase, error: ErrorResult): UseCaseEvent = ActionEventFactory.create(useCase, error)
}
