package app.ui9

import app.base.LabeledBase
import app.base.UseCaseEvent
import app.flags.FlagProvider
import app.flow3.ErrorResult

/** The use-case events that the climate commands report when a command fails. */
object ActionEventFactory {

    /**
     * [useCase] failed with [error]: a failure event (as FlagProvider.createFailureResult builds them) naming the
     * error's reason, with the trace id of the request that failed, when there was one.
     */
    @JvmStatic
    fun create(useCase: LabeledBase, error: ErrorResult): UseCaseEvent =
        FlagProvider.createFailureResult(useCase, error.type.name, error.request?.key.orEmpty())
}
