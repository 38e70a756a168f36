package app.tariff3

/**
 * When a new charging tariff takes effect: at once (upgrade) or when the current one ends (follow-up).
 */
enum class TariffActivationOption {
    UPGRADE,
    FOLLOW_UP,
}
