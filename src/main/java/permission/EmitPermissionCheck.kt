/*
 * Emits a ProcessorImpl for the permission on the manager's requests flow; checkPermission sends
 * this before it waits for a reply.
 */
package permission

import audio.AudioPermission

class EmitPermissionCheck(
    private val repository: PermissionManager,
    private val permission: AudioPermission,
) {

    suspend operator fun invoke() {
        repository.requests.emit(ProcessorImpl(permission))
    }
}
