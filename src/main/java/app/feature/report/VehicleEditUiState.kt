/*
 * Immutable snapshot of everything the vehicle edit screen shows, replaced as a whole through copy
 * rather than mutated; isRendersReady is computed from two other fields on each read, not stored.
 */
package app.feature.report

import android.net.Uri
import app.state5.ErrorInfo
import app.state5.Listener

data class VehicleEditUiState(
    val name: String?,
    val model: String?,
    val trimLevel: String?,
    val vin: String?,
    val licensePlate: String?,
    val mileageLoading: Boolean,
    val mileage: String,
    val engine: String?,
    val batteryCapacity: String?,
    val maxPerformance: String?,
    val driveTitle: Int?,
    val driveBody: String?,
    val softwareVersion: String?,
    val rendersError: ErrorInfo?,
    val isRendersLoading: Boolean,
    val renders: List<Uri>,
    val error: ErrorInfo?,
    val digitalCertificate: DigitalCertificate,
    val selectedSubsection: CommissionSpec,
    val shouldShowTabs: Boolean,
    val shouldShowMileage: Boolean,
    val selectedImageIndex: Int): Listener {
    /**
     * Example: isRendersLoading false and rendersError null give true; an empty renders list still
     * counts as ready.
     */
    val isRendersReady: Boolean
        get() = !isRendersLoading && rendersError == null
}
