package app.viewmodel6

import app.base.LabeledBase
import app.base.UseCaseEvent
import app.emitter.OperationRequest
import app.ui9.ResultFactory

/** The use-case events of the car's operation requests (ProgressSource's status reports). */
object StatusMapper {

    /** The car reported [request] failed: the failure event with the request's error code and trace id. */
    @JvmStatic
    fun toFailureResult(useCase: LabeledBase, request: OperationRequest): UseCaseEvent = ResultFactory.withRequest(useCase, request)
}
