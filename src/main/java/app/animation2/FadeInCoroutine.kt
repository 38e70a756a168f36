package app.animation2

/**
 * Animates to fully visible or hidden, then calls [onFinished].
 */
class FadeInCoroutine(
    private val animatable: V.e_2<Float, *>,
    private val visible: Boolean,
    private val animationSpec: V.m0,
    private val onFinished: () -> Unit
) : suspend Bu.D_2.() -> Unit {

    override suspend fun invoke(scope: Bu.D_2) {
        val target = if (visible) 1f else 0f
        animatable.c(target, animationSpec)
        // Runs only after c returns. If c throws, onFinished is never called.
        onFinished()
    }

}
