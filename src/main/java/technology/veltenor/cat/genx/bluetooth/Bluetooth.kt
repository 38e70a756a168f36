package technology.veltenor.cat.genx.bluetooth

import android.Manifest
import android.bluetooth.le.ScanSettings
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import android.os.ParcelUuid
import androidx.core.content.ContextCompat
import json.toJson
import org.json.JSONObject
import serialization.ValueSerializable
import java.util.UUID

/**
 * Shared BLE identifiers and capability and permission checks; the service and characteristic
 * UUIDs must match what the peer exposes.
 */
object Bluetooth {

    internal val outerAntennaServiceUUID: ParcelUuid = ParcelUuid.fromString("0000FE30-0000-1000-8000-00805F9B34FB")

    /**
     * Same UUID as the outer service, so service data is keyed by the service UUID itself.
     */
    internal val outerAntennaServiceDataUUID: ParcelUuid = ParcelUuid.fromString("0000FE30-0000-1000-8000-00805F9B34FB")

    internal val innerAntennaServiceUUID: ParcelUuid = ParcelUuid.fromString("0000FE31-0000-1000-8000-00805F9B34FB")

    /**
     * Same UUID as the inner service, so service data is keyed by the service UUID itself.
     */
    internal val innerAntennaServiceDataUUID: ParcelUuid = ParcelUuid.fromString("0000FE31-0000-1000-8000-00805F9B34FB")

    internal val handshakeNotifyCharacteristicUUID: UUID = UUID.fromString("49A889AB-6C81-2683-4C42-ADBFDB9CA383")

    internal val handshakeWriteCharacteristicUUID: UUID = UUID.fromString("D8B1F402-064B-7792-6641-FBF1DD806F4C")

    internal val dataNotifyCharacteristicUUID: UUID = UUID.fromString("474BBEB3-64FC-6189-A84D-D04ED241AAA8")

    internal val dataWriteCharacteristicUUID: UUID = UUID.fromString("42A9CC2C-9887-2990-2A49-1E8C3FADF07F")

    /**
     * Bytes of ATT overhead subtracted from the MTU when sizing a payload, e.g. an MTU of 185
     * leaves 180 bytes.
     */
    const val ATT_HEADER_SIZE_IN_BYTES = 5

    /**
     * Wraps the platform scan mode constants so a mode can be serialized by its integer value.
     */
    enum class ScanMode(override val value: Int) : ValueSerializable {
        /**
         * See [ScanSettings.SCAN_MODE_OPPORTUNISTIC].
         */
        OPPORTUNISTIC(ScanSettings.SCAN_MODE_OPPORTUNISTIC),
        /**
         * See [ScanSettings.SCAN_MODE_LOW_POWER].
         */
        LOW_POWER(ScanSettings.SCAN_MODE_LOW_POWER),
        /**
         * See [ScanSettings.SCAN_MODE_BALANCED].
         */
        BALANCED(ScanSettings.SCAN_MODE_BALANCED),
        /**
         * See [ScanSettings.SCAN_MODE_LOW_LATENCY].
         */
        LOW_LATENCY(ScanSettings.SCAN_MODE_LOW_LATENCY);

        override fun serialize(): JSONObject {
            return toJson()
        }
    }

    const val ADVERTISEMENT_TIMEOUT_MS = 5_000L

    /**
     * Checks whether Bluetooth LE is supported
     *
     * @param context the app's context
     * @return true if Bluetooth LE is supported else false
     */
    fun isBleSupported(context: Context): Boolean = context.packageManager.hasSystemFeature(
        PackageManager.FEATURE_BLUETOOTH_LE
    )

    /**
     * Checks whether Bluetooth is currently enabled
     *
     * @param context is to be used to retrieve the bluetooth manager
     * @return true if bluetooth is enabled, otherwise false
     */
    fun isBleEnabled(context: Context): Boolean = context
        .takeIf {
            // Skips the adapter lookup entirely when BLE is absent, so unsupported devices report
            // false.
            isBleSupported(it)
        }
        ?.bluetoothManager
        ?.adapter
        ?.isEnabled ?: false

    /**
     * True unless starting from Android S onwards the BLUETOOTH_CONNECT
     * permission is required and missing
     */
    fun isBluetoothConnectPermissionRequiredAndGranted(context: Context) = !(Build.VERSION.SDK_INT >= Build.VERSION_CODES.S &&
            ContextCompat.checkSelfPermission(context, Manifest.permission.BLUETOOTH_CONNECT) != PackageManager.PERMISSION_GRANTED)

    /**
     * True unless starting from Android S onwards the BLUETOOTH_SCAN
     * permission is required and missing
     */
    fun isBluetoothScanPermissionRequiredAndGranted(context: Context) = !(Build.VERSION.SDK_INT >= Build.VERSION_CODES.S &&
            ContextCompat.checkSelfPermission(context, Manifest.permission.BLUETOOTH_SCAN) != PackageManager.PERMISSION_GRANTED)

    /**
     * True unless the Android version is older than Android S
     * and the ACCESS_FINE_LOCATION permission is not granted
     */
    fun isFineLocationPermissionRequiredAndGranted(context: Context) = !(Build.VERSION.SDK_INT < Build.VERSION_CODES.S &&
            ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED)

}
