package app.actions

/**
 * The click action that [ActionLambda]'s one builder makes (app/actions/ActionLambda.java, the merged class, is left
 * out of the build: it holds restart lambdas of some twenty composables, over screen classes that exist nowhere,
 * and no file builds them). app.ui10's SubscribeScreens builds kind 19 for its model card,
 * `ActionLambda(19, onClick, model)`: a click reports the card's model to onClick. Any other kind throws
 * [IllegalStateException].
 */
class ActionLambda(
    @JvmField val kind: Int,
    @JvmField val callback: Function1<*, *>?,
    @JvmField val payload: Any?,
) : () -> Unit {

    override fun invoke() {
        if (kind != 19) throw IllegalStateException("ActionLambda kind $kind is built by no caller")
        @Suppress("UNCHECKED_CAST")
        (callback as (Any?) -> Any?).invoke(payload)
    }
}
