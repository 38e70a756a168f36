/*
 * Holds one service license for display, with nullable image, expiry and trial fields and a list
 * of SubServiceData entries.
 */
package app.license

import java.net.URL
import java.time.LocalDate

data class SkodaServiceLicense(
    val name: String,
    val description: String,
    val imageUrl: URL?,
    val category: ServiceCategory,
    val status: ServiceStatus,
    val expireDate: LocalDate?,
    val subServices: List<SubServiceData>,
    val trialPeriod: String?,
    val salesNumber: String
)
