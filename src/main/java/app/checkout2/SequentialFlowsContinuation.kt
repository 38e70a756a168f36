/*
 * Invokes the vehicle, discover and settings tasks in that order, each after the previous returns.
 */
package app.checkout2

suspend fun MainViewModel.runSequentialFlows() {
    vehicleFlow.invoke(Unit)
    discoverFlow.invoke(Unit)
    settingsFlow.invoke(Unit)
}
