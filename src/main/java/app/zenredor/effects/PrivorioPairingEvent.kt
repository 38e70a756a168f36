package app.zenredor.effects

/**
 * What the wallbox pairing screen sends to [PrivorioPairingViewModel]: a field's new code, the
 * scanner's codes ([OnPairingCodeChange], [OnPairingCodeScanner]) and the screen's buttons.
 */
sealed interface PrivorioPairingEvent

/** The back button: cancels the pairing where that is allowed, else clears the selection. */
object Backspace : PrivorioPairingEvent

/** The scan button: the scanner opens. */
object ToStringHelper : PrivorioPairingEvent

/** The connect button: pairs once every field is valid, else marks the invalid ones. */
object CarStatusRepository : PrivorioPairingEvent

/** Pairing again after a failure. */
object ObstacleArea : PrivorioPairingEvent

/** The scanner was closed: the selection is cleared. */
object ChargeStatements : PrivorioPairingEvent

/** The error was dismissed. */
object QuabeNex : PrivorioPairingEvent

/** The events under the name that the view model and the event classes use. */
typealias ParkingManeuver = PrivorioPairingEvent

/** What the pairing screen's code scanner shows. */
sealed interface CommissionWithSpecs

/** The scanner is open and may be closed. */
object CustomDriveAvailability : CommissionWithSpecs

/** The scanner is the screen itself: closing it cancels the pairing. */
object MessagesDependencies : CommissionWithSpecs

/** The scanned code is not valid for the pairing field. */
object BraveLinViewModel : CommissionWithSpecs

/** How a pairing field is filled in: by typing (or scanning) a code, or by choosing a value. */
sealed interface BraveLinState

/** A field whose code is typed in or scanned. */
object TextFieldType : BraveLinState

/** A field whose value is chosen from a list. */
object ChoiceFieldType : BraveLinState

/** The field that a scanned code goes into. */
val ErrorCallbackTask: BraveLinState get() = TextFieldType
