package app.zenredor.styles

import app.subscription2.ContentState

/**
 * Zero-argument callback that sends a fixed event to handler, chosen by caseIndex: the case that
 * callers build (2, the follow-up upgrade CTA of the subscription overview, which sends
 * ContentState.SECONDARY) as the full dispatcher runs it; any other case throws.
 */
class EffectDispatcher(
    @JvmField val caseIndex: Int,
    @JvmField val handler: Function1<Any?, Any?>,
) : Function0<Any?> {
    override fun invoke(): Any? {
        when (caseIndex) {
            2 -> handler.invoke(ContentState.SECONDARY)
            else -> throw IllegalStateException("EffectDispatcher case $caseIndex is built nowhere")
        }
        return Unit
    }
}
