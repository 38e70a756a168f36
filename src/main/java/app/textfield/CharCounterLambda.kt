/*
 * Draws the character counter shown under a text field, as content for an animated-visibility
 * block. invoke first builds the counter string from fieldState and maxLength. It then picks a
 * color from the SemanticColors read off SemanticColorDefaults.style, based on isError and
 * supportingText. Finally it emits one text call with a small top padding and
 * TextFieldDefaults.counterTextStyle.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package app.textfield

import kotlin.jvm.internal.Lambda
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.text.input.TextFieldState
import androidx.compose.runtime.Composer
import androidx.compose.ui.graphics.Color
import app.compose.ComposeCalls
import app.theme2.SemanticColorDefaults
import app.theme2.SemanticColors
import androidx.compose.ui.Modifier
import androidx.compose.foundation.layout.padding
import app.compose.dpOf

class CharCounterLambda(
    @JvmField val showCounter: Boolean,
    @JvmField val maxLength: Int?,
    @JvmField val fieldState: TextFieldState?,
    @JvmField val isError: Boolean,
    @JvmField val supportingText: String?,
) : Lambda<Unit>(3), Function3<AnimatedVisibilityScope, Composer, Int, Unit> {

    override fun invoke(animatedScope: AnimatedVisibilityScope, composer: Composer, changed: Int) {
        val counterText: String
        val color: Color
        // With 12 characters and maxLength 100 the text is "12 / 100", and with no maxLength it is
        // "12". fieldState must be non-null whenever showCounter is true, or the !! throws a
        // NullPointerException.
        if (this.showCounter) {
            if (this.maxLength != null) {
                counterText = this.fieldState!!.text.length.toString() + " / " + this.maxLength
            } else {
                counterText = this.fieldState!!.text.length.toString()
            }
        } else {
            counterText = ""
        }
        // Each color branch sits in its own replaceable group with a distinct key, so a change of
        // isError or supportingText swaps groups instead of reading another branch's slots.
        if (!this.isError) {
            composer.startReplaceableGroup(82197453)
            color = (composer.consume(SemanticColorDefaults.style) as SemanticColors).surface
            composer.endReplaceableGroup()
        } else if (this.supportingText != null) {
            composer.startReplaceableGroup(82197533)
            color = (composer.consume(SemanticColorDefaults.style) as SemanticColors).error
            composer.endReplaceableGroup()
        } else {
            composer.startReplaceableGroup(82197588)
            color = (composer.consume(SemanticColorDefaults.style) as SemanticColors).errorContainer
            composer.endReplaceableGroup()
        }
        ComposeCalls.text(counterText, Modifier.padding(top = dpOf(4f)), color.value.toLong(), 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, TextFieldDefaults.counterTextStyle(composer), composer, 48, 0, 65528)
    }
}
