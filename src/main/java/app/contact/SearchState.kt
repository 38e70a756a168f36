package app.contact

import app.state5.ErrorInfo
import app.state5.Listener
import app.testdrive.FlowStep

/**
 * A null dealer list means nothing has been loaded, while an empty list means a search returned no
 * dealers.
 */
data class SearchState(
    val isLoading: Boolean,
    val isLocationAvailable: Boolean,
    val isLocationPermissionGranted: Boolean?,
    val dealers: List<DealerItem>?,
    val searchValue: String,
    val error: ErrorInfo?,
    val fatalError: ErrorInfo?,
    val isPermissionDialogVisible: Boolean,
    val flowSteps: FlowStep?
) : Listener {
    // Location is usable but nothing has been searched for or loaded yet.
    public final val isEmptyState: Boolean = isLocationAvailable && searchValue.length == 0 && dealers == null

    companion object {
        /**
         * Java's form of the copy with a defaults mask (app.contact.ResultEmitter): a bit set in [mask] (1 isLoading,
         * 2 isLocationAvailable, 4 isLocationPermissionGranted, 8 dealers, 16 searchValue, 32 error, 128
         * isPermissionDialogVisible, 256 flowSteps) keeps that field of [state]; fatalError, which this form does not
         * take, is always kept.
         */
        @JvmStatic
        fun copy(
            state: SearchState,
            isLoading: Boolean,
            isLocationAvailable: Boolean,
            isLocationPermissionGranted: Boolean?,
            dealers: List<DealerItem>?,
            searchValue: String?,
            error: ErrorInfo?,
            isPermissionDialogVisible: Boolean,
            flowSteps: FlowStep?,
            mask: Int,
        ): SearchState = state.copy(
            isLoading = if (mask and 1 != 0) state.isLoading else isLoading,
            isLocationAvailable = if (mask and 2 != 0) state.isLocationAvailable else isLocationAvailable,
            isLocationPermissionGranted = if (mask and 4 != 0) state.isLocationPermissionGranted else isLocationPermissionGranted,
            dealers = if (mask and 8 != 0) state.dealers else dealers,
            searchValue = if (mask and 16 != 0) state.searchValue else searchValue!!,
            error = if (mask and 32 != 0) state.error else error,
            isPermissionDialogVisible = if (mask and 128 != 0) state.isPermissionDialogVisible else isPermissionDialogVisible,
            flowSteps = if (mask and 256 != 0) state.flowSteps else flowSteps,
        )
    }
}
