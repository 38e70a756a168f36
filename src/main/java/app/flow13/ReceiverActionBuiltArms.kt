package app.flow13

import app.remote.ResponseLoader
import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * The arm of [ReceiverAction] that a caller builds (ReceiverAction.kt holds the whole R8-merged bound method
 * reference, left out of the build: its other kinds act on garage, planner, navigation-options, route-editor and
 * screen-flow view models, signals and effects that exist nowhere, and no caller builds them): kind 8, the Privorio
 * pairing view model's `onSuccess`, which the module hands over as `ResponseLoader::getPrivorio` and which reads the
 * loader's cached Privorio configuration. Any other kind throws [IllegalStateException].
 */
class ReceiverAction(
    arity: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
    val kind: Int,
) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), () -> Any? {

    override fun invoke(): Any? = when (kind) {
        // The Result itself is returned, so a failure reading cachePrivorio comes back as a failed Result instead of
        // being thrown.
        8 -> with(receiver as ResponseLoader) { runCatching { cachePrivorio } }
        else -> throw IllegalStateException("arm $kind left out")
    }
}
