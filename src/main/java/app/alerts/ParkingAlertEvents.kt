package app.alerts

import alertmodel.AlertType

// The remote parking's alerts that the failure texts (app.ui10 statusToAlertTexts) name and no class held yet: the
// terminations and interruptions of a manoeuvre (stateless: all instances of one kind are equal, each asks the user
// to act) and the connection errors.

/** A stateless alert: all instances of one class are equal; its type asks the user to act. */
abstract class StatelessParkingAlert : TypedEvent {
    override fun getType(): AlertType = AlertType.USER_ACTION_REQUIRED
    override fun equals(other: Any?): Boolean = other != null && other.javaClass == javaClass
    override fun hashCode(): Int = getType().hashCode()
    override fun toString(): String = "${javaClass.simpleName}(type=${getType()})"
}

// Terminations (the manoeuvre ended).

/** The engine did not start in time. */
data object EngineStartTimeout : TerminationEvent, TypedEvent {
    override fun getType(): AlertType = AlertType.USER_ACTION_REQUIRED
}

/** The KAB/VOKO vehicle keys module was switched on. */
class KabVokoVkmOn : StatelessParkingAlert(), TerminationEvent

/** The KAB/VOKO vehicle keys module was switched off. */
class KabVokoVkmOff : StatelessParkingAlert(), TerminationEvent

/** The touch diagnosis was not finished in time. */
data object TouchDiagnosisTimeout : TerminationEvent, TypedEvent {
    override fun getType(): AlertType = AlertType.USER_ACTION_REQUIRED
}

// Interruptions (the manoeuvre waits), the same reasons as the terminations of their names.

class AirSuspensionHeightNioAlt : StatelessParkingAlert(), ObstructionEvent
class ChargeLevelLowAlt : StatelessParkingAlert(), ObstructionEvent
class ChargingPlugPluggedAlt : StatelessParkingAlert(), ObstructionEvent
class CountryNotAllowedAlt : StatelessParkingAlert(), ObstructionEvent
class DoorsAndFlapsAlt : StatelessParkingAlert(), ObstructionEvent
class InteractionDetectedAlt : StatelessParkingAlert(), ObstructionEvent
class IntrusionVehicleSystemAlt : StatelessParkingAlert(), ObstructionEvent
class KabVokoVkmOnAlt : StatelessParkingAlert(), ObstructionEvent
class KabVokoVkmOffAlt : StatelessParkingAlert(), ObstructionEvent
class KeyInsideInteriorAlt : StatelessParkingAlert(), ObstructionEvent
class KeyOutOfRangeAlt : StatelessParkingAlert(), ObstructionEvent
class KeySwitchOperatedAlt : StatelessParkingAlert(), ObstructionEvent
class MalFunctionAlt : StatelessParkingAlert(), ObstructionEvent
class MaxDistanceReachedAlt : StatelessParkingAlert(), ObstructionEvent

/** The connection to the car is too weak to go on. */
data object BadConnectionQuality : ObstructionEvent, TypedEvent {
    override fun getType(): AlertType = AlertType.USER_ACTION_REQUIRED
}

/** Reversing is not possible here. */
data object ReverseNotPossible : ObstructionEvent, TypedEvent {
    override fun getType(): AlertType = AlertType.USER_ACTION_REQUIRED
}

/** The car could not select a parking scenario. */
data object ScenarioSelectionFailed : ObstructionEvent, TypedEvent {
    override fun getType(): AlertType = AlertType.USER_ACTION_REQUIRED
}

/** The touch diagnosis is overdue (the manoeuvre waits for it). */
data object TouchDiagnosisTimeoutAlt : ObstructionEvent, TypedEvent {
    override fun getType(): AlertType = AlertType.USER_ACTION_REQUIRED
}

// Connection errors.

/** The app went to the background (the connection status BackgroundStatus under the parking texts' name). */
typealias BackgroundActivity = BackgroundStatus

/** The connection to the car could not be set up. */
data object ConnectionEstablishmentFailed : EventSink

/** An established connection to the car was lost. */
data object ConnectionLost : EventSink

/** The car's antenna runs a version too old for the app. */
data object AntennaVersionOutdated : EventSink

/** The app's version is too old for the car. */
data object AppVersionOutdated : EventSink
