@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package app.certstore.lambda

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.navigation.NavBackStackEntry
import androidx.navigation.compose.ComposeNavigator
import androidx.navigation.compose.DialogNavigator
import app.ui11.TooltipDefaults

/**
 * The bodies of [ComposeContentLambda] that its callers build (kind 9 the dialog host's entry content, from
 * app/batterycharging/ScreenContentLambda; 10 the nav host's entry content, from app/ast/ListItemLambda; 11 the
 * tooltip's content, from TooltipDefaults through the one-argument constructor; 17 a crossfade item's content, from
 * app/ui10/PanelContent), copied from the original file (app/certstore/lambda/ComposeContentLambda.kt, left out of the
 * build: its other kinds draw sheets, pickers and lists over made-up layout classes that exist nowhere). Kinds 9 and 10
 * read navigation-compose's destination content (internal there), as the release did. Any other kind throws
 * [IllegalStateException].
 */
class ComposeContentLambda(val kind: Int, val owner: Any?, val arg: Any?) : Function2<Any?, Any?, Any?> {
    /**
     * Every branch casts owner, arg, p1 and p2 to the types its kind expects; a mismatched kind
     * and payload fails with ClassCastException at the first cast.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        val composer = p1 as Composer
        val changed = (p2 as Number).toInt()
        // Masking the changed flags with 0b1011 and comparing to 0b0010 means no argument changed, so a skipping
        // composer jumps to the end of the group instead of re-running the body.
        if ((changed and 0b1011) == 0b0010 && composer.skipping) {
            composer.skipToGroupEnd()
            return Unit
        }
        when (kind) {
            9 -> {
                val destination = owner as DialogNavigator.Destination
                // A composable lambda is invoked with the composer and the changed flags after its own arguments.
                val content = destination.content as Any as (NavBackStackEntry, Composer, Int) -> Unit
                content.invoke(arg as NavBackStackEntry, composer, 8)
            }
            10 -> {
                val entry = owner as NavBackStackEntry
                val screen = entry.destination as ComposeNavigator.Destination
                val content = screen.content as Any as (AnimatedContentScope, NavBackStackEntry, Composer, Int) -> Unit
                content.invoke(arg as AnimatedContentScope, entry, composer, 72)
            }
            11 -> {
                // A null owner falls back to the tooltip drawn with arg as its modifier; the two
                // branches use distinct group keys so switching between them replaces the group.
                val uiContent = owner as ((Any?, Any?) -> Any?)?
                if (uiContent == null) {
                    composer.startReplaceableGroup(1275643845)
                    TooltipDefaults.ShowTooltip(arg as Modifier, composer, 0)
                    composer.endReplaceableGroup()
                } else {
                    composer.startReplaceableGroup(1275643915)
                    uiContent.invoke(composer, 0)
                    composer.endReplaceableGroup()
                }
            }
            17 -> {
                // arg must be non-null here; a null item key throws NullPointerException.
                val item = arg!!
                val content = owner as (Any?, Any?, Any?) -> Any?
                content.invoke(item, composer, 0)
            }
            else -> throw IllegalStateException("ComposeContentLambda kind $kind is built by no caller")
        }
        return Unit
    }

    /**
     * Kind 11 with a null owner always renders the tooltip for this modifier.
     */
    constructor(callback: Modifier) : this(11, null, callback)
}
