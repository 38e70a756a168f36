package app.settings8

/** The car's information that the enrollment intro shows (IntroFlowFactory's payload). */
typealias IntroPayload = VehicleInformation
