package app.cards

import app.analytics3.ActionKind
import app.flags3.Navigator

/**
 * One of the payment-card screens' routes (a Koin factory over the navigator, see DatabaseHolder):
 * firing it opens AppRatingFeedback. SettingsViewModel.handleAction fires it for a Settings-tab
 * action; its name (rate) matches the app rating screen.
 */
class RateRouter(val navigator: DatabaseHolder) : () -> Unit {
    override fun invoke() = (navigator as Navigator).navigate(ActionKind.AppRatingFeedback)
}
