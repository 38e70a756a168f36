package tariff.confirmation

import app.tariff3.TariffActivationOption

/**
 * What the follow-up confirmation reports once the upgrade or follow-up went through (ClickActionRouter kind 14): the
 * subscription as changed, handed to the overview the flow returns to, and the activation option the user picked,
 * which the success screen shows.
 */
data class TariffUpgradeFollowUpSuccessResult(
    val updatedSubscription: Any?,
    val selectedTariffActivationOption: TariffActivationOption,
)
