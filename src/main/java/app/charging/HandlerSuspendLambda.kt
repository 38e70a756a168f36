/*
 * A suspend block that passes Unit to the owner's sessionSource handler. The secondary constructor
 * ignores its completion argument.
 */
package app.charging

class HandlerSuspendLambda(private val owner: SettingsViewModel) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    constructor(owner: SettingsViewModel, completion: kotlin.coroutines.Continuation<*>?) : this(owner)
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) {
        owner.sessionSource.handle(Unit)
    }
}
