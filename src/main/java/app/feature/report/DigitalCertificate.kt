/*
 * Immutable snapshot of the certificate section's visibility, loading flag, subscription prompt
 * and license state.
 */
package app.feature.report

import app.license.SubscriptionLicenseState

data class DigitalCertificate(
    val isVisible: Boolean,
    val isLoading: Boolean,
    val isSubcriptionNeededVisible: Boolean,
    val subscriptionLicenseState: SubscriptionLicenseState)
