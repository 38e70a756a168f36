/*
 * Marks a permission event as a request, as opposed to the check that EmitPermissionCheck sends.
 */
package permission

import audio.AudioPermission

class PermissionRequestEvent(permission: AudioPermission) : ProcessorBase(permission)
