package app.heating

import app.core.observe

class SensorFlowCollector(
    private val owner: ClimateViewModel,
) {
    suspend operator fun invoke() {
        // Every sensor snapshot is passed on in order without filtering.
        owner.sensorFlow.observe().collect { ventilationSensorsInfo ->
            owner.onSensorsInfo(ventilationSensorsInfo)
        }
    }
}
