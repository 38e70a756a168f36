/*
 * Runs as a coroutine body for ScreenViewModel: it checks the Location permission and emits the
 * store's policy only when the check comes back granted.
 */
package app.fab

import app.permissions.AudioPermission
import app.action3.FlowHelper
import app.permissions.PermissionChecker2
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * The secondary constructor drops the completion argument, so the check always starts from invoke.
 */
class LocationCheckSuspend(private val store: ScreenViewModel, private val locationProvider: PermissionChecker2) : suspend (CoroutineScope) -> Unit {
    // ScreenViewModel launches it with a trailing completion argument, which is not needed here.
    constructor(store: ScreenViewModel, locationProvider: PermissionChecker2, completion: Continuation<*>?) : this(store, locationProvider)

    override suspend fun invoke(scope: CoroutineScope) = checkLocation()

    private suspend fun checkLocation() {
    // store is read once into a local, and policy is read from that local.
    val store2 = store
    val result = locationProvider.check(AudioPermission.Location)
    // If the permission is denied, nothing is emitted and the coroutine simply ends.
    if (result.granted) {
        FlowHelper.emit(store2.policy)
    }
}
}
