package app.ui.ruler

import androidx.compose.foundation.layout.FillElement
import androidx.compose.foundation.layout.c_2
import androidx.compose.foundation.layout.d_2
import app.ui10.f7_2
import androidx.compose.runtime.Composer

object BoxConstraintsContent : (c_2, Composer, Int) -> Unit {

    override fun invoke(scope: c_2, composer: Composer, changed: Int) {
        // Bit 4 or bit 2 records whether scope changed. It is filled in only when the caller left
        // the low bits of changed clear.
        val dirty = if ((changed and 6) == 0) changed or (if ((composer as Composer).changed(scope)) 4 else 2) else changed
        // The body is skipped only for an unchanged scope (bit 16 set, bit 1 clear) and when A()
        // allows it.
        if ((dirty and 0x13) == 18 && (composer as Composer).skipping) {
            composer.skipToGroupEnd()
        } else {
            val width = scope.c()
            val length = scope.b()
            val modifier: FillElement = d_2.c
            val composerImpl = composer as Composer
            composerImpl.startReplaceGroup(-2049589538)
            // recreate the drawer only when the constraints change
            val invalid = composerImpl.changed(length) or composerImpl.changed(width)
            var drawer = composerImpl.rememberedValue()
            if (invalid || drawer === Composer.Empty) {
                // scope.b() becomes lineLength and scope.c() becomes halfLineWidth.
                drawer = RulerDrawer(length, width)
                composerImpl.updateRememberedValue(drawer)
            }
            // Closes the group opened by W above; the two calls must stay paired.
            composerImpl.endReplaceGroup()
            @Suppress("UNCHECKED_CAST")
            f7_2.a(modifier, drawer as (O0.d_2) -> Unit, composerImpl, 6)
        }
    }
}
