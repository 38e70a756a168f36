/*
 * Shows a navigation screen built from the current value of a captured State, with variant
 * choosing how that value is used. Variant 0 passes it as a nullable String to MessageScreen, and
 * every other variant passes it as a non-null InfoModel to InfoScreen. Each branch first casts
 * scope and argument to AnimatedContentScope and NavBackStackEntry and passes them to
 * ComposeNavHelper.checkComposableArgs.
 */
package app.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.navigation.NavBackStackEntry
import app.compose3.ComposeNavHelper
import info.InfoModel
import screens.InfoScreen
import screens.MessageScreen

/**
 * Composable content that shows the value of [state]; [variant] selects the screen.
 */
class ValueStateLambda : Function4<Any?, Any?, Any?, Any?, Any?> {
    /**
     * 0 selects the message screen; 1, 2 and any other value select the info screen and differ
     * only in the last argument passed.
     */
    @JvmField
    val variant: Int

    /**
     * Read afresh on every invocation, so each composition uses the value current at that moment.
     */
    @JvmField
    val state: State<*>

    constructor(state: State<*>, variant: Int) {
        this.variant = variant
        this.state = state
    }

    override fun invoke(scopeArg: Any?, argument: Any?, composerArg: Any?, flags: Any?): Any? {
        return when (variant) {
            0 -> {
                val scope = scopeArg as AnimatedContentScope
                val entry = argument as NavBackStackEntry
                val composer = composerArg as Composer
                ComposeNavHelper.checkComposableArgs(flags as Number, scope, "\$this\$composable", entry, "it")
                // A null value is passed through unchanged.
                MessageScreen.content(state.value as String?, composer, 0)
                Unit
            }
            1 -> {
                val scope = scopeArg as AnimatedContentScope
                val entry = argument as NavBackStackEntry
                val composer = composerArg as Composer
                ComposeNavHelper.checkComposableArgs(flags as Number, scope, "\$this\$composable", entry, "it")
                // A null value throws NullPointerException at !! before the screen is called.
                val value = (state.value as InfoModel?)!!
                InfoScreen.content(value, composer, 8)
                Unit
            }
            2 -> {
                val scope = scopeArg as AnimatedContentScope
                val entry = argument as NavBackStackEntry
                val composer = composerArg as Composer
                ComposeNavHelper.checkComposableArgs(flags as Number, scope, "\$this\$composable", entry, "it")
                val value = state.value
                // Same as variant 1 except that !! is applied before the cast; a null value still
                // throws.
                InfoScreen.content(value!! as InfoModel, composer, 8)
                Unit
            }
            else -> {
                val scope = scopeArg as AnimatedContentScope
                val entry = argument as NavBackStackEntry
                val composer = composerArg as Composer
                ComposeNavHelper.checkComposableArgs(flags as Number, scope, "\$this\$composable", entry, "it")
                val value = (state.value as InfoModel?)!!
                // Same as variant 1 except the last argument is 0 instead of 8.
                InfoScreen.content(value, composer, 0)
                Unit
            }
        }
    }
}
