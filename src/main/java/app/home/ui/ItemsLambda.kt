/*
 * Lazy list item content that draws one text chip with an empty label. It skips the group instead
 * when the changed flags and the composer both say nothing needs redrawing.
 */
package app.home.ui

import androidx.compose.foundation.lazy.LazyItemScope
import app.ui9.applyIf
import app.textfield.MaulComponents

/**
 * Item content of a lazy list that renders an empty text chip.
 */
object ItemsLambda : (LazyItemScope, Int, u0.o_2?, Int) -> Unit {
    override fun invoke(
        item: LazyItemScope,
        index: Int,
        composer: u0.o_2?,
        changed: Int,
    ) {
        // Masks bits 0x81 and skips only when the result is 128 (bit 7 set, bit 0 clear) and the
        // composer is skipping. For example, changed=128 can skip, while 129 or 0 always renders.
        if ((changed and 0x81) == 128 && composer!!.skipping) {
            composer!!.skipToGroupEnd()
        } else {
            // Every optional argument is null or false, so the chip gets only the empty label and
            // the modifier from applyIf(true).
            MaulComponents.TextChip(
                "",
                G0.j.d.applyIf(true),
                null,
                false,
                false,
                false,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                composer,
                6,
                0,
                16380,
            )
        }
    }
}
