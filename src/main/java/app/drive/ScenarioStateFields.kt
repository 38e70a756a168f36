package app.drive

import parking.DriveState
import parking.ParkingValues

/*
 * The scenario states' fields under the names the scenario-selection presenter (ScenarioSelectionPresenter) reads:
 * the scenarios the car supports (activeStates), the current (screen) and the target scenario (targetScreen) and
 * the PPE states' values (the MLB ones: DriveStateAccess), for the MEB (app.di.modules5), MLB (app.vehicle.events2) and PPE (app.modules3) states.
 */

val app.di.modules5.ScenarioState.activeStates: Set<Any> get() = supportedScenarios
val app.di.modules5.ScenarioState.screen: DriveState get() = currentScenario
val app.di.modules5.ScenarioState.targetScreen: DriveState get() = targetScenario

val app.vehicle.events2.ScenarioStateBase.activeStates: Set<Any> get() = supportedScenarios
val app.vehicle.events2.ScenarioStateBase.screen: DriveState get() = currentScenario
val app.vehicle.events2.ScenarioStateBase.targetScreen: DriveState get() = targetScenario

val app.modules3.BaseScenarioState.activeStates: Set<Any> get() = supportedScenarios
val app.modules3.BaseScenarioState.screen: DriveState get() = currentScenario
val app.modules3.BaseScenarioState.targetScreen: DriveState get() = targetScenario
val app.modules3.BaseScenarioState.values: ParkingValues get() = initialStateValues
