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
}
