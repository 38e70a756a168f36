package app.dispatch5

import app.action3.FlowHelper

/** Opens the services coverage (ApiRouteY, the route both the consent and the account screens hold). */
fun SettingsViewModel.onOpenServicesCoverage() {
    accountRouter.invoke()
}

/** Back from the account panel: the held ListenerInvoker pops the back stack. */
fun SettingsViewModel.onGoBack() {
    FlowHelper.trigger(events)
}
