/*
 * Models a sensor error state that carries a stopping reason and an optional diagnosis cause. It
 * has no entry behaviour of its own, and equality covers both fields.
 */
package app.modules3

import app.parking.trajectory.StoppingReasonStatus
import app.sensors.SensorState
import parking.TouchDiagnosisResult

class ErrorState(val stoppingReasonStatus: StoppingReasonStatus, val errorCause: TouchDiagnosisResult?): SensorState() {
    override val onStep = NoOpAction.THREE

    override fun equals(other: Any?) = other is ErrorState &&
            other.stoppingReasonStatus == stoppingReasonStatus && other.errorCause == errorCause

    /**
     * A null cause contributes 0 to the hash, which keeps hashCode defined when errorCause is
     * missing.
     */
    override fun hashCode() = 31 * (31 * super.hashCode() + stoppingReasonStatus.hashCode()) + (errorCause?.hashCode() ?: 0)

    override fun toString(): String = "${this::class.simpleName}(errorState: $stoppingReasonStatus)"
}
