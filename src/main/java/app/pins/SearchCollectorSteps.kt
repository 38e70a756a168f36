@file:JvmName("SearchCollectorSteps")

package app.pins

import app.di33.DispatchLambda
import app.flow12.FlowBinding
import app.flow12.GetBackupCall
import kotlinx.coroutines.flow.Flow

/**
 * The vehicle services' backups as SearchCollector requests them: the backup call through the binding's requester,
 * a flow of one settled result whose body DispatchLambda kind 6 maps.
 */
fun backups(binding: FlowBinding): Flow<*> =
    binding.repository.callMapped({ GetBackupCall(binding.store)() }, DispatchLambda(6), null)
