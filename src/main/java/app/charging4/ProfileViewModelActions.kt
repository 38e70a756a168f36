package app.charging4

import app.action3.FlowHelper

/** Back from the screen: the held ListenerInvoker pops the back stack. */
fun ProfileViewModel.onGoBack() {
    FlowHelper.trigger(repository)
}
