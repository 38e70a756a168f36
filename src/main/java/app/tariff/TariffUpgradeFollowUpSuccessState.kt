/*
 * Holds the chosen tariff activation option together with its follow-up date, already formatted as
 * display text.
 */
package app.tariff

import app.tariff3.TariffActivationOption

data class TariffUpgradeFollowUpSuccessState(
    val selectedTariffActivationOption: TariffActivationOption,
    val formattedFollowUpDate: String,
)
