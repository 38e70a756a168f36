/*
 * Emits a PermissionRequestEvent for the permission on the manager's requests flow;
 * requestPermission sends this before it waits for a reply.
 */
package permission

import audio.AudioPermission

class EmitPermissionRequest(
    private val repository: PermissionManager,
    private val permission: AudioPermission,
) {

    suspend operator fun invoke() {
        repository.requests.emit(PermissionRequestEvent(permission))
    }
}
