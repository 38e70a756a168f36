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
    RecordAudio,
}
