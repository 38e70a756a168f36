package app.vehicle.delivery

import java.util.Locale

/**
 * The gearbox of a delivered vehicle by its code; codes that the app does not know are [Unknown]. The order is the
 * ordinals' that the vehicle table's insertion adapter (solbevo.data.MultiEntityInsertionAdapter kind 17) writes as
 * names and the vehicle report (app.feature.report.BuildVehicleStateCoroutine) labels: E1f at 14, after the M codes.
 */
enum class GearboxType {
    A5a,
    A5f,
    A6a,
    A6f,
    A7a,
    A7f,
    A8a,
    A8f,
    E1a,
    E1h,
    M5a,
    M5f,
    M6a,
    M6f,
    E1f,
    Unknown;

    companion object {
        /**
         * Compares the uppercased name with the code as given (the backend sends "A5A"); no match
         * is [Unknown].
         */
        fun parseOrUnknown(value: String): GearboxType =
            values().firstOrNull { it.name.uppercase(Locale.ROOT) == value } ?: Unknown
    }
}
