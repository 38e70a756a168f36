package app.charging.ui2

import departure.DepartureTimer
import app.measure.Percentage

/**
 * Does nothing when the card has no target charge or the collector returns no new value.
 */
private suspend fun chargeLimitSuspend(cardState: DepartureTimer, viewModelRef: SettingsViewModel) {
    val chargeLimit = cardState.targetChargedState ?: return

    val newValue = viewModelRef.chargingLimitCollector.handleSettings(chargeLimit) as Percentage? ?: return

    // Sends a copy of the card carrying only the new percentage; every other field stays
    // unchanged.
    viewModelRef.plannerEventDispatcher.dispatchEvent(
        cardState.copy(targetChargedState = Percentage(newValue.percentage))
    )
}

/** The departure timer screen's charge limit step (its view model's onOpenChargeLimit): the limit picked is sent as the edited timer's target charge. */
internal suspend fun SettingsViewModel.openChargeLimit(card: DepartureTimer) = chargeLimitSuspend(card, this)
