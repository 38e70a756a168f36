package app.enrollment

import app.enrollment.qr.EnrollmentQrCode

/**
 * The navigator as the enrollment holds it: it opens the QR scanner, optionally with the
 * destination to return to.
 */
interface EnrollmentHost {
    fun navigateToEnrollmentQrScanner(enrollmentQrCode: EnrollmentQrCode?)
}
