package app.cards

import app.analytics3.ActionKind
import app.flags3.Navigator

/**
 * One of the payment-card feature's parts that Koin builds over the navigator (FactoryDefinition): the route that
 * ReviewViewModel holds (its destination), fired by the settings' pay-to-fuel row (app.ui10.SearchBarRenderer; the
 * release's app.koin2.ScreenActionReference kind 28): it opens the pay-to-fuel account panel (MeldeNorUserPanel), the
 * one MeldeNor screen that no other route opens (assumption: the release names no destination for it).
 */
class ApiRouteC(val navigator: DatabaseHolder) : () -> Unit {
    override fun invoke() = (navigator as Navigator).navigate(ActionKind.MeldeNorUserPanel)
}
