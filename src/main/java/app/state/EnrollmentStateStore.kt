package app.state

import app.enrollment.EnrollmentStateHolder
import app.mapping.VinInput
import kotlinx.coroutines.flow.MutableStateFlow

/** The VIN the user entered or scanned during enrollment; null until one is given or after a reset. */
class EnrollmentStateStore : EnrollmentStateHolder {
    @JvmField
    val flow = MutableStateFlow<VinInput?>(null)
}
