/*
 * Bundles several four-argument composable callbacks into one class, with kind choosing the body,
 * and target and source holding whatever that body casts them to. Most kinds rebuild dirty bits
 * for the first two arguments, skip when the composer allows it, and then draw one entry picked by
 * index. Each kind draws a different kind of entry: a text node, a formatted number, a config
 * field, a composable from a list or an alert. The last kind looks up a back-stack entry and wraps
 * content for it. Every path returns Unit.
 */
package app.ast

import C0.f_2
import C0.g_2
import D0.e_2
import D0.j
import U.i_2
import androidx.compose.foundation.layout.d_2
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import app.account.Alert
import app.certstore.lambda.ComposeContentLambda
import app.zenredor.effects.ConfigFieldPresentation as ConfigField
import app.screens2.VerticalSpacer
import app.ui.compose.StateHolder
import app.ui.compose.TextComposables
import app.ui4.GaugePalette
import app.ui9.WelviViaComposables
import app.ui9.TextRenderer
import b4.l_2
import com.google.android.gms.internal.measurement.J0_2
import markdown.ast.AstNode
import u0.b0_2
import kotlin.jvm.internal.Lambda

class ListItemLambda(
    val kind: Int,
    val target: Any?,
    val source: Any?,
) : Lambda<Any?>(4), (Any?, Any?, Any?, Any?) -> Any? {

    override fun invoke(p1: Any?, p2: Any?, p3: Any?, p4: Any?): Any? {
        when (kind) {
            0 -> {
                val composer = p3 as Composer
                // Kind 0 never calls composer.changed, so skipping rests only on the caller's
                // mask: within 0x281, only the 128 bit may be set.
                val changed = (p4 as Number).toInt()
                // Skip when nothing changed and the composer allows skipping
                if ((changed and 0x281) == 128 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    TextRenderer.render(target as StateHolder, (source as AstNode).text, composer, 0)
                }
            }
            1 -> {
                val index = (p1 as Number).toInt()
                val value = (p2 as Number).toInt()
                val composer = p3 as Composer
                val changed = (p4 as Number).toInt()
                var dirty = changed
                if ((changed and 0xe) == 0) dirty = (if (composer.changed(index)) 4 else 2) or changed
                if ((changed and 0x70) == 0) dirty = dirty or (if (composer.changed(value)) 32 else 16)
                if ((dirty and 0x2db) == 146 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // The formatter is chosen cyclically. With 3 formatters, index 4 uses
                    // formatters[1]. An empty array makes the remainder throw ArithmeticException,
                    // and a negative index gives a negative remainder and an out-of-bounds read.
                    val formatters = source as Array<(Int) -> String>
                    TextComposables.render(target as StateHolder, formatters[index % formatters.size](value), null, null, 0, false, 0, composer, 0)
                }
            }
            2 -> {
                val scope = p1 as LazyItemScope
                val index = (p2 as Number).toInt()
                val composer = p3 as Composer
                val changed = (p4 as Number).toInt()
                var dirty = changed
                if ((changed and 0xe) == 0) dirty = (if (composer.changed(scope)) 4 else 2) or changed
                if ((changed and 0x70) == 0) dirty = dirty or (if (composer.changed(index)) 32 else 16)
                if ((dirty and 0x2db) == 146 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val item = (target as List<ConfigField>)[index]
                    composer.startReplaceableGroup(1607362957)
                    (source as (ConfigField, Int, Composer, Int) -> Unit)
                        .invoke(item, index, composer, dirty and 0x70 or 8)
                    J0_2.r(Modifier, 24, composer, false)
                }
            }
            3 -> {
                val scope = p1 as LazyItemScope
                val index = (p2 as Number).toInt()
                val composer = p3 as Composer
                val changed = (p4 as Number).toInt()
                var dirty = changed
                if ((changed and 0xe) == 0) dirty = (if (composer.changed(scope)) 4 else 2) or changed
                if ((changed and 0x70) == 0) dirty = dirty or (if (composer.changed(index)) 32 else 16)
                if ((dirty and 0x2db) == 146 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // The item comes from target, but the spacer test below measures source.
                    val content = (target as List<(Composer, Int) -> Unit>)[index]
                    composer.startReplaceableGroup(-2049974788)
                    content.invoke(composer, 0)
                    composer.startReplaceableGroup(-2144337457)
                    // A spacer only goes between entries. With 3 entries, lastIndex is 2, so
                    // spacers follow indexes 0 and 1 but not the last one. The inner group keeps
                    // this conditional call apart from the content above it.
                    if (index < (source as List<*>).lastIndex) {
                        VerticalSpacer.spacer(0, 1, null, composer)
                    }
                    composer.endReplaceableGroup()
                    composer.endReplaceableGroup()
                }
            }
            4 -> {
                val scope = p1 as LazyItemScope
                val index = (p2 as Number).toInt()
                val composer = p3 as Composer
                val changed = (p4 as Number).toInt()
                var dirty = changed
                if ((changed and 0xe) == 0) dirty = (if (composer.changed(scope)) 4 else 2) or changed
                if ((changed and 0x70) == 0) dirty = dirty or (if (composer.changed(index)) 32 else 16)
                if ((dirty and 0x2db) == 146 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val alert = (target as List<Alert>)[index]
                    composer.startReplaceableGroup(2106003580)
                    val currentState = source as b0_2
                    // The value of currentState.e() is read twice. The second argument is true
                    // only at that index, and the third is true for every earlier index.
                    GaugePalette.renderItem(alert, index == currentState.e(), index < currentState.e(), d_2.d(Modifier, 1f), composer, 0xC00)
                    composer.endReplaceableGroup()
                }
            }
            else -> {
                val scope = p1 as i_2
                val backStackEntry = p2 as l_2
                val composer = p3 as Composer
                val holder = source as State<List<l_2>>
                // The last entry in the held list equal to backStackEntry is chosen. If none
                // matches, nothing is composed. This branch never reads p4 and never checks
                // whether the composer may skip.
                val lastEntry = holder.value.lastOrNull { backStackEntry == it }
                if (lastEntry != null) {
                    // The group key passed here ties the wrapped lambda to this call site. It
                    // captures the matched entry and the scope.
                    val content: f_2 = g_2.b(
                        -1425390790,
                        ComposeContentLambda(10, lastEntry, scope),
                        composer,
                    )
                    WelviViaComposables.ProvideLocalOwners(
                        lastEntry, (target as e_2) as j, content, composer, 0x1C8,
                    )
                }
            }
        }
        return Unit
    }
}
