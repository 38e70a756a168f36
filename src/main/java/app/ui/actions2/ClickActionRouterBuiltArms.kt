package app.ui.actions2

import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * [ClickActionRouter] as the build holds it. ClickActionRouter.kt holds the whole R8-merged bound method reference
 * (actions 0-28 and a default: the dialog and error holders, notification settings, the park assist connection's
 * reconnect, vehicle and content view models, tariff confirmation, a debounced action, the loyalty challenge, invite and
 * badge view models), left out of the build: many of its arms act on classes and members that exist nowhere, and no
 * caller builds any action (the screens and the connection pass their own method references, which Kotlin compiles
 * itself; the badge screen's actions are ChallengeViewModel extensions in app.ui4.BadgeScreenActions; C2PCommunicating
 * and ManeuverController only name the type). So every action throws [IllegalStateException] here; an arm joins this
 * class once a caller builds it.
 */
class ClickActionRouter(
    arity: Int,
    receiver: Any?,
    owner: java.lang.Class<*>?,
    name: String?,
    signature: String?,
    flags: Int,
    private val actionId: Int
) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), (() -> Any?) {

    override fun invoke(): Any? = throw IllegalStateException("arm $actionId left out")
}
