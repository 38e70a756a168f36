package permission

import audio.AudioPermission

/**
 * A permission that the activity is asked to look at: to request it ([PermissionRequestEvent]) or
 * only to check it ([ProcessorImpl]).
 */
sealed class ProcessorBase(val permission: AudioPermission)

/**
 * Marks a permission that must only be checked, not requested.
 */
class ProcessorImpl(permission: AudioPermission) : ProcessorBase(permission)
