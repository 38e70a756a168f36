/*
 * Runs the startup steps in a fixed order and returns the first dispatch error it meets. The
 * initializer's answer decides whether Started and ContinueExecution are dispatched first. Then
 * the Crashlytics id is set, Fetch and Complete are dispatched, and a resolved mode may be
 * emitted. The startup flow and a settings update end the run.
 */
package app.startup

import app.action3.SuspendHandler
import app.action3.softReset
import app.dispatch9.StateHandler
import app.execution.ContinueExecution
import app.fetch.Complete
import app.fetch.Fetch
import app.flow3.ErrorResult
import app.flow3.Result
import app.flow3.SuccessResult
import app.flow6.StartupFlow
import app.genx.mapping.EmitResolvedMode
import app.genx.mapping.IsAutomaticMode
import app.launch.Started
import app.logging.debugLog
import app.auth.TokenExchangeCall
import startup.StartupSettingsUpdater

class StartupSequence(
    private val dispatchers: StateHandler,
    private val configLoader: IsAutomaticMode,
    private val remoteFlagSync: EmitResolvedMode,
    private val appState: StartupSettingsUpdater,
    private val initializer: TokenExchangeCall,
    private val userIdUpdater: CrashlyticsUserIdUpdater,
    private val crashReporter: StartupFlow,
) : SuspendHandler<Unit, Result<*>> {

    override suspend fun handle(input: Unit): Result<*> = runSteps()

    suspend fun runSteps(): Result<*> {
        // The cast throws ClassCastException if the initializer returns anything but a Boolean.
        val initialized = initializer.handle(Unit) as Boolean
        if (!initialized) {
            dispatchers.handle(Started)
            // An ErrorResult stops the sequence and is returned unchanged; any other result falls
            // through.
            when (val result = dispatchers.handle(ContinueExecution)) {
                is ErrorResult -> return result
                else -> Unit
            }
        }

        // Runs on both paths, before Fetch.
        userIdUpdater.updateCrashlyticsUserId()

        // A failed Fetch returns before Complete and every later step.
        when (val result = dispatchers.handle(Fetch)) {
            is ErrorResult -> return result
            else -> Unit
        }
        dispatchers.handle(Complete)
        debugLog(this, "Startup states dispatched")

        // The resolved mode is emitted only in automatic mode.
        if (configLoader.isAutomatic()) {
            remoteFlagSync.emitResolvedMode()
        }

        // The results of these last two calls are discarded.
        crashReporter.handle(Unit)
        appState.updateStartupSettings()

        return SuccessResult(Unit)
    }
}
