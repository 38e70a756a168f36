/*
 * A titled group of property rows shown together on the backup screen.
 */
package app.backup

data class BackupPropertySection(
    val name: String,
    val properties: List<BackupPropertyRow>
)
