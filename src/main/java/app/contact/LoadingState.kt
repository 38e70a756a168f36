package app.contact

import app.state5.ErrorInfo
import app.state5.Listener
import app.testdrive.FlowStep
import app.testdrive.TestDriveVehicle

/**
 * The test drive's model selection screen (ModelSelectionViewModel): the loading flag, the error dialog of a failed
 * load, the models offered and the step of the test drive flow the screen is.
 * Assumption: the fields follow the view model's initial state (false, null, empty list, null) and the names its
 * callbacks use (isLoading, errorState, modelList); the fourth is the flow step (PositionCalculator.positionOf).
 */
internal data class LoadingState(
    val isLoading: Boolean,
    val errorState: ErrorInfo?,
    val modelList: List<TestDriveVehicle>,
    val step: FlowStep?,
) : Listener {

    companion object {
        /** The Java form of copy: each bit of [mask] set keeps that field of [state] (bit 0 the first field). */
        @JvmStatic
        fun copy(state: LoadingState, isLoading: Boolean, errorState: ErrorInfo?, modelList: List<TestDriveVehicle>?, step: FlowStep?, mask: Int): LoadingState =
            LoadingState(
                if (mask and 1 != 0) state.isLoading else isLoading,
                if (mask and 2 != 0) state.errorState else errorState,
                if (mask and 4 != 0) state.modelList else modelList!!,
                if (mask and 8 != 0) state.step else step,
            )
    }
}
