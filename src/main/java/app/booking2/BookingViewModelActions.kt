package app.booking2

import app.action3.FlowHelper

/** Back from the booking screen: the held ListenerInvoker (navigator) pops the back stack. */
fun BookingViewModel.onGoBack() {
    FlowHelper.trigger(navigator)
}
