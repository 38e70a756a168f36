package audio

/**
 * Makes permission.AudioPermission available in the audio package under the same name.
 */
typealias AudioPermission = permission.AudioPermission
