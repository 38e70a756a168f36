package app.charging4

import app.action3.FlowHelper
import app.flow10.ConfigProvider
import app.poi.DispatchingCollector

suspend fun ReloadCollector(source: ConfigProvider, target: ChargingSessionViewModel) {
    // The dispatcher receives the target and the fixed code 27 alongside each value.
    FlowHelper.getFlow(source).collect(DispatchingCollector(target, 27))
}
