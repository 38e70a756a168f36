package app.textfield

import kotlin.jvm.internal.Lambda
import app.theme2.SemanticColorDefaults
import app.theme2.SemanticColors
import androidx.compose.ui.Modifier
import androidx.compose.foundation.layout.padding
import app.compose.dpOf

class CharCounterLambda(
    @JvmField val showCounter: Boolean,
    @JvmField val maxLength: Int?,
    @JvmField val fieldState: p1.u_2?,
    @JvmField val isError: Boolean,
    @JvmField val supportingText: String?,
) : Lambda<Unit>(3), Function3<U.t_2, u0.o_2, Int, Unit> {

    override fun invoke(animatedScope: U.t_2, composer: u0.o_2, changed: Int) {
        val counterText: String
        val color: Long
        if (this.showCounter) {
            if (this.maxLength != null) {
                // The counter is the current field text length, optionally followed by the limit,
                // e.g. 12 characters with maxLength 50 gives "12 / 50". fieldState must be
                // non-null whenever showCounter is true.
                counterText = this.fieldState!!.a.d.length.toString() + " / " + this.maxLength
            } else {
                counterText = this.fieldState!!.a.d.length.toString()
            }
        } else {
            counterText = ""
        }
        // Normal fields use surface colour; an error with supporting text uses full error colour,
        // and an error without it uses the muted error colour.
        if (!this.isError) {
            composer.startReplaceableGroup(82197453)
            color = (composer.l(SemanticColorDefaults.style) as SemanticColors).surface
            composer.r(false)
        } else if (this.supportingText != null) {
            composer.startReplaceableGroup(82197533)
            color = (composer.l(SemanticColorDefaults.style) as SemanticColors).error
            composer.r(false)
        } else {
            composer.startReplaceableGroup(82197588)
            color = (composer.l(SemanticColorDefaults.style) as SemanticColors).errorMuted
            composer.r(false)
        }
        // The 4 is top padding that separates the counter from the field above it.
        k0.o4_2.b(counterText, Modifier.padding(top = dpOf(4f)), color, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, TextFieldDefaults.counterTextStyle(composer), composer, 48, 0, 65528)
    }
}
