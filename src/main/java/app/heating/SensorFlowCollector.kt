package app.heating

import app.core.observe
import kotlinx.coroutines.CoroutineScope

class SensorFlowCollector(
    private val owner: ClimateViewModel,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Every sensor snapshot is passed on in order without filtering.
        owner.sensorFlow.observe().collect { ventilationSensorsInfo ->
            owner.onSensorsInfo(ventilationSensorsInfo)
        }
    }
}
