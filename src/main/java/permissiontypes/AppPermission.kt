package permissiontypes

import android.Manifest

/**
 * The runtime permissions the app asks for, each with the platform permissions it stands for.
 */
enum class AppPermission(val permissions: List<String>) {
    Location(listOf(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION)),
    Notification(listOf("android.permission.POST_NOTIFICATIONS")),
    Bluetooth(listOf("android.permission.BLUETOOTH_CONNECT", "android.permission.BLUETOOTH_SCAN")),
    Camera(listOf(Manifest.permission.CAMERA)),
    WriteDownloadFolder(listOf(Manifest.permission.WRITE_EXTERNAL_STORAGE)),
    RecordAudio(listOf(Manifest.permission.RECORD_AUDIO)),
}
