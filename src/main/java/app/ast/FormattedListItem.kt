/*
 * Supplies two shared four-argument composable callbacks that render one list item from a
 * StateHolder and an item node. Both compute dirty bits from the caller's changed mask and skip
 * when allowed. They call T_2.b with an empty string when the node's links have no first child,
 * and ListItemContent.render otherwise. The variants differ only in their replaceable-group keys.
 */
package app.ast

import androidx.compose.runtime.Composer
import app.ui.compose.StateHolder
import app.ui9.ListItemContent
import h0.T_2
import com.halilibo.richtext.markdown.node.AstNode as ObstacleArea
import kotlin.jvm.internal.Lambda

class FormattedListItem(arity: Int, val variant: Int) : Lambda<Unit>(arity),
    (Any?, Any?, Any?, Any?) -> Unit {

    override fun invoke(p1: Any?, p2: Any?, p3: Any?, p4: Any?): Unit {
        when (variant) {
            0 -> {
                val holder = p1 as StateHolder
                val astListItem = p2 as ObstacleArea
                val composer = p3 as Composer
                val changed = (p4 as Number).toInt()
                var dirty = changed
                // Bits 0xe carry the holder's state and 0x70 the node's. Only when the caller left
                // a slot at zero does composer.changed fill it: 4 or 32 for changed, 2 or 16 for
                // equal.
                if ((changed and 0xe) == 0) dirty = (if (composer.changed(holder)) 4 else 2) or changed
                if ((changed and 0x70) == 0) dirty = dirty or (if (composer.changed(astListItem)) 32 else 16)
                // Skip when nothing changed and the composer allows skipping
                if ((dirty and 0x2db) == 146 && composer.skipping) {
                    // For example, changed 128 with both arguments equal gives 128 or 2 or 16 =
                    // 146, so the item skips. Changed 0 with a new holder gives 4 or 16 = 20,
                    // which masks to 16, so the item renders.
                    composer.skipToGroupEnd()
                } else if (astListItem.links.firstChild == null) {
                    // Each branch has its own key, so moving between the empty and non-empty path
                    // replaces the group instead of reusing the other branch's slots.
                    composer.startReplaceableGroup(629863388)
                    T_2.b("", null, null, null, 0, false, 0, 0, null, composer, 6, 510)
                    composer.endReplaceableGroup()
                } else {
                    composer.startReplaceableGroup(629863429)
                    // The 0x7E mask forwards bits 1 to 6, which are the two argument slots.
                    ListItemContent.render(holder, astListItem, composer, dirty and 0x7E)
                    composer.endReplaceableGroup()
                }
            }

            else -> {
                val holder = p1 as StateHolder
                val astListItem = p2 as ObstacleArea
                val composer = p3 as Composer
                val changed = (p4 as Number).toInt()
                var dirty = changed
                if ((changed and 0xe) == 0) dirty = (if (composer.changed(holder)) 4 else 2) or changed
                if ((changed and 0x70) == 0) dirty = dirty or (if (composer.changed(astListItem)) 32 else 16)
                if ((dirty and 0x2db) == 146 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else if (astListItem.links.firstChild == null) {
                    composer.startReplaceableGroup(124305211)
                    T_2.b("", null, null, null, 0, false, 0, 0, null, composer, 6, 510)
                    composer.endReplaceableGroup()
                } else {
                    composer.startReplaceableGroup(124305252)
                    ListItemContent.render(holder, astListItem, composer, dirty and 0x7E)
                    composer.endReplaceableGroup()
                }
            }
        }
    }

    /**
     * Shared instances with arity 4; variant 0 takes the first branch, and any other variant takes
     * the else branch.
     */
    companion object {
        @JvmField
        val DEFAULT_RENDERER: FormattedListItem = FormattedListItem(4, 0)

        @JvmField
        val ALTERNATE_RENDERER: FormattedListItem = FormattedListItem(4, 1)
    }
}
