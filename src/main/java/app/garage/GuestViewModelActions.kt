package app.garage

import app.action3.FlowHelper

/** Back from the guest screen: the held ListenerInvoker (navigator) pops the back stack. */
fun GuestViewModel.onBack() {
    FlowHelper.trigger(navigator)
}
