package app.startup

import app.enrollment.qr.EnrollmentQrCode

/**
 * The navigator as the start of the app holds it: it opens the default screen, the login or the
 * enrollment QR scanner.
 */
interface StartupHost {
    fun navigateToDefault()

    fun navigateToLogin(clearBackStack: Boolean)

    fun navigateToEnrollmentQrScanner(enrollmentQrCode: EnrollmentQrCode?)
}
