/*
 * Applies a target temperature taken from the caller's string map. It reads the climate status,
 * resolves the temperature against that status and applies it through the service event provider.
 * Any error result is also sent to the action resolver in a coroutine on the shared default scope,
 * while the same result goes straight back to the caller.
 */
package aircon

import app.action5.ActionResolver
import app.actions3.ClimateStatusProvider
import app.actions3.ParamsData
import app.actions3.ServiceEventProvider
import app.dispatch3.DefaultScope
import app.action3.SuspendHandler
import app.action5.ActionEvent
import app.screens2.asResultFlow
import app.flow3.ErrorResult
import app.flow3.Result
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.launch

internal class ClimateLoader(
    private val client: ClimateStatusProvider,
    private val settings: ServiceEventProvider,
    private val commandBus: ActionResolver,
) : SuspendHandler<Map<String, String>, Result<Unit>> {
    override suspend fun handle(input: Map<String, String>): Result<Unit> {
        return loadTemperatures(input)
    }

    /** The load under the name its Java continuation resumes. */
    suspend fun load(elements: Map<String, String>): Result<Unit> = loadTemperatures(elements)

    private suspend fun loadTemperatures(elements: Map<String, String>): Result<Unit> {
        // first() takes only the first item of the combined flow and then cancels collection, so
        // at most one status is used and only one apply result is read.
        val value = client.createStatusFlow(ParamsData(false)).asResultFlow().flatMapLatest {
            val targetTemperature = elements.targetTemperature(it)
            // A null temperature for this status skips the apply step and emits the shared
            // missing-temperature error instead.
            if (targetTemperature == null) {
                missingTemperatureResult
            } else {
                settings.applyTargetTemperature(targetTemperature)
            }
        }.first()

        // The launched report can outlive this call, because it runs on the shared scope and not
        // in the caller's coroutine.
        if (value is ErrorResult) {
            // The error is reported in the background; the caller still gets the result right away.
            DefaultScope.scope.launch {
                commandBus.resolve(
                    ActionEvent(error = value)
                )
            }
        }

        return value
    }

    companion object {
        /**
         * This flow is built once and shared by all instances. Each collection emits the same
         * ErrorResult object.
         */
        private val missingTemperatureResult =
            flowOf(ErrorResult(IllegalStateException("missing target temperature")))
    }
}
