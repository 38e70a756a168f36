/*
 * Takes the first state emitted by the flow that FlowHelper builds from the options source,
 * suspending until one arrives.
 */
package app.coroutines

import app.action3.SuspendHandler
import app.action3.invoke
import app.action3.FlowHelper
import app.account2.OptionsAction
import app.settings8.SyncState
import kotlinx.coroutines.flow.first

class NetworkStatusCheck(
    private val source: OptionsAction
) : SuspendHandler<Unit, Boolean> {
    override suspend fun handle(params: Unit): Boolean = isNetworkAvailable()

    suspend fun isNetworkAvailable() =
        when (FlowHelper.invoke(source).first()) {
            SyncState.ResetSpin,
            SyncState.MissingData,
            SyncState.Usable -> true

            else -> false
        }
}
