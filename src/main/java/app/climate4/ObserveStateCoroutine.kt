/*
 * Turns the thermostat's mode source into a flow and collects it with StateEmitter kind 1.
 */
package app.climate4

import app.action3.FlowHelper

private suspend fun observeState(viewModel: ThermostatViewModel) {
    val stateFlow = FlowHelper.toFlow(viewModel.modeSource)
    val mapping = StateEmitter(viewModel, 1)
    stateFlow.collect(mapping)
}
