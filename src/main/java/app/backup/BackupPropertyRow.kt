/*
 * One displayed property: a label, an optional explanation and a formatted value.
 */
package app.backup

data class BackupPropertyRow(
    val name: String,
    val description: String?,
    val value: String
)
