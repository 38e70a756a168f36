/*
 * Represents a parking error as a scenario state with the SAVE state type. It holds an error
 * status and an optional touch-diagnosis cause, and compares by both.
 */
package app.di.modules5

import app.c2p.ErrorType
import parking.TouchDiagnosisResult
import scenario.ScenarioStateBase

internal class ErrorParkingState(
    val stoppingReasonStatus: ErrorType,
    val errorCause: TouchDiagnosisResult?
) : ScenarioStateBase() {
    override val stateType = StateListener.SAVE
    override fun equals(other: Any?): Boolean {
        // Two errors with the same status but different causes are unequal, and a null cause
        // equals only another null cause.
        return other is ErrorParkingState && other.stoppingReasonStatus == stoppingReasonStatus && other.errorCause == errorCause
    }

    override fun hashCode(): Int {
        var result = super.hashCode()
        result = 31 * result + stoppingReasonStatus.hashCode()
        result = 31 * result + (errorCause?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        // Only the status is printed, so errorCause does not show up in logs.
        return "${ErrorParkingState::class.simpleName}(errorState: $stoppingReasonStatus)"
    }
}
