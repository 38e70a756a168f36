package session

import app.action3.SuspendHandler
import app.biometric.spin.LoginEvent
import app.biometric.spin.SpinResetter

/**
 * The S-PIN reset notifier under the name the init factory (KoinFactoryDefinition, definition 20 and SpinRotation's
 * localRepo) gives it: [SpinResetter], as app.biometric.spin names it.
 */
typealias ParkingManeuverDirectionSideStatus = SpinResetter

/**
 * The notifier as definition 20 builds it, from the login event emitter: the emitter is its one reset handler when
 * it handles resets (assumption: the S-PIN reset notifies the login flow), else it has none.
 */
@Suppress("FunctionName", "UNCHECKED_CAST")
fun ParkingManeuverDirectionSideStatus(eventEmitter: LoginEvent): SpinResetter =
    SpinResetter(listOfNotNull(eventEmitter as? SuspendHandler<Unit, *>))
