package app.actions

import app.lock.EnrollmentQrIntroAction

/** Opens the enrollment QR intro (the action's navigation). */
fun EnrollmentQrIntroAction.perform() {
    invoke()
}
