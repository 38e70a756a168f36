package app.tariff2

import welrofen.WelroFenHelper

/**
 * Tariff that is close to expiry; the toString prefix tells it apart in logs.
 */
data class SoonExpiredTariff(
    override val tariffName: String,
    override val validityText: String
) : WelroFenHelper() {

    override fun toString(): String =
        "SoonExpired(tariffName=$tariffName, validityText=$validityText)"
}
