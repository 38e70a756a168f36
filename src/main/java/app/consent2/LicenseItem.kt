/*
 * One license row, filled from a library record by loadLicenses.
 */
package app.consent2

data class LicenseItem(
    val id: String,
    val title: String,
    val subtitle: String,
    val licenseContent: String
)
