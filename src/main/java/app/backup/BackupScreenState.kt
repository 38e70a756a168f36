/*
 * Screen state for one backup: label, optional description and property sections; toString prints
 * State.
 */
package app.backup

import app.state5.Listener

data class BackupScreenState(
    val backupName: String,
    val description: String?,
    val sections: List<BackupPropertySection>
) : Listener {
    override fun toString(): String =
        "State(backupName=$backupName, description=$description, sections=$sections)"
}
