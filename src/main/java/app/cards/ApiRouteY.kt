package app.cards

import app.analytics3.ActionKind
import app.flags3.Navigator

/**
 * One of the payment-card screens' routes (a Koin factory over the navigator, see DatabaseHolder):
 * firing it opens MeldeNorServicesCoverage. Two screens hold it: the account panel
 * (SettingsViewModel, whose screen has onOpenServicesCoverage) and the consent screen
 * (AccountViewModel, whose screen has onShowServicesCoverage); the services coverage is the one
 * screen that both open.
 */
class ApiRouteY(val navigator: DatabaseHolder) : () -> Unit {
    override fun invoke() = (navigator as Navigator).navigate(ActionKind.MeldeNorServicesCoverage)
}
