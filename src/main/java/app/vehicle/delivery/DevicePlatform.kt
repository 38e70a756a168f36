package app.vehicle.delivery

/**
 * The backend platform that serves a vehicle; an ordered vehicle has none yet and is [Ordered].
 */
enum class DevicePlatform {
    Mbb,
    MbbOdp,
    Wcar,
    Ordered,
    Unknown;

    companion object {
        // The connectivity generation ("mod") that the telemetry reports for each backend platform:
        // MBB serves MOD1 and MOD2, MBB ODP MOD3, WCAR MOD4 (the platforms in their declared order).
        @JvmField val MOD_1_2 = Mbb
        @JvmField val MOD_3 = MbbOdp
        @JvmField val MOD_4 = Wcar
    }
}
