package app.viewmodel6

import app.action3.FlowHelper

/** Back from the fuel price screen: the held ListenerInvoker (dataSource) pops the back stack. */
fun ScreenViewModel.onGoBack() {
    FlowHelper.trigger(dataSource)
}
