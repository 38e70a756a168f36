package app.tariff2

/**
 * The subscription tariff that the tariff card shows: its name and the text telling how long it
 * stays valid; [ActiveTariff], [SoonExpiredTariff] or [ExpiredTariff].
 */
sealed class TariffSubscription {
    abstract val tariffName: String
    abstract val validityText: String
}
