package app.ui.viewmodel

import app.action3.FlowHelper

/** Back from the screen: the held ListenerInvoker pops the back stack. */
fun VehicleViewModel.onGoBack() {
    FlowHelper.trigger(settings)
}
