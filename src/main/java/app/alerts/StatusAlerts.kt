package app.alerts

import alertmodel.AlertType

/** The alert was cleared by the vehicle; nothing holds the manoeuvre back any more. */
data object AlertCleared : ObstructionEvent

/** The alert is suppressed for now. */
data object AlertSuppressed : ObstructionEvent

/** The alert does not apply to the current manoeuvre. */
data object AlertNotApplicable : ObstructionEvent

/**
 * Obstruction counterpart of MultipleKeysDetected for the second multiple-keys warning reason; all
 * instances are equal.
 */
class MultipleKeysDetectedAlt2 : ObstructionEvent, TypedEvent {
    override fun getType(): AlertType = AlertType.USER_ACTION_REQUIRED

    override fun toString(): String = "MultipleKeysDetected(type=${AlertType.USER_ACTION_REQUIRED})"

    override fun equals(other: Any?): Boolean = this === other || other is MultipleKeysDetectedAlt2

    override fun hashCode(): Int = AlertType.USER_ACTION_REQUIRED.hashCode()
}

/**
 * Obstruction alert for the last warning reason, which asks the user to act; all instances are
 * equal.
 */
class PrimaryAlertVariantD : ObstructionEvent, TypedEvent {
    override fun getType(): AlertType = AlertType.USER_ACTION_REQUIRED

    override fun toString(): String = "PrimaryAlertVariantD(type=${AlertType.USER_ACTION_REQUIRED})"

    override fun equals(other: Any?): Boolean = this === other || other is PrimaryAlertVariantD

    override fun hashCode(): Int = AlertType.USER_ACTION_REQUIRED.hashCode()
}
