/*
 * Emits a full-width divider as a list item body, with its height taken from DragMath.dividerSize.
 * Of its four untyped arguments it reads only the composer (p3) and the changed flags (p4).
 */
package app.batterycharging

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import widgets.ListDivider

/** List item body that draws a full-width [ListDivider]. */
object ItemDivider : Function4<Any?, Any?, Any?, Any?, Any?> {
    override fun invoke(p1: Any?, p2: Any?, p3: Any?, p4: Any?): Any? {
        val composer = p3 as Composer
        val changed = (p4 as Number).toInt()
        // Skips redrawing when the changed flags show nothing changed and the composer allows
        // skipping.
        if ((changed and 0x81) == 128 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            ListDivider(Modifier.fillMaxWidth().height(DragMath.dividerSize), composer, 6)
        }
        return Unit
    }
}
