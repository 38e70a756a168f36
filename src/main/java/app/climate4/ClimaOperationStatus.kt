package app.climate4

/** The start/stop operation's state on the air-conditioning screen. */
typealias ClimaOperationStatus = OperationState

/** The window heating control's state on the air-conditioning screen. */
typealias WindowHeatingState = OperationState

/** The air-conditioning request on its way to the car. */
typealias ClimaOperationRequestStatus = OperationType
