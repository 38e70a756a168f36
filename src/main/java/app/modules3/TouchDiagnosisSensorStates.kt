package app.modules3

/*
 * The names the drive presenters give the PPE touch-diagnosis states: the parent state (StateViewModel, whose
 * machine is StateConfigProvider's variant 6) and its steps beside the two start states (SeatHeaterProvider and
 * MirrorHeaterProvider): the unlock in progress (ToggleProvider, with its flag) and the two states after it.
 */

typealias TouchDiagnosisSensorState = StateViewModel

typealias MirrorTouchState = ToggleProvider

typealias MirrorGroupState1 = Provider21

typealias MirrorGroupState2 = Provider22
