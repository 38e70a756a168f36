package app.climate4

import app.action3.FlowHelper

/** Back from the battery usage screen: the held ListenerInvoker pops the back stack. */
fun DashboardViewModel.onGoBack() {
    FlowHelper.trigger(source)
}
