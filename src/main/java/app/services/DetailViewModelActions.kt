package app.services

import app.action3.FlowHelper

/** Back from the screen: the held ListenerInvoker pops the back stack. */
fun DetailViewModel.onGoBack() {
    FlowHelper.trigger(repository)
}
