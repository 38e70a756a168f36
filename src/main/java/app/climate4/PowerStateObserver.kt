/*
 * Saves the mains power result in the state first, then collects events only while power is on.
 */
package app.climate4

import support.resolve

private class PowerStateObserver(private val viewModel: ThermostatViewModel) {
    suspend operator fun invoke(value: Any?) {
        val powerOn = viewModel.mainsPowerCheck.check(Unit)
        viewModel.setState((viewModel.getState() as ThermostatState).copy(isMainsPower = powerOn))
        // When power is off the call returns after the state update; when on, it suspends until
        // the events flow ends.
        if (powerOn)
            resolve(viewModel.events).collect(
                EventHandlerCollector(viewModel, 0)
            )
    }
}
