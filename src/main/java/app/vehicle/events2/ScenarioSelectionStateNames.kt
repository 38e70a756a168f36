package app.vehicle.events2

/*
 * The names the scenario-selection presenter (app.drive.ScenarioSelectionPresenter) gives the MLB scenario states:
 * the entry state of ScenarioSelectionMachine (a ScenarioBaseState, as the MEB SimpleValuesState is a
 * BaseValuesState and the PPE ExtendedModeController a ScenarioState), and the scenario state a multi-touch state
 * is read as (the MEB app.di.modules5.ScenarioState and PPE app.modules3.BaseScenarioState play that part).
 */

typealias ScenarioEnterState = ScenarioState

typealias ScenarioMultiTouchState = ScenarioStateBase
