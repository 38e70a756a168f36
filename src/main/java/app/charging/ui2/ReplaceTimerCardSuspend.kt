package app.charging.ui2

import departure.DepartureTimer
import app.timer2.ChargingTime

private suspend fun replaceTimerCardSuspend(
    viewModel: SettingsViewModel,
    timer: ChargingTime,
    card: DepartureTimer,
) {
    // A null result leaves the card untouched and dispatches nothing.
    val replacement = viewModel.settingsCollector.handleChargingTime(timer) as ChargingTime? ?: return

    // Swaps the entry whose id matches the replacement; if none matches, the list is dispatched
    // unchanged, and a null list stays null.
    val modifiedTimes = card.preferredChargingTimes
        ?.map {
            if (it.id == replacement.id) {
                replacement
            } else {
                it
            }
        }

    viewModel.plannerEventDispatcher.dispatchEvent(
        card.copy(preferredChargingTimes = modifiedTimes)
    )
}

/** The departure timer screen's preferred charging time step (its view model's onOpenPreferredTime): the time edited replaces the card's entry. */
internal suspend fun SettingsViewModel.openPreferredTime(timer: ChargingTime, card: DepartureTimer) = replaceTimerCardSuspend(this, timer, card)
