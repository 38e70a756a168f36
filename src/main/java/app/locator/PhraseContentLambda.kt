/*
 * Stores one of four Compose calls, selected by an integer, and replays it when invoked with a
 * Composer.
 */
package app.locator

import androidx.compose.runtime.Composable
import app.screens2.EnergyBannerComposables
import app.screens2.ThemeHelpers
import density.DensityValue
import payloads.Payload
import runtime.ComposeRuntime
import androidx.compose.runtime.Composer

/**
 * Composable content lambda. For [kind] 0 to 2 it passes its content to one of three
 * composables; any other [kind] renders its [Payload] via [DensityValue.render].
 */
internal class PhraseContentLambda(
    private val forceRecompose: Boolean,
    private val content: Any,
    private val changedFlags: Int,
    private val kind: Int,
) : Function2<Composer, Int, Unit> {

    /**
     * Payload form: kind is fixed at 3, so invoke takes the else branch and renders the payload.
     */
    constructor(payload: Payload, forceRecompose: Boolean, changedFlags: Int) :
        this(forceRecompose, payload, changedFlags, 3)

    override fun invoke(composer: Composer, changed: Int) {
        // The flags passed on come from the stored changedFlags with bit 0 set, so 4 becomes 5 and
        // 5 stays 5.
        val e0 = ComposeRuntime.updateChangedFlags(changedFlags or 1)
        when (kind) {
            // Kinds 0 to 2 treat content as a composable lambda, so the primary constructor must
            // receive one for those kinds.
            0 -> @Suppress("UNCHECKED_CAST")
                 EnergyBannerComposables.ProvideContentLocals(
                     forceRecompose, content as @Composable () -> Unit, composer, e0,
                 )
            1 -> @Suppress("UNCHECKED_CAST")
                 ThemeHelpers.MaterialThemeWrapper(
                     forceRecompose, content as @Composable () -> Unit, composer, e0,
                 )
            2 -> @Suppress("UNCHECKED_CAST")
                 ThemeHelpers.ProvideColorScheme(
                     forceRecompose, content as @Composable () -> Unit, composer, e0,
                 )
            else -> DensityValue.render(content as Payload, forceRecompose, composer, e0)
        }
    }
}
