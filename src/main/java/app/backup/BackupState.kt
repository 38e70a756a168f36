package app.backup

/**
 * A backup with id, name, description and sections of displayed properties.
 */
data class BackupState(
    val id: String,
    val name: String,
    val description: String,
    val contents: List<BackupPropertySection>
)
