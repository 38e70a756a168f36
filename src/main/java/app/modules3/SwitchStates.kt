package app.modules3

/*
 * The names app.modules2.ModuleInitializer's arms 27, 28 and 29 (the steps of Provider27, Provider28 and
 * Provider29 in StateConfigProvider's variant-1 machine) give the states and command tables they use. Every
 * state such a step returns must be one of that machine's states (WrapperProvider, MotorStateProvider,
 * Provider27, Provider28, CameraStateProvider, Provider29):
 * - the state all three steps fall back to (custom drive, a cancelled unlock) is the machine's start state,
 *   WrapperProvider;
 * - the state Provider27 enters when the window status is requested is Provider28, whose step (over
 *   SwitchMapHolderC: windows closing started, unlock cancelled) returns to the start state.
 */
typealias DefaultStateProvider = WrapperProvider

typealias RoofStateProvider = Provider28

/** Provider28's command table: FINISH_START_CLOSE_WINDOWS and TOUCH_DIAGNOSIS_CANCEL_UNLOCK. */
typealias MotorSwitchMap = SwitchMapHolderC

/** Provider29's command table: RECONNECT and TOUCH_DIAGNOSIS_CANCEL_UNLOCK. */
typealias CameraSwitchMap = SwitchMapHolderB
