package app.account

import app.action3.FlowHelper

/** Closing the badge progress screen: the held ListenerInvoker pops the back stack. */
fun BadgeProgressViewModel.onClose() {
    FlowHelper.trigger(progressRepository)
}
