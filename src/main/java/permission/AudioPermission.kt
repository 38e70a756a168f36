package permission

/**
 * The runtime permissions that the app asks the user for.
 */
enum class AudioPermission {
    Location,
    Notification,
    Bluetooth,
    Camera,
    WriteDownloadFolder,
    RecordAudio;

    companion object {
        /** Every permission: a permission state is complete once it holds an answer for each. */
        val required: List<AudioPermission> get() = entries
    }
}
