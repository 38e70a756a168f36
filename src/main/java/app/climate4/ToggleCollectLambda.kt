/*
 * Sends the climate switch's value and reports each result with it.
 */
package app.climate4

suspend fun ClimateViewModel.toggleCollectLambda(isOn: Boolean) {
        sensorUseCase(isOn)
            .collect { result ->
                onClimateToggleResult(result, isOn)
            }
    }
