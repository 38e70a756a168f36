package app.events

import app.component.Component

/**
 * The request to start a vehicle's enrollment: the enrollment use case's platform step
 * ([app.enrollment.SendEventAction]) hands it to the enrollment state machine, whose screen
 * answers with the step's result.
 */
object Event : Component
