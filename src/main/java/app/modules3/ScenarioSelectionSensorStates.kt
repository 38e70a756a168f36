package app.modules3

/*
 * The name the scenario-selection presenter (app.drive.ScenarioSelectionPresenter) gives the PPE scenario state with
 * a distinct target scenario: the counterpart of the MLB app.vehicle.events2.TargetScenarioState, handled alike.
 */

typealias BaseScenarioState1 = TargetScenarioState
