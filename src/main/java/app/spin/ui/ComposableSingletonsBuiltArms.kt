package app.spin.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import app.biometric.SpinState
import app.screens2.BiometricSpinItems

/**
 * The arm of [ComposableSingletons] that its callers build (ComposableSingletons.java holds the eleven R8-merged
 * S-PIN preview bodies and is left out of the build: its other arms draw composables of left-out or unbuilt files,
 * e.g. NumberScreen's NumberContent, BiometricActivationContent, SpinContent). Variant 9 (screenRetryInstance,
 * wrapped by [SuccessLambdaHolder] for app.screens2 EmptyScaffold): the spin items with the spin row visible and
 * two callbacks that do nothing (the original's remembered LazyProvider(25), which returns Unit). Any other
 * variant throws [IllegalStateException] (no reached file builds them).
 */
class ComposableSingletons(@JvmField val variant: Int) : Function2<Any?, Any?, Any?> {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(composerArg: Any?, flagsArg: Any?): Any? {
        if (variant != 9) throw IllegalStateException("variant $variant left out")
        val body: @Composable () -> Unit = { SpinItemsBody() }
        (body as (Composer, Int) -> Unit).invoke(composerArg as Composer, (flagsArg as Number).toInt())
        return Unit
    }

    companion object {
        @JvmField
        val screenRetryInstance = ComposableSingletons(9)
    }
}

@Composable
private fun SpinItemsBody() {
    BiometricSpinItems(SpinState(5, true), {}, {})
}
