/*
 * Static entry points, callable from Java through @JvmStatic, for the inline-layout steps of
 * hand-built layouts; each one forwards its arguments, in the same order, to ComposeNodes or
 * LayoutHelper and returns what that call returns, adding no state or checks of its own.
 */
package groups

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.compose.ComposeNodes
import app.compose.LayoutHelper

/** The inline-layout steps of the bottom navigation's composer-holding code (see [LayoutHelper]). */
object ComposerHelpers {
    @JvmStatic
    fun <V> setNodeProperty(value: V, setter: Function2<*, V, Unit>, composer: Composer) = ComposeNodes.set(value, setter, composer)

    @JvmStatic
    fun invalidApplier() = ComposeNodes.invalidApplier()

    @JvmStatic
    fun setCompositeKeyHash(keyHash: Int, composer: Composer, value: Int, setter: Function2<*, Int, Unit>) =
        LayoutHelper.setCompositeKeyHash(keyHash, composer, value, setter)

    @JvmStatic
    fun materializeAndStart(changed: Int, materialized: Modifier, updater: Any?, composer: Composer, key: Int) =
        LayoutHelper.materializeContent(changed, materialized, updater, composer, key)

    /**
     * The spread operator passes the flags on as one array, keeping the order the caller gave.
     */
    @JvmStatic
    fun endGroups(composer: Composer, vararg nodes: Boolean) = LayoutHelper.endGroups(composer, *nodes)
}
