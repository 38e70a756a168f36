/*
 * Active variant of TariffSubscription; toString prints Active(...) rather than the class name.
 */
package app.tariff2


data class ActiveTariff(
    override val tariffName: String,
    override val validityText: String
) : TariffSubscription() {

    override fun toString(): String =
        "Active(tariffName=$tariffName, validityText=$validityText)"
}
