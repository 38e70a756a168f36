package app.animation2

/**
 * Animates to fully visible when enabled, otherwise to 0.8.
 */
class PartialFadeInCoroutine(
    private val animatable: V.e_2<Float, *>,
    private val enabled: Boolean,
    private val animationSpec: V.m0
) : suspend Bu.D_2.() -> Unit {

    override suspend fun invoke(scope: Bu.D_2) {
        // When disabled, the content dims to 0.8 instead of hiding. There is no completion
        // callback.
        val target = if (enabled) 1f else 0.8f
        animatable.c(target, animationSpec)
    }

}
