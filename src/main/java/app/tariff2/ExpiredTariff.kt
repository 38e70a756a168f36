/*
 * Expired variant of TariffSubscription; toString prints Expired(...) rather than the class name.
 */
package app.tariff2


data class ExpiredTariff(
    override val tariffName: String,
    override val validityText: String
) : TariffSubscription() {

    override fun toString(): String =
        "Expired(tariffName=$tariffName, validityText=$validityText)"
}
