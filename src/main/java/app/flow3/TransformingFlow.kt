/*
 * Implements mapping, error replacement, filtering, loading suppression and request extraction as
 * one FlowCollector. It transforms each incoming value and forwards it to the upstream collector,
 * and the mode fixed at construction decides which branch every emit takes.
 */
package app.flow3

import app.emitter.OperationRequest
import app.util.isSuccessOrWarning
import kotlinx.coroutines.flow.FlowCollector

// One collector for several flow operators; [mode] selects the operator.
class TransformingFlow(
    private val upstream: FlowCollector<Any?>,
    private val predicate: (Any?) -> Any?,
    private val mode: Int
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        when (mode) {
            // Maps a success value through predicate. A thrown exception becomes an ErrorResult
            // with that exception as its cause, while errors and loading pass through unchanged.
            0 -> {
                var w = value as Result<*>
                val mapped: Any? = if (w is SuccessResult<*>) {
                    val result = try {
                        kotlin.Result.success(SuccessResult(predicate.invoke(w.value)))
                    } catch (t: Throwable) {
                        kotlin.Result.failure(t)
                    }
                    val error = result.exceptionOrNull()
                    if (error != null) ErrorResult(error) else result.getOrNull()
                } else if (w is ErrorResult || w is Loading) w
                else throw NoWhenBranchMatchedException()
                w = mapped as Result<*>
                upstream.emit(w)
                return
            }

            // Replaces an ErrorResult with whatever predicate returns for it. Success and loading
            // statuses are forwarded as they are.
            1 -> {
                var w = value as Result<*>
                if (w !is SuccessResult<*>) {
                    if (w is ErrorResult) w = predicate.invoke(w) as Result<*>
                    else if (w !is Loading) throw NoWhenBranchMatchedException()
                }
                upstream.emit(w)
                return
            }

            // Calls predicate with no argument and forwards the value only when it returns true.
            // Otherwise the value is dropped.
            2 -> {
                if ((predicate as suspend () -> Any?)() as Boolean) {
                    upstream.emit(value)
                    return
                }
                return
            }

            // Drops Loading when predicate returns true, while every settled status is always
            // forwarded.
            3 -> {
                val w = value as Result<*>
                if (w is Loading) {
                    if ((predicate as suspend () -> Any?)() as Boolean) {
                        return
                    } else upstream.emit(w)
                } else upstream.emit(w)
                return
            }

            else -> {
                // A success forwards its OperationRequest, first running predicate when
                // isSuccessOrWarning holds for it. An ErrorResult forwards null instead.
                val w = value as SettledResult<*>
                val request: OperationRequest?
                if (w !is SuccessResult<*>) {
                    if (w !is ErrorResult) throw NoWhenBranchMatchedException()
                    request = null
                } else {
                    if (isSuccessOrWarning(w.value as OperationRequest)) (predicate as suspend () -> Any?)()
                    request = w.value as OperationRequest
                }
                upstream.emit(request)
                return
            }
        }
    }

}
