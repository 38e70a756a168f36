package app.vehicle.events2

/*
 * The names the drive presenters give the MLB touch-diagnosis states (TouchDiagnosisPresenter): the parent state and
 * the steps of its nested machine, in the order the MEB (app.di.modules5 FlagStartState's) and PPE (app.modules3
 * StateViewModel's) diagnosis states have them: active (the car asks), inactive, the unlock in progress and the two
 * states after it.
 */

typealias ScenarioState2 = DiagnosisScreen

typealias ScenarioStartState = states.TouchDiagnosisIdleState

typealias ScenarioStopState = states.TouchDiagnosisWaitingState

typealias ScenarioChangeState = states.TouchDiagnosisUnlockState

typealias ScenarioHoldState = states.TouchDiagnosisLockState

typealias ScenarioReleaseState = states.TouchDiagnosisStartState
