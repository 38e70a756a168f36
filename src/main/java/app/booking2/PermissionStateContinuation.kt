/*
 * Sets the permission-required and dialog-visible flags to the negation of submitter(Unit)'s
 * result.
 */
package app.booking2

internal suspend fun BookingViewModel.updatePermissionState() {
    val isGranted = submitter(Unit)
    val current = state as ServiceDetailState
    setState(current.copy(isPermissionRequired = !isGranted, isPermissionDialogVisible = !isGranted))
}
