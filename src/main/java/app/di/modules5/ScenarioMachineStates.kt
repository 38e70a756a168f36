package app.di.modules5

/*
 * The names ScenarioStateMachine (and the drive states) give the states of two of its machines, over the first
 * commit's state classes of this package that no one else names.
 *
 * The parking machine (InitialParkingState) lists TimedAction, OneAction, ZeroAction, StopAndDriveAction and
 * StopDriveAction (flows: DiDefinitionLambda kinds 0, 1, 2 and 4) beside ActionSetA and ActionSetE: the two scenario
 * states left, FiveAction and ThreeAction (kinds 5 and 3). ActionSetA, which the DRIVE_2 command leads to and which
 * DriveState treats as ZeroAction (parking), is FiveAction, whose user-action table is ZeroAction's plus one slot;
 * ActionSetE is ThreeAction.
 *
 * The touch-diagnosis machine (FlagStartState) lists five states over the start state: the five BaseActions that
 * take a FlagStartState. The start state is the active one (FirstAction, whose flow leaves for the inactive state
 * when the diagnosis turns inactive) or the inactive one (SecondAction); ToggleAction is the unlock in progress;
 * FirstGroupAction and SecondGroupAction (ActionDispatcher cases 0 and 1) wait for the car's readiness after it.
 * Its state-independent transition is ActionDispatcher's case 2 (the machine and its start state, as cases 0 and 1
 * take the state and the start state).
 */

typealias ActionSetA = FiveAction

typealias ActionSetE = ThreeAction

typealias FlagEnabledState = FirstAction

typealias FlagDisabledState = SecondAction

typealias FlagProgressState = ToggleAction

typealias FlagPendingState = SecondGroupAction

typealias FlagResultState = FirstGroupAction

typealias FlagLambdaDispatcher = ActionDispatcher
