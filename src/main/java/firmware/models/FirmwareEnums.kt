package firmware.models

import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable

/** Status of a charging station's firmware, as the wallbox API sends it. */
@Serializable
enum class FirmwareStatus { NO_UPDATE, UPDATE_AVAILABLE, UPDATING }

/** The user's decision on an offered firmware update. */
@Serializable
enum class FirmwareDecision { ACCEPTED, POSTPONED, DECLINED }

/** Status of the latest firmware update process. */
@Serializable
enum class UpdateStatus { INSTALLED, IN_PROGRESS, FAILED }

/** The plugin-generated serializer of LatestUpdateProcess, under the name the response serializer uses. */
val LatestUpdateProcessSerializer: KSerializer<LatestUpdateProcess> = LatestUpdateProcess.serializer()
