/*
 * Bundles update flags, status, current firmware and optional available firmware and latest update
 * process.
 */
package firmware.models

import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable

@Serializable
data class ChargingStationFirmwareResponse( val isUpdateAvailable: Boolean, val status: FirmwareStatus, val currentFirmware: CurrentFirmware, val isAutoUpdateEnable: Boolean, val availableFirmware: AvailableFirmware? = null, val latestUpdateProcess: LatestUpdateProcess? = null ) {
    companion object {
        /**
         * Slots follow element indices; only index 1 is filled, read for status.
         */
        val serializers: Array<KSerializer<*>?> = arrayOfNulls<KSerializer<*>>(6).apply {
            set(1, FirmwareStatus.serializer())
        }
    }
}
