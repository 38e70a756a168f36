/*
 * Runs the theme check around a remote refresh. It checks the stored theme, fetches remote
 * preferences, and then checks again, so a theme changed by the fetch still reaches the UI.
 */
package app.genx.mapping

import app.action3.SuspendHandler

class CheckAndSave(
    private val repository: RefreshSettings,
    private val enabledCheck: IsAutomaticMode,
    private val saveAction: EmitResolvedMode
) : SuspendHandler<Unit, Unit> {
    override suspend fun handle(input: Unit) {
        runSequence()
    }

    suspend fun runSequence() {
        // Emits only when an explicit stored theme differs from the current UI mode.
        runIfEnabled()
        repository.fetchRemote()
        runIfEnabled()
    }

    suspend fun runIfEnabled() {
        val isEnabled = enabledCheck.isAutomatic()
        if (isEnabled) saveAction.emitResolvedMode()
    }
}
