package app.backup

/**
 * A backup with id, name, description and sections of displayed properties. One row of the backup
 * list has no sections; its description holds the title and date text.
 */
data class BackupState(
    val id: String,
    val name: String,
    val description: String,
    val contents: List<BackupPropertySection> = emptyList()
)
