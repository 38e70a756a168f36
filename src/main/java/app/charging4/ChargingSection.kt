package app.charging4

/**
 * The two groups of the charge mode sheet: modes that decide what charges (type) and modes that
 * decide when (time).
 */
enum class ChargingSection {
    Type,
    Time,
}
