package app.viewmodel6

import app.action3.FlowHelper

/** Opens the remote trip statistics detail (the held StatisticsSupplier). */
fun SessionViewModel.onOpenRemoteTripStatisticsDetail() {
    FlowHelper.trigger(settings)
}

/** Opens the remote trip statistics detail (the held StatisticsSupplier). */
fun SettingsViewModel.onOpenRemoteTripStatisticsDetail() {
    FlowHelper.trigger(settings)
}
