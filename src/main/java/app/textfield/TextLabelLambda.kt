/*
 * Renders either an icon or a line of text for a list item, chosen by the branchId passed to the
 * constructor. Both branches tag the node with text, using an empty tag when text is null, and
 * pass subtitle as a Long argument.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package app.textfield

import androidx.compose.runtime.Composer
import app.compose.ComposeCalls
import androidx.compose.ui.platform.testTag
import kotlin.jvm.internal.Lambda
import app.theme2.Typography
import app.theme2.TypographyDefaults
import androidx.compose.ui.Modifier

class TextLabelLambda : Lambda<Any?>, Function2<Any?, Any?, Any?> {
    @JvmField
    val branchId: Int
    @JvmField
    val text: String?
    @JvmField
    val icon: Item?
    @JvmField
    val subtitle: Long

    /**
     * branchId 0 selects the icon branch; any other value selects the text branch.
     */
    constructor(text: String?, icon: Item?, subtitle: Long, branchId: Int) : super(2) {
        this.branchId = branchId
        this.text = text
        this.icon = icon
        this.subtitle = subtitle
    }

    override fun invoke(p1: Any?, p2: Any?): Any? {
        when (branchId) {
            0 -> {
                val branchId = p1 as Composer
                // The body runs unless the flags masked by 11 equal 2 while the composer is
                // skipping. icon must be a ResourceIcon here, and its resId is turned into a
                // painter.
                if (((p2 as Number).toInt() and 11) != 2 || !branchId.skipping) {
                    val tagModifier = Modifier.testTag(this.text.orEmpty())
                    val resourceIcon = this.icon as ResourceIcon
                    ComposeCalls.icon(ComposeCalls.painter(branchId, resourceIcon.resId), "", tagModifier, this.subtitle, branchId, 56, 0)
                } else {
                    branchId.skipToGroupEnd()
                }
                return Unit
            }

            else -> {
                val branchId = p1 as Composer
                // icon must be a PlainTextItem here, or the cast throws ClassCastException. Its
                // label is drawn with the bodyLarge typography.
                if (((p2 as Number).toInt() and 11) != 2 || !branchId.skipping) {
                    val tagModifier = Modifier.testTag(this.text.orEmpty())
                    val plainTextItem = this.icon as PlainTextItem
                    ComposeCalls.show(2, 1, 0, 24960, 45040, this.subtitle, 0L, 0L, 0L, tagModifier, (branchId.consume(TypographyDefaults.style) as Typography).bodyLarge, plainTextItem.label, null, null, null, null, branchId, null, null, false)
                } else {
                    branchId.skipToGroupEnd()
                }
                return Unit
            }
        }
    }
}
