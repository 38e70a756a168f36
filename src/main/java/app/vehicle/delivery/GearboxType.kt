package app.vehicle.delivery

import java.util.Locale

/**
 * The gearbox of a delivered vehicle by its code; codes that the app does not know are [Unknown].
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
    E1f,
    E1h,
    M5a,
    M5f,
    M6a,
    M6f,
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
