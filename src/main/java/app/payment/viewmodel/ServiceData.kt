package app.payment.viewmodel

import android.net.Uri
import app.license.ServiceStatus
import app.license.SkodaServiceLicense

/**
 * Immutable service data for presentation layer.
 */
data class ServiceData(
    val imageUri: Uri?,
    val name: String,
    val description: String,
    val state: ServiceStatus,
    val stateIconResId: Int,
    val stateText: String,
    val trialText: String?,
    val subServices: List<app.license.SubServiceData>,
    val salesNumber: String,
) {
    /**
     * Computed once at construction, so it stays in step with subServices. It is true only for two
     * or more entries; zero or one gives false.
     */
    val hasMultipleSubServices: Boolean = subServices.size > 1
}
