/*
 * Passes each vehicle list emitted for the current session to onVehiclesLoaded.
 */
package parking

private suspend fun EvraNexViewModel.observeSessionCoroutine(): Unit {
    return vehicleRepository.flowOfVehicles(currentState().sessionId)
        .collect { vehicles ->
            onVehiclesLoaded(vehicles)
        }
}
