package app.cards

import app.analytics3.ActionKind
import app.flags3.Navigator

/**
 * One of the payment-card screens' routes (a Koin factory over the navigator, see DatabaseHolder):
 * firing it opens MeldeNorAccountDetails. SettingsViewModel holds it as its account route, the one
 * route that matches the account screen's onOpenAccountDetails.
 */
class ApiRouteY(val navigator: DatabaseHolder) : () -> Unit {
    override fun invoke() = (navigator as Navigator).navigate(ActionKind.MeldeNorAccountDetails)
}
