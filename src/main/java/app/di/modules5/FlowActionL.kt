package app.di.modules5

import scenario.ScenarioStateBase

/**
 * The parking-finished machine's end state after the link to the car timed out (the windows states
 * move here and tell their listener to disconnect): it takes no further input, and the finished
 * screen shows it as a sensor fault.
 */
internal class FlowActionL : ScenarioStateBase() {
    override val stateType = StateListener.NONE
}
