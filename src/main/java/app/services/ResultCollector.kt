/*
 * Applies each UiEvent from one of three result streams to a DetailViewModel's state. The id fixed
 * at construction chooses the branch in both emit and the function delegate. Id 0 and the fallback
 * branch copy the current state and pass the copy to updateState directly. Id 1 launches a
 * SettingsStateUpdater in the view model's scope and returns without waiting for it.
 */
package app.services

import app.flow3.ErrorResult
import app.flow3.Loading
import app.flow3.SuccessResult
import app.flow3.UiEvent
import app.result.KeyStatus
import app.result.SubscriptionUnavailable
import app.result.status
import app.ui10.toErrorState
import androidx.lifecycle.viewModelScope
import kotlin.jvm.internal.FunctionAdapter
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

/**
 * One collector class serves three result streams, selected by id: 0 for Zensania, 1 for Skoda
 * services, and any other value for care and insurance.
 */
class ResultCollector(
    private val exceptionHandler: DetailViewModel,
    private val id: Int
) : FlowCollector<UiEvent<*>>, FunctionAdapter {
    /**
     * Renamed on the JVM so the property getter does not clash with the getFunctionDelegate
     * override below, which only returns it.
     */
    @get:JvmName("functionDelegateValue")
    val functionDelegate: Function<*>
        get() = when (this.id) {
            0 -> this.exceptionHandler::onZensaniaSubscription
            1 -> this.exceptionHandler::onSkodaServicesResult
            else -> this.exceptionHandler::onCareAndInsuranceResult
        }

    override fun getFunctionDelegate(): Function<*> = functionDelegate

    override suspend fun emit(value: UiEvent<*>) {
        when (this.id) {
            0 -> {
                // Only a success whose KeyStatus has a status avoids SubscriptionUnavailable; e.g.
                // a Loading event sets loading to true and unavailable to true at once.
                val status = ((value as? SuccessResult)?.value as KeyStatus?)?.status ?: SubscriptionUnavailable
                val viewModel = this.exceptionHandler
                viewModel.updateState(
                    viewModel.state.copy(
                        isZensaniaSubscriptionLoading = value is Loading,
                        isZensaniaSubscriptionUnavailable = (status == SubscriptionUnavailable)
                    )
                )
            }
            1 -> {
                // The update is launched, not awaited, so emit returns first and later events may
                // arrive while it is still running.
                this.exceptionHandler.viewModelScope.launch {
                    SettingsStateUpdater(exceptionHandler, value)()
                }
            }
            else -> {
                val viewModel = this.exceptionHandler
                val state = viewModel.state
                val result = value
                // Success and error both end loading, differing only in the unavailable flag and
                // in whether an error is recorded.
                val newState = if (result is SuccessResult) {
                    state.copy(
                        isCareAndInsuranceLoading = false,
                        isCareAndInsuranceDataUnavailable = false
                    )
                } else if (result is ErrorResult) {
                    state.copy(
                        error = toErrorState(result, viewModel.resources),
                        isCareAndInsuranceLoading = false,
                        isCareAndInsuranceDataUnavailable = true
                    )
                } else if (result == Loading) {
                    state.copy(
                        isCareAndInsuranceLoading = true
                    )
                } else {
                    // Reached only by an event that is neither success, error nor the Loading
                    // value; the exception leaves emit and ends collection.
                    throw NoWhenBranchMatchedException()
                }
                viewModel.updateState(newState)
            }
        }
    }

    /**
     * Equality rests on the delegate alone; ids 2 and 5 both resolve to onCareAndInsuranceResult,
     * so such collectors over the same view model compare equal.
     */
    override fun equals(other: Any?): Boolean {
        return (other is FlowCollector<*>) && (other is FunctionAdapter) &&
            this.functionDelegate == other.functionDelegate
    }

    override fun hashCode(): Int {
        return this.functionDelegate.hashCode()
    }
}
