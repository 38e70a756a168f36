package app.payment.viewmodel

import app.license.ServiceStatus
import app.license.SkodaServiceLicense

/**
 * Single row for section card: name, subtext, icon, state, click target.
 */
data class ServiceRow(
    val name: String,
    val subtext: String,
    val iconResId: Int,
    val state: ServiceStatus,
    val skodaService: SkodaServiceLicense,
) {
    /**
     * Prints a "Row" prefix instead of the class name, with every field in declaration order.
     */
    override fun toString(): String =
        "Row(name=$name, subtext=$subtext, iconResId=$iconResId, state=$state, skodaService=$skodaService)"
}
