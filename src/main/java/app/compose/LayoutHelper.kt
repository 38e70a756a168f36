package app.compose

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

/**
 * The shared steps of the inline layouts in the app's composer-holding code: the key-hash update,
 * the start of the children's content and the group ends.
 */
object LayoutHelper {
    /** Hands the composite key hash to the node when it is inserted or has changed. */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun setCompositeKeyHash(keyHash: Int, composer: Composer, value: Int, setter: Function2<*, Int, Unit>) {
        if (composer.inserting || composer.rememberedValue() != keyHash) {
            composer.updateRememberedValue(keyHash)
            composer.apply(value, setter as Function2<Any?, Int, Unit>)
        }
    }

    /** Sets the materialized modifier on the node and starts the children's group [key]; [updater] is unused. */
    @JvmStatic
    fun materializeContent(changed: Int, materialized: Modifier, updater: Any?, composer: Composer, key: Int) =
        ComposeNodes.content(materialized, composer, key)

    /** Ends groups in order: a node where the flag is true, a replaceable group where it is false. */
    @JvmStatic
    fun endGroups(composer: Composer, vararg nodes: Boolean) {
        for (node in nodes) {
            if (node) composer.endNode() else composer.endReplaceableGroup()
        }
    }
}
