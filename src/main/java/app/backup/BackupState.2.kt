package app.backup

/**
 * One row of the backup list; description holds the title and date text.
 */
data class BackupState(
    val id: String,
    val name: String,
    val description: String
)
