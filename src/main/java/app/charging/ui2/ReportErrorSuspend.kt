package app.charging.ui2

import departure.DepartureTimer
import app.timer2.Timer2
import app.timer2.Timer
import app.timer2.TimerId
import app.timer2.TimerSettingsInput
import app.R

private suspend fun reportErrorSuspend(
    viewModel: SettingsViewModel,
    item: Timer2,
    card: DepartureTimer,
) {
    val event = TimerSettingsInput(
        timer = Timer(TimerId(item.id), item.enabled, item.time, item.repeatMode, item.days),
        title = viewModel.androidResources.getString(
            R.string.title_timer_item_group_departure
        ),
        showSaveButton = false,
    )

    // An event is dispatched only for a non-null result that differs from the original timer, so
    // unchanged edits produce no update.
    val replacement = viewModel.eventCollector.handleEvent(event) as Timer2?
    if (replacement != null && replacement != item) {
        viewModel.plannerEventDispatcher.dispatchEvent(
            card.copy(timer = replacement)
        )
    }
}

/** The departure timer screen's timer step (its view model's onOpenTimer): the timer edited on the timer settings screen replaces the card's. */
internal suspend fun SettingsViewModel.openTimer(card: DepartureTimer) = reportErrorSuspend(this, card.timer, card)
