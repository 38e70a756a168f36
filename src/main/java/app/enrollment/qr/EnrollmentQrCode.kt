package app.enrollment.qr

import app.analytics3.ActionKind

/**
 * A scanned enrollment QR code, handed to the scanner to resume the enrollment with.
 */
data class EnrollmentQrCode(val value: String) {
    /** The scanner's route, to which the back stack is cleared when a code is supplied. */
    fun asRoute(): ActionKind = ActionKind.EnrollmentQrScanner
}
