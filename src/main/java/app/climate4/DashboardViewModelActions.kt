package app.climate4

import app.action3.FlowHelper

/** Back from the battery usage screen: the held ListenerInvoker pops the back stack. */
fun DashboardViewModel.onGoBack() {
    FlowHelper.trigger(source)
}

/** The battery usage switch: shows the change as being sent and sends [enabled] to the car ([SettingsLoader]). */
fun DashboardViewModel.onBatteryUsageChanged(enabled: Boolean) {
    runAction(SettingsLoader(this, enabled))
}
