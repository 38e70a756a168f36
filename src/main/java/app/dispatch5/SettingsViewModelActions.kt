package app.dispatch5

import app.action3.FlowHelper
import app.analytics3.ActionKind
import app.flags3.Navigator

/** Opens the services coverage (ApiRouteY, the route both the consent and the account screens hold). */
fun SettingsViewModel.onOpenServicesCoverage() {
    accountRouter.invoke()
}

/** Back from the account panel: the held ListenerInvoker pops the back stack. */
fun SettingsViewModel.onGoBack() {
    FlowHelper.trigger(events)
}

/**
 * The account panel's entries: each opens its MeldeNor screen through the navigator that the
 * panel's routes share (the one ApiRouteY, the services coverage route, holds).
 */
fun SettingsViewModel.onOpenAccountDetails() =
    (accountRouter.navigator as Navigator).navigate(ActionKind.MeldeNorAccountDetails)

/** Opens the consent screen of the account panel (MeldeNorConsent). */
fun SettingsViewModel.onOpenConsent() =
    (accountRouter.navigator as Navigator).navigate(ActionKind.MeldeNorConsent)

/** Opens the history of the account panel (MeldeNorHistory). */
fun SettingsViewModel.onOpenHistory() =
    (accountRouter.navigator as Navigator).navigate(ActionKind.MeldeNorHistory)
