/*
 * Writes into the host's State. Kind 0 picks the vehicle render from a map keyed by density and
 * night mode, using the device configuration. Any other kind sets the refresh flag from a UiEvent.
 */
package app.vehicle

import app.flow3.Loading
import app.flow3.UiEvent
import app.ui10.toUri
import device.config.DeviceConfiguration
import device.config.ScreenDensity
import java.net.URL
import kotlinx.coroutines.flow.FlowCollector

class RenderUpdateCollector(private val kind: Int, private val host: VehicleViewModel) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        if (this.kind == 0) {
            val pair = value as Pair<*, *>
            val map = pair.first as Map<Pair<ScreenDensity, Boolean>, URL>
            val deviceConf = pair.second as DeviceConfiguration
            // State is read just before writing, so the copy keeps every other field as it
            // currently is.
            val state = host.getState() as State
            val nightMode = deviceConf.nightMode
            // The key pairs the device's density bucket with its night-mode flag, so the day and
            // night renders of the same density are separate entries.
            val key = Pair(deviceConf.screenDensityBucket, nightMode)
            var url: URL? = map[key]
            // Fall back to the hdpi render when none matches the device density
            if (url == null) {
                val fallback = Pair(ScreenDensity.Hdpi, nightMode)
                url = map[fallback]
            }
            // The render becomes null when neither the exact key nor the hdpi fallback is in the
            // map.
            val render = url?.toUri()
            this.host.setState(state.copy(render = render))
        } else {
            val event = value as UiEvent<*>
            val state = host.getState() as State
            // isRefreshing is true only while the event is Loading; every other event clears it.
            this.host.setState(state.copy(isRefreshing = event is Loading))
        }
    }
}
