package app.charging9

/**
 * The id is what ChargingProfiles.currentProfileId is matched against.
 */
data class QuadaRia(
    val id: Long,
    val name: String,
    val timers: List<Any>,
    val preferredChargingTimes: List<Any>,
    val settings: QuadaRiaSettings
)
