/*
 * Exposes the flow that the api's callMapped returns for an end-parking-session call on a given
 * input string. invoke is the parameterless Producer entry and delegates to observeLocation.
 */
package app.parking.data

import app.action3.Producer
import app.di23.ModuleInitializer
import app.wiring.Dependencies
import kotlinx.coroutines.flow.Flow

class PlateFlowProvider(
    private val dataSource: Dependencies
) : Producer<Any> {
    fun observeLocation(input: String): Flow<*> {
        // The call is wrapped in a lambda, so it is built and run only when callMapped invokes it.
        return dataSource.api.callMapped(
            { app.wiring.EndParkingSessionCall(dataSource, input)() },
            ModuleInitializer(23),
            null
        )
    }

    // Parameterless entry point; forwards Unit as the input.
    override fun invoke(): Any {
        return observeLocation(Unit as String)
    }
}
