/*
 * Acts as the coroutine context's exception-handler element for the vehicle manager. It logs each
 * uncaught coroutine exception against the manager and then rethrows it, so the failure is
 * recorded but not absorbed.
 */
package technology.veltenor.cat.genx

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import technology.veltenor.cat.lcclog.logError

internal class VehicleManagerImplExceptionHandler(
    private val impl: VehicleManagerImpl
) : AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {

    override fun handleException(context: CoroutineContext, exception: Throwable) {
        impl.logError( "GenX", exception, {
            "VehicleManagerImplExceptionHandler(): exception in coroutine"
        })
        throw exception
    }
}
