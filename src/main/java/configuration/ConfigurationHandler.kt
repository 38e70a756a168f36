package configuration

import android.content.Context
import android.content.res.Configuration
import app.device.DeviceInfoReporter
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/**
 * The device configuration (screen size, font scale, orientation, ...) as a flow; [refresh] reads
 * it again after the activity has seen a change, and hands it to [reporter] (the device info that
 * a feedback carries).
 */
class ConfigurationHandler(private val context: Context, private val reporter: DeviceInfoReporter) {
    private val current = MutableStateFlow(Configuration(context.resources.configuration))
    val configuration: StateFlow<Configuration> = current.asStateFlow()

    fun refresh() {
        current.value = Configuration(context.resources.configuration)
        reporter.report()
    }
}
