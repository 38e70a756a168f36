package scenarioflow

import app.di.modules5.BaseValuesState
import meb.data.MEBStateValues
import parking.DriveState

/**
 * The scenario selection after a requested switch timed out: settled on the [scenario] that was
 * current (its current and target scenario are the same), with the values it had.
 */
class ScenarioTimedOutState(scenario: DriveState, values: MEBStateValues) : BaseValuesState(scenario, values)
