/*
 * Soon-expired variant of TariffSubscription; toString prints SoonExpired(...) rather than the
 * class name.
 */
package app.tariff2


data class SoonExpiredTariff(
    override val tariffName: String,
    override val validityText: String
) : TariffSubscription() {

    override fun toString(): String =
        "SoonExpired(tariffName=$tariffName, validityText=$validityText)"
}
