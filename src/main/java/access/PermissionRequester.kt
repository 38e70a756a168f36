package access

import audio.PermissionResult
import kotlinx.coroutines.flow.Flow
import permission.AudioPermission
import permissiontypes.AppPermission

/**
 * Asks the user for one of the app's runtime permissions, as a flow of the answer, for the callers
 * that name the permission by [AppPermission] (the location status of the trip screens). The
 * request goes through the app's permission requester ([app.permission.PermissionRequester]).
 */
class PermissionRequester(private val requester: app.permission.PermissionRequester) {
    /** Asks for [permission] when collected and emits whether it was granted. */
    fun request(permission: AppPermission): Flow<PermissionResult> =
        requester.requestCategory(AudioPermission.valueOf(permission.name))
}
