/*
 * Yields a Boolean flow from the installed version: when it differs from "7.8.2", the flow tracks
 * whether "last_update_version" holds a non-empty string; when it matches, LastVersionChecker
 * first records "7.8" and the flow emits false once.
 */
package app.vehicle.coroutines

import app.action3.SuspendHandler
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map

class UpdateStatusProvider(
    private val source: BookService,
    private val checker: LastVersionChecker,

    ) : SuspendHandler<Unit, Flow<Boolean>> {
    override suspend fun handle(value: Unit): Flow<Boolean> {
        return checkVersion()
    }

    /** The version check's flow, as the vehicle screen runs it (WhatsNewLambda). */
    suspend fun execute(value: Unit): Flow<Boolean> = handle(value)

    suspend fun checkVersion(): Flow<Boolean> {

        val version = source.getInstallationVersion()
        if (version!="7.8.2") {
            return source.dataStore
                .observeString("last_update_version", "")
                .map {
                    it.isNotEmpty()
                }
        }
        else {
            // Runs before the flow is built, so the stored value is written on every matching
            // check even if the returned flow is never collected.
            checker.checkLastVersion()
            return flow {
                emit(false)
            }

        }
    }

}
