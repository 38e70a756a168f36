package app.fab

import app.permissions.AudioPermission
import app.action3.FlowHelper
import app.permissions.PermissionChecker2

private suspend fun LocationCheckSuspend(store: ScreenViewModel, locationProvider: PermissionChecker2) {
    val store2 = store
    // The policy is emitted only when the location permission is granted; a denial does nothing.
    val result = locationProvider.check(AudioPermission.Location)
    if (result.granted) {
        FlowHelper.emit(store2.policy)
    }
}
