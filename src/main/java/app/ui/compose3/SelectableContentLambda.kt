/*
 * Provides three composable bodies behind one three-argument function, picking one by caseIndex
 * and sharing the flag checked and the loosely typed content. Case 0 adds a toggle control to a
 * list item, using content as its click action and checked to choose the toggle state. Case 1
 * renders content as a string inside rich text. Any other index wraps a Modifier in a shimmer
 * effect driven by a remembered animation. Each branch casts content to a different type, so the
 * value must match the branch chosen at construction.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package app.ui.compose3

import animation.TransitionDefaults
import app.textfield.ListItemRenderer
import app.textfield.StateHolder
import app.textfield.ToggleState
import app.theme2.SemanticColorDefaults
import app.theme2.SemanticColors
import app.ui9.ComposedModifiers
import app.ui9.ContentUtils
import androidx.compose.ui.Modifier
import graphics.ColorPresets
import graphics.PopupOffset
import richstyle.RichContent
import com.halilibo.richtext.ui.RichTextScope
import androidx.compose.runtime.Composer
import semantics.InspectorInfos
import shimmer.ShimmerAxis
import shimmer.ShimmerFactory
import shimmer.SpringSpec

class SelectableContentLambda(
    @JvmField val checked: Boolean,
    @JvmField val content: Any?,
    @JvmField val caseIndex: Int
) : Function3<Any?, Any?, Any?, Any?> {

    /**
     * Builds the rich-text variant: text becomes content and caseIndex is fixed to 1.
     */
    constructor(text: String, checked: Boolean) : this(checked, text, 1)

    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        when (caseIndex) {
            0 -> {
                val `$this$IconItem` = p1 as ListItemRenderer
                val `$composer` = p2 as Composer
                var `$dirty` = (p3 as Number).toInt()
                // When bits 1 and 2 of the mask are both clear, the caller has not said whether
                // the receiver changed, so the composer is asked: changed is used when bit 3 is
                // clear and changedInstance when it is set. The answer adds 4 if the receiver
                // changed and 2 if it did not.
                if ((`$dirty` and 6) == 0) {
                    val receiverChanged = if ((`$dirty` and 8) == 0) {
                        (`$composer` as Composer).changed(`$this$IconItem`)
                    } else {
                        (`$composer` as Composer).changedInstance(`$this$IconItem`)
                    }
                    // For example, a mask of 16 with an unchanged receiver becomes 18, and 18 and
                    // 0x13 equals 18, so the body may be skipped; a changed receiver gives 20,
                    // which masks to 16 and forces rendering.
                    `$dirty` = `$dirty` or (if (receiverChanged) 4 else 2)
                }
                // Skip when the inputs are unchanged and the composer allows skipping.
                if ((`$dirty` and 0x13) == 18 && (`$composer` as Composer).skipping) {
                    (`$composer` as Composer).skipToGroupEnd()
                } else {
                    @Suppress("UNCHECKED_CAST")
                    val state = StateHolder(
                        if (checked) ToggleState.Checked else ToggleState.Unchecked,
                        content as () -> Unit
                    )
                    val colors = SemanticColorDefaults.LocalColors
                    val iconTint = ((`$composer` as Composer).consume(colors) as SemanticColors).iconTint()
                    // The receiver's change bits, bits 1 to 3, are shifted up by 12 into bits 13
                    // to 15 of the flags passed on; with a dirty value of 4 this adds 0x4000,
                    // giving 0x4C30.
                    `$this$IconItem`.toggleControl(state, true, iconTint, null, `$composer`, 0xC30 or ((`$dirty` shl 12) and 0xE000))
                }
                return Unit
            }
            1 -> {
                val `$this$RichText` = p1 as RichTextScope
                val `$composer` = p2 as Composer
                var `$dirty` = (p3 as Number).toInt()
                if ((`$dirty` and 6) == 0) {
                    // This is the same receiver check as the toggle branch, but it uses only
                    // changed.
                    `$dirty` = `$dirty` or (if ((`$composer` as Composer).changed(`$this$RichText`)) 4 else 2)
                }
                if ((`$dirty` and 0x13) == 18 && (`$composer` as Composer).skipping) {
                    (`$composer` as Composer).skipToGroupEnd()
                } else {
                    val style = RichContent(checked)
                    // Only the receiver's bits, masked with 0xE, are passed on to the render call.
                    ContentUtils.render(`$this$RichText`, content as String, style, `$composer`, `$dirty` and 0xE)
                }
                return Unit
            }
            else -> {
                val `$this$selectableContent` = p1 as Modifier
                val `$composer` = p2 as Composer
                (p3 as Number).toInt()
                val impl = `$composer` as Composer
                // The group opened here and the inner one around the remembered value are each
                // closed with endGroup before the return.
                impl.startReplaceGroup(-1875363930)
                val colors = SemanticColorDefaults.LocalColors
                val baseColor = ColorPresets.composite(
                    (impl.consume(colors) as SemanticColors).overlay(),
                    (impl.consume(colors) as SemanticColors).background()
                )
                impl.startReplaceGroup(184865372)
                var remembered = impl.rememberedValue()
                // No key is compared, so the animation is built only once per slot; later changes
                // to the overlay or background colour do not replace it.
                if (remembered === Composer.Empty) {
                    val animationSpec = TransitionDefaults.repeatable(TransitionDefaults.tween(800, 200, null, 4), 2, 4)
                    val progress = SpringSpec(baseColor, animationSpec)
                    impl.updateRememberedValue(progress)
                    remembered = progress
                }
                val progressAnim = remembered as SpringSpec
                impl.endGroup(false)
                val highlight = (impl.consume(colors) as SemanticColors).highlight
                val start = ShimmerAxis.Start
                val end = ShimmerAxis.End
                val shape = content as PopupOffset
                // ShimmerFactory builds the shimmer inside composed, taking the axis ends, the
                // remembered animation, checked, the highlight colour and the value of content.
                val result = ComposedModifiers.composed(
                    `$this$selectableContent`,
                    InspectorInfos.NONE,
                    ShimmerFactory(start, end, progressAnim, checked, highlight, shape)
                )
                impl.endGroup(false)
                return result
            }
        }
    }
}
