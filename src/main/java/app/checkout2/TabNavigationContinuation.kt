/*
 * Sets the checkout tab for Home, Discover or Settings actions. Any other action, including null,
 * calls dismiss instead.
 */
package app.checkout2

import app.analytics3.ActionKind
import app.navigation.TabDestination

suspend fun CheckoutViewModel.navigateToTab(tabName: ActionKind?, dismiss: () -> Unit) {
    when (tabName) {
        ActionKind.Home -> vatCalculator.setTab(TabDestination.Home)
        ActionKind.Discover -> vatCalculator.setTab(TabDestination.Discover)
        ActionKind.Settings -> vatCalculator.setTab(TabDestination.Settings)
        else -> dismiss()
    }
}
